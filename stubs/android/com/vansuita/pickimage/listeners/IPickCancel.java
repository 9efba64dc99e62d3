// Stand-in for the PickImage library, which no package registry serves.
package com.vansuita.pickimage.listeners;

public interface IPickCancel {
    void onCancelClick();
}
