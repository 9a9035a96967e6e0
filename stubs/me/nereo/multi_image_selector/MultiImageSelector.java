/*
 * Stand-in for multi-image-selector (me.nereo.multi_image_selector), which isn't served on Maven
 * Central: builds the request for MultiImageSelectorActivity (single or multiple choice, the most
 * pictures allowed, whether a camera tile is offered) and reads the chosen paths from its result.
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

public class MultiImageSelector {
    private boolean mMulti = true;
    private int mCount = 9;
    private boolean mShowCamera = true;

    private MultiImageSelector() {
    }

    public static MultiImageSelector create() {
        return new MultiImageSelector();
    }

    public MultiImageSelector single() {
        mMulti = false;
        return this;
    }

    public MultiImageSelector multi() {
        mMulti = true;
        return this;
    }

    public MultiImageSelector count(int count) {
        mCount = count;
        return this;
    }

    public MultiImageSelector showCamera(boolean show) {
        mShowCamera = show;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MultiImageSelectorActivity.class);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_MULTI, mMulti);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_COUNT, mMulti ? mCount : 1);
        intent.putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, mShowCamera);
        activity.startActivityForResult(intent, requestCode);
    }

    public static ArrayList<String> getResult(Intent data) {
        return data == null ? null : data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);
    }
}
