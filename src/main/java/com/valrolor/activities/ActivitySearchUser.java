/*
 * Searches users while the query box changes. Each edit with non-blank text posts the stored user
 * id and the trimmed text to the search service, and a blank box clears the list at once. A reply
 * replaces the list only if the box still holds the text it was asked for, so slower answers to
 * earlier text can't overwrite the latest one.
 */
package com.valrolor.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrolor.R;
import com.valrolor.adapter.AdapterSearchUsers;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.model.Response.searchUsers.ResponseSearchUsers;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Finds users by the typed text; a row opens that user's profile.
 */
public class ActivitySearchUser extends BaseActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.activity_search_user);
        ButterKnife.bind(this);
        // The list needs a layout manager before any adapter can show rows, so it is set once here
        // before searches start.
        rvUsers.setLayoutManager(new LinearLayoutManager(context));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check uses the trimmed text: "   " counts as blank and clears the list
                // without a request, while " ab " searches for "ab".
                if (s.toString().trim().length() > 0) {
                    // One request goes out per edit, with no delay, so typing "abc" sends "a",
                    // "ab" and "abc" in turn.
                    searchUsers(s.toString().trim());
                } else {
                    rvUsers.setAdapter(null);
                }
            }
        });
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    /**
     * The text arrives trimmed and non-empty, and the callbacks capture it for the comparison
     * against the box.
     */
    private void searchUsers(String text) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("search", text);
        LoggerUtil.logItem(jsonObject);
        apiServices.searchUsers(jsonObject).enqueue(new Callback<ResponseSearchUsers>() {
            @Override
            public void onResponse(Call<ResponseSearchUsers> call, Response<ResponseSearchUsers> response) {
                LoggerUtil.logItem(response.body());
                // An answer for older text is dropped, so the list follows what is typed now; an
                // error (no match) empties it.
                if (text.equals(etSearch.getText().toString().trim())) {
                    rvUsers.setAdapter(response.body().isError() ? null : new AdapterSearchUsers(context, response.body().getData()));
                }
            }

            // A failed call changes nothing, so whatever list was showing stays.
            @Override
            public void onFailure(Call<ResponseSearchUsers> call, Throwable t) {
            }
        });
    }
}
