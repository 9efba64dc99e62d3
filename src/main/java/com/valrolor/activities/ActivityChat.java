/*
 * Runs a one-to-one chat screen over a socket connection, with REST calls for older pages and for
 * image upload. onCreate reads the peer from the "crptoxIN" bundle, registers this activity as the
 * socket listener and connects. onConnect sends establishConnection and then openChatBox,
 * getRoomId stores the room and asks for the last thirty messages, and sendLastThirtyMessages
 * builds the adapter over that first batch. Later socket events append to, mark seen in or remove
 * from the shared static messages list and redraw it through adapterChat. The load-more callback
 * prepends further pages, and picked images are cropped, compressed, uploaded and sent as "image"
 * messages.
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
import com.valrolor.adapter.AdapterChat;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.FileUtils;
import com.valrolor.common.HidingScrollListener;
import com.valrolor.common.LoggerUtil;
import com.valrolor.common.NetworkUtils;
import com.valrolor.constants.BaseActivity;
import com.valrolor.constants.NightModeHelper;
import com.valrolor.listener.DeleteMessageListener;
import com.valrolor.model.Response.uploadChatImage.ResponseUploadImage;
import com.valrolor.profile_container.MyProfile;
import com.valrolor.socket.EmitJsonCreator;
import com.valrolor.socket.MessagesList;
import com.valrolor.socket.ResponseDeletedMessage;
import com.valrolor.socket.ResponseGetChatRoom;
import com.valrolor.socket.ResponseMemberCount;
import com.valrolor.socket.ResponseSeenMessage;
import com.valrolor.socket.SocketManager;
import com.valrolor.socket.SocketManagerListener;
import com.valrolor.socket.chatUsers.MessagesItem;
import com.valrolor.socket.chatUsers.ResponseChatUsers;
import com.valrolor.socket.groupMessages.MessagesItemGroup;
import com.valrolor.socket.groupMessages.ResponseGroupMessage;
import com.valrolor.socket.users.ResponseUsers;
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

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity serves as its own socket listener, its own picker callback and the
 * DeleteMessageListener handed to AdapterChat.
 */
public class ActivityChat extends BaseActivity implements SocketManagerListener, IPickCancel, IPickResult, DeleteMessageListener {
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.img_user)
    ImageView imgUser;
    @BindView(R.id.img_online)
    ImageView img_online;
    @BindView(R.id.rv_messages)
    RecyclerView rvMessages;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;

    AdapterChat adapterChat;
    /**
     * Empty until getRoomId fires. Every emit that carries a room uses this value.
     */
    public static String roomId = "";
    Bundle bundle;
    /**
     * Being static, it keeps its contents across instances of this screen until the next first
     * batch replaces it. sendLastThirtyMessages and getLastmessages swap in a new list object, so
     * the adapter is rebuilt or given the new reference through updateList.
     */
    public static List<MessagesItem> messages = new ArrayList<>();
    /**
     * Set to this in onCreate before connectToSocket, which hands it to SocketManager.
     */
    SocketManagerListener socketListener;

    /**
     * Both are filled in onActivityResult. uploadImage sends compressedImageFile.
     */
    File croppedFile, compressedImageFile;
    PickImageDialog dialog;
    private LinearLayoutManager layoutManager;
    /**
     * Paging state. pageNo is the current page and starts at 1 for the socket's first batch;
     * pageSize is the expected page length. The once flag blocks a second load-more until
     * sendLastThirtyMessages or the getLastmessages answer sets it back to true.
     */
    private int pageNo = 1;
    private int pageSize = 30;
    private boolean once = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NightModeHelper.getInstance(this).setConfigurationMode();
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        socketListener = this;
        // Later methods read the peer's "UserId" from this same bundle for every emit and request.
        bundle = getIntent().getBundleExtra("crptoxIN");
        if (bundle != null) {
            tvUserName.setText(bundle.getString("Name"));
            Glide.with(context)
                    .load(bundle.getString("Image"))
                    .apply(RequestOptions.circleCropTransform().placeholder(R.drawable.ic_user).error(R.drawable.ic_user))
                    .into(imgUser);
            if (bundle.getBoolean("Online")) {
                img_online.setVisibility(View.VISIBLE);
            } else {
                img_online.setVisibility(View.GONE);
            }
        }

        // The loader is hidden either by the first batch in sendLastThirtyMessages or by this 2.5
        // s timer. The timer also warns if the socket is still not connected by then.
        showLoading();
        connectToSocket();
        new Handler().postDelayed(() -> {
            hideLoading();
            if (!SocketManager.getInstance().isSocketConnect()) {
                showMessage("Some server issue!");
            }
        }, 2500);
    }

    /**
     * Called from sendLastThirtyMessages, so each first batch attaches a new layout manager and
     * another scroll listener.
     */
    private void updateScroll() {
        // Get LayoutManager
        layoutManager = new LinearLayoutManager(context);

        // Set orientation
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        // Attach to recyclerview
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
                // No page request is made while getConnectivityStatus reports TYPE_NOT_CONNECTED.
                if (NetworkUtils.getConnectivityStatus(context) != NetworkUtils.TYPE_NOT_CONNECTED) {
                    // More is requested only when the list length is exactly pageNo * pageSize,
                    // that is, when every loaded page was full. Example: a first batch of 30 with
                    // pageNo 1 gives 30 == 30, so a page is requested; a first batch of 25 never
                    // triggers one. After page 2 adds 30, 60 == 2 * 30 again.
                    if (messages.size() == pageNo * pageSize && once) {
                        once = false;
                        // The page number comes from the scroll listener's own count, not from
                        // incrementing pageNo here.
                        pageNo = page;
                        Log.e("Reach", "= " + pageNo);
                        Log.e("PageSize", "====>" + pageSize);
                        getLastmessages();
                    }
                }

            }

        });
    }

    @OnClick({R.id.img_back, R.id.img_camera, R.id.img_post_cmt, R.id.img_user, R.id.tv_user_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // The socket is closed here and again in onBackPressed.
                SocketManager.getInstance().closeAndDisconnectSocket();
                onBackPressed();
                break;
            case R.id.img_camera:
                showDialog();
                break;
            case R.id.img_post_cmt:
                if (SocketManager.getInstance().isSocketConnect()) {
                    if (etComment.getText().toString().length() > 0) {
                        sendMessage("text", etComment.getText().toString().trim());
                    } else {
                        showMessage("Enter Message");
                    }
                } else {
                    showMessage("Some server issue");
                }
                break;
            case R.id.img_user:
            case R.id.tv_user_name:
                // This local bundle shadows the field, so the peer id is read through this.bundle
                // and passed on as "userId".
                Bundle bundle = new Bundle();
                bundle.putString("userId", this.bundle.getString("UserId"));
                goToActivity(context, MyProfile.class, bundle);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        SocketManager.getInstance().closeAndDisconnectSocket();
        super.onBackPressed();
    }

    /**
     * socket part
     */
    protected void openChatBox() {
        if (SocketManager.getInstance().isSocketConnect()) {
            LoggerUtil.logItem("AlreadyOpenChatBox");
            JSONObject obj = EmitJsonCreator.createOpenChatBox(
                    bundle.getString("UserId"),
                    PreferencesManager.getInstance(context).getUserid()
            );

            SocketManager.getInstance().emitMessage("openChatBox", obj);
        } else {
            // When disconnected, nothing is emitted and only a reconnect is started. The same
            // fallback applies to every emit method below.
            connectToSocket();
        }
    }

    private void sendMessage(String msgType, String text) {
        if (SocketManager.getInstance().isSocketConnect()) {
            LoggerUtil.logItem("sendMessage");
            JSONObject obj = EmitJsonCreator.sendMessage(
                    roomId,
                    PreferencesManager.getInstance(context).getUserid(),
                    bundle.getString("UserId"),
                    text,
                    msgType
            );
            SocketManager.getInstance().emitMessage("sendMessage", obj);
            // sendMessage adds nothing to messages itself; the list only grows when getChatMessage
            // delivers the message. After 200 ms the input is cleared and the current list is
            // redrawn.
            new Handler().postDelayed(() -> {
                etComment.setText("");
                getLastMessageViaSocket();
            }, 200);
        } else {
            connectToSocket();
        }
    }

    private void readMessage(String messageId) {
        if (SocketManager.getInstance().isSocketConnect()) {
            LoggerUtil.logItem("readMessage");
            JSONObject obj = EmitJsonCreator.readMessage(
                    roomId,
                    messageId
            );
            SocketManager.getInstance().emitMessage("readMessage", obj);
        } else {
            connectToSocket();
        }
    }

    /**
     * Asks for the first batch in roomId. The answer arrives in sendLastThirtyMessages.
     */
    private void getLastThirtyMessages() {
        if (SocketManager.getInstance().isSocketConnect()) {
            LoggerUtil.logItem("readMessage");
            JSONObject obj = EmitJsonCreator.getLastThirtyMessages(
                    roomId,
                    PreferencesManager.getInstance(context).getUserid(),
                    bundle.getString("UserId")
            );
            SocketManager.getInstance().emitMessage("getLastThirtyMessages", obj);
        } else {
            connectToSocket();
        }

    }


    /**
     * socket methods
     */
    private void connectToSocket() {
        // The listener must be set before connecting so that onConnect and the receiver callbacks
        // reach this activity.
        SocketManager.getInstance().setListener(socketListener); // set activity reference to socket manager
        SocketManager.getInstance().connectToSocket(context);
    }

    /**
     * Order matters: establishConnection registers the user's id first, then openChatBox asks for
     * the room with the peer.
     */
    @Override
    public void onConnect() {
        LoggerUtil.logItem("Connected to socket");
        sendUserId();
        openChatBox();
    }

    protected void sendUserId() {
        LoggerUtil.logItem("SendingUserId");
        if (SocketManager.getInstance().isSocketConnect()) {
            JSONObject obj = EmitJsonCreator.createEmitGetUsers(PreferencesManager.getInstance(context).getUserid());
            SocketManager.getInstance().emitMessage("establishConnection", obj);
        } else {
            connectToSocket();
        }
    }

    @Override
    public void onSocketFailed() {
        LoggerUtil.logItem("Connection failed socket");
    }

    /**
     * Receiver methods
     */
    @Override
    public void onChatUsersReceived(ResponseUsers response) {
        LoggerUtil.logItem(response);
    }

    @Override
    public void getRoomId(ResponseGetChatRoom response) {
        // The room id is stored on the callback's thread, and the follow-up emit is posted to the
        // UI thread.
        roomId = response.getRoomId();
        runOnUiThread(() -> getLastThirtyMessages());
    }

    @Override
    public void getChatMessage(MessagesItem messagesItem) {
        LoggerUtil.logItem("activity" + messagesItem);
        // Appended on the UI thread, where the adapter reads the list, then redrawn. Only messages
        // from the other user are marked read.
        runOnUiThread(() -> {
            messages.add(messagesItem);
            getLastMessageViaSocket();
            // The sender's id is compared with the user's own id, ignoring case.
            if (!messages.get(messages.size() - 1).getMessageBy().equalsIgnoreCase(PreferencesManager.getInstance(context).getUserid())) {
                readMessage(messages.get(messages.size() - 1).getMessageId());
            }
        });

    }

    /**
     * Group events are not used by this one-to-one screen; this and the two group callbacks at the
     * end are left empty.
     */
    @Override
    public void groupUserCount(ResponseMemberCount responseMemberCount) {

    }

    @Override
    public void getSeenMessage(ResponseSeenMessage responseSeenMessage) {
        LoggerUtil.logItem(responseSeenMessage.getMessageId());
        // Searches from the newest message backwards and stops at the first id match. Only that
        // entry gets seen status "1".
        for (int i = messages.size() - 1; i >= 0; i--) {
            if (messages.get(i).getMessageId().equalsIgnoreCase(responseSeenMessage.getMessageId())) {
                messages.get(i).setSeenStatus("1");
                runOnUiThread(() -> {
                    adapterChat.updateList(messages);
                    rvMessages.scrollToPosition(messages.size() - 1);
                });
                break;
            }
        }
    }

    /**
     * Replaces the whole list with the first batch, re-enables load-more, rebuilds scrolling and
     * the adapter, and jumps to the last message.
     */
    @Override
    public void sendLastThirtyMessages(MessagesList messagesList) {
        LoggerUtil.logItem(messagesList);
        runOnUiThread(() -> {
            hideLoading();
            once = true;
            messages = messagesList.getMessages();
            updateScroll();
            adapterChat = new AdapterChat(context, messages, this);
            rvMessages.setAdapter(adapterChat);
            rvMessages.scrollToPosition(messages.size() - 1);
        });
    }

    /**
     * Despite the name, nothing is fetched here. It redraws the current list and scrolls to its
     * last entry.
     */
    public void getLastMessageViaSocket() {
        runOnUiThread(() -> {
            // No adapter yet: the first batch, still to come, builds it and replaces the list.
            if (adapterChat == null) return;
            adapterChat.updateList(messages);
            rvMessages.scrollToPosition(messages.size() - 1);
        });
    }

    @Override
    public void onCancelClick() {
    }

    /**
     * Offers gallery and camera. A picked image arrives in onPickResult, and cancel reaches the
     * empty onCancelClick.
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
    public void onPickResult(PickResult pickResult) {
        Log.e("RESULT", "= " + pickResult.getPath());
        // Only an error-free pick is cropped. The crop result returns through onActivityResult
        // under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
        if (pickResult.getError() == null) {
            CropImage
                    .activity(pickResult.getUri())
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .start(context);
        } else {
            Log.e("RESULT", "ERROR = " + pickResult.getError());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            // Cancelled or failed crops do nothing.
            if (resultCode == Activity.RESULT_OK) {
                croppedFile = FileUtils.getFile(context, result.getUri());
                // The image is scaled to fit within 800 x 640, written as WEBP at quality 100 into
                // the public Pictures directory, and that compressed copy is what gets uploaded.
                compressedImageFile = new Compressor.Builder(this)
                        .setMaxWidth(800)
                        .setMaxHeight(640)
                        .setQuality(100)
                        .setCompressFormat(Bitmap.CompressFormat.WEBP)
                        .setDestinationDirectoryPath(
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                        .build()
                        .compressToFile(croppedFile);
                uploadImage();
                Log.e("ADDRESS File ", croppedFile.toString());
            }
        }
    }


    private void uploadImage() {
        LoggerUtil.logItem(compressedImageFile.length());
        showLoading();
        RequestBody requestImage = RequestBody.create(MediaType.parse("image/*"), compressedImageFile);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("image", compressedImageFile.getName(), requestImage);
        Call<ResponseUploadImage> call = apiServices.uploadImage(fileToUpload);

        call.enqueue(new Callback<ResponseUploadImage>() {
            @Override
            public void onResponse(Call<ResponseUploadImage> call, Response<ResponseUploadImage> response) {
                hideLoading();
                LoggerUtil.logItem(response.body());
                // Only the cropped file reference is cleared; compressedImageFile keeps pointing
                // at the uploaded copy.
                croppedFile = null;
                if (!response.body().isError()) {
                    sendMessage("image", response.body().getData().getImage());
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            adapterChat.updateList(messages);
                            rvMessages.scrollToPosition(messages.size() - 1);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onFailure(Call<ResponseUploadImage> call, Throwable t) {
                LoggerUtil.logItem(t.getMessage());
                hideLoading();
            }
        });
    }

    /**
     * Requests one page by sender_id, receiver_id and page_no. Because once is false until this
     * answers, only one request runs at a time.
     */
    private void getLastmessages() {
        JsonObject object = new JsonObject();
        object.addProperty("sender_id", PreferencesManager.getInstance(context).getUserid());
        object.addProperty("receiver_id", bundle.getString("UserId"));
        object.addProperty("page_no", pageNo);

        LoggerUtil.logItem(object);
        apiServices.getLastmessages(object).enqueue(new Callback<ResponseChatUsers>() {
            @Override
            public void onResponse(Call<ResponseChatUsers> call, Response<ResponseChatUsers> response) {
                LoggerUtil.logItem(response.body());
                once = true;
                if (!response.body().isError()) {
                    // Page 1 is skipped on success because the socket batch already supplies it.
                    // Other pages go in front of the loaded list. Example: 30 loaded plus a page
                    // of 30 gives 60, with the new page at positions 0 to 29.
                    if (pageNo != 1) {
                        rvMessages.setVisibility(View.VISIBLE);
                        List<MessagesItem> tempData = messages;
                        messages = response.body().getData().getMessages();
                        messages.addAll(tempData);
                        adapterChat.updateList(messages);
                        rvMessages.scrollToPosition(messages.size() - 1);
                    }
                } else {
                    // On an error answer for page 1, an adapter is built over the current list.
                    if (pageNo == 1) {
                        adapterChat = new AdapterChat(context, messages, ActivityChat.this);
                        rvMessages.setAdapter(adapterChat);
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseChatUsers> call, Throwable t) {
                // The failed page is asked for again on the next load-more.
                once = true;
                // Example: a failed page 3 sets pageNo back to 2, so onLoadMore again compares the
                // list length against 2 * 30 = 60.
                pageNo--;
            }
        });
    }


    /**
     * Called from AdapterChat. It only emits the request; the message leaves the list when
     * getDeletedMessage confirms.
     */
    @Override
    public void deleteMessage(String messageId) {
        if (SocketManager.getInstance().isSocketConnect()) {
            LoggerUtil.logItem("deleteMessage");
            JSONObject obj = EmitJsonCreator.deleteMessage(
                    roomId,
                    messageId
            );
            SocketManager.getInstance().emitMessage("deleteMessage", obj);
        } else {
            connectToSocket();
        }

    }

    @Override
    public void getDeletedMessage(ResponseDeletedMessage responseDeletedMessage) {
        runOnUiThread(() -> {
            if (responseDeletedMessage.isDeleted()) {
                // Removes the first entry whose id matches, ignoring case, then redraws and
                // scrolls to the end.
                for (int i = 0; i < messages.size(); i++) {
                    if (messages.get(i).getMessageId().equalsIgnoreCase(responseDeletedMessage.getMessageId())) {
                        messages.remove(i);
                        break;
                    }
                }
                adapterChat.updateList(messages);
                rvMessages.scrollToPosition(messages.size() - 1);
            } else {
                // A refused delete leaves the list unchanged and shows a message.
                showMessage("Could not delete this message!");
            }
        });
    }

    @Override
    public void getGroupMessages(ResponseGroupMessage responseGroupMessages) {

    }

    @Override
    public void getGroupSingleMessage(MessagesItemGroup messagesItem) {

    }
}
