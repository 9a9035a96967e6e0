/*
 * Keeps at most one confirm dialog and one alert dialog in static fields, so showing either one
 * dismisses the earlier dialog of that kind first, and showing an alert also closes the confirm
 * dialog. Confirm buttons forward clicks to caller listeners that may be null. The alert clears
 * its own field from its dismiss listener. The loading dialog is separate: it is built new on
 * every call, is not tracked, and the caller must dismiss it.
 */
package com.ralrivel.blessonstu.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.widget.AlertDialog;
import com.ralrivel.blessonstu.widget.ConfirmDialog;

/**
 * ui插件：alert和confirm对话框工具类
 */

public class DialogUtil {
    // confirm对话框
    private static ConfirmDialog mConfirmDialog;


    /**
     * Overload that labels the left button with R.string.cancel and the right button with
     * R.string.confirm.
     */
    public static synchronized ConfirmDialog showConfirmDialog(Context context,
                                                               String message,
                                                               final View.OnClickListener onLeftClickListener,
                                                               final View.OnClickListener onRightClickListener) {
        String left = context.getString(R.string.cancel);
        String right = context.getString(R.string.confirm);
        return showConfirmDialog(context,
                message,
                left,
                right,
                onLeftClickListener,
                onRightClickListener);
    }


    /**
     * Synchronized on the class, so two callers cannot interleave while replacing mConfirmDialog.
     * Hiding first dismisses the old dialog before the field is reassigned, so it is not left
     * showing.
     */
    public static synchronized ConfirmDialog showConfirmDialog(Context context,
                                                               String message,
                                                               String leftText,
                                                               String rightText,
                                                               final View.OnClickListener onLeftClickListener,
                                                               final View.OnClickListener onRightClickListener) {
        hideConfirmDialog();
        mConfirmDialog = new ConfirmDialog(context);
        mConfirmDialog.setMessage(message);
        // Null listeners are allowed; the wrapper only forwards the click when one is given.
        mConfirmDialog.setLeftButton(leftText, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftClickListener != null) {
                    onLeftClickListener.onClick(v);
                }
            }
        });
        mConfirmDialog.setRightButton(rightText, new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightClickListener != null) {
                    onRightClickListener.onClick(v);
                }
            }
        });
        mConfirmDialog.show();
        return mConfirmDialog;
    }

    /**
     * Does nothing when no confirm dialog is tracked; otherwise it dismisses the dialog and clears
     * the field.
     */
    public static void hideConfirmDialog() {
        if (mConfirmDialog != null) {
            mConfirmDialog.dismiss();
            mConfirmDialog = null;
        }
    }

    // alert对话框
    private static AlertDialog mAlertDialog;


    /**
     * Passes a duration of 0 to the full overload.
     */
    public static void showAlertDialog(Context context,
                                       String message,
                                       DialogInterface.OnDismissListener onDismissListener) {
        showAlertDialog(context, message, 0, onDismissListener);
    }

    /**
     * 显示自动关闭弹窗工具方法
     *
     * @param context
     * @param message
     * @param duration
     */
    public static void showAlertDialog(Context context,
                                       String message,
                                       int duration,
                                       final DialogInterface.OnDismissListener onDismissListener) {
        // This dismisses the confirm dialog and any earlier alert before mAlertDialog is replaced.
        hideConfirmDialog();
        hideAlertDialog();
        mAlertDialog = new AlertDialog(context);
        mAlertDialog.setMessage(message);
        mAlertDialog.setDuration(duration);
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The caller's listener runs before the field is cleared.
                if (onDismissListener != null) {
                    onDismissListener.onDismiss(dialog);
                }
                // Dialog dismiss callbacks are posted, so an old alert's callback may run after a
                // newer alert has been stored. The identity check keeps that callback from
                // clearing the newer one.
                if (mAlertDialog == dialog) {
                    mAlertDialog = null;
                }
            }
        });
        mAlertDialog.show();
    }

    /**
     * 隐藏至对话tips弹出窗口
     */
    public static void hideAlertDialog() {
        // Does nothing when no alert is tracked; otherwise it dismisses the alert and clears the
        // field.
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
    }


    /**
     * Not stored in any field, so the hide methods never touch this dialog, and the caller must
     * keep the returned Dialog to dismiss it.
     */
    public static Dialog showLoadingDialog(Context context) {
        final Dialog loadingProgressDialog = new android.app.AlertDialog.Builder(context,
                R.style.AeduFaceLoadingDialogStyle).create();
        loadingProgressDialog.show();

        Window window = loadingProgressDialog.getWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.aedu_ui_widget_dialog_face_loading, null);
        // The layout is set after show() because an AlertDialog installs its own content when it
        // is first shown, which would replace a view set earlier.
        window.setContentView(view);

        window.setGravity(Gravity.CENTER);
        // A centered window with a transparent background leaves only the inflated view visible.
        window.setBackgroundDrawableResource(android.R.color.transparent);

        // Only outside taps are blocked; the dialog stays cancelable by the back key.
        loadingProgressDialog.setCanceledOnTouchOutside(false);

        return loadingProgressDialog;
    }

}
