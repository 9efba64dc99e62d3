/*
 * Account settings screen with a night-mode switch, the verification request status, a password
 * change, a blocked-users link and account closing. onResume syncs the switch and the verification
 * label from NightModeHelper and the stored status each time the screen returns. Clicks arrive in
 * onViewClicked, which dispatches by view id to dialogs or other activities. The password and
 * close-account dialogs lead to server calls whose results are shown as messages, and a successful
 * close logs the user out to LoginActivity. Toggling night mode reopens this activity so the new
 * mode takes effect.
 */
package com.valrolor.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrolor.R;
import com.valrolor.activities.BlockedUsers;
import com.valrolor.activities.LoginActivity;
import com.valrolor.activities.RequestVerification;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.model.Response.ResponseErrMsg;
import com.google.gson.JsonObject;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Settings extends BaseActivity {

    @BindView(R.id.tv_req_verification)
    TextView tvReqVerification;
    /**
     * Kept as a field so changePassword's callback can dismiss it after success; each tap replaces
     * it with a new dialog.
     */
    Dialog passwordDialog;
    @BindView(R.id.switch_night_mode)
    Switch switch_night_mode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the layout is inflated under the stored mode.
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.fragment_settings);
        ButterKnife.bind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Done in onResume rather than onCreate, so the switch and label reflect changes made
        // elsewhere, such as after returning from RequestVerification.
        if (NightModeHelper.getInstance().isNightMode()) {
            switch_night_mode.setChecked(true);
        } else {
            switch_night_mode.setChecked(false);
        }
        // Compared without regard to case; any status other than the three known values gets the
        // same text as not_applied.
        if (PreferencesManager.getInstance(context).getVerificationRequested().equalsIgnoreCase("not_applied")) {
            tvReqVerification.setText("Request Verification");
        } else if (PreferencesManager.getInstance(context).getVerificationRequested().equalsIgnoreCase("submitted")) {
            tvReqVerification.setText("Requested For Verification");
        } else if (PreferencesManager.getInstance(context).getVerificationRequested().equalsIgnoreCase("verified")) {
            tvReqVerification.setText("Verified");
            tvReqVerification.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_double_tick, 0, 0, 0);
        } else {
            tvReqVerification.setText("Request Verification");
        }
    }

    @OnClick({R.id.tv_email, R.id.tv_phone, R.id.tv_change_pswd, R.id.tv_close_acnt, R.id.tv_req_verification, R.id.switch_night_mode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_email:

                break;
            case R.id.tv_phone:
                goToActivity(context, BlockedUsers.class, null);
                break;
            case R.id.tv_change_pswd:
                passwordDialog();
                break;
            case R.id.tv_close_acnt:
                createCloseDialog(context, "Close Account", "Your account will permanently be deactivated after 7 days of applying for the deactivation,\nWould you like to continue?");
                break;
            case R.id.tv_req_verification:
                // Only not_applied and submitted react to a tap; for verified or any other status,
                // nothing happens.
                if (PreferencesManager.getInstance(context).getVerificationRequested().equalsIgnoreCase("not_applied")) {
                    createVerificationDialog(context, "ValroLor Verification System:",
                            "The famous crypto and stock market opinion leaders, crypto exchanges, tech developers, news/media, blogger/influencer, investors, different tech startups, famous companies & analyst firms and most active members of ValroLor platform can apply for the ValroLor verification badge.");
                } else if (PreferencesManager.getInstance(context).getVerificationRequested().equalsIgnoreCase("submitted")) {
                    createInfoDialog(context, "Already Requested", "Your request for the verification has already been submitted.");
                }
                break;
            case R.id.switch_night_mode:
                // The mode is toggled first, and then Settings is reopened through
                // goToActivityWithFinish, so the new onCreate calls setConfigurationMode with the
                // toggled state.
                NightModeHelper.getInstance(context).toggle();
                goToActivityWithFinish(context, Settings.class, null);
                break;
        }
    }

    /**
     * Cancel only closes the dialog, while Apply opens RequestVerification; because it is
     * cancelable, back also dismisses it.
     */
    public void createVerificationDialog(Context context, String title, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(true);
        alertDialog.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());
        alertDialog.setPositiveButton("Apply", (dialog, which) -> goToActivity(context, RequestVerification.class, null));
        alertDialog.create().show();
    }

    /**
     * Builds a fresh untitled dialog that closes only through Cancel or a successful change, since
     * both cancel-on-back and touch-outside are turned off.
     */
    private void passwordDialog() {
        passwordDialog = new Dialog(context);
        passwordDialog.setCanceledOnTouchOutside(false);
        passwordDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        passwordDialog.setContentView(R.layout.dialog_chng_pswd);
        Objects.requireNonNull(passwordDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        Button cancelBtn = passwordDialog.findViewById(R.id.btn_cancel);
        Button submitBtn = passwordDialog.findViewById(R.id.btn_submit);
        TextView tvReset = passwordDialog.findViewById(R.id.tv_reset);
        EditText etNewPsswrdConfrm = passwordDialog.findViewById(R.id.et_cnfnew_password);
        EditText etNewPsswrd = passwordDialog.findViewById(R.id.et_new_password);
        EditText etOldPsswrd = passwordDialog.findViewById(R.id.et_old_password);
        submitBtn.setOnClickListener(view -> {
            // Rules are checked in order and the first failure shows its message: the old password
            // needs at least 6 characters after trimming, the new one at least 6, and the
            // confirmation must equal the new one after trimming. Example: new "secret1" with
            // confirm "secret1 " passes.
            if (etOldPsswrd.getText().toString().trim().length() < 6) {
                showMessage("Enter Old Password!");
            } else if (etNewPsswrd.getText().toString().trim().length() < 6) {
                showMessage("Enter minimum 6 digit New Password!");
            } else if (!etNewPsswrdConfrm.getText().toString().trim().equals(etNewPsswrd.getText().toString().trim())) {
                showMessage("New Password Not Matched!");
            } else {
                // The untrimmed texts are sent, so surrounding spaces reach the server even though
                // the checks ignored them.
                changePassword(etOldPsswrd.getText().toString(), etNewPsswrd.getText().toString());
            }
        });
        // Clears all three fields but leaves the dialog open.
        tvReset.setOnClickListener(v -> {
            etNewPsswrdConfrm.setText("");
            etNewPsswrd.setText("");
            etOldPsswrd.setText("");
        });
        cancelBtn.setOnClickListener(view -> passwordDialog.dismiss());
        passwordDialog.setCancelable(false);
        passwordDialog.setCanceledOnTouchOutside(false);
        passwordDialog.show();
    }

    private void changePassword(String oldPass, String newPass) {
        showLoading();
        hideKeyboard();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("old_password", oldPass);
        jsonObject.addProperty("new_password", newPass);
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        apiServices.changePassword(jsonObject).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // Any exception while reading the body is printed instead of propagating; the
                // dialog is then left open, because dismiss is not reached.
                try {
                    if (!response.body().isError()) {
                        showMessage("Password Changed Successfully.");
                        passwordDialog.dismiss();
                    } else {
                        showMessage(response.body().getMsg());
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Yes cancels the dialog before calling closeAccount; No only cancels.
     */
    public void createCloseDialog(Context context, String title, String message) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        alertDialog.setTitle(title);
        alertDialog.setMessage(message);
        alertDialog.setCancelable(true);
        alertDialog.setNegativeButton("No", (dialog, which) -> dialog.cancel());
        alertDialog.setPositiveButton("Yes", (dialog, which) -> {
            dialog.cancel();
            closeAccount();
        });
        alertDialog.create().show();
    }

    private void closeAccount() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        apiServices.closeAccount(jsonObject).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // Logout happens only on success, but the server's message is shown in both cases.
                if (!response.body().isError()) {
                    getLogout(LoginActivity.class);
                }
                showMessage(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();
            }
        });
    }
}
