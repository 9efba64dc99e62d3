/*
 * Runs a two-step password reset. Send code checks the email format and the network, then posts
 * the email to the code service. Submit checks the code and password lengths, then posts the
 * email, code and password together, so the email field must still hold the address the code was
 * sent to. Back, from the button or the system, opens the login screen and finishes this one. A
 * successful reset leaves the same way.
 */
package com.valrolor.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrolor.R;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.common.Utils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.model.Response.ResponseErrMsg;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Resets a forgotten password: a code is sent for the email, then the code and a new password
 * are sent back. On success the login screen opens.
 */
public class ForgotpasswordActivity extends BaseActivity {

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_otp)
    EditText etOtp;
    @BindView(R.id.et_new_password)
    EditText etNewPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
    }

    /**
     * All three controls arrive here and are told apart by id. Send code and submit may be pressed
     * in either order, since nothing records whether a code was sent.
     */
    @OnClick({R.id.iv_back, R.id.btn_send_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.btn_send_code:
                if (!Utils.isEmailValid(etEmail.getText().toString().trim())) {
                    showMessage("Enter Valid Email Id!");
                } else if (NetworkUtils.getConnectivityStatus(context) == NetworkUtils.TYPE_NOT_CONNECTED) {
                    showMessage(R.string.alert_internet);
                } else {
                    getOtp();
                }
                break;
            case R.id.btn_submit:
                // After trimming, the code must be exactly 4 characters: "123" and "12345" are
                // refused. Characters aren't checked, so "12a4" passes.
                if (etOtp.getText().toString().trim().length() != 4) {
                    showMessage("Enter the 4-digit code!");
                } else if (etNewPassword.getText().toString().trim().length() < 6) {
                    showMessage("Enter Valid Password!");
                } else {
                    forgotPassword();
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        goToActivityWithFinish(this, LoginActivity.class, null);
    }

    private void getOtp() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", etEmail.getText().toString().trim());
        apiServices.getOtp(jsonObject).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // The server's message is shown for success and error alike; nothing else changes,
                // so the user can then enter the code.
                showMessage(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();
            }
        });
    }

    private void forgotPassword() {
        hideKeyboard();
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("email", etEmail.getText().toString().trim());
        jsonObject.addProperty("otp", etOtp.getText().toString().trim());
        jsonObject.addProperty("password", etNewPassword.getText().toString().trim());
        apiServices.forgotPassword(jsonObject).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                showMessage(response.body().getMsg());
                // Only a reset without error leaves for the login screen; on error the fields stay
                // filled for another try.
                if (!response.body().isError()) {
                    onBackPressed();
                }
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();
            }
        });
    }
}
