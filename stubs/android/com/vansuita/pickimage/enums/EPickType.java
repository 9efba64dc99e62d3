// Stand-in for the PickImage library, which no package registry serves.
package com.vansuita.pickimage.enums;

public enum EPickType {
    GALLERY, CAMERA
}
