/*
 * Provides one shared folder for temporary chat images and writes bitmaps into it as JPEG files. A
 * synchronized lazy singleton records the first Context's cache path in a static field.
 * getStorageDirectory chooses external storage when it is mounted and that cache path otherwise.
 * save2local goes through getFirstFile, which creates the folder and an empty file named after the
 * current time in milliseconds.
 */
package com.ralrivel.blessonstu.modules.clazz.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class HuanxinFileUtil {
    private static HuanxinFileUtil instance;

    private HuanxinFileUtil(Context context) {
        // The static path is set only on the first construction, so the cache directory always
        // comes from the first Context passed in.
        mDataRootPath = context.getCacheDir().getPath();
    }

    /**
     * After the first call, the Context argument is ignored and the existing instance is returned.
     */
    public static synchronized HuanxinFileUtil getHuanxinFileUtil(Context context) {
        if (instance == null) {
            instance = new HuanxinFileUtil(context);
        }
        return instance;
    }
    /**
     * Evaluated once, when the class loads, whatever the mount state is at that moment.
     */
    private static String mSdRootPath = Environment.getExternalStorageDirectory().getPath();
    private static String mDataRootPath = null;
    private static final String FOLDER_NAME = "/blesson_hx_temp";

    /**
     * 外部存储已挂载时使用外部存储根目录，否则使用应用的缓存目录
     */
    public String getStorageDirectory() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED) ? mSdRootPath + FOLDER_NAME: mDataRootPath + FOLDER_NAME;
    }

    public File getFirstFile(String nodesName) throws IOException {
        String dir = getStorageDirectory();
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            // The result of mkdirs is not checked; if the folder still does not exist,
            // createNewFile below throws IOException.
            dirFile.mkdirs();
        }
        File f = new File(dir + File.separator +
                nodesName + ".jpg");
        // createNewFile returns false when the file already exists, and the method still returns
        // that same file.
        f.createNewFile();
        return f;
    }
    /**
     * Runs the same folder-creation step as getFirstFile without creating a file.
     */
    public void makeDirs() {
        String dir = getStorageDirectory();
        File dirFile = new File(dir);
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
    }

    /**
     * 将bitmap存储本地
     */
    public File save2local(Bitmap bitmap) throws IOException {
        if (bitmap == null) {
            return null;
        }
        // The name is the millisecond clock, for example 1234567890123.jpg. Two saves in the same
        // millisecond therefore get the same file.
        File file = getFirstFile(String.valueOf(System.currentTimeMillis()));
        FileOutputStream out = new FileOutputStream(file);
        try {
            // JPEG quality 80 on the 0 to 100 scale.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } finally {
            // The stream is closed even when compress or flush throws; the exception still
            // propagates to the caller.
            out.close();
        }
        return file;
    }
}
