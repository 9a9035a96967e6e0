/*
 * Scales drawable resources to a target size while keeping their aspect ratio. Each method decodes
 * the resource into a Bitmap and reads its pixel width and height. It then multiplies the target
 * dimension by the bitmap's ratio of the other side to this one. The screen-width variants take
 * the target from the default display's DisplayMetrics, and the other two take a dp value passed
 * through AeduAndroidUtils.dip2px.
 */
package com.ralrivel.blessonstu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import net.ralrivel.aedu.utils.AeduAndroidUtils;

public class GetHeightByWidth {
    /**
     * Height for a view as wide as the screen: a 400x200 bitmap on a 1080 px wide display gives
     * 200*1080/400 = 540. Multiplying before dividing keeps precision, and the int division
     * truncates.
     */
    public static int getViewHeight(Context mContext, int resId){
        Bitmap bit = BitmapFactory.decodeResource(mContext.getResources(), resId);
        int imageHeight=bit.getHeight();
        int imageWidth=bit.getWidth();
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics=new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int Width;
        Width=metrics.widthPixels;
        return imageHeight*Width/imageWidth;
    }
    public static int getViewWidth(Context mContext){
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics=new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
    /**
     * 根据图片的原始大小实现自适应
     * @param resId
     * @param originalWidth
     * @return
     */
    public static int getViewHightByWidth(Context mContext, int resId, int originalWidth){
        Bitmap rootBitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
        int rootHeight=rootBitmap.getHeight();
        int rootWidth=rootBitmap.getWidth();
        // Example: a 300x150 bitmap with dip2px returning 600 gives 150*600/300 = 300.
        return rootHeight*(AeduAndroidUtils.dip2px(mContext, originalWidth))/rootWidth;
    }
    /**
     * 根据图片的原始大小实现自适应
     * @param resId
     * @param originalHeight
     * @return
     */
    public static int getViewWidthByHeight(Context mContext, int resId, int originalHeight) {
        Bitmap rootBitmap = BitmapFactory.decodeResource(mContext.getResources(), resId);
        int rootHeight=rootBitmap.getHeight();
        int rootWidth=rootBitmap.getWidth();
        return rootWidth*(AeduAndroidUtils.dip2px(mContext, originalHeight))/rootHeight;
    }

}
