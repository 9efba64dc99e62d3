/*
 * Lets the user name a new group and pick members from a list fetched for the signed-in user.
 * getMembers fills the list through AdapterMembers, which reports each checkbox change back
 * through getMemberId. getMemberId keeps the ids picked so far in members. The create button sends
 * the trimmed name, the user id and that id list. On success the screen closes, and the server's
 * message is shown either way.
 */
package com.valrolor.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrolor.R;
import com.valrolor.adapter.AdapterMembers;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.listener.MemberIdListener;
import com.valrolor.model.Request.createGroup.RequestCreateGroup;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.model.Response.getMembers.ResponseGetMembers;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateGroup extends BaseActivity implements MemberIdListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The member list is bound to the rv_transactions id.
     */
    @BindView(R.id.rv_transactions)
    RecyclerView rvMembers;
    @BindView(R.id.et_grp_name)
    TextInputEditText etGrpName;
    /**
     * Ids of the checked members, in the order they were checked. The same list object goes into
     * the create request.
     */
    List<String> members = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.create_group);
        ButterKnife.bind(this);
        tvTitle.setText("Create New Group");

        // The layout manager is set now, and the adapter is attached only once the member reply
        // arrives.
        rvMembers.setLayoutManager(new LinearLayoutManager(context));
        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
            getMembers();
        } else {
            showMessage(R.string.alert_internet);
        }
    }

    @OnClick({R.id.iv_back, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_create:
                // Both the trimmed group name and at least one checked member are needed.
                // Otherwise only a prompt is shown.
                if (etGrpName.getText().toString().trim().length() > 0 && members.size() > 0) {
                    createGroup();
                } else {
                    showMessage("Enter group name and select members!");
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    //Get Members
    private void getMembers() {
        showLoading();
        JsonObject obj = new JsonObject();
        // The request body holds only the stored user id.
        obj.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        Call<ResponseGetMembers> call = apiServices.getMembers(obj);
        call.enqueue(new Callback<ResponseGetMembers>() {
            @Override
            public void onResponse(Call<ResponseGetMembers> call, Response<ResponseGetMembers> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // On an error reply no adapter is set, so the list stays empty with no message.
                if (!response.body().isError()) {
                    // Passes this activity as the listener, so checkbox changes in the adapter
                    // reach getMemberId.
                    AdapterMembers adapterMembers = new AdapterMembers(context, response.body().getData(), CreateGroup.this);
                    rvMembers.setAdapter(adapterMembers);
                }
            }

            @Override
            public void onFailure(Call<ResponseGetMembers> call, Throwable t) {
                hideLoading();
            }
        });

    }

    /**
     * Adds the id on check and removes its first match on uncheck. Checking the same id twice
     * stores it twice, and one uncheck then removes only one copy.
     */
    @Override
    public void getMemberId(String id, boolean isChecked) {
        if (isChecked) {
            members.add(id);
        } else {
            members.remove(id);
        }
        LoggerUtil.logItem(members);
    }

    //Create Group
    private void createGroup() {
        showLoading();
        RequestCreateGroup obj = new RequestCreateGroup();
        obj.setGroupName(etGrpName.getText().toString().trim());
        obj.setUserId(PreferencesManager.getInstance(context).getUserid());
        obj.setMembers(members);
        LoggerUtil.logItem(obj);
        Call<ResponseErrMsg> call = apiServices.createGroup(obj);
        call.enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // A successful create leaves the screen. The server message is shown in both
                // cases.
                if (!response.body().isError()) {
                    onBackPressed();
                }
                showMessage(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                // A failed call only hides the loader. The form stays as it was for another try.
                hideLoading();
            }
        });
    }
}
