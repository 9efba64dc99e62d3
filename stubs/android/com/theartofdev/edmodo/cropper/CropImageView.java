// Stand-in for Android Image Cropper, which no package registry serves.
package com.theartofdev.edmodo.cropper;

/**
 * Holds the crop shapes that CropImage's builder takes.
 */
public class CropImageView {
    public enum CropShape {
        RECTANGLE
    }
}
