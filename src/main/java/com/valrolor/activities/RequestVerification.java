/*
 * Builds and sends a verification request: two stored profile values are shown, the user types a
 * bio, picks a category from a popup menu and picks an ID image through a dialog, and submit posts
 * all of them as one multipart request. onPickResult makes a scaled JPEG copy of the picked image,
 * and that copy is what validate requires and sendVerificationForm uploads. Submit runs validate,
 * then a connectivity check, then the upload. After any server reply the copy field is set to
 * null, so another submit first needs a new pick.
 */
package com.valrolor.activities;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.valrolor.R;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.FileUtils;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.model.Response.ResponseErrMsg;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;

import id.zelory.compressor.Compressor;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as its own cancel and result listener for the image pick dialog; onCancelClick is empty,
 * so cancelling keeps any earlier pick.
 */
public class RequestVerification extends BaseActivity implements IPickCancel, IPickResult {

    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.tv_bio)
    EditText tvBio;
    @BindView(R.id.tv_category)
    TextView tvCategory;
    @BindView(R.id.cv_upload_pic)
    ConstraintLayout cvUploadPic;

    /**
     * file is the picked image resolved from its Uri and compressedImageFile is its scaled copy;
     * both stay null until a pick succeeds.
     */
    File file, compressedImageFile;
    PickImageDialog dialog;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.imageView2)
    ImageView imageView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so the mode is set before the layout is inflated.
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.verification_form);
        ButterKnife.bind(this);
        tvTitle.setText("ValroLor Verification Form");
        // These two values are display-only here, and sendVerificationForm sends them as the
        // "username" and "fullname" parts.
        tvUserName.setText(PreferencesManager.getInstance(context).getCiN());
        tvFullName.setText(PreferencesManager.getInstance(context).getFullname());

    }


    @Override
    public void onCancelClick() {

    }

    /**
     * All four clickable views share this handler, which picks the action by view id. Submit
     * checks the form before the network, so a missing field is reported even when offline.
     */
    @OnClick({R.id.cv_upload_pic,R.id.btn_submit,R.id.iv_back,R.id.tv_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cv_upload_pic:
                showDialog();
                break;
            case R.id.btn_submit:
                // The if/else below is this if's whole body; a failed validate has already shown
                // its own message.
                if (validate())
                    if (NetworkUtils.getConnectivityStatus(context) == NetworkUtils.TYPE_NOT_CONNECTED) {
                        showMessage(R.string.alert_internet);
                    } else {
                        sendVerificationForm();
                    }


                break;
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_category:
                // The chosen menu item's title becomes the category text, which validate checks
                // and sendVerificationForm sends.
                PopupMenu popup = new PopupMenu(context, tvCategory);
                popup.getMenuInflater().inflate(R.menu.category_menu, popup.getMenu());
                popup.setOnMenuItemClickListener(item -> {
                    tvCategory.setText(item.getTitle());
                    return true;
                });
                popup.show();
                break;

        }
    }

    /**
     * Stops at the first gap in a fixed order (bio, then category, then image), so one tap shows
     * one message. Only length 0 fails, so a bio of spaces passes.
     */
    boolean validate() {
        if (tvBio.getText().toString().length() == 0) {
            showMessage("Enter your bio!");
            return false;
        }
        if (tvCategory.getText().toString().length() == 0) {
            showMessage("Select Category!");
            return false;
        }
        // the compressed copy is cleared after every upload attempt
        if (file == null || compressedImageFile == null) {
            showMessage("Upload ID!");
            return false;
        }
        return true;
    }


    /**
     * Builds a fresh dialog on every tap, offering gallery and camera, and registers this activity
     * for the cancel callback.
     */
    void showDialog() {
        PickSetup setup = new PickSetup();
        setup.setTitle("Attach Image");
        setup.setGalleryIcon(R.mipmap.gallery_colored);
        setup.setCameraIcon(R.mipmap.camera_colored);
        setup.setCancelTextColor(R.color.colorAccent);

        dialog = PickImageDialog.build(setup);
        dialog.setOnPickCancel(this);
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onPickResult(PickResult pickResult) {
        Log.e("RESULT", "= " + pickResult.getPath());
        // A failed pick keeps the previous file and copy, so an earlier good image is not lost.
        if (pickResult.getError() == null) {
            imageView2.setImageBitmap(pickResult.getBitmap());

            file = FileUtils.getFile(context, pickResult.getUri());

            // Quality 100 means the size drop comes from scaling to the 800 by 640 bounds, not
            // from JPEG quality loss. compressToFile returns only after the copy is written to the
            // app's own cache, which other apps can't read.
            compressedImageFile = new Compressor.Builder(this)
                    .setMaxWidth(800)
                    .setMaxHeight(640)
                    .setQuality(100)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(getCacheDir().getAbsolutePath())
                    .build()
                    .compressToFile(file);


        } else {
            Toast.makeText(this, pickResult.getError().getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Call only after validate has passed, since compressedImageFile is read with no null check.
     * Sends the image as part "image" under its own file name, plus five text parts: the stored
     * user id and the name, full name, bio and category as currently shown.
     */
    private void sendVerificationForm() {
        LoggerUtil.logItem(compressedImageFile.length());

        // Both callbacks hide the loader, so it clears however the call ends.
        showLoading();
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
        MultipartBody.Part body = MultipartBody.Part.createFormData("image", compressedImageFile.getName(), requestFile);
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), PreferencesManager.getInstance(context).getUserid());
        RequestBody username = RequestBody.create(MediaType.parse("text/plain"), tvUserName.getText().toString());
        RequestBody fullname = RequestBody.create(MediaType.parse("text/plain"), tvFullName.getText().toString());
        RequestBody bio = RequestBody.create(MediaType.parse("text/plain"), tvBio.getText().toString());
        RequestBody category = RequestBody.create(MediaType.parse("text/plain"), tvCategory.getText().toString());

        apiServices.verificationForm(userId, username, fullname, bio, category, body).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // The copy is deleted on any server reply, success or error, so the next submit
                // needs a fresh pick. onFailure keeps it.
                compressedImageFile.delete();
                compressedImageFile = null;
                // On success the stored flag becomes "submitted" and the screen closes; the
                // server's message is shown either way.
                if (!response.body().isError()) {
                    PreferencesManager.getInstance(context).setVerificationRequested("submitted");
                    onBackPressed();

                }
                showMessage(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                // A failed call shows no message; only a log line and the hidden loader mark it.
                LoggerUtil.logItem(t.getMessage());
                hideLoading();
            }
        });
    }


}
