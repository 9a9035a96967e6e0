/*
 * Copies this process's logcat output into a daily file on a background thread. getInstance gives
 * one lazily created manager. startLogcatManager picks the directory and starts a logcat child
 * process filtered to this pid. It then hands that process's output to a daemon thread, which
 * appends lines to the file until the stream ends.
 */
package com.ralrivel.blessonstu.utils;

import android.content.Context;
import android.os.Process;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 把本进程的logcat输出保存到文件（应用目录 log/yyyy-MM-dd.log），便于排查问题
 */
public class LogcatFileManager {

    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile LogcatFileManager instance;

    private Thread mDumpThread;

    private LogcatFileManager() {
    }

    public static LogcatFileManager getInstance() {
        if (instance == null) {
            synchronized (LogcatFileManager.class) {
                if (instance == null) {
                    instance = new LogcatFileManager();
                }
            }
        }
        return instance;
    }

    /**
     * 开始保存日志；已在保存时不重复开始
     */
    public synchronized void startLogcatManager(Context context) throws IOException {
        // A live thread means a dump is already running. A finished thread allows a restart.
        if (mDumpThread != null && mDumpThread.isAlive()) {
            return;
        }
        File dir = context.getExternalFilesDir("log");
        // The external files dir is null when shared storage is unavailable, so the code falls
        // back to internal storage.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "log");
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        // The date is taken once here, so a run that passes midnight keeps writing to the start
        // day's file.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        final File logFile = new File(dir, day + ".log");
        final java.lang.Process logcat = Runtime.getRuntime()
                .exec(new String[]{"logcat", "-v", "time", "--pid=" + Process.myPid()});
        mDumpThread = new Thread(new Runnable() {
            @Override
            public void run() {
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(logcat.getInputStream()));
                     OutputStream out = new FileOutputStream(logFile, true)) {
                    for (String line; (line = reader.readLine()) != null; ) {
                        out.write((line + "\n").getBytes());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // This ends the logcat process however the read loop finishes.
                    logcat.destroy();
                }
            }
        }, "logcat-dump");
        // As a daemon, the thread never keeps the process from exiting.
        mDumpThread.setDaemon(true);
        mDumpThread.start();
    }
}
