/*
 * Gives each subclass screen an ApiServices client and Intent helpers. It also provides one lazily
 * built blocking progress dialog, toasts for messages and errors, and logout. It implements
 * MvpView, so code holding an MvpView can drive any of these screens, though a few of its
 * callbacks do nothing here. apiServices stays null until a subclass's onCreate has called
 * super.onCreate.
 */
package com.valrolor.constants;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.NetworkUtils;
import com.valrolor.common.Utils;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.retrofit.ApiClient;
import com.valrolor.retrofit.ApiServices;
import com.valrolor.retrofit.MvpView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The base of every screen: the app's API, navigation with a Bundle under the extra key
 * "crptoxIN", a loading dialog and messages.
 */
public class BaseActivity extends AppCompatActivity implements MvpView {
    /**
     * Screens started by goToActivity read their Bundle back under this key with
     * getIntent().getBundleExtra.
     */
    public static final String EXTRA_BUNDLE = "crptoxIN";
    /**
     * The Activity itself, kept in a field so helpers and subclasses can pass it wherever a
     * Context is needed.
     */
    protected Activity context = this;
    protected ApiServices apiServices;
    /**
     * Built on the first showLoading and reused afterwards; null until then.
     */
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiServices = ApiClient.getApiServices();
    }

    public void goToActivity(Context from, Class<?> to, Bundle bundle) {
        Intent intent = new Intent(from, to);
        // With a null bundle no extra is added, so the next screen's getBundleExtra returns null.
        if (bundle != null) {
            intent.putExtra(EXTRA_BUNDLE, bundle);
        }
        from.startActivity(intent);
    }

    public void goToActivityWithFinish(Context from, Class<?> to, Bundle bundle) {
        // from must be an Activity or the cast below throws ClassCastException. The new screen is
        // started before this one finishes.
        goToActivity(from, to, bundle);
        ((Activity) from).finish();
    }

    /**
     * Wraps text in an HTML font tag, e.g. ("Hi", "#FF0000") gives <font color=#FF0000>Hi</font>.
     */
    public String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    public void shareDataText(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser lets the user pick the app to share with, and shows the subject as its
        // title.
        startActivity(Intent.createChooser(intent, subject));
    }

    public void createInfoDialog(Context context, String title, String message) {
        // context should be an Activity for the dialog to show; the OK button only dismisses it.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }

    /**
     * Ends this device's session on the server, forgets the stored user and opens the given
     * screen as a new task.
     */
    public void getLogout(Class<?> to) {
        // Tells the server which user and which device end their session.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("device_id", Utils.getAndroidDeviceId(context));
        // The request is only queued, and both callbacks ignore the reply. The local logout below
        // goes ahead at once, whether or not the request succeeds.
        apiServices.getLogout(jsonObject).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
            }
        });
        // Runs after the user id was read into the request above; reading it after this clear
        // would send the cleared value.
        PreferencesManager.getInstance(context).clear();
        Intent intent = new Intent(context, to);
        // CLEAR_TASK with NEW_TASK removes every screen of the task, so Back cannot return to one
        // opened before logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showLoading() {
        // The dialog cannot be cancelled by Back or by a touch outside it, so hideLoading has to
        // close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.setCancelable(false);
        }
        // Skipped while the Activity is finishing, when its window can no longer show a dialog; an
        // already-visible dialog is left as is.
        if (!isFinishing() && !progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    /**
     * Errors appear as the same short toast as ordinary messages.
     */
    @Override
    public void onError(String message) {
        showMessage(message);
    }

    @Override
    public void onError(int resId) {
        showMessage(resId);
    }

    @Override
    public boolean isNetworkConnected() {
        // True for any connected network, Wi-Fi or otherwise.
        return NetworkUtils.getConnectivityStatus(this) != NetworkUtils.TYPE_NOT_CONNECTED;
    }

    @Override
    public void hideKeyboard() {
        View view = getCurrentFocus();
        // Nothing happens when no view has focus, since the window token comes from the focused
        // view.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Empty here, as are the three MvpView callbacks below; they do nothing unless a subclass
     * overrides them.
     */
    @Override
    public void openActivityOnTokenExpire() {
    }

    @Override
    public void getAcceptRejectBooking(String status, String booking_id, String action, String url, String number) {
    }

    @Override
    public void sendUnUsedEPin(String number, String userId) {
    }

    @Override
    public void getvehicledata(String userId, String listtype) {
    }
}
