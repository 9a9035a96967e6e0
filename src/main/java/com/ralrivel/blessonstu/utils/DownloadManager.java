/*
 * Downloads a url with RxDownload and reports to a DownloadListener on the main thread.
 * startDownload first cancels any running download for that url, then picks the external Downloads
 * directory or an internal download folder. It names the file from the url and records the
 * subscription in mDownloads until it ends. Progress is forwarded only while the url is still
 * recorded, so stopDownload silences it.
 */
package com.ralrivel.blessonstu.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import zlc.season.rxdownload2.RxDownload;
import zlc.season.rxdownload2.entity.DownloadStatus;

/**
 * 安装包下载：按url下载到应用的下载目录，进度和结果在主线程回调。同一url同时只有一个下载。
 */
public class DownloadManager {

    public interface DownloadListener {
        void onStart(Disposable disposable);

        void onProgress(DownloadStatus status);

        void onSuccess(File file);

        void onFailure(Throwable t);
    }

    private final Context mContext;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    /**
     * 进行中的下载，按url
     */
    private final Map<String, Disposable> mDownloads = new HashMap<>();

    public DownloadManager(Context context) {
        mContext = context.getApplicationContext();
    }

    public void startDownload(Context context, final String url, final DownloadListener listener) {
        if (TextUtils.isEmpty(url)) {
            listener.onFailure(new IllegalArgumentException("empty download url"));
            return;
        }
        // Restarting the same url cancels the old subscription first, so only one stream per url
        // writes to the file.
        stopDownload(url);
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = new File(mContext.getFilesDir(), "download");
        }
        final File file = new File(dir, fileName(url));
        Disposable disposable = RxDownload.getInstance(mContext)
                .download(url, file.getName(), dir.getAbsolutePath())
                .subscribe(status -> mMainHandler.post(() -> {
                            if (mDownloads.containsKey(url)) {
                                listener.onProgress(status);
                            }
                        }),
                        throwable -> mMainHandler.post(() -> {
                            mDownloads.remove(url);
                            listener.onFailure(throwable);
                        }),
                        () -> mMainHandler.post(() -> {
                            mDownloads.remove(url);
                            listener.onSuccess(file);
                        }));
        // Callbacks are posted to the main handler, so when startDownload runs on the main thread
        // this put always happens before any callback.
        mDownloads.put(url, disposable);
        listener.onStart(disposable);
    }

    /**
     * 停止下载，已下载的部分会被删除
     */
    public void stopDownload(String url) {
        Disposable disposable = mDownloads.remove(url);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    private static String fileName(String url) {
        String name = Uri.parse(url).getLastPathSegment();
        if (TextUtils.isEmpty(name)) {
            name = "update.apk";
        }
        // A url ending in /files/app gives app.apk, one ending in /a.apk keeps a.apk, and one with
        // no path segment gives update.apk.
        return name.endsWith(".apk") ? name : name + ".apk";
    }
}
