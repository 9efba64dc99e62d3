/*
 * Callback that reports a member id string together with a boolean selection state.
 */
package com.valrolor.listener;

public interface MemberIdListener {
    void getMemberId(String id,boolean selectStatus);
}
