/*
 * Shows the current user's blocked users and lets them be unblocked. On start it loads the list if
 * a network is available. The adapter gets this activity as its MemberIdListener, so a row's
 * action comes back through getMemberId. That posts an unblock request and then calls
 * getBlockedUsers again, so the list follows the server's state. Each request shows the loading
 * indicator, and both of its callbacks hide it again.
 */
package com.valrolor.activities;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrolor.R;
import com.valrolor.adapter.AdapterBlockedUsers;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.listener.MemberIdListener;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.model.Response.blockedUsers.ResponseBlockedUsers;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the users the current user has blocked; Unblock lifts the block and reloads the list.
 */
public class BlockedUsers extends BaseActivity implements MemberIdListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_blocked_users)
    RecyclerView rvBlockedUsers;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.activity_blocked_users);
        ButterKnife.bind(this);
        tvTitle.setText("Blocked Users");
        rvBlockedUsers.setLayoutManager(new LinearLayoutManager(context));
        // Only this first load checks connectivity; unblock requests go out without the check.
        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
            getBlockedUsers();
        } else {
            showMessage(R.string.alert_internet);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }

    private void getBlockedUsers() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        apiServices.getBlockedUsers(jsonObject).enqueue(new Callback<ResponseBlockedUsers>() {
            @Override
            public void onResponse(Call<ResponseBlockedUsers> call, Response<ResponseBlockedUsers> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (!response.body().isError()) {
                    // The adapter receives this activity as its listener, which routes row actions
                    // to getMemberId.
                    rvBlockedUsers.setAdapter(new AdapterBlockedUsers(context, response.body().getData().getBlockedUsers(), BlockedUsers.this));
                } else {
                    // Clearing the adapter on an error reply removes rows from an earlier load, so
                    // the screen doesn't keep showing a stale list.
                    rvBlockedUsers.setAdapter(null);
                    showMessage(response.body().getMsg());
                }
            }

            // A failed call only hides the indicator; the list and any message stay as they were.
            @Override
            public void onFailure(Call<ResponseBlockedUsers> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * The id is sent as the "blocked" user with type "unblock"; selectStatus is not used here.
     */
    @Override
    public void getMemberId(String id, boolean selectStatus) {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("blocked", id);
        jsonObject.addProperty("type", "unblock");
        apiServices.blockUser(jsonObject).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                showMessage(response.body().getMsg());
                // The list is reloaded after the message whatever the reply said, so a refused
                // unblock also leaves the screen matching the server.
                getBlockedUsers();
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();
            }
        });
    }
}
