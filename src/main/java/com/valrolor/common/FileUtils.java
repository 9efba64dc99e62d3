/*
 * Gives a readable File for a picked Uri. A file-scheme Uri maps straight to its path, and any
 * other is copied through the ContentResolver into a new file in the cache folder. Null comes back
 * if the copy fails.
 */
package com.valrolor.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * The file behind uri: a file uri's own file, else a copy of the content in the cache folder.
     */
    public static File getFile(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        // The millisecond stamp keeps each copy's name apart from earlier ones.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
            return null;
        }
        return file;
    }
}
