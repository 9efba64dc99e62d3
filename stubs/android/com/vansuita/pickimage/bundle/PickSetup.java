// Stand-in for the PickImage library, which no package registry serves.
package com.vansuita.pickimage.bundle;

import com.vansuita.pickimage.enums.EPickType;

import java.io.Serializable;

/**
 * What a PickImageDialog offers: its title, the pick types (both unless set) with their icons,
 * and the colour resource of its Cancel text.
 */
public class PickSetup implements Serializable {
    private String title = "Choose";
    private EPickType[] pickTypes = {EPickType.CAMERA, EPickType.GALLERY};
    private int galleryIcon;
    private int cameraIcon;
    private int cancelTextColor;

    public PickSetup setTitle(String title) {
        this.title = title;
        return this;
    }

    public PickSetup setPickTypes(EPickType... pickTypes) {
        this.pickTypes = pickTypes;
        return this;
    }

    public PickSetup setGalleryIcon(int galleryIcon) {
        this.galleryIcon = galleryIcon;
        return this;
    }

    public PickSetup setCameraIcon(int cameraIcon) {
        this.cameraIcon = cameraIcon;
        return this;
    }

    public PickSetup setCancelTextColor(int cancelTextColor) {
        this.cancelTextColor = cancelTextColor;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public EPickType[] getPickTypes() {
        return pickTypes;
    }

    public int getGalleryIcon() {
        return galleryIcon;
    }

    public int getCameraIcon() {
        return cameraIcon;
    }

    public int getCancelTextColor() {
        return cancelTextColor;
    }
}
