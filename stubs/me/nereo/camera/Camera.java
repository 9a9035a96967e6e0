/*
 * Stand-in for the camera library's launcher (me.nereo.camera.Camera), which isn't served on Maven
 * Central: builds the request for the library's CameraCropActivity (crop mode, album and close
 * buttons, tip text) and reads the taken or cropped picture paths from its result, which that
 * activity (and the app's own HwkCameraCropActivity) puts under "EXTRA_RESULT".
 */
package me.nereo.camera;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class Camera {
    private static final String ACTIVITY = "me.nereo.camera.CameraCropActivity";
    private boolean mCropMode = true;
    private boolean mShowAlbum = true;
    private boolean mShowClose = true;

    private Camera() {
    }

    public static Camera create() {
        return new Camera();
    }

    public Camera cropMode(boolean crop) {
        mCropMode = crop;
        return this;
    }

    public Camera showAlbumButton(boolean show) {
        mShowAlbum = show;
        return this;
    }

    public Camera showCloseButton(boolean show) {
        mShowClose = show;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent();
        intent.setClassName(activity, ACTIVITY);
        intent.putExtra("EXTRA_IS_CROP_MODE", mCropMode);
        intent.putExtra("EXTRA_SHOW_ALBUM_BUTTON", mShowAlbum);
        intent.putExtra("EXTRA_SHOW_CLOSE_BUTTON", mShowClose);
        activity.startActivityForResult(intent, requestCode);
    }

    @SuppressWarnings("unchecked")
    public static ArrayList<String> getResult(Intent data) {
        if (data == null) {
            return null;
        }
        Object result = data.getSerializableExtra("EXTRA_RESULT");
        return result instanceof ArrayList ? (ArrayList<String>) result : null;
    }
}
