/*
 * Message dialog with a close button and an optional timed dismiss. The constructor inflates a
 * fixed layout through the parent's setContentView and binds the views with ButterKnife.
 * setMessage fills the text, and setDuration sets a delay that show posts on the window's decor
 * view. The content and title overrides do nothing, so callers cannot replace the layout.
 */
package com.ralrivel.blessonstu.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;

public class AlertDialog extends Dialog {

    @BindView(R.id.ll_dialog_alert_top_icon_container)
    LinearLayout mAlertTopIconContainerLl;
    @BindView(R.id.iv_dialog_alert_close_btn)
    ImageView mAlertCloseBtnIv;
    @BindView(R.id.tv_dialog_alert_msg)
    TextView mAlertMsgTv;

    private int mDuration = 0;
    private Runnable mDismissTask;

    public AlertDialog(@NonNull Context context) {
        super(context, R.style.dialog_common_style);
        init(context);
    }

    private void init(Context context) {
        // Calls super directly because this class's own setContentView overrides are empty.
        // Binding has to follow, because the views must already exist.
        super.setContentView(LayoutInflater.from(context).inflate(R.layout.layout_dialog_alert, null));
        ButterKnife.bind(this);
    }

    public void setMessage(CharSequence msg) {
        mAlertMsgTv.setText(msg);
    }

    @OnClick(R.id.iv_dialog_alert_close_btn)
    public void onViewClicked() {
        this.dismiss();
    }

    /**
     * Delay in milliseconds, read at the next show; 0 or less means no timed dismiss. Changing it
     * after show has no effect until the dialog is shown again.
     */
    public void setDuration(int duration) {
        this.mDuration = duration;
    }

    @Override
    public void show() {
        super.show();
        if (mDismissTask != null) {
            getWindow().getDecorView().removeCallbacks(mDismissTask);
            mDismissTask = null;
        }
        if (mDuration > 0) {
            // The timer starts on each show; a timer still pending from an earlier show is
            // cancelled first, so it cannot close a dialog that has been shown again.
            mDismissTask = new Runnable() {
                @Override
                public void run() {
                    AlertDialog.this.dismiss();
                }
            };
            getWindow().getDecorView().postDelayed(mDismissTask, mDuration);
        }
    }

    /**
     * Ignored, so the layout set in init stays in place.
     */
    @Deprecated
    @Override
    public void setContentView(@LayoutRes int layoutResID) {
    }

    @Deprecated
    @Override
    public void setContentView(@NonNull View view) {
    }

    @Deprecated
    @Override
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
    }

    @Deprecated
    @Override
    public void setTitle(@Nullable CharSequence title) {
    }

    @Deprecated
    @Override
    public void setTitle(@StringRes int titleId) {
    }
}
