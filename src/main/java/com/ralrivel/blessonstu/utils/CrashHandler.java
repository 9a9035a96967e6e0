/*
 * Call collectDeviceInfo before saveCrashInfo2File. It supplies the context, without which saving
 * returns null, and it fills the info lines that head each report. Both methods share the infos
 * map, which keeps insertion order. Collecting again overwrites existing keys in place.
 */
package com.ralrivel.blessonstu.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 崩溃信息：collectDeviceInfo记下版本与设备信息，saveCrashInfo2File把它们和堆栈写到
 * 应用外部文件目录的crash/下（不可用时用内部目录），返回文件名
 */
public class CrashHandler {

    private static final String TAG = "CrashHandler";
    private static CrashHandler sInstance;

    /**
     * LinkedHashMap keeps entries in the order they were collected, so a report lists the version
     * fields first and then the Build fields.
     */
    private final Map<String, String> infos = new LinkedHashMap<>();
    private Context mContext;

    public static synchronized CrashHandler getInstance() {
        if (sInstance == null) {
            sInstance = new CrashHandler();
        }
        return sInstance;
    }

    private CrashHandler() {
    }

    public void collectDeviceInfo(Context context) {
        mContext = context.getApplicationContext();
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            infos.put("versionName", String.valueOf(pi.versionName));
            infos.put("versionCode", String.valueOf(pi.versionCode));
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "collectDeviceInfo", e);
        }
        // Reflection picks up every field Build declares. A field that fails to read is logged and
        // skipped, so one bad field does not stop the rest.
        for (Field field : Build.class.getDeclaredFields()) {
            try {
                field.setAccessible(true);
                infos.put(field.getName(), String.valueOf(field.get(null)));
            } catch (Exception e) {
                Log.e(TAG, "collectDeviceInfo " + field.getName(), e);
            }
        }
    }

    public String saveCrashInfo2File(Throwable ex) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : infos.entrySet()) {
            sb.append(entry.getKey()).append('=').append(entry.getValue()).append('\n');
        }
        StringWriter writer = new StringWriter();
        ex.printStackTrace(new PrintWriter(writer));
        sb.append(writer);
        // Adding currentTimeMillis to the seconds timestamp keeps two crashes in the same second
        // in separate files.
        String fileName = "crash-" + new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.getDefault()).format(new Date())
                + "-" + System.currentTimeMillis() + ".log";
        // The report text is built before this check, but without a collected context nothing is
        // written and null is returned.
        if (mContext == null) {
            return null;
        }
        File base = mContext.getExternalFilesDir(null);
        File dir = new File(base != null ? base : mContext.getFilesDir(), "crash");
        // An existing directory is reused; if creating it fails, null is returned.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        try (FileWriter out = new FileWriter(new File(dir, fileName))) {
            out.write(sb.toString());
            // The returned name has no directory part; the file sits in the crash folder chosen
            // above.
            return fileName;
        } catch (Exception e) {
            Log.e(TAG, "saveCrashInfo2File", e);
            return null;
        }
    }
}
