/*
 * Shows the signed-in user's chat contacts, filters them by a typed query, and opens a one-to-one
 * or group chat when one is tapped. Each onResume registers this fragment as the shared socket's
 * listener and connects. onConnect then emits "establishConnection" with the stored user id, and
 * the server's user list comes back through onChatUsersReceived, which fills userList on the UI
 * thread. The search watcher rebuilds the adapter from userList or from the filtered
 * userListSearch after each edit. The socket is closed when the view is destroyed and before a
 * chat opens.
 */
package com.valrolor.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.valrolor.R;
import com.valrolor.activities.ActivityChat;
import com.valrolor.activities.ActivityGroupChat;
import com.valrolor.activities.CreateGroup;
import com.valrolor.adapter.AdapterChatUsers;
import com.valrolor.app.PreferencesManager;
import com.valrolor.common.LoggerUtil;
import com.valrolor.constants.BaseFragment;
import com.valrolor.listener.OpenChatListener;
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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Messages extends BaseFragment implements SocketManagerListener, OpenChatListener {
    @BindView(R.id.search_view)
    EditText searchView;
    @BindView(R.id.rv_users)
    RecyclerView rvUsers;
    Unbinder unbinder;
    /**
     * Holds the latest server list; setUserList swaps in the response's list object rather than
     * copying into this one.
     */
    List<MessagesItem> userList = new ArrayList<>();
    /**
     * Reused for every query: cleared and refilled on each non-empty edit.
     */
    List<MessagesItem> userListSearch = new ArrayList<>();
    AdapterChatUsers adapterChatUsers;
    SocketManagerListener socketListener;
    View view ;
    /**
     * The first non-empty user list creates the adapter; later lists are pushed into the existing
     * adapter with updateList.
     */
    boolean onceLoad = true ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_messages, container, false);
        unbinder = ButterKnife.bind(this, view);
        showLoading();
        socketListener = this ;

        // After 2500 ms the spinner is hidden whether or not users arrived, and a warning shows if
        // the socket still isn't connected.
        new Handler().postDelayed(() -> {
            hideLoading();
            if(!SocketManager.getInstance().isSocketConnect()){
                showMessage("Some server issue!");
            }
        }, 2500);

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The length test uses the raw text but matching uses the trimmed, lowercased
                // text. For example, with users "Anna" and "Ben", the query " AN " becomes "an"
                // and matches only "Anna". A query of only spaces trims to "", which every name
                // contains, so all users match.
                if (searchView.getText().toString().length() > 0) {
                    userListSearch.clear();
                    for (int i = 0; i < userList.size(); i++) {
                        if (userList.get(i).getUsername().toLowerCase().contains(searchView.getText().toString().trim().toLowerCase())) {
                            userListSearch.add(userList.get(i));
                        }
                    }
                    if (userListSearch.size() > 0) {
                        rvUsers.setVisibility(View.VISIBLE);
                        // A new adapter is built on every keystroke rather than updating the
                        // current one.
                        adapterChatUsers = new AdapterChatUsers(context, userListSearch, Messages.this);
                        rvUsers.setAdapter(adapterChatUsers);
                    } else {
                        rvUsers.setVisibility(View.GONE);
                    }
                } else {
                    // Clearing the query restores the full list only when it has users. With an
                    // empty userList, the view keeps whatever visibility the last search left.
                    if(userList.size()>0) {
                        rvUsers.setVisibility(View.VISIBLE);
                        adapterChatUsers = new AdapterChatUsers(context, userList, Messages.this);
                        rvUsers.setAdapter(adapterChatUsers);
                    }
                }
            }
        });

        return view;
    }

    @Override
    public void onViewCreatedStuff(View view, Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment; openChat disconnects the socket, so coming back
        // from a chat reconnects and requests the user list again.
        connectToSocket();
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        SocketManager.getInstance().closeAndDisconnectSocket();
        super.onDestroyView();
    }

    @OnClick(R.id.create_grp)
    public void onViewClicked() {
            goToActivity(CreateGroup.class, null);
    }

    //--------------------------------------Socket methods--------------------------------------------//
    private void connectToSocket() {
        // The listener is set before connecting, so the connection's onConnect reaches this
        // fragment and triggers sendUserId.
        SocketManager.getInstance().setListener(socketListener);
        SocketManager.getInstance().connectToSocket(context);
    }

    @Override
    public void sendLastThirtyMessages(MessagesList messagesList) {

    }

    /**
     * If the socket is down, this starts a new connection instead of emitting; its onConnect calls
     * back here to send the id.
     */
    protected void sendUserId() {
        LoggerUtil.logItem("SendingUserId");
        if (SocketManager.getInstance().isSocketConnect()) {
            JSONObject jsonObject = EmitJsonCreator.createEmitGetUsers(PreferencesManager.getInstance(context).getUserid());
            SocketManager.getInstance().emitMessage("establishConnection", jsonObject);

        } else {
            connectToSocket();
        }
    }

    private void setUserList(ResponseUsers responseUsers) {
        // The update is posted to the UI thread because it touches views and adapter state.
        context.runOnUiThread(() -> {
            // An empty list from the server leaves the current list, adapter and search results
            // unchanged.
            if (responseUsers.getUsers().size() > 0) {
                rvUsers.setLayoutManager(new LinearLayoutManager(context));
                userList = responseUsers.getUsers();
                if (onceLoad) {
                    adapterChatUsers = new AdapterChatUsers(context, userList, Messages.this);
                    rvUsers.setAdapter(adapterChatUsers);
                    onceLoad = false;
                } else if (searchView.getText().toString().length() == 0) {
                    // While a query is typed, the shown adapter holds its matches.
                    adapterChatUsers.updateList(userList);
                }

            }
        });
    }

    @Override
    public void getRoomId(ResponseGetChatRoom room) {

    }

    @Override
    public void onConnect() {
        LoggerUtil.logItem("Connected to socket");
        sendUserId();
    }

    @Override
    public void onSocketFailed() {
        LoggerUtil.logItem("Connection failed socket");
    }

    @Override
    public void onChatUsersReceived(ResponseUsers responseUsers) {
        LoggerUtil.logItem(responseUsers);
        hideLoading();
        setUserList(responseUsers);
    }

    @Override
    public void groupUserCount(ResponseMemberCount responseMemberCount) {

    }

    @Override
    public void getChatMessage(MessagesItem messagesItem) {
       LoggerUtil.logItem(messagesItem);
    }

    @Override
    public void getSeenMessage(ResponseSeenMessage responseSeenMessage) {

    }

    @Override
    public void getDeletedMessage(ResponseDeletedMessage responseDeletedMessage) {

    }

    @Override
    public void openChat(MessagesItem messagesItem) {
        // The socket is closed before the chat screen opens; onResume reconnects when this list
        // shows again.
        SocketManager.getInstance().closeAndDisconnectSocket();
        Bundle bundle = new Bundle();
        bundle.putString("Image", messagesItem.getProfileImage());
        bundle.putString("Name", messagesItem.getUsername());
        bundle.putString("UserId", messagesItem.getUserId());
        bundle.putBoolean("Online", messagesItem.isOnlineStatus());
        // A userType of "user", in any case, opens a one-to-one chat; every other value opens a
        // group chat with the same bundle.
        if(messagesItem.getUserType().equalsIgnoreCase("user")) {
            goToActivity(ActivityChat.class, bundle);
        }else{
            goToActivity(ActivityGroupChat.class, bundle);
        }
    }

    @Override
    public void getGroupSingleMessage(MessagesItemGroup messagesItemGroup) {

    }

    @Override
    public void getGroupMessages(ResponseGroupMessage responseGroupMessage) {
    }
}
