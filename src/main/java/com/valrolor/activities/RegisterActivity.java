/*
 * Collects signup details, checks them locally, and asks the server to email a one-time code. On
 * success it hands the details to OTPVerifyActivity in a bundle. onCreate starts loading the
 * country list, whose entries fill a popup menu anchored on the country code. Picking an entry
 * sets the shown code, the flag image and selectedCountryCode. The back icon and system back both
 * go to Main and finish this screen, the login link goes to LoginActivity, and the Google button
 * opens MainActivity.
 */
package com.valrolor.activities;

import android.os.Bundle;
import android.text.Html;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valrolor.R;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.common.Utils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.model.Response.country.DataItem;
import com.valrolor.model.Response.country.ResponseCountryList;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {


    @BindView(R.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R.id.et_cnf_password)
    AppCompatEditText etCnfPassword;
    @BindView(R.id.btn_loginnow)
    TextView btnLoginnow;
    @BindView(R.id.flag)
    ImageView flag;
    @BindView(R.id.countrycode)
    TextView countrycode;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_name)
    EditText etName;


    /**
     * Created once in onCreate. Items are added only after the country list response arrives, each
     * with an order equal to its index in countryList.
     */
    PopupMenu countryPopup;
    private List<DataItem> countryList = new ArrayList<>();
    /**
     * Country code sent to the next screen when no entry is picked from the popup; the chosen
     * entry's std code replaces it.
     */
    private String selectedCountryCode = "91";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);

        String prompt = getColoredSpanned("Already have an account?", "#7a8fa6");
        String login = getColoredSpanned("<b>Login</b>", "#1b4576");
        btnLoginnow.setText(Html.fromHtml(prompt + " " + login));
        // Anchoring the popup on the country code view makes it open next to the code the user
        // tapped.
        countryPopup = new PopupMenu(context, countrycode);
        getCountryList();



    }

    @Override
    public void onBackPressed() {
        // System back acts like the back icon: it opens Main and finishes this screen.
        goToActivityWithFinish(context, Main.class, null);
    }

    @OnClick({R.id.btn_signup, R.id.btn_loginnow, R.id.btn_googlelogin, R.id.countrycode, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_signup:
                // validate shows its own message when a check fails, so this branch adds nothing
                // on failure.
                if (validate()) {
                    if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                        getSignupOtp();
                    } else {
                        showMessage(getResources().getString(R.string.alert_internet));
                    }

                }
                break;
            case R.id.btn_googlelogin:
                goToActivity(context, MainActivity.class, null);
                break;
            case R.id.btn_loginnow:
                goToActivityWithFinish(this, LoginActivity.class, null);
                break;
            case R.id.iv_back:
                goToActivityWithFinish(context, Main.class, null);
                break;
            case R.id.countrycode:
                // Picking an entry updates the shown code, the flag and selectedCountryCode from
                // the same list index.
                countryPopup.setOnMenuItemClickListener(item -> {
                    // the menu item's order is its index in countryList
                    int selectedPos = item.getOrder();

                    countrycode.setText(countryList.get(selectedPos).getStdCode());
                    Glide.with(context).load(countryList.get(selectedPos).getFlag()).into(flag);
                    selectedCountryCode = countryList.get(selectedPos).getStdCode();
                    return true;
                });
                countryPopup.show();
                break;
        }
    }

    private void getCountryList() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("", "");
        apiServices.getCountryList(jsonObject).enqueue(new Callback<ResponseCountryList>() {
            @Override
            public void onResponse(Call<ResponseCountryList> call, Response<ResponseCountryList> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (!response.body().isError()) {
                    // countryList is replaced by the server list before items are added. Every
                    // item gets id 0, so the click listener tells entries apart by order. For
                    // example, the entry added when i is 2 has order 2 and resolves to
                    // countryList.get(2).
                    countryList = response.body().getData();

                    for (int i = 0; i < countryList.size(); i++) {
                        countryPopup.getMenu().add(Menu.NONE, 0, i, countryList.get(i).getName() + "(+" + countryList.get(i).getStdCode() + ")");

                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseCountryList> call, Throwable t) {
                hideLoading();
            }
        });
    }


    /**
     * Checks run in a fixed order on trimmed text and stop at the first failure, so only one
     * message appears: email format, a name of at least 2 characters, a password of at least 6
     * characters, then a match with the confirmation. For example, "12345 " trims to 5 characters
     * and fails the password length check. The mobile number is not checked.
     */
    private boolean validate() {
        if (!Utils.isEmailValid(etEmail.getText().toString().trim())) {
            showMessage("Enter Valid Email Id!");
            return false;
        } else if (etName.getText().toString().trim().length() < 2) {
            showMessage("Enter Your Name!");
            return false;
        } else if (etPassword.getText().toString().trim().length() < 6) {
            showMessage("Enter 6 digit Password!");
            return false;
        } else if (!etCnfPassword.getText().toString().trim().equals(etPassword.getText().toString().trim())) {
            showMessage("Password Not Matched!");
            return false;
        }
        return true;
    }


    /**
     * Requests a code for the typed email. Only a response without an error flag packs the form
     * values under the keys OTPVerifyActivity reads and opens that screen.
     */
    private void getSignupOtp() {
        showLoading();
        JsonObject object = new JsonObject();
        object.addProperty("email", etEmail.getText().toString());
        LoggerUtil.logItem(object);
        apiServices.getSignupOtp(object).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());

                if (!response.body().isError()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("email", etEmail.getText().toString().trim());
                    bundle.putString("phone", etMobile.getText().toString().trim());
                    // selectedCountryCode is still 91 here if nothing was picked from the popup.
                    bundle.putString("countryCode", selectedCountryCode);
                    bundle.putString("password", etPassword.getText().toString().trim());
                    bundle.putString("name", etName.getText().toString().trim());
                    goToActivity(RegisterActivity.this, OTPVerifyActivity.class, bundle);
                }
                // The server message is shown for both success and error responses.
                showMessage(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                // A network failure only hides the loader, so the form keeps its values and signup
                // can be tapped again.
                hideLoading();
            }
        });
    }

}
