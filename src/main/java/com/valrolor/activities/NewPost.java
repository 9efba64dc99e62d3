/*
 * Lets the user write a new post, or edit an existing one, with one optional image. onCreate fills
 * the author header from PreferencesManager. If the intent's bundle extra has "toEdit" set, it
 * also loads the post held in AdapterAllPosts.postsItemEdit into the form. Tapping the upload card
 * opens a pick dialog, and each delivered pick goes to a rectangle crop screen. onActivityResult
 * previews the crop and keeps a compressed WEBP copy in compressedImageFile. The post button sends
 * a multipart request through addPost or editPost. On success it sets Dashboard.toRefreshAll and
 * leaves the screen.
 */
package com.valrolor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrolor.R;
import com.valrolor.adapter.AdapterAllPosts;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.FileUtils;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.Utils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.fragments.Dashboard;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.model.Response.updatedAllPosts.PostsItem;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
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

public class NewPost extends BaseActivity implements IPickCancel, IPickResult {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_post)
    TextView tvUserPost;
    @BindView(R.id.cv_upload_pic)
    ConstraintLayout cvUploadPic;
    @BindView(R.id.et_hashtag)
    TextView et_hashtag;
    @BindView(R.id.et_post)
    EditText etPost;
    @BindView(R.id.img_to_upload)
    ImageView img_to_upload;

    /**
     * The launching intent's bundle extra, or null when none was passed; onViewClicked reads it
     * again to choose between editing and adding.
     */
    Bundle bundle;


    /**
     * The cropped image as chosen; it is only previewed and used to decide whether something is
     * shared, while compressedImageFile is what gets uploaded.
     */
    File documentFile;
    File compressedImageFile;
    PickImageDialog dialog;

    /**
     * Stays empty in add mode; in edit mode it becomes the post id sent by editPost.
     */
    String postIdLocal = "";
    PostsItem postsItemLocal = new PostsItem();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.activity_new_post);
        ButterKnife.bind(this);
        tvTitle.setText("New Post");

        tvUserName.setText(PreferencesManager.getInstance(context).getFullname());
        tvUserPost.setText(PreferencesManager.getInstance(context).getDesignation());
        Glide.with(context)
                .load(PreferencesManager.getInstance(context).getImage())
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(R.drawable.ic_user)
                        .error(R.drawable.ic_user))
                .into(imgUser);

        bundle = getIntent().getBundleExtra("crptoxIN");
        if (bundle != null) {
            // Edit mode only when the flag is true; a bundle without the flag behaves like a new
            // post.
            if (bundle.getBoolean("toEdit")) {
                postsItemLocal = AdapterAllPosts.postsItemEdit;
                postIdLocal = postsItemLocal.getPostId();
                img_to_upload.setVisibility(View.VISIBLE);
                // Only the first image is shown; with no images the view is made visible but stays
                // empty.
                if (postsItemLocal.getImages().size() > 0)
                    Glide.with(context).load(postsItemLocal.getImages().get(0)).into(img_to_upload);
                // The stored description is parsed as HTML, so tags become styling and are dropped
                // from the text that is later sent back.
                etPost.setText(Html.fromHtml(postsItemLocal.getDescription()));
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.cv_upload_pic, R.id.img_post_cmt, R.id.et_hashtag})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.cv_upload_pic:
                showDialog();
                break;
            case R.id.et_hashtag:
                // The text is trimmed before " #" is added, so "hello  " becomes "hello #" and an
                // empty field becomes " #"; the cursor is then moved to the end.
                String strToAppend = etPost.getText().toString().trim();
                strToAppend = strToAppend + " #";
                etPost.setText(strToAppend);
                etPost.setSelection(etPost.getText().length());
                break;
            case R.id.img_post_cmt:

                // Posting needs a cropped image or any text; text of only spaces still counts
                // because isEmpty does not trim.
                if (documentFile != null || !TextUtils.isEmpty(etPost.getText().toString())) {

                    if (this.bundle != null) {
                        if (bundle.getBoolean("toEdit")) {
                            editPost(compressedImageFile);
                        } else {
                            addPost(compressedImageFile);
                        }
                    } else {
                        addPost(compressedImageFile);
                    }
                } else {
                    showMessage("Share something first!");
                }

                break;
        }
    }

    /**
     * Builds the pick dialog and registers this activity for cancel callbacks; the cancel handler
     * does nothing, so the form stays as it was.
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


    @Override
    public void onCancelClick() {

    }


    @Override
    public void onPickResult(PickResult pickResult) {
        // Errored picks are ignored; otherwise the crop result comes back through onActivityResult
        // with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (pickResult.getError() == null) {
            CropImage.activity(pickResult.getUri())
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .start(context);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // A cancelled crop leaves any earlier image and compressed file in place.
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();

                documentFile = FileUtils.getFile(context, resultUri);
                Bitmap bmp = Utils.getCompressedBitmap(documentFile.getAbsolutePath());
                img_to_upload.setImageBitmap(bmp);
                img_to_upload.setVisibility(View.VISIBLE);

                File destination = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

                // The copy is scaled to fit within 800 by 640, written as WEBP at quality 100 into
                // the public Pictures folder, and this file is the one uploaded.
                compressedImageFile = new Compressor.Builder(this)
                        .setMaxWidth(800)
                        .setMaxHeight(640)
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.WEBP)
                        .setDestinationDirectoryPath(destination.getAbsolutePath())
                        .build()
                        .compressToFile(documentFile);

            }
        }
    }


    /**
     * Sends user id, text and an optional image as multipart parts; with no file the image part is
     * passed as null.
     */
    private void addPost(File file) {
        hideKeyboard();
        showLoading();
        RequestBody requestBody = null;
        if (file != null) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        }

        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), PreferencesManager.getInstance(context).getUserid());
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), etPost.getText().toString());
        MultipartBody.Part image = null;
        if (file != null) {
            // Uses the "images[]" field name and the compressed file's own name.
            image = MultipartBody.Part.createFormData("images[]", file.getName(), requestBody);
        }

        apiServices.addPost(user_id, description, image).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // Success marks the dashboard for a full refresh before going back; a server error
                // shows its message and keeps the form open.
                if (!response.body().isError()) {
                    Dashboard.toRefreshAll = true;
                    onBackPressed();
                } else {
                    showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                // A network failure only clears the loading state, with no message, so the user
                // can retry.
                hideLoading();
            }
        });
    }


    /**
     * Same request as addPost plus the post id; with no new image the image part is null.
     */
    private void editPost(File file) {
        hideKeyboard();
        showLoading();
        RequestBody requestBody = null;
        if (file != null) {
            requestBody = RequestBody.create(MediaType.parse("image/*"), file);
        }

        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), PreferencesManager.getInstance(context).getUserid());
        RequestBody post_id = RequestBody.create(MediaType.parse("text/plain"), postIdLocal);
        RequestBody description = RequestBody.create(MediaType.parse("text/plain"), etPost.getText().toString());
        MultipartBody.Part image = null;
        if (file != null) {
            image = MultipartBody.Part.createFormData("images[]", file.getName(), requestBody);
        }

        apiServices.editPost(user_id, post_id, description, image).enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (!response.body().isError()) {
                    Dashboard.toRefreshAll = true;
                    onBackPressed();
                } else {
                    showMessage(response.body().getMsg());
                }
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();
            }
        });


    }
}
