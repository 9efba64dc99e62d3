/*
 * Single-method callback that carries one message id string to its implementer.
 */
package com.valrolor.listener;

public interface DeleteMessageListener {
    void deleteMessage(String messageId);
}
