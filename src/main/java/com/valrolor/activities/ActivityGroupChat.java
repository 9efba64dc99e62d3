/*
 * Runs a group chat screen over the shared SocketManager connection. onCreate binds views, shows
 * the group's name and image from the intent bundle and connects, and onConnect opens the group's
 * chat box and asks for the first page of messages. Socket callbacks for pages, single messages,
 * member count and deletions are moved onto the UI thread, where they update the shared messages
 * list and its adapter. Text and uploaded images are both sent as socket emits, followed by a
 * delayed re-render. Images go from the pick dialog to the crop activity, then are compressed and
 * uploaded over Retrofit before being sent as an image message.
 */
package com.valrolor.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.valrolor.R;
import com.valrolor.adapter.AdapterGroupChat;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.FileUtils;
import com.valrolor.common.HidingScrollListener;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.listener.DeleteMessageListener;
import com.valrolor.model.Response.uploadChatImage.ResponseUploadImage;
import com.valrolor.socket.EmitJsonCreator;
import com.valrolor.socket.MessagesList;
import com.valrolor.socket.ResponseDeletedMessage;
import com.valrolor.socket.ResponseGetChatRoom;
import com.valrolor.socket.ResponseMemberCount;
import com.valrolor.socket.ResponseSeenMessage;
import com.valrolor.socket.SocketManager;
import com.valrolor.socket.SocketManagerListener;
import com.valrolor.socket.chatUsers.MessagesItem;
import com.valrolor.socket.groupMessages.MessagesItemGroup;
import com.valrolor.socket.groupMessages.ResponseGroupMessage;
import com.valrolor.socket.users.ResponseUsers;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActivityGroupChat extends BaseActivity implements SocketManagerListener, IPickCancel, IPickResult, DeleteMessageListener {


    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rv_messages)
    RecyclerView rvMessages;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_count)
    TextView tv_count;
    /**
     * Created once, by updateScroll on the first page, and shared with the scroll listener.
     */
    private LinearLayoutManager layoutManager;
    /**
     * Page last requested from the server, starting at 1; onLoadMore replaces it with the
     * listener's page number.
     */
    private int pageNo = 1;
    /**
     * Used only in the full-page check in onLoadMore, never sent to the server.
     */
    private int pageSize = 30;
    /**
     * Allows one page request at a time: onLoadMore clears it when it asks for a page, and
     * getGroupMessages sets it again when the answer arrives.
     */
    private boolean once = true;

    //Crop image
    PickImageDialog dialog;
    /**
     * Both are set in onActivityResult; uploadImage sends compressedImageFile, and croppedFile is
     * nulled once the upload answers.
     */
    File croppedFile, compressedImageFile;
    /**
     * Intent extras holding Name, Image and UserId; UserId is read by every emit and by the group
     * info navigation.
     */
    Bundle bundle;
    /**
     * This activity, handed to the SocketManager singleton in connectToSocket so socket events
     * reach the callbacks below.
     */
    SocketManagerListener socketListener;
    private AdapterGroupChat adapterGroupChat;
    /**
     * The list the adapter shows; replaced by each page answer and grown by single-message events.
     */
    private List<MessagesItemGroup> messages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the night-mode setting is in place when the layout
        // inflates.
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);

        socketListener = this ;
        bundle = getIntent().getBundleExtra("crptoxIN");
        // Without the bundle the header keeps its layout defaults.
        if (bundle != null) {
            tvUserName.setText(bundle.getString("Name"));
            Glide.with(context).load(bundle.getString("Image")).apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user).error(R.drawable.ic_user)).into(imgUser);
        }
        // The loader is hidden by the first page answer or by the timeout below, whichever comes
        // first.
        showLoading();
        connectToSocket();

        // After 2500 ms the loader is hidden regardless; if the socket is still down only a
        // message is shown, and nothing stops the connection attempt.
        new Handler().postDelayed(() -> {
            hideLoading();
            if (!SocketManager.getInstance().isSocketConnect()) {
                showMessage("Some server issue!");
            }
        }, 2500);
    }

    @OnClick({R.id.img_back, R.id.img_user, R.id.tv_user_name, R.id.img_camera, R.id.img_post_cmt})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.img_back:
                // onBackPressed below disconnects as well, so this path closes the socket twice.
                SocketManager.getInstance().closeAndDisconnectSocket();
                onBackPressed();
                break;
            case R.id.img_user:
            case R.id.tv_user_name:
                bundle = new Bundle();
                // Passes the UserId exactly as received, while the socket emits strip it first.
                bundle.putString("UserId", this.bundle.getString("UserId"));
                goToActivity(context, ActivityGroupInfo.class, bundle);
                break;
            case R.id.img_camera:
                showDialog();
                break;
            case R.id.img_post_cmt:
                if (SocketManager.getInstance().isSocketConnect()) {
                    if (etComment.getText().toString().length() > 0) {
                        sendGroupMessage("text", etComment.getText().toString().trim());
                    } else {
                        showMessage("Enter Message");
                    }
                } else {
                    // Unlike the emit helpers, this branch shows a message and does not try to
                    // reconnect.
                    showMessage("Some server issue");
                }
                break;
        }
    }

    /**
     * When disconnected it reconnects instead of emitting; onConnect then calls this method and
     * getMessagePageWise.
     */
    private void openGroupChatBox() {
        if (SocketManager.getInstance().isSocketConnect()) {
            LoggerUtil.logItem("openGroupChatBox");
            JSONObject jsonObject = EmitJsonCreator.openGroupChatBox(PreferencesManager.getInstance(context).getUserid(),
                    bundle.getString("UserId").replace("g", ""));
            SocketManager.getInstance().emitMessage("openGroupChatBox", jsonObject);
        } else {
            connectToSocket();
        }
    }

    /**
     * Asks for page pageNo of the group's messages; the answer is delivered to getGroupMessages.
     */
    private void getMessagePageWise() {
        if (SocketManager.getInstance().isSocketConnect()) {
            LoggerUtil.logItem("getPageWiseMessage");
            JSONObject jsonObject = EmitJsonCreator.getGroupMessagePageWise(PreferencesManager.getInstance(context).getUserid(),
                    bundle.getString("UserId").replace("g", ""), pageNo);
            SocketManager.getInstance().emitMessage("getGroupMessages", jsonObject);
        } else {
            connectToSocket();
        }
    }

    /**
     * Shared by text and image messages. When disconnected the message is not sent and the typed
     * text stays in the box.
     */
    private void sendGroupMessage(String type, String message) {
        if (SocketManager.getInstance().isSocketConnect()) {
            LoggerUtil.logItem("sendGroupMessage");
            JSONObject jsonObject = EmitJsonCreator.sendGroupMessage(PreferencesManager.getInstance(context).getUserid(),
                    bundle.getString("UserId").replace("g", ""), message, type);
            SocketManager.getInstance().emitMessage("sendGroupMessage", jsonObject);
            // After 200 ms the input is cleared, even for image messages, and the list is redrawn;
            // the new message joins the list only through getGroupSingleMessage.
            new Handler().postDelayed(() -> {
                etComment.setText("");
                getLastMessageViaSocket();
            }, 200);
        } else {
            connectToSocket();
        }
    }

    @Override
    public void groupUserCount(ResponseMemberCount responseMemberCount) {
        // Appends a fixed suffix, so a count of 12 shows as 12 Members.
        runOnUiThread(() -> tv_count.setText(responseMemberCount.getMembersCount() + " Members"));
    }

    private void connectToSocket() {
        // The listener is registered before connecting so the connect callback reaches this
        // activity.
        SocketManager.getInstance().setListener(socketListener);
        SocketManager.getInstance().connectToSocket(context);
    }

    @Override
    public void onConnect() {
        // The chat box is opened before the first page is requested.
        openGroupChatBox();
        getMessagePageWise();
    }

    @Override
    public void getGroupMessages(ResponseGroupMessage responseGroupMessage) {
        LoggerUtil.logItem(responseGroupMessage);
        // Each page response replaces both the list and the adapter. The scroll listener, which
        // counts the pages, is set up with the first page.
        runOnUiThread(() -> {
            hideLoading();
            once = true;
            messages = responseGroupMessage.getMessages();
            // Only the first page sets up the layout manager and scroll listener; otherwise each
            // later page would add another listener.
            if (pageNo == 1) updateScroll();
            adapterGroupChat = new AdapterGroupChat(context,messages,this);
            rvMessages.setAdapter(adapterGroupChat);
            // Scrolls to the newest message, e.g. index 59 for a 60-message answer, even after an
            // older page loads.
            rvMessages.scrollToPosition(messages.size() - 1);
        });
    }

    @Override
    public void getGroupSingleMessage(MessagesItemGroup messagesItemGroup) {
        LoggerUtil.logItem("activity" + messagesItemGroup);
        // Added on the UI thread, where the adapter reads the list. messages stays null until the
        // first getGroupMessages, whose page replaces the list anyway.
        runOnUiThread(() -> {
            if (messages != null) {
                messages.add(messagesItemGroup);
                getLastMessageViaSocket();
            }
        });
    }

    /**
     * Redraws the whole list from messages and scrolls to its last item; sendGroupMessage,
     * getGroupSingleMessage and the upload path all use it.
     */
    public void getLastMessageViaSocket() {
        runOnUiThread(() -> {
            // No adapter yet: the first page, still to come, builds it from the list.
            if (adapterGroupChat == null) return;
            adapterGroupChat.updateList(messages);
            rvMessages.scrollToPosition(messages.size() - 1);
        });
    }


    @Override
    public void onBackPressed() {
        // Disconnects before the activity finishes, so leaving with the system back key also
        // closes the socket.
        SocketManager.getInstance().closeAndDisconnectSocket();
        super.onBackPressed();
    }

    /**
     * Offers gallery and camera; only cancellation is registered on the dialog here, and
     * onPickResult below handles the picked image.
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
    public void onCancelClick() {

    }

    @Override
    public void onPickResult(PickResult pickResult) {

        Log.e("RESULT", "= " + pickResult.getPath());

        if (pickResult.getError() == null) {
            // The picked image goes to the crop activity, whose result returns through
            // onActivityResult with CROP_IMAGE_ACTIVITY_REQUEST_CODE.
            CropImage.activity(pickResult.getUri())
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .start(context);
        } else {
            Log.e("RESULT", "ERROR = " + pickResult.getError());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are handled only by the super call; a cancelled crop changes
        // nothing.
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == Activity.RESULT_OK) {
                // croppedFile is the cropped original; only the compressed copy below is
                // uploaded.
                croppedFile = FileUtils.getFile(context, result.getUri());

                // Scales the crop to fit within 800 by 640 and writes a WEBP copy at quality 100
                // into the public Pictures directory.
                compressedImageFile = new Compressor.Builder(ActivityGroupChat.this)
                        .setMaxWidth(800)
                        .setMaxHeight(640)
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.WEBP)
                        .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .build()
                        .compressToFile(croppedFile);
                uploadImage();
                Log.e("ADDRESS File ", croppedFile.toString());
            }
        }

    }

    /**
     * Shows the loader and sends the compressed file as a multipart part named image; a successful
     * answer carries the stored image reference, which is then sent as an image message.
     */
    private void uploadImage() {
        LoggerUtil.logItem(compressedImageFile.length());
        showLoading();
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("image", compressedImageFile.getName(),
                requestFile);
        apiServices.uploadImage(fileToUpload).enqueue(new Callback<ResponseUploadImage>() {
            @Override
            public void onResponse(Call<ResponseUploadImage> call, Response<ResponseUploadImage> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                croppedFile = null;
                // An error flag in the body means no message is sent; the loader is already
                // hidden.
                if (!response.body().isError()) {
                    sendGroupMessage("image", response.body().getData().getImage());
                    // A second redraw after 1000 ms, later than the 200 ms one in
                    // sendGroupMessage, shows an image message that joins the list after that
                    // first redraw.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapterGroupChat.updateList(messages);
                            rvMessages.scrollToPosition(messages.size() - 1);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onFailure(Call<ResponseUploadImage> call, Throwable t) {
                LoggerUtil.logItem(t.getMessage());
                // A failed upload only hides the loader; the compressed file stays set and nothing
                // is sent.
                hideLoading();
            }
        });
    }

    /**
     * Hide and show events are ignored; only onLoadMore, which asks for more pages, does any work.
     */
    private void updateScroll() {
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rvMessages.setLayoutManager(layoutManager);
        rvMessages.setHasFixedSize(true);
        rvMessages.addOnScrollListener(new HidingScrollListener(layoutManager) {

            @Override
            public void onHide() {
            }

            @Override
            public void onShow() {
            }

            @Override
            public void onLoadMore(int page) {
                // With no network the scroll is ignored and pageNo stays as it was.
                if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                    // The page changes only when exactly pageNo * pageSize messages are loaded,
                    // e.g. 30 on page 1. A shorter list means there is no further page. The
                    // answer holds every message up to that page and replaces the list.
                    if (messages.size() == pageNo * pageSize && once) {
                        once = false;
                        // Takes the page number counted by the scroll listener rather than adding
                        // one to pageNo.
                        pageNo = page;
                        Log.e("Reach", "= " + pageNo);
                        Log.e("PageSize", "====>" + pageSize);
                        getMessagePageWise();
                    }
                }
            }
        });
    }

    @Override
    public void deleteMessage(String messageId) {
        if (SocketManager.getInstance().isSocketConnect()) {
            LoggerUtil.logItem("deleteGroupMessage");
            JSONObject jsonObject = EmitJsonCreator.deleteGroupMessage(bundle.getString("UserId").replace("g", ""),
                    messageId);
            SocketManager.getInstance().emitMessage("deleteGroupMessage", jsonObject);
        } else {
            connectToSocket();
        }
    }

    @Override
    public void getDeletedMessage(ResponseDeletedMessage responseDeletedMessage) {
        runOnUiThread(() -> {
            if(responseDeletedMessage.isDeleted()){
                // Removes the first message whose id matches ignoring case; with no match the list
                // is left as it was but is still redrawn.
                for(int i = 0 ; i < messages.size() ; i ++){
                    if(messages.get(i).getMessageId().equalsIgnoreCase(responseDeletedMessage.getMessageId())){
                        messages.remove(i);
                        break;
                    }
                }
                adapterGroupChat.updateList(messages);
                rvMessages.scrollToPosition(messages.size()-1);
            }else {
                // On a refused delete the list is left untouched.
                showMessage("Could not delete this message!");
            }
        });
    }


    //Unwanted Methods Here
    @Override
    public void onSocketFailed() {

    }

    @Override
    public void getRoomId(ResponseGetChatRoom responseGetRoomId) {

    }

    @Override
    public void getChatMessage(MessagesItem singleChatMessage) {

    }

    @Override
    public void onChatUsersReceived(ResponseUsers responseUsers) {

    }

    @Override
    public void getSeenMessage(ResponseSeenMessage message) {

    }

    @Override
    public void sendLastThirtyMessages(MessagesList messagesList) {

    }
}
