/*
 * Shows a full-screen overlay tinted with a colour, drawn above other apps, and lets it be taken
 * off and put back. init must run first. It stores the context, caches the WindowManager, and
 * builds the layout parameters. add creates the view and attaches it. remove and hide detach it,
 * and show attaches the same view again. The mHasShown flag records whether the view is currently
 * attached, so repeated calls do nothing.
 */
package com.ralrivel.blessonstu.modules.mine.manager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class ProtectEyeWindowManager {
    private static ProtectEyeWindowManager mInstance;
    private Context mContext;
    private WindowManager mWindowManager;
    private View mWindowView;
    private boolean mHasShown;
    private WindowManager.LayoutParams mWMParams;

    public static ProtectEyeWindowManager getInstance() {
        if (mInstance == null) {
            synchronized (ProtectEyeWindowManager.class) {
                if (mInstance == null) {
                    mInstance = new ProtectEyeWindowManager();
                }
            }
        }
        return mInstance;
    }

    public void init(Context context) {
        mContext = context;
        WindowManager windowManager = getWindowManager(context);
        mWMParams = new WindowManager.LayoutParams();
        // From API 26 on, overlays drawn over other apps must use TYPE_APPLICATION_OVERLAY. Older
        // releases use TYPE_SYSTEM_ALERT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mWMParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            mWMParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        mWMParams.format = PixelFormat.TRANSLUCENT; //设置背景半透明
        mWMParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE//不拦截触摸事件，下层窗口照常接收
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_FULLSCREEN
                ;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        // 获取屏幕宽高
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;

        // The position is set to the screen size. The width and height below are MATCH_PARENT, so
        // the overlay still covers the whole screen.
        mWMParams.x = screenWidth;
        mWMParams.y = screenHeight;
        mWMParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mWMParams.height = WindowManager.LayoutParams.MATCH_PARENT;
    }

    public void add() {
        if (mHasShown) {
            return;
        }
        // Each add creates a new view, which replaces any earlier one. Because hide and show reuse
        // mWindowView, show works only after add has run at least once.
        mWindowView = new View(mContext);
        mWindowView.setBackgroundColor(Color.parseColor("#1af7b605"));
        mWindowManager.addView(mWindowView, mWMParams);
        mHasShown = true;
    }

    public void remove() {
        boolean isAttachedToWindow = true;
        // View.isAttachedToWindow exists only from API 19 on. Below that, the view is assumed to
        // be attached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            isAttachedToWindow = mWindowView.isAttachedToWindow();
        if (mHasShown && isAttachedToWindow && mWindowManager != null) {
            mWindowManager.removeViewImmediate(mWindowView);
            mHasShown = false;
        }
    }

    /**
     * The manager is fetched once and cached. Later calls return the cached one even if a
     * different context is passed in.
     */
    private WindowManager getWindowManager(Context context) {
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        return mWindowManager;
    }

    /**
     * mHasShown is cleared even when the view was not attached, so hide can be called again
     * without error.
     */
    public void hide() {
        if(mHasShown){
            mWindowManager.removeViewImmediate(mWindowView);
        }
        mHasShown = false;
    }

    public void show(){
        if(!mHasShown){
            mWindowManager.addView(mWindowView, mWMParams);
        }
        mHasShown = true;
    }
}
