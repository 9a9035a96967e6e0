/*
 * Converts density-independent values to pixels.
 */
package net.ralrivel.aedu.utils;

import android.content.Context;

/**
 * Android相关工具
 */
public class AeduAndroidUtils {

    /**
     * dp转px，四舍五入
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results: 10.3 dp at density 1.5 gives 15.45
        // + 0.5, so 15.
        return (int) (dpValue * scale + 0.5f);
    }
}
