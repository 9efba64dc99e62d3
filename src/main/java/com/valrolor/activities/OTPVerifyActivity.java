/*
 * Shows a four-box one-time-code screen for a signup that was started on another screen, then
 * sends the signup details from the intent bundle to the server together with the typed code. The
 * activity is itself the TextWatcher for all four boxes: afterTextChanged moves focus forward or
 * back and builds enteredOtp once the fourth box holds a character. onViewClicked submits only
 * when that string has length 4 and the device is connected. On success the returned user data is
 * saved to preferences, the task is cleared and the next screen opens. A resend link appears after
 * 30 seconds and asks the server to send a new code to the same email.
 */
package com.valrolor.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrolor.R;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.common.Utils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.model.Request.RequestSignup;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.model.Response.signup.ResponseSignup;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OTPVerifyActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et_otp1)
    EditText etOtp1;
    @BindView(R.id.et_otp2)
    EditText etOtp2;
    @BindView(R.id.et_otp3)
    EditText etOtp3;
    @BindView(R.id.et_otp4)
    EditText etOtp4;
    @BindView(R.id.resend)
    TextView resend;
    @BindView(R.id.tv_verify_text)
    TextView tv_verify_text;
    @BindView(R.id.tv_name)
    TextView tv_name;

    /**
     * Signup details passed in by the previous screen. verifySignup and getSignupOtp read email,
     * phone, countryCode, name and password from it.
     */
    Bundle bundle;
    /**
     * Concatenation of the four boxes. The verify button checks that its length is 4 before
     * anything is sent.
     */
    String enteredOtp = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.activity_otp);
        ButterKnife.bind(this);

        // One watcher instance serves all four boxes, so afterTextChanged cannot tell which box
        // changed and decides focus from the lengths of all four.
        etOtp1.addTextChangedListener(this);
        etOtp2.addTextChangedListener(this);
        etOtp3.addTextChangedListener(this);
        etOtp4.addTextChangedListener(this);

        // The bundle is read under this key, and the greeting and email prompt are filled only
        // when it is present.
        bundle = getIntent().getBundleExtra("crptoxIN");
        if (bundle != null) {
            // The prompt and the bold email are wrapped as separately coloured HTML fragments and
            // joined, so Html.fromHtml renders one TextView in two colours.
            String prompt = getColoredSpanned(getResources().getString(R.string.verification_text), "#7a8fa6");
            String email = getColoredSpanned("<b>" + bundle.getString("email") + "</b>", "#1b4576");
            tv_name.setText("Hi, " + bundle.getString("name"));
            tv_verify_text.setText(Html.fromHtml(String.format("%s%s", prompt, email)));
        }

        // The resend link stays hidden for 30,000 ms (30 seconds). The Handler is created on the
        // main thread here, so the visibility change runs on that thread.
        new Handler().postDelayed(() -> resend.setVisibility(View.VISIBLE), 30000);
    }


    @OnClick({R.id.iv_back, R.id.btn_verify, R.id.resend})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.resend:
                getSignupOtp();
                break;
            case R.id.btn_verify:
                // A code that is empty or not yet complete shows a message instead of reaching the
                // server.
                if (enteredOtp.length() == 4) {
                    if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                        verifySignup();
                    } else {
                        showMessage(getResources().getString(R.string.alert_internet));
                    }
                } else {
                    showMessage("Enter 4 digit OTP");
                }
                break;
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // One character in the changed box means a digit was typed. The checks run from box 1 to
        // box 4, so when boxes 1 and 2 are filled, focus ends on box 3, the first empty box after
        // the filled ones.
        if (s.length() == 1) {
            if (etOtp1.length() == 1) {
                etOtp2.requestFocus();
            }
            if (etOtp2.length() == 1) {
                etOtp3.requestFocus();
            }
            if (etOtp3.length() == 1) {
                etOtp4.requestFocus();
            }
            // This is the only place enteredOtp is rebuilt; emptying a field clears it below.
            if (etOtp4.length() == 1) {

                enteredOtp = etOtp1.getText().toString() + etOtp2.getText().toString()
                        + etOtp3.getText().toString() + etOtp4.getText().toString();
            }
        }
        // An emptied box clears the code and walks focus backwards. For example, with boxes 1 and
        // 2 filled and 3 and 4 empty, focus goes to box 3, then to box 2, and stops there because
        // box 2 is not empty.
        if (s.length() == 0) {
            enteredOtp = "";
            if (etOtp4.length() == 0) {
                etOtp3.requestFocus();
            }
            if (etOtp3.length() == 0) {
                etOtp2.requestFocus();
            }
            if (etOtp2.length() == 0) {
                etOtp1.requestFocus();
            }
        }
    }


    /**
     * Builds the full signup request from the bundle, the typed code, the device id and the push
     * token, then sends it asynchronously. The type is fixed to email, and the referral id comes
     * from a static field on SplashActivity.
     */
    private void verifySignup() {
        hideKeyboard();
        showLoading();
        RequestSignup requestSignup = new RequestSignup();
        requestSignup.setDeviceId(Utils.getAndroidDeviceId(context));
        requestSignup.setEmail(bundle.getString("email"));
        requestSignup.setPhone(bundle.getString("phone"));
        requestSignup.setCountryCode(bundle.getString("countryCode"));
        requestSignup.setName(bundle.getString("name"));
        requestSignup.setOtp(enteredOtp);
        requestSignup.setPassword(bundle.getString("password"));
        requestSignup.setType("email");
        requestSignup.setReferralId(SplashActivity.referralId);
        requestSignup.setFirebaseToken(FirebaseInstanceId.getInstance().getToken());

        apiServices.verifySignup(requestSignup).enqueue(new Callback<ResponseSignup>() {
            @Override
            public void onResponse(Call<ResponseSignup> call, Response<ResponseSignup> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());

                // On success the user fields from the response are stored, and finishAffinity
                // closes this activity and those below it in the task before the next screen
                // opens. The server message is shown in both outcomes.
                if (!response.body().isError()) {
                    PreferencesManager.getInstance(context).setFullname(bundle.getString("name"));
                    PreferencesManager.getInstance(context).setUserid(response.body().getData().getUserId());
                    PreferencesManager.getInstance(context).setEmail(response.body().getData().getEmail());
                    PreferencesManager.getInstance(context).setMobileno(response.body().getData().getPhone());
                    PreferencesManager.getInstance(context).setCiN(response.body().getData().getCin());
                    finishAffinity();
                    SplashActivity.openFeedOrPost(OTPVerifyActivity.this);
                }
                showMessage(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<ResponseSignup> call, Throwable t) {
                // A network failure only hides the loader, so the boxes keep their digits and
                // verify can be pressed again.
                hideLoading();
            }
        });
    }
    /**
     * Asks the server to send a new code to the bundle's email and shows its message as received.
     * The boxes and enteredOtp are left as they are.
     */
    private void getSignupOtp() {
        showLoading();
        JsonObject object = new JsonObject();
        object.addProperty("email", bundle.getString("email"));
        LoggerUtil.logItem(object);
        apiServices.getSignupOtp(object).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                showMessage(response.body().getMsg());

            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();
            }
        });
    }

}
