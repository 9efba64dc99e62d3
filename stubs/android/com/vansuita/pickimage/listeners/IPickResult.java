// Stand-in for the PickImage library, which no package registry serves.
package com.vansuita.pickimage.listeners;

import com.vansuita.pickimage.bean.PickResult;

/**
 * Implemented by the host activity of a PickImageDialog, which hands it the picked image.
 */
public interface IPickResult {
    void onPickResult(PickResult r);
}
