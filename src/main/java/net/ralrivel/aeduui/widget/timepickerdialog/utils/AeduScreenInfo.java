/*
 * Reads the display metrics once in the constructor, so later getters return the values from
 * construction time and never refresh them.
 */
package net.ralrivel.aeduui.widget.timepickerdialog.utils;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕信息：宽高像素及密度，取自 Activity 所在的显示屏
 */
public class AeduScreenInfo {
    private final DisplayMetrics dm = new DisplayMetrics();

    public AeduScreenInfo(Activity activity) {
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
    }

    /** 屏幕高度（像素） */
    public int getHeight() {
        return dm.heightPixels;
    }

    /** 屏幕密度，如 xxhdpi 为 3.0 */
    public float getDensity() {
        return dm.density;
    }
}
