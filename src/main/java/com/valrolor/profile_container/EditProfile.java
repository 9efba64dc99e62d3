/*
 * Lets the user view and edit their profile. onCreate fills name and email from preferences and,
 * when a connection exists, fetches the server profile to fill the other fields. Picking a picture
 * sends its uri to a square crop, and the cropped file is kept in documentFile and previewed. Save
 * posts every field as a multipart text part, adding the image only when one was cropped; on
 * success it fetches the profile again with isExit true, which stores the new image and name and
 * closes the screen. Gender comes from a popup menu and birth date from a date picker capped at
 * today.
 */
package com.valrolor.profile_container;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrolor.R;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.FileUtils;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.common.Utils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.model.Response.viewProfile.Data;
import com.valrolor.model.Response.viewProfile.ResponseViewProfile;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;

import java.io.File;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditProfile extends BaseActivity implements IPickCancel, IPickResult {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_save)
    TextView tvSave;

    @BindView(R.id.image_profile)
    ImageView imageProfile;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_email)
    TextView etEmail;

    @BindView(R.id.et_organization)
    EditText etOrganization;

    @BindView(R.id.et_profile_tag)
    EditText etProfileTag;

    @BindView(R.id.et_designation)
    EditText etDesignation;

    @BindView(R.id.et_website)
    EditText etWebsite;

    @BindView(R.id.et_gender)
    TextView etGender;

    @BindView(R.id.et_dob)
    TextView etDob;
    PickImageDialog dialog;

    /**
     * Set in onActivityResult after a successful crop. It stays null until then, and while it is
     * null the save request carries no image part.
     */
    File documentFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever configuration it sets is already in place when
        // the layout inflates.
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.activity_edit_profile);
        // Binds the @BindView fields and the @OnClick handler; every view access below depends on
        // this call having run.
        ButterKnife.bind(this);


        // Name and email come only from local storage, because setData fills every other field but
        // never these two.
        etName.setText(PreferencesManager.getInstance(context).getFullname());
        etEmail.setText(PreferencesManager.getInstance(context).getEmail());



        // Without a connection the remaining fields stay empty and only the alert is shown.
        if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {

            // false: only fill the form, without storing anything or closing the screen.
            viewProfile(false);
        } else showMessage(getString(R.string.alert_internet));


    }

    /**
     * Dispatches on the clicked view's id. The img_change control is the one that opens the
     * picture picker.
     */
    @OnClick({R.id.iv_back, R.id.tv_save, R.id.image_profile, R.id.et_gender, R.id.et_dob, R.id.img_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {

                    // documentFile may still be null here, meaning no new picture was cropped.
                    updateProfile(documentFile);
                } else showMessage(getString(R.string.alert_internet));
                break;
            case R.id.img_change:
                showDialog();
                break;
            case R.id.et_gender:
                // The popup is anchored to the gender field and writes the chosen item's title
                // into it; returning true marks the click as handled.
                PopupMenu pop = new PopupMenu(context, etGender);
                pop.getMenuInflater()
                        .inflate(R.menu.menu_gender, pop.getMenu());
                pop.setOnMenuItemClickListener((MenuItem item) -> {
                    etGender.setText(item.getTitle());
                    return true;
                });

                pop.show();
                break;
            case R.id.et_dob:
                datePicker(etDob);
                break;
        }
    }

    /**
     * Opens a date dialog starting on today and writes the chosen date into the given field
     * through Utils.changeDateFormat. The month arrives zero-based as DatePickerDialog reports it,
     * so March comes in as 2.
     */
    private void datePicker(TextView textView) {

        final Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR); // current year
        int mMonth = c.get(Calendar.MONTH); // current month
        int mDay = c.get(Calendar.DAY_OF_MONTH); // current day
// date picker dialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(context,
                (view, year, monthOfYear, dayOfMonth) ->
                        textView.setText(Utils.changeDateFormat(dayOfMonth, monthOfYear, year)), mYear, mMonth, mDay);

        // Caps the picker at the current moment so that a future birth date cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(c.getTimeInMillis());
        datePickerDialog.show();


    }

    /**
     * Builds one multipart request from every form field and posts it asynchronously. All text
     * parts are text/plain, and the image part exists only when file is non-null.
     */
    private void updateProfile(File file) {
        hideKeyboard();
        showLoading();

        MultipartBody.Part body = null;

        RequestBody requestFile = null;
        if (file != null) {
            requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        }


        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), PreferencesManager.getInstance(context).getUserid());
        // The name is sent untrimmed, unlike email, organization, designation, hashtag and website
        // below; dob and gender are sent exactly as shown.
        RequestBody full_name = RequestBody.create(MediaType.parse("text/plain"), etName.getText().toString());
        RequestBody country_code = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody number = RequestBody.create(MediaType.parse("text/plain"), "");
        RequestBody email = RequestBody.create(MediaType.parse("text/plain"), etEmail.getText().toString().trim());
        RequestBody dob = RequestBody.create(MediaType.parse("text/plain"), etDob.getText().toString());
        RequestBody organization = RequestBody.create(MediaType.parse("text/plain"), etOrganization.getText().toString().trim());
        RequestBody designation = RequestBody.create(MediaType.parse("text/plain"), etDesignation.getText().toString().trim());
        RequestBody gender = RequestBody.create(MediaType.parse("text/plain"), etGender.getText().toString());
        RequestBody hashtag = RequestBody.create(MediaType.parse("text/plain"), etProfileTag.getText().toString().trim());
        RequestBody website = RequestBody.create(MediaType.parse("text/plain"), etWebsite.getText().toString().trim());


        if (file != null) {
            // Part named image that carries the file's own name as its filename.
            body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        }


        Call<ResponseErrMsg> call = apiServices.updateProfile(user_id, full_name, country_code, number,
                email, dob, organization, designation, gender, hashtag, website, body);

        // The callbacks run once the request finishes, so the loading indicator is cleared on both
        // paths.
        call.enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());

                // On success, refetches with isExit true so the stored image and name are refreshed
                // and the screen closes. The server message is shown either way.
                if (!response.body().isError()) {


                    viewProfile(true);





                }

                showMessage(response.body().getMsg());


            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                // A transport failure only clears the loading indicator, and no message is shown.
                hideLoading();
            }
        });
    }

    /**
     * isExit true closes the screen and stores the returned image and the saved name in
     * preferences before the form is filled.
     */
    private void viewProfile(boolean isExit) {
        showLoading();
        // The request body is a JSON object holding just the stored user id.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());

        LoggerUtil.logItem(jsonObject);
        Call<ResponseViewProfile> call = apiServices.viewProfile(jsonObject);
        call.enqueue(new Callback<ResponseViewProfile>() {
            @Override
            public void onResponse(Call<ResponseViewProfile> call, Response<ResponseViewProfile> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (!response.body().isError()) {



                    if (isExit) {
                        // onBackPressed only starts closing the screen, so the preference writes
                        // below and setData still run in this same callback.
                        onBackPressed();
                        PreferencesManager.getInstance(context).setImage(response.body().getData().getImage());
                        // The name saved is the form's current text, not a value taken from the
                        // response.
                        PreferencesManager.getInstance(context).setFullname(etName.getText().toString());


                    }



                    // Runs for both isExit values, so the form is refreshed even while the screen
                    // is closing.
                    setData(response.body().getData());


                }
            }

            @Override
            public void onFailure(Call<ResponseViewProfile> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Fills the editable fields except name and email from the response. It loads the image with a
     * circular crop and shows ic_user while loading or on error.
     */
    private void setData(Data data) {
        etOrganization.setText(data.getOrganization());
        etProfileTag.setText(data.getProfileHashtag());
        etDesignation.setText(data.getDesignation());
        etGender.setText(data.getGender());
        etDob.setText(data.getDob());

        etWebsite.setText(data.getWebsite());

        Glide.with(context)
                .load(data.getImage())
                .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user).error(R.drawable.ic_user))
                .into(imageProfile);
    }


    /**
     * Builds the gallery and camera picker with this activity as its cancel listener and shows it
     * through the support fragment manager.
     */
    void showDialog() {
        PickSetup setup = new PickSetup();

        setup.setTitle("Choose Document");
        setup.setGalleryIcon(R.mipmap.gallery_colored);
        setup.setCameraIcon(R.mipmap.camera_colored);


        setup.setCancelTextColor(R.color.colorAccent);
        dialog = PickImageDialog.build(setup);
        dialog.setOnPickCancel(this);

        dialog.show(getSupportFragmentManager());
    }

    /**
     * A pick without an error goes to a crop screen fixed at a 1:1 rectangle, and its result
     * returns through onActivityResult. A pick that reports an error is dropped with no message.
     */
    @Override
    public void onPickResult(PickResult r) {


        if (r.getError() == null) {
            CropImage.activity(r.getUri())
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setAspectRatio(1, 1)

                    .start(context);

        }
    }


    /**
     * Cancelling leaves any earlier cropped image and documentFile unchanged.
     */
    @Override
    public void onCancelClick() {

    }

    /**
     * Only crop results are handled here; other request codes are passed to the superclass and
     * nothing more.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Parsed before the result code is checked. A cancelled crop is then ignored, and
            // documentFile keeps its previous value.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {


                // The cropped uri becomes a File for upload. The preview shows a compressed bitmap
                // decoded from its path, while the upload sends the file itself.
                documentFile = FileUtils.getFile(context, result.getUri());
                Bitmap resized = Utils.getCompressedBitmap(documentFile.getAbsolutePath());


                imageProfile.setImageBitmap(resized);
                imageProfile.setVisibility(View.VISIBLE);


            }
        }
    }
}
