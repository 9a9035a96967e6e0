/*
 * Stand-in for multi-image-selector's file helper (me.nereo.multi_image_selector.utils), which
 * isn't served on Maven Central: the folder for temporary pictures (taken or cropped), made if
 * missing, on external storage when it is there, else in the app's cache dir.
 */
package me.nereo.multi_image_selector.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {
    private FileUtil() {
    }

    public static File getTemporaryDir(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "mis_temp");
        if (!dir.isDirectory()) {
            dir.mkdirs();
        }
        return dir;
    }
}
