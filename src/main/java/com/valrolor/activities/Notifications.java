/*
 * Shows the current user's notifications in a vertical list. onCreate checks connectivity and then
 * requests the list once, posting the user id as JSON. The adapter is set only when the response
 * is not flagged as an error. With no connection an alert is shown and no request is made.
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
import com.valrolor.adapter.AdapterNotifications;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.model.Response.notifications.ResponseNotifications;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Notifications extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_notifications)
    RecyclerView rvNotifications;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(Notifications.this).setConfigurationMode();
        setContentView(R.layout.activity_notifications);
        ButterKnife.bind(this);
        tvTitle.setText("Notification");
        rvNotifications.setLayoutManager(new LinearLayoutManager(context));
        // Any connection type other than TYPE_NOT_CONNECTED is enough to send the request.
        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
            getNotification();
        } else {
            showMessage(R.string.alert_internet);
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }


    private void getNotification() {
        showLoading();
        // The request body is a JSON object with a single "user_id" property taken from the saved
        // preferences.
        JsonObject map = new JsonObject();
        map.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        apiServices.getNotification(map).enqueue(new Callback<ResponseNotifications>() {
            @Override
            public void onResponse(Call<ResponseNotifications> call, Response<ResponseNotifications> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // On a flagged error the list keeps no adapter and stays empty, with no message.
                if (!response.body().isError()) {
                    AdapterNotifications adapterNotifications = new AdapterNotifications(context, response.body().getData());
                    rvNotifications.setAdapter(adapterNotifications);
                }
            }

            @Override
            public void onFailure(Call<ResponseNotifications> call, Throwable t) {
                // A network failure only hides the loading state.
                hideLoading();
            }
        });

    }

}
