/*
 * Shows and hides one loading dialog held in a static field. show first dismisses any current
 * dialog, then creates a new one and shows it. Only after that does it put an animated image into
 * the window, centre it and clear the background. dismiss closes the held dialog, logs any
 * exception and clears the field, so a second call does nothing.
 */
package com.ralrivel.blessonstu.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.ralrivel.blessonstu.R;

import net.ralrivel.aedu.utils.LogUtils;

/**
 * @function 加载动画
 */
public class BLessonStuLoadingDialog {

    private static android.app.AlertDialog mAlerDialog;

    public static void show(Context mActivity) {
        dismiss();
        mAlerDialog = new android.app.AlertDialog.Builder(mActivity,R.style.BLessonStuLoadingStyle).create();
        try{
            // A failure to show is logged, and setup continues on the same dialog.
            mAlerDialog.show();
        }catch (Exception e){
            LogUtils.e(e.getMessage());
        }
        Window window = mAlerDialog.getWindow();
        View view = LayoutInflater.from(mActivity).inflate(R.layout.layout_loading_dialog,null);
        ImageView imageView = view.findViewById(R.id.iv_loading);
        Animation animation = AnimationUtils.loadAnimation(mActivity, R.anim.blesson_loading_anim);
        // Linear interpolation gives the animation a constant rate.
        animation.setInterpolator(new LinearInterpolator());
        if (animation != null) {
            imageView.startAnimation(animation);
        }
        window.setContentView(view);
        window.setGravity(Gravity.CENTER);
        //去掉白箱
        window.setBackgroundDrawableResource(android.R.color.transparent);
        mAlerDialog.setCanceledOnTouchOutside(false);
    }
    public static void dismiss(){
        if(mAlerDialog !=null){
            try{
                mAlerDialog.dismiss();
            }catch (Exception e){
                LogUtils.e(e.getMessage());
            }
            mAlerDialog = null;
        }
    }
}
