/*
 * Computes a power-of-two inSampleSize for BitmapFactory from bounds already decoded into the
 * Options.
 */
package com.ralrivel.blessonstu.utils;

import android.graphics.BitmapFactory;

/**
 * 图片解码的辅助方法
 */
public class ImageUtils {

    /**
     * 按要求的宽高算出BitmapFactory的采样大小（2的幂）：options须已用inJustDecodeBounds读出原图宽高，
     * 采样后宽高都不小于要求的宽高
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Example: a 4000x3000 image with 1000x750 requested. The halves are 2000x1500, and
            // the size goes 1→2→4, stopping when 1500/4 < 750. The result is 4, which decodes to
            // 1000x750.
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
}
