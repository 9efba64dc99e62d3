/*
 * Callback that passes a post id, a pin flag, a list position and the fromPrF flag.
 */
package com.valrolor.listener;

public interface PostOptionsListener {
    void pinUnpinPost(String post_id, boolean pin, int position, boolean fromPrF);
}
