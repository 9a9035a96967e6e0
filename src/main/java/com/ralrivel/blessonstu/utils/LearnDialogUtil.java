/*
 * Shows a centred completion dialog holding a message and, when the count is non-zero, a "+N"
 * flower row. The dialog closes either through its close button or two seconds later, when a
 * DialogHandler bound to that same dialog receives its delayed message. Both paths check isShowing
 * first, so whichever runs second does nothing.
 */
package com.ralrivel.blessonstu.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralrivel.blessonstu.R;

public class LearnDialogUtil {
    /**
     * Holds only the most recently shown dialog; a second call replaces it, while the close button
     * and the timed dismiss of each dialog act on the dialog they were created with.
     */
    private static Dialog mDialog;

    /**
     * 学习任务完成时显示弹框
     *
     * @param context
     * @param msg
     */
    public static void showLearnDialog(Context context, String msg, int flowerNumber) {
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_learn_dialog, null);
        TextView dialog_msg = mView.findViewById(R.id.tv_dialog_alert_msg);
        dialog_msg.setText(msg);
        LinearLayout ll_layout = mView.findViewById(R.id.ll_flower_layout);
        // A count of 0 hides the whole flower row; any other value, such as 3, shows it with the
        // text "+3".
        if (flowerNumber == 0){
            ll_layout.setVisibility(View.GONE);
        }else {
            ll_layout.setVisibility(View.VISIBLE);
            TextView schoolFlowerNumberView = mView.findViewById(R.id.tv_dialog_bottom);
            schoolFlowerNumberView.setText("+" + flowerNumber);
        }
        mDialog = new Dialog(context, R.style.dialog_common_style_1);
        final Dialog dialog = mDialog;
        mDialog.setContentView(mView);

        // Window attributes are changed after setContentView so that the dialog wraps its content
        // and sits at the screen centre.
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        mDialog.getWindow().setAttributes(params);
        mDialog.show();

        mView.findViewById(R.id.iv_dialog_alert_close_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        // The message code 1 is never inspected. The Handler attaches to the calling thread's
        // Looper, so this method needs a thread that has one.
        new DialogHandler(dialog).sendEmptyMessageDelayed(1, 2000);
    }

    private static class DialogHandler extends Handler {
        private final Dialog dialog;

        private DialogHandler(Dialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (dialog.isShowing()){
                dialog.dismiss();
            }
        }
    }
}
