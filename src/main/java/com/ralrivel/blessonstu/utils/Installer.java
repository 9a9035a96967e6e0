/*
 * Launches the system installer for an APK on disk, using a content URI or a file URI depending on
 * the API level.
 */
package com.ralrivel.blessonstu.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装下载好的APK
 */
public class Installer {

    /**
     * 与清单中 FileProvider 的 authorities 一致
     */
    private static final String AUTHORITY_SUFFIX = ".fileprovider";

    public static void install(Context context, String path) {
        // A null or empty path returns silently, while a missing file shows a toast.
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File apk = new File(path);
        if (!apk.exists()) {
            ToastUtil.show("安装包不存在");
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This flag is needed because the context may not be an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + AUTHORITY_SUFFIX, apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
