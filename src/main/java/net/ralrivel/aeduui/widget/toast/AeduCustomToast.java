/*
 * Shows a custom toast as a full-screen window that takes no focus or touch, added straight
 * through the WindowManager, and removes it after a delay or on a click of its close button. All
 * state is static and shared: one instance, one inflated view, one set of layout params and one
 * handler. A makeText overload fills the shared view with one or two messages and optional icons
 * and builds the params; show then adds the window and schedules cancel. cancel removes the window
 * and nulls everything, so the next makeText starts over. The static setters act on this current
 * state, so they belong after makeText and before show.
 */
package net.ralrivel.aeduui.widget.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import net.ralrivel.aeduui.R;

/**
 *  自定义显示Toast
 */
public class AeduCustomToast {

    /**  LENGTH_SHORT 2s */
    public static final double LENGTH_SHORT = 2000;
    /**  LENGTH_LONG 3.5s */
    public static final double LENGTH_LONG = 3500;
    /**  dead time to show custom toast */
    private double time;


    /**
     * Non-null while a toast is showing; show uses it as a guard, so another show before cancel
     * does nothing.
     */
    private static MyHandler mHandler;

    private static WindowManager mWindowManager;
    /**
     * Rebuilt by every makeText, so a setGravity call is lost if makeText runs again afterwards.
     */
    private static WindowManager.LayoutParams params;
    /**
     * The view that is actually added to the window and later removed by cancel; it is the shared
     * inflated view unless setView replaced it.
     */
    private static View mRootView;

    /**
     * Inflated once and reused by each makeText; only cancel clears it, and the next customView
     * then inflates it afresh.
     */
    private static View mCustomToastView;

    private static AeduCustomToast mAeduCustomToast;

    private static TextView mMsg1Tv;
    private static TextView mMsg2Tv;
    private static ImageView mIcomIv;
    private static ImageView mCloseIv;

    /**
     * The only message code the handler acts on; cancel removes any pending one, so a close click
     * stops the timed removal.
     */
    private static final int MESSAGE_WHAT = 0;

    /**
     * Construction
     * @param context
     * @param msg1  first Msg
     * @param msg2  second Msg
     * @param time  dead time
     * @param icon  left face icon
     * @param closeIcon close btn icon
     */
    private AeduCustomToast(Context context, CharSequence msg1, CharSequence msg2, double time, int icon, int closeIcon) {
        // The delay is taken only here, when the instance is first made; makeText calls that reuse
        // an existing instance keep the earlier delay.
        this.time = time;
        // The window manager is fetched once from the first context and kept even across cancel.
        if (mWindowManager == null) {
            mWindowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        mRootView = customView(context, msg1, msg2, icon, closeIcon);
    }


    /**
     * Each overload follows this pattern: the first call creates the instance, and later calls
     * refill the shared view through customView. Here -1 selects the default face and close icons,
     * and -1 as the animation style is passed straight through as windowAnimations.
     */
    public static AeduCustomToast makeText(Context that, CharSequence msg1, double time) {
        if (mAeduCustomToast == null) mAeduCustomToast = new AeduCustomToast(that, msg1, null, time, -1, -1);
        else {
            mRootView = customView(that, msg1, null, -1, -1);
        }
        setLayoutParams(-1);
        return mAeduCustomToast;
    }

    public static AeduCustomToast makeText(Context that, CharSequence msg1, CharSequence msg2, double time) {
        if (mAeduCustomToast == null) mAeduCustomToast = new AeduCustomToast(that, msg1, msg2, time, -1, -1);
        else {
            mRootView = customView(that, msg1, msg2, -1, -1);
        }
        setLayoutParams(-1);
        return mAeduCustomToast;
    }

    public static AeduCustomToast makeText(Context that, CharSequence msg1, double time, int icon) {
        if (mAeduCustomToast == null) mAeduCustomToast = new AeduCustomToast(that, msg1, null, time, icon, -1);
        else {
            mRootView = customView(that, msg1, null, icon, -1);
        }
        setLayoutParams(-1);
        return mAeduCustomToast;
    }

    public static AeduCustomToast makeText(Context that, CharSequence msg1, CharSequence msg2, double time, int icon) {
        if (mAeduCustomToast == null) mAeduCustomToast = new AeduCustomToast(that, msg1, msg2, time, icon, -1);
        else {
            mRootView = customView(that, msg1, msg2, icon,-1);
        }
        setLayoutParams(-1);
        return mAeduCustomToast;
    }

    /**
     * Placing closeIcon before time sets this overload apart from the (msg1, time, icon) form,
     * which takes the same types in a different order.
     */
    public static AeduCustomToast makeText(Context that, CharSequence msg1, int closeIcon, double time) {
        if (mAeduCustomToast == null) mAeduCustomToast = new AeduCustomToast(that, msg1, null, time,  -1, closeIcon);
        else {
            mRootView = customView(that, msg1, null, -1, closeIcon);
        }
        setLayoutParams(-1);
        return mAeduCustomToast;
    }

    public static AeduCustomToast makeText(Context that, CharSequence msg1, CharSequence msg2,int closeIcon, double time) {
        if (mAeduCustomToast == null) mAeduCustomToast = new AeduCustomToast(that, msg1, msg2, time, -1, closeIcon);
        else {
            mRootView = customView(that, msg1, msg2, -1, closeIcon);
        }
        setLayoutParams(-1);
        return mAeduCustomToast;
    }

    public static AeduCustomToast makeText(Context that, CharSequence msg1, double time, int icon, int closeIcon) {
        if (mAeduCustomToast == null) mAeduCustomToast = new AeduCustomToast(that, msg1, null, time, icon, closeIcon);
        else {
            mRootView = customView(that, msg1, null, icon, closeIcon);
        }
        setLayoutParams(-1);
        return mAeduCustomToast;
    }

    public static AeduCustomToast makeText(Context that, CharSequence msg1, CharSequence msg2, double time, int icon, int closeIcon) {
        if (mAeduCustomToast == null) mAeduCustomToast = new AeduCustomToast(that, msg1, msg2, time, icon, closeIcon);
        else {
            mRootView = customView(that, msg1, msg2, icon, closeIcon);
        }
        setLayoutParams(-1);
        return mAeduCustomToast;
    }

    /**
     * Only the overloads that end in animStyle and the makeTextAndAnim ones pass an animation
     * style; all the rest pass -1.
     */
    public static AeduCustomToast makeText(Context that, CharSequence msg1, double time, int icon, int closeIcon, int animStyle) {
        if (mAeduCustomToast == null) mAeduCustomToast = new AeduCustomToast(that, msg1, null, time, icon, closeIcon);
        else {
            mRootView = customView(that, msg1, null, icon, closeIcon);
        }
        setLayoutParams(animStyle);
        return mAeduCustomToast;
    }

    public static AeduCustomToast makeText(Context that, CharSequence msg1, CharSequence msg2, double time, int icon, int closeIcon, int animStyle) {
        if (mAeduCustomToast == null) mAeduCustomToast = new AeduCustomToast(that, msg1, msg2, time, icon, closeIcon);
        else {
            mRootView = customView(that, msg1, msg2, icon, closeIcon);
        }
        setLayoutParams(animStyle);
        return mAeduCustomToast;
    }

    public static AeduCustomToast makeTextAndAnim(Context that, CharSequence msg1, double time, int animStyle) {
        if (mAeduCustomToast == null) mAeduCustomToast = new AeduCustomToast(that, msg1, null, time,  -1, -1);
        else {
            mRootView = customView(that, msg1, null, -1,-1);
        }
        setLayoutParams(animStyle);
        return mAeduCustomToast;
    }

    public static AeduCustomToast makeTextAndAnim(Context that, CharSequence msg1, CharSequence msg2, double time, int animStyle) {
        if (mAeduCustomToast == null) mAeduCustomToast = new AeduCustomToast(that, msg1, msg2, time,  -1, -1);
        else {
            mRootView = customView(that, msg1, msg2, -1,-1);
        }
        setLayoutParams(animStyle);
        return mAeduCustomToast;
    }
    /**
     * Makes fresh params on each call: full screen, translucent, the toast window type, and flags
     * so the window takes neither focus nor touches and keeps the screen on. It is centred with a
     * y offset of -20.
     */
    private static void setLayoutParams(int animStyle) {
        params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.format = PixelFormat.TRANSLUCENT;
        params.windowAnimations = animStyle;
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        //设置flag
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE |  WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        params.gravity = Gravity.CENTER;
        params.y = -20;
        params.x = 0;
    }

    /**
     *  自定义的view
     * @param that
     * @param msg1
     * @param msg2
     * @param icon
     * @param closeIcon
     * @return View
     */
    private static View customView(Context that, CharSequence msg1, CharSequence msg2, int icon, int closeIcon) {
        // Inflated with a null parent, since it becomes the root of its own window.
        if (mCustomToastView == null) mCustomToastView = LayoutInflater.from(that).inflate(R.layout.aedu_ui_widget_custom_toast , null);

        //        对象
        mMsg1Tv = (TextView) mCustomToastView.findViewById(R.id.tv_aedu_ui_widget_custom_toast_msg1);
        mMsg2Tv = (TextView) mCustomToastView.findViewById(R.id.tv_aedu_ui_widget_custom_toast_msg2);
        mIcomIv = (ImageView) mCustomToastView.findViewById(R.id.iv_aedu_ui_widget_custom_toast_icon);
        mCloseIv = (ImageView) mCustomToastView.findViewById(R.id.iv_aedu_ui_widget_custom_toast_close_btn);

        // init the views
        if (!TextUtils.isEmpty(msg1)) {
            mMsg1Tv.setVisibility(View.VISIBLE);
            mMsg1Tv.setText(msg1);
        } else {
            mMsg1Tv.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(msg2)) {
            mMsg2Tv.setVisibility(View.VISIBLE);
            mMsg2Tv.setText(msg2);
        } else {
            mMsg2Tv.setVisibility(View.GONE);
        }

        // -1 selects the bundled default image, for both the face icon and the close icon.
        if (icon != -1) mIcomIv.setImageResource(icon);
        else  mIcomIv.setImageResource(R.mipmap.aedu_ui_widget_custom_toast_icon_default_face_img);

        if (closeIcon != -1) mCloseIv.setImageResource(closeIcon);
        else  mCloseIv.setImageResource(R.mipmap.aedu_ui_widget_custom_toast_close_default_img);
        return mCustomToastView;
    }

    /**
     * Replaces only the view that show will add; the inflated view, its text fields and its close
     * button stay as they were.
     */
    public static AeduCustomToast setView(View view) {
        mRootView = view;
        return mAeduCustomToast;
    }

    public static View getView()  {
        return mRootView;
    }

    /**
     *  set the first Msg
     * @param msg1
     */
    private static void setmMsg1(CharSequence msg1) {
        if (!TextUtils.isEmpty(msg1)) {
            mMsg1Tv.setText(msg1);
        }
    }

    /**
     *  set the second msg
     * @param msg2
     */
    private static void setmMsg2(CharSequence msg2) {
        if (!TextUtils.isEmpty(msg2)) {
            mMsg2Tv.setText(msg2);
        }
    }


    /**
     * Set the location at which the notification should appear on the screen.
     * @param gravity  The gravity of the window
     * @param xOffset  The X offset to apply to the {@code gravity}
     * @param yOffset  The Y offset to apply to the {@code gravity}
     */
    public static AeduCustomToast setGravity(int gravity, int xOffset, int yOffset) {
        // params exists only after a makeText, and each later makeText replaces it.
        params.gravity = gravity;
        params.x = xOffset;
        params.y = yOffset;
        return mAeduCustomToast;
    }


    /**
     * Set the visibility of CloseBtn
     * @param visibility One of VISIBLE, INVISIBLE, or GONE
     */
    public static AeduCustomToast setCloseBtnVisibility(int visibility) {
        // mCloseIv is set only by customView, so this needs a makeText first.
        mCloseIv.setVisibility(visibility);
        return mAeduCustomToast;
    }


    /**
     * Adds the window and schedules removal after time milliseconds, cut to a long; while a toast
     * is up mHandler is set, so further calls are ignored.
     */
    public void show() {
        if (mHandler == null) {
            // The no-argument Handler binds to the calling thread's Looper, so show must run on a
            // looper thread such as the main thread.
            mHandler = new MyHandler();
            mWindowManager.addView(mRootView, params);
            mHandler.sendEmptyMessageDelayed(MESSAGE_WHAT, (long) time);
        }
    }

    /**
     * Attaches the listener; a click on the close button runs it and then cancels, removing the
     * toast and nulling every shared view.
     */
    public static AeduCustomToast  setCancelListenr(final View.OnClickListener listener) {
        // Does nothing before a makeText or after a cancel, when the close button view is null.
        if (mCloseIv != null) {
            mCloseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onClick(v);
                    cancel();
                }
            });
        }
        return mAeduCustomToast;
    }

    /**
     * Removing the pending message first stops the timed path from calling removeView again.
     * Clearing every static field then makes the next makeText inflate a new view and create a new
     * instance.
     */
    private static void cancel() {
        if (mHandler != null) mHandler.removeMessages(MESSAGE_WHAT);
        mWindowManager.removeView(mRootView);
        mRootView = null;
        mAeduCustomToast = null;
        mHandler = null;
        mCustomToastView = null;
        mMsg1Tv = null;
        mMsg2Tv = null;
        mIcomIv = null;
        mCloseIv = null;
    }

    /**
     * An inner Handler whose one message, sent by show, triggers cancel on the looper thread once
     * the delay has passed.
     */
    private class MyHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_WHAT:
                    cancel();
                    break;
            }
        }
    }
}
