/*
 * Runs a login screen that fills a country-code popup from a web service, checks the typed email
 * and password, and sends a login request. A successful response copies the user profile into
 * PreferencesManager, and getPosts runs 200 ms later to load the first page of posts before the
 * screen leaves. countryList, countryPopup and selectedCountryCode are shared state:
 * getCountryList fills the list and the menu together, and the popup's click handler reads the
 * list back by each item's order. Both the back icon and the system back button return to Main and
 * finish this screen.
 */
package com.valrolor.activities;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valrolor.R;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.common.Utils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.fragments.Dashboard;
import com.valrolor.model.Request.RequestLogin;
import com.valrolor.model.Response.country.DataItem;
import com.valrolor.model.Response.country.ResponseCountryList;
import com.valrolor.model.Response.login.ResponseLogin;
import com.valrolor.model.Response.updatedAllPosts.PostsItem;
import com.valrolor.model.Response.updatedAllPosts.ResponseUpdatedAllPosts;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends BaseActivity {
    /**
     * Anchored to countrycode. Items are added with order i, so each item's order is also its
     * index into countryList.
     */
    PopupMenu countryPopup;
    @BindView(R.id.btn_registernow)
    TextView btnRegisternow;
    @BindView(R.id.flag)
    ImageView flag;
    @BindView(R.id.countrycode)
    TextView countrycode;
    @BindView(R.id.editTextuserid)
    EditText editTextuserid;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.view)
    LinearLayout view;
    /**
     * Replaced as a whole by getCountryList's response. The popup handler indexes it by menu
     * order, so the list and the menu must both come from that same response.
     */
    private List<DataItem> countryList = new ArrayList<>();
    /**
     * Sent with the login when the user never picks a country. It is held without a plus sign, and
     * only the popup labels add the "+".
     */
    private String selectedCountryCode = "91";
    /**
     * Decides in getLogin whether the typed id goes into email or phone. This class only ever sets
     * it to "email".
     */
    private  String type="email";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);

        // The two colored fragments are joined with a space and rendered as HTML, with the sign-up
        // part wrapped in bold tags.
        String prompt = getColoredSpanned(getResources().getString(R.string.sign_in_text), "#7a8fa6");
        String signUp = getColoredSpanned("<b>" + getResources().getString(R.string.signup) + "</b>", "#1b4576");

        btnRegisternow.setText(Html.fromHtml(prompt + " " + signUp));
        // Created before getCountryList is called, so onResponse has a menu to add items to.
        countryPopup = new PopupMenu(context, countrycode);
        getCountryList();

    }

    @OnClick({R.id.iv_back, R.id.btn_login, R.id.btn_registernow, R.id.btn_forgotpassword, R.id.btn_googlelogin, R.id.countrycode})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.countrycode:
                // The listener is set again on every tap, replacing the previous one. The menu
                // shows whatever getCountryList has added, which is nothing if the list request
                // failed or has not answered yet.
                countryPopup.setOnMenuItemClickListener(item -> {
                    //here we using the position from Arraylist which we have fetched using webservice and stored in Arraylist

                    int order = item.getOrder();
                    // For the third item, added with i = 2, getOrder() returns 2, so
                    // countryList.get(2) is its country.
                    countrycode.setText(countryList.get(order).getStdCode());
                    selectedCountryCode = countryList.get(order).getStdCode();
                    Glide.with(context).load(countryList.get(order).getFlag()).into(flag);

                    return true;
                });

                countryPopup.show();

                break;
            case R.id.iv_back:
                goToActivityWithFinish(this, Main.class, null);
                break;
            case R.id.btn_login:
                // Validation comes first, then the connectivity check, so an offline user still
                // sees field errors before the internet alert.
                if (validate()) {
                    if (NetworkUtils.getConnectivityStatus(context) == NetworkUtils.TYPE_NOT_CONNECTED) {
                        showMessage(getResources().getString(R.string.alert_internet));
                    } else
                        getLogin();
                }
                break;
            case R.id.btn_registernow:
                goToActivityWithFinish(this, RegisterActivity.class, null);
                break;
            case R.id.btn_forgotpassword:
                goToActivityWithFinish(this, ForgotpasswordActivity.class, null);
                break;
            case R.id.btn_googlelogin:
                // Opens MainActivity without finishing, so this screen stays on the back stack.
                goToActivity(context, MainActivity.class, null);
                break;
        }
    }

    private void getCountryList() {
        showLoading();
        JsonObject object = new JsonObject();
        object.addProperty("", "");
        apiServices.getCountryList(object).enqueue(new Callback<ResponseCountryList>() {
            @Override
            public void onResponse(Call<ResponseCountryList> call, Response<ResponseCountryList> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // When the error flag is set, no items are added and countryList keeps its
                // previous value.
                if (!response.body().isError()) {
                    countryList = response.body().getData();
                    for (int i = 0; i < countryList.size(); i++) {
                        // Every item shares group 0 and id 0, so the handler can only tell them
                        // apart by order. For example, name "X" with stdCode "44" is labelled
                        // "X(+44)".
                        countryPopup.getMenu().add(0, 0, i, countryList.get(i).getName() + "(+" + countryList.get(i).getStdCode() + ")");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseCountryList> call, Throwable t) {
                // Only the spinner is cleared, and the popup stays empty.
                hideLoading();
            }
        });
    }


    /**
     * Checks run in order and stop at the first failure with its message. The password is trimmed
     * first, so " abc12 " counts as 5 characters and is rejected.
     */
    private boolean validate() {
        if (!Utils.isEmailValid(editTextuserid.getText().toString().trim())) {
            showMessage("Enter Valid Email Id!");
            return false;
        } else if (etPassword.getText().toString().trim().length() < 6) {
            showMessage("Enter Valid Password!");
            return false;
        }
        return true;
    }

    /**
     * Builds the request from the login type, device id, selected calling code, Firebase token and
     * the typed credentials. The id is sent untrimmed, while the password is trimmed, as in
     * validate.
     */
    private void getLogin() {
        hideKeyboard();
        showLoading();
        RequestLogin request = new RequestLogin();

        request.setType(type);
        request.setDeviceId(Utils.getAndroidDeviceId(context));
        request.setCountryCode(selectedCountryCode);
        request.setFirebaseToken(FirebaseInstanceId.getInstance().getToken());
        if (type.equalsIgnoreCase("email")) {
            request.setEmail(editTextuserid.getText().toString());
        }else {
            request.setPhone(editTextuserid.getText().toString());
        }
        request.setPassword(etPassword.getText().toString().trim());
        apiServices.getLogin(request).enqueue(new Callback<ResponseLogin>() {
            @Override
            public void onResponse(Call<ResponseLogin> call, Response<ResponseLogin> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());

                // The profile is written to preferences before getPosts runs, because getPosts
                // reads the user id back from PreferencesManager.
                if (!response.body().isError()) {

                    PreferencesManager.getInstance(context).setUserid(response.body().getData().getUserId());
                    PreferencesManager.getInstance(context).setMobileno(response.body().getData().getPhone());
                    PreferencesManager.getInstance(context).setEmail(response.body().getData().getEmail());
                    PreferencesManager.getInstance(context).setFullname(response.body().getData().getName());
                    PreferencesManager.getInstance(context).setCiN(response.body().getData().getCin());
                    PreferencesManager.getInstance(context).setImage(response.body().getData().getImage());

                    PreferencesManager.getInstance(context).setDesignation(response.body().getData().getDesignation());
                    PreferencesManager.getInstance(context).setVerificationRequested(response.body().getData().getVerification());

                    // new Handler() binds to this thread's looper, so getPosts runs on the same
                    // thread 200 ms later.
                    new Handler().postDelayed(() -> {


                        getPosts();

                    }, 200);


                } else {
                    // The server's message is shown. Loading was already hidden above.
                    showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseLogin> call, Throwable t) {
                // On a network failure the spinner is hidden and no message is shown, so the user
                // stays on the form.
                hideLoading();

            }
        });
    }

    /**
     * Loads page 1 of posts for the saved user and keeps them in Dashboard.itemArrayList.
     * Navigation happens even when the response reports an error, lacks its data or fails. An
     * empty SplashActivity.postId leads to MainActivity, otherwise to SinglePost.
     */
    private void getPosts() {
        showLoading();
        JsonObject object = new JsonObject();
        // Reads the id stored by getLogin's success branch and asks for page 1 only.
        object.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        object.addProperty("page_no", 1);
        LoggerUtil.logItem(object);
        apiServices.getPostsWithRepost(object).enqueue(new Callback<ResponseUpdatedAllPosts>() {
            @Override
            public void onResponse(Call<ResponseUpdatedAllPosts> call, Response<ResponseUpdatedAllPosts> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                try {
                    if (!response.body().isError() && response.body().getData() != null) {
                        // Replaces Dashboard's static list with this page. On an error flag or
                        // null data it keeps whatever it held before.
                        Dashboard.itemArrayList = (ArrayList<PostsItem>) response.body().getData().getPosts();
                    }
                    SplashActivity.openFeedOrPost(LoginActivity.this);
                } catch (Exception e) {

                }

            }

            @Override
            public void onFailure(Call<ResponseUpdatedAllPosts> call, Throwable t) {
                // Logs the request and the failure text before navigating anyway.
                LoggerUtil.logItem(call.request());
                LoggerUtil.logItem(t.getMessage());
                hideLoading();
                SplashActivity.openFeedOrPost(LoginActivity.this);
            }
        });
    }
    @Override
    public void onBackPressed() {

        goToActivityWithFinish(this, Main.class,null);


    }


}
