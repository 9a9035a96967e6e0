/*
 * Holds at most one pending web callback: each new chooser request first answers any earlier one
 * with null. The hosting activity must pass its permission result to openImageSelector and its
 * activity result to onActivityResult; otherwise the page's callback stays unanswered until the
 * next chooser request cancels it. The camera option writes into a MediaStore entry created in
 * advance, which is deleted when the final result is not that entry.
 */
package com.ralrivel.blessonstu.common;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

/**
 * 网页的文件选择：页面的图片上传先申请相机权限（结果由页面的onRequestPermissionsResult
 * 交回openImageSelector），再让用户拍照或从相册选择，选中的图片经onActivityResult交给网页；
 * 取消时交给网页null
 */
public class X5WebChromeClient extends WebChromeClient {

    /**
     * 相机权限的请求码，WebBaseActivity按它处理授权结果
     */
    public static final int REQUEST_CODE_CAMERA_PERMISSION = 28680;
    /**
     * Request code of the chooser activity; onActivityResult ignores every other code.
     */
    public static final int REQUEST_CODE_CHOOSE_IMAGE = 28681;

    private final Activity mActivity;
    /**
     * The newer array callback and the older single-Uri callback. deliver answers whichever is set
     * and clears it, so each is answered once.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private ValueCallback<Uri> mUploadFile;
    private Uri mCameraUri;

    public X5WebChromeClient(Activity activity) {
        mActivity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        cancelPending();
        mFilePathCallback = filePathCallback;
        chooseImage();
        // Returning true tells the web view this client will answer filePathCallback later.
        return true;
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
        cancelPending();
        mUploadFile = uploadFile;
        chooseImage();
    }

    private void chooseImage() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openImageSelector();
        } else {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CAMERA}, REQUEST_CODE_CAMERA_PERMISSION);
        }
    }

    /**
     * 打开拍照/相册的选择
     */
    public void openImageSelector() {
        // Inserts an empty image row to get a Uri the camera app can write to. If insert returns
        // null, only the gallery option is offered.
        mCameraUri = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.addCategory(Intent.CATEGORY_OPENABLE);
        pick.setType("image/*");
        Intent chooser = Intent.createChooser(pick, "选择图片");
        if (mCameraUri != null) {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, mCameraUri);
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
        }
        mActivity.startActivityForResult(chooser, REQUEST_CODE_CHOOSE_IMAGE);
    }

    /**
     * 由页面的onActivityResult转交
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_CHOOSE_IMAGE) {
            return;
        }
        Uri result = null;
        if (resultCode == Activity.RESULT_OK) {
            // A gallery pick returns its Uri in data, while a camera shot returns no Uri and is
            // found at mCameraUri. For example, RESULT_OK with null data yields mCameraUri.
            result = data != null && data.getData() != null ? data.getData() : mCameraUri;
        }
        // 没有拍照时删除为照片预留的条目
        if (mCameraUri != null && result != mCameraUri) {
            mActivity.getContentResolver().delete(mCameraUri, null, null);
        }
        // Cleared so a later result cannot delete or reuse this entry.
        mCameraUri = null;
        deliver(result);
    }

    private void cancelPending() {
        deliver(null);
    }

    private void deliver(Uri result) {
        if (mFilePathCallback != null) {
            // The array callback gets null on cancel, not an empty array.
            mFilePathCallback.onReceiveValue(result == null ? null : new Uri[]{result});
            mFilePathCallback = null;
        }
        if (mUploadFile != null) {
            mUploadFile.onReceiveValue(result);
            mUploadFile = null;
        }
    }
}
