/*
 * Callbacks that SocketManager invokes, one per handled socket event plus connection success and
 * failure; each event callback receives the Gson-parsed payload model.
 */
package com.valrolor.socket;

import com.valrolor.socket.chatUsers.MessagesItem;
import com.valrolor.socket.groupMessages.MessagesItemGroup;
import com.valrolor.socket.groupMessages.ResponseGroupMessage;
import com.valrolor.socket.users.ResponseUsers;

public interface SocketManagerListener {
    void onConnect();

    /**
     * Fired alike for connect errors, socket errors, connect timeouts and setup exceptions, with
     * no detail on which one occurred.
     */
    void onSocketFailed();

    void onChatUsersReceived(ResponseUsers responseUsers);

    void getChatMessage(MessagesItem responseMessage);

    void getDeletedMessage(ResponseDeletedMessage responseMessage);

    void sendLastThirtyMessages(MessagesList messagesData);

    void getSeenMessage(ResponseSeenMessage responseSeenMessage);

    void getRoomId(ResponseGetChatRoom responseGetChatRoom);

    void getGroupMessages(ResponseGroupMessage responseGroupMessage);

    void getGroupSingleMessage(MessagesItemGroup messagesData);

    void groupUserCount(ResponseMemberCount responseMemberCount);
}
