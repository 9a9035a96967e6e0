/*
 * Shows a full-screen focusable popup holding a captcha view, with the captcha image picked at
 * random from three drawables and the caller's listener passed through to it. The one object from
 * getInstance keeps the current popup in a field. show closes any popup still showing before it
 * builds a new one. The popup's dismiss listener clears that field, so a later dismiss call does
 * nothing.
 */
package com.ralrivel.blessonstu.modules.capverification;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.ralrivel.blessonstu.R;
import com.luozm.captcha.Captcha;

public class CapverificationDialog {
    /**
     * Holds the popup on screen, and is null before the first show and after the popup closes.
     */
    private PopupWindow mCaptchaPop; //验证码弹窗

    /**
     * Created lazily on the first getInstance call and reused after that.
     */
    private static CapverificationDialog instance ;

    /**
     * 获取dialog对象
     */
    public static CapverificationDialog getInstance() {
        if (instance == null) {
            instance = new CapverificationDialog();
        }
        return instance;
    }

    public CapverificationDialog show (Activity ac, View location, Captcha.CaptchaListener mListener) {
        View contentView = LayoutInflater.from(ac).inflate(R.layout.pop_cap_verification, null, true);

        Captcha captCha = contentView.findViewById(R.id.captCha);
        int[] imagesArray = {R.mipmap.cap_one,R.mipmap.cap_two,R.mipmap.cap_three};
        // Math.random() lies in [0, 1), so the product truncates to 0, 1 or 2. For example, 0.7 *
        // 3 = 2.1 picks cap_three.
        captCha.setBitmap(imagesArray[(int) (Math.random() * imagesArray.length)]);
        captCha.setCaptchaListener(mListener);
        // Closes the popup from an earlier call so that two captcha popups never stack.
        if (mCaptchaPop != null && mCaptchaPop.isShowing()) {
            mCaptchaPop.dismiss();
        }
        // The last argument makes the popup focusable, so it takes touches and key events while it
        // is shown.
        mCaptchaPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        Drawable drawable = new ColorDrawable(ac.getResources().getColor(R.color.common_main_color_transparent));
        mCaptchaPop.setOutsideTouchable(true);
        mCaptchaPop.setBackgroundDrawable(drawable);
        mCaptchaPop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mCaptchaPop = null;
            }
        });
        //显示弹窗
        mCaptchaPop.showAtLocation(location, Gravity.CENTER,0,0);
        // Returns the shared instance so that calls can be chained.
        return instance;
    }
    /**
     * Does nothing if show was never called or the popup was already dismissed.
     */
    public void  dismiss(){
        if (mCaptchaPop != null) {
            mCaptchaPop.dismiss();
        }
    }
}
