/*
 * Shows a chat group's details and lets the user change its icon, leave the group and, when the
 * user created it, add or remove members. Each server request posts the stored user id and a
 * numeric group id taken from the bundle's "UserId" entry. On a reply without an error, the
 * request either reloads the screen through getGroupInfo or leaves it. getGroupInfo fills the
 * header and member list and, for the creator only, chains getMembers to list users who are not
 * yet in the group. Changing the icon runs pick, then crop, then compress, then a multipart
 * upload.
 */
package com.valrolor.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valrolor.R;
import com.valrolor.adapter.AdapterAddMemberGroup;
import com.valrolor.adapter.AdapterGroupMembers;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.FileUtils;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.Utils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.listener.MemberIdListener;
import com.valrolor.model.Response.ResponseErrMsg;
import com.valrolor.model.Response.getMembers.DataItem;
import com.valrolor.model.Response.getMembers.ResponseGetMembers;
import com.valrolor.model.Response.groupInfo.MembersItem;
import com.valrolor.model.Response.groupInfo.ResponseGroupInfo;
import com.valrolor.model.Response.uploadChatImage.ResponseUploadImage;
import com.google.gson.JsonObject;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.vansuita.pickimage.bean.PickResult;
import com.vansuita.pickimage.bundle.PickSetup;
import com.vansuita.pickimage.dialog.PickImageDialog;
import com.vansuita.pickimage.enums.EPickType;
import com.vansuita.pickimage.listeners.IPickCancel;
import com.vansuita.pickimage.listeners.IPickResult;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements MemberIdListener so both member adapters can report which user was tapped, and
 * IPickCancel and IPickResult so the image picker dialog can report its outcome here.
 */
public class ActivityGroupInfo extends BaseActivity implements MemberIdListener, IPickCancel, IPickResult {

    /**
     * Set to true in getGroupInfo when the group's creator id matches the stored user id, and
     * passed to AdapterGroupMembers on each reload; the code never sets it back to false.
     */
    boolean isAdmin = false;
    PickImageDialog dialog;
    /**
     * Intent extra "crptoxIN"; its "UserId" string supplies the group id for every request, and it
     * is passed on to MainActivity after leaving, so it must be set before any request runs.
     */
    Bundle bundle;

    @BindView(R.id.productSlider)
    ImageView imgGroupIcon;
    @BindView(R.id.tv_grp_name)
    TextView tvGrpName;
    @BindView(R.id.tv_grp_by_date)
    TextView tvGrpByDate;
    @BindView(R.id.rv_members)
    RecyclerView rvMembers;
    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.rv_add_members)
    RecyclerView rvAddMembers;
    @BindView(R.id.btn_leave)
    Button btnLeave;

    /**
     * Replaced by the member list from each group info reply.
     */
    private List<MembersItem> groupMembers = new ArrayList<>();
    /**
     * Users outside the group, replaced on each getMembers reply and handed to
     * AdapterAddMemberGroup.
     */
    private List<DataItem> data = new ArrayList<>();
    /**
     * Set in onActivityResult; uploadImage reads compressedImageFile, and the upload reply sets it
     * back to null.
     */
    File croppedFile, compressedImageFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.chat_group_info);
        ButterKnife.bind(this);
        // Read before getGroupInfo because that request needs the group id from this bundle.
        bundle = getIntent().getBundleExtra("crptoxIN");
        getGroupInfo();
    }

    private void getGroupInfo() {
        showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        // Every 'g' character is removed from the id, so "g42" becomes "42"; the other requests
        // derive the group id the same way.
        jsonObject.addProperty("group_id", bundle.getString("UserId").replace("g", ""));
        LoggerUtil.logItem(jsonObject);

        Call<ResponseGroupInfo> responseGroupInfoCall = apiServices.getGroupInfo(jsonObject);
        responseGroupInfoCall.enqueue(new Callback<ResponseGroupInfo>() {
            @Override
            public void onResponse(Call<ResponseGroupInfo> call, Response<ResponseGroupInfo> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // Only a reply without an error updates the screen; onFailure just hides the
                // loader.
                if (!response.body().isError()) {
                    tvGrpName.setText(response.body().getData().getGroupName());
                    // Case-insensitive comparison of the creator id with the logged-in user id
                    // decides admin rights.
                    if (response.body().getData().getCreatedBy().equalsIgnoreCase(PreferencesManager.getInstance(context)
                            .getUserid())) {
                        isAdmin = true;
                        // getMembers is started before text1 is hidden below. Its reply arrives
                        // later and asynchronously, so its choice of visibility for text1 and
                        // rvAddMembers overrides the GONE set here.
                        getMembers();
                    }
                    text1.setVisibility(View.GONE);

                    groupMembers.clear();
                    groupMembers = response.body().getData().getMembers();
                    // Produces "Created by <name>" on the first line and "at <created on>" on the
                    // second.
                    tvGrpByDate.setText(String.format("%s \nat %s", "Created by " + response.body().getData().getCreatedByName(), response.body().getData().getCreatedOn()));
                    rvMembers.setLayoutManager(new LinearLayoutManager(context));
                    // The adapter gets this activity as its MemberIdListener and the current
                    // isAdmin value.
                    AdapterGroupMembers adapterGroupMembers = new AdapterGroupMembers(context, response.body().getData().getMembers(),
                            ActivityGroupInfo.this, isAdmin);
                    rvMembers.setAdapter(adapterGroupMembers);
                    rvMembers.addItemDecoration(new DividerItemDecoration(rvMembers.getContext(), DividerItemDecoration.VERTICAL));

                    // Loads the icon URL from the reply, showing ic_user both while it loads and
                    // if it fails.
                    Glide.with(context)
                            .load(response.body().getData().getGroupIcon())
                            .placeholder(R.drawable.ic_user)
                            .error(R.drawable.ic_user)
                            .into(imgGroupIcon);
                }
            }

            @Override
            public void onFailure(Call<ResponseGroupInfo> call, Throwable t) {
                hideLoading();
            }
        });
    }


    /**
     * The back button returns, the leave button asks for confirmation first, and the icon button
     * opens the image picker.
     */
    @OnClick({R.id.back_btn, R.id.btn_leave, R.id.img_change})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                onBackPressed();
                break;
            case R.id.btn_leave:
                createLeaveDialog();
                break;
            case R.id.img_change:
                showDialog();
                break;
        }
    }

    @Override
    public void getMemberId(String memberId, boolean isAdd) {
        if (isAdd) {
            createAddRemoveDialog(memberId, true, "Add");
        } else {
            createAddRemoveDialog(memberId, false, "Remove");
        }
    }


    /**
     * leaveGroup runs only after "Yes"; Cancel or an outside tap just dismisses the dialog.
     */
    public void createLeaveDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle("Leave Group");
        builder.setMessage("Would you like to leave this group?");

        builder.setCancelable(true);

        builder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.cancel();
            leaveGroup();
        });

        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * The type word builds the text: "Remove" gives the title "Remove Member" and the message
     * "Would you like to Remove this member?". isAdd, not type, chooses the request.
     */
    public void createAddRemoveDialog(String memberId, boolean isAdd, String type) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(type + " Member");
        builder.setMessage("Would you like to " + type + " this member?");

        builder.setCancelable(true);

        builder.setPositiveButton("Yes", (dialog, which) -> {
            dialog.cancel();
            if (isAdd) {
                addMemberToGroup(memberId);
            } else {
                removeMemberFromGroup(memberId);
            }
        });

        builder.setNegativeButton("Cancel", (dialog, which) -> dialog.cancel());

        AlertDialog alert = builder.create();
        alert.show();

    }

    /**
     * Sends the current user, the group and the target member. A success reloads through
     * getGroupInfo so both lists are redrawn, and the server message is shown whatever the
     * outcome.
     */
    private void removeMemberFromGroup(String memberId) {
        showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("group_id", bundle.getString("UserId").replace("g", ""));
        jsonObject.addProperty("member_id", memberId);
        LoggerUtil.logItem(jsonObject);

        Call<ResponseErrMsg> responseCall = apiServices.removeMemberFromGroup(jsonObject);
        responseCall.enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body().getMsg());
                if (!response.body().isError()) {
                    getGroupInfo();
                }
                showMessage(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Same body and flow as removeMemberFromGroup, but calls the add endpoint.
     */
    private void addMemberToGroup(String memberId) {
        showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("group_id", bundle.getString("UserId").replace("g", ""));
        jsonObject.addProperty("member_id", memberId);
        LoggerUtil.logItem(jsonObject);

        Call<ResponseErrMsg> responseCall = apiServices.addMemberToGroup(jsonObject);
        responseCall.enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body().getMsg());
                if (!response.body().isError()) {
                    getGroupInfo();
                }
                showMessage(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Sends the user's own id as member_id and, unlike the other requests, has no user_id field.
     */
    private void leaveGroup() {
        showLoading();

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("member_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("group_id", bundle.getString("UserId").replace("g", ""));
        LoggerUtil.logItem(jsonObject);

        Call<ResponseErrMsg> responseCall = apiServices.leaveGroup(jsonObject);
        responseCall.enqueue(new Callback<ResponseErrMsg>() {
            @Override
            public void onResponse(Call<ResponseErrMsg> call, Response<ResponseErrMsg> response) {
                hideLoading();
                LoggerUtil.logItem(response.body().getMsg());
                if (!response.body().isError()) {
                    // Closes this activity together with those below it in the task, then starts
                    // MainActivity with the same bundle.
                    finishAffinity();
                    goToActivity(context, MainActivity.class, bundle);
                }
                // Shown for both success and error replies.
                showMessage(response.body().getMsg());
            }

            @Override
            public void onFailure(Call<ResponseErrMsg> call, Throwable t) {
                hideLoading();
            }
        });
    }

    /**
     * Also sends the device id. The reply lists users not in the group, and this is called only
     * when isAdmin has just been set.
     */
    private void getMembers() {
        showLoading();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("device_id", Utils.getAndroidDeviceId(context));
        jsonObject.addProperty("user_id", PreferencesManager.getInstance(context).getUserid());
        jsonObject.addProperty("group_id", bundle.getString("UserId").replace("g", ""));
        LoggerUtil.logItem(jsonObject);

        Call<ResponseGetMembers> responseGetGroupCall = apiServices.getMembersNotInGroup(jsonObject);
        responseGetGroupCall.enqueue(new Callback<ResponseGetMembers>() {
            @Override
            public void onResponse(Call<ResponseGetMembers> call, Response<ResponseGetMembers> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                if (!response.body().isError()) {
                    data.clear();
                    data = response.body().getData();
                    // Builds the list 300 ms later on the same thread; an empty reply hides both
                    // the text1 header and the list.
                    new Handler().postDelayed(() -> {
                        if (data.size() > 0) {
                            text1.setVisibility(View.VISIBLE);
                            rvAddMembers.setVisibility(View.VISIBLE);
                            rvAddMembers.setLayoutManager(new LinearLayoutManager(context));
                            AdapterAddMemberGroup adapterAddMemberGroup = new AdapterAddMemberGroup(context, data, ActivityGroupInfo.this);
                            rvAddMembers.setAdapter(adapterAddMemberGroup);
                            rvAddMembers.addItemDecoration(new DividerItemDecoration(rvAddMembers.getContext(), DividerItemDecoration.VERTICAL));
                        } else {
                            text1.setVisibility(View.GONE);
                            rvAddMembers.setVisibility(View.GONE);
                        }
                    }, 300);
                }
            }

            @Override
            public void onFailure(Call<ResponseGetMembers> call, Throwable t) {
                hideLoading();
            }
        });
    }


    /**
     * Offers gallery and camera sources and registers this activity to be told about a cancel.
     */
    void showDialog() {
        PickSetup setup = new PickSetup();
        setup.setTitle("Select Image");
        setup.setPickTypes(EPickType.GALLERY, EPickType.CAMERA);
        setup.setGalleryIcon(R.mipmap.gallery_colored);
        setup.setCameraIcon(R.mipmap.camera_colored);
        setup.setCancelTextColor(R.color.colorAccent);

        dialog = PickImageDialog.build(setup);
        dialog.setOnPickCancel(this);
        dialog.show(getSupportFragmentManager());
    }

    @Override
    public void onPickResult(PickResult r) {
        Log.e("RESULT", "= " + r.getPath());
        if (r.getError() == null) {
            CropImage.activity(r.getUri())
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .start(context);
        } else {
            Log.e("RESULT", "ERROR = " + r.getError());
        }
    }

    @Override
    public void onCancelClick() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.getUri();
                // Resolves the cropped image's URI to a File so it can be compressed.
                croppedFile = FileUtils.getFile(context, resultUri);
                // Scales the image to fit within 800 by 640, encodes it as WEBP at quality 100 and
                // writes it to the public Pictures directory, on this thread, before the upload
                // starts.
                compressedImageFile = new Compressor.Builder(this)
                        .setMaxWidth(800)
                        .setMaxHeight(640)
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.WEBP)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                                Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .build()
                        .compressToFile(croppedFile);
                // Must follow the compression because uploadImage reads compressedImageFile.
                uploadImage();
                Log.e("ADDRESS File ", croppedFile.toString());
            }
        }
    }

    /**
     * Requires compressedImageFile to be set. Sends three multipart parts: the image file under
     * "image" with its file name, and the user id and group id as text/plain.
     */
    private void uploadImage() {
        LoggerUtil.logItem(compressedImageFile.length());
        showLoading();

        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("image", compressedImageFile.getName(), requestFile);
        RequestBody userId = RequestBody.create(MediaType.parse("text/plain"), PreferencesManager.getInstance(context)
                .getUserid());
        RequestBody groupID = RequestBody.create(MediaType.parse("text/plain"),
                bundle.getString("UserId").replace("g", ""));

        Call<ResponseUploadImage> uploadImageCall = apiServices.uploadGroupIcon(userId, groupID, fileToUpload);
        uploadImageCall.enqueue(new Callback<ResponseUploadImage>() {
            @Override
            public void onResponse(Call<ResponseUploadImage> call, Response<ResponseUploadImage> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // Cleared when any reply arrives; a network failure leaves it set.
                compressedImageFile = null;
                // On success shows the new icon URL from the reply, with the same fallback as the
                // header.
                if (!response.body().isError()) {
                    Glide.with(context)
                            .load(response.body().getData().getImage())
                            .placeholder(R.drawable.ic_user)
                            .error(R.drawable.ic_user)
                            .into(imgGroupIcon);
                }
            }

            @Override
            public void onFailure(Call<ResponseUploadImage> call, Throwable t) {
                LoggerUtil.logItem(t.getMessage());
                hideLoading();
            }
        });
    }
}
