/*
 * Single-method callback that hands one socket chatUsers MessagesItem to its implementer.
 */
package com.valrolor.listener;

import com.valrolor.socket.chatUsers.MessagesItem;

public interface OpenChatListener {
    void openChat(MessagesItem messageItem);
}
