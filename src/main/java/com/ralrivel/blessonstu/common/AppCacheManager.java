/*
 * Tracks a list of cache paths and deletes their files on a background AsyncTask, reporting
 * progress to an optional listener. Callers register paths with addCacheFile and then call
 * clearCache. The task measures the total on the main thread, walks every registered path in the
 * background, and publishes each deleted file's size. Each size is subtracted on the main thread
 * to report what remains. The isClearingCache flag, set in onPreExecute and cleared in
 * onPostExecute, turns a second clearCache call into a no-op while a clear is running.
 */
package com.ralrivel.blessonstu.common;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.utils.LogUtils;

/**
 * 缓存管理
 */
public class AppCacheManager {
    private static AppCacheManager mInstance;

    /**
     * Registered root paths, each a file or a directory. A path added twice is counted twice by
     * getCacheSize, and removeCacheFile drops only its first occurrence.
     */
    private List<String> mCacheFileList = new ArrayList<>();
    private boolean isClearingCache = false;

    private AppCacheManager() {
    }

    public static AppCacheManager getInstance() {
        if (null == mInstance) {
            synchronized (AppCacheManager.class) {
                if (null == mInstance) {
                    mInstance = new AppCacheManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * @return 是否正在清除缓存
     */
    public boolean isClearingCache() {
        return isClearingCache;
    }

    /**
     * 添加缓存文件
     */
    public void addCacheFile(String path) {
        mCacheFileList.add(path);
    }

    /**
     * 移除缓存文件
     */
    public void removeCacheFile(String path) {
        mCacheFileList.remove(path);
    }

    /**
     * 清除缓存
     */
    public void clearCache() {
        clearCache(null);
    }

    /**
     * Returns at once while a clear is running. The listener may be null, in which case progress
     * is only tracked inside the task.
     */
    public void clearCache(ICacheClearListener mCacheClearListener) {
        if (isClearingCache) {
            return;
        }
        CacheClearTask mCleanFileTask = new CacheClearTask(mCacheClearListener);
        mCleanFileTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Reads a regular file's length before deleting it and publishes that amount. A directory's
     * children are visited in turn, but the directory itself is not deleted. A missing path is
     * logged and skipped, and an empty or unlistable directory ends the walk there.
     */
    private void clearCacheInner(String path, CacheClearTask task) {
        File file = new File(path);
        if (!file.exists()) {
            LogUtils.e("file not fount.=>" + file.getAbsolutePath());
            return;
        }

        if (file.isFile()) {
            long clearSize = file.length();
            file.delete();
            task.publishClearedSize(clearSize);
            return;
        }

        File[] files = file.listFiles();

        if (files != null && files.length > 0) {
            for (File f : files) {
                String p = f.getAbsolutePath();
                clearCacheInner(p, task);
            }
        }
    }

    /**
     * 返回缓存文件大小
     */
    public long getCacheSize() {
        // A missing path adds 0, and a path listed twice adds its size twice.
        long size = 0;
        for (String p : mCacheFileList) {
            File file = new File(p);
            size += getFileSize(file);
        }
        return size;
    }

    private long getFileSize(File f) {
        if (!f.exists()) {
            return 0;
        }

        if (f.isFile()) {
            return f.length();
        }

        long fileSize = 0;
        File[] files = f.listFiles();
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            fileSize += getFileSize(file);
        }
        return fileSize;
    }

    public interface ICacheClearListener {
        void onStart(long totalCacheSize);

        void onClear(long totalCacheSize, long currentSize);

        void onComplete();

    }

    private class CacheClearTask extends AsyncTask<Object, Long, Object> {
        private final ICacheClearListener mCacheClearListener;
        private long mTotalCacheSize;
        private long mCurrentSize;

        CacheClearTask(ICacheClearListener listener) {
            this.mCacheClearListener = listener;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            isClearingCache = true;
            // The total is measured once, before any deletion, so onClear gets a fixed total and a
            // remaining size that starts equal to it.
            mTotalCacheSize = getCacheSize();
            mCurrentSize = mTotalCacheSize;
            if (null != mCacheClearListener) {
                mCacheClearListener.onStart(mTotalCacheSize);
            }
        }

        @Override
        protected Object doInBackground(Object... objects) {
            for (String p : mCacheFileList) {
                clearCacheInner(p, this);
            }
            return null;
        }

        @Override
        protected void onProgressUpdate(Long... values) {
            super.onProgressUpdate(values);
            // Each value is one deleted file's size; with a 300-byte total and a 100-byte file
            // cleared, remaining goes from 300 to 200.
            mCurrentSize = mCurrentSize - values[0];
            if (null != mCacheClearListener) {
                mCacheClearListener.onClear(mTotalCacheSize, mCurrentSize);
            }
        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            isClearingCache = false;
            if (null != mCacheClearListener) {
                mCacheClearListener.onComplete();
            }
        }

        /**
         * Lets clearCacheInner in the outer class reach publishProgress, which AsyncTask declares
         * protected.
         */
        final void publishClearedSize(long size) {
            publishProgress(size);
        }
    }
}
