// Stand-in for the PickImage library, which no package registry serves.
package com.vansuita.pickimage.bean;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * The picked image, or the error that stopped the pick.
 */
public class PickResult {
    private final Uri uri;
    private final Bitmap bitmap;
    private final Exception error;

    public PickResult(Uri uri, Bitmap bitmap, Exception error) {
        this.uri = uri;
        this.bitmap = bitmap;
        this.error = error;
    }

    public Uri getUri() {
        return uri;
    }

    public String getPath() {
        return uri == null ? null : uri.getPath();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Exception getError() {
        return error;
    }
}
