/*
 * A two-button confirm dialog with a fixed layout: callers set the message and the button texts.
 * The setTitle and setContentView overrides do nothing, so the content cannot be replaced; init
 * goes through super.setContentView to install it. Clicks reach onViewClicked, which reports to
 * the DialogInterface listener with which = 1 for the left button and 0 for the right.
 */
package com.ralrivel.blessonstu.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;

public class ConfirmDialog extends Dialog {

    @BindView(R.id.tv_dialog_confirm_msg)
    TextView mConfirmMsgTv;
    @BindView(R.id.tv_dialog_confirm_left_button)
    TextView mConfirmLeftButtonTv;
    @BindView(R.id.tv_dialog_confirm_right_button)
    TextView mConfirmRightButtonTv;

    private DialogInterface.OnClickListener mOnClickListener;

    public ConfirmDialog(@NonNull Context context) {
        super(context, R.style.dialog_common_style);
        init(context);
    }

    private void init(Context context) {
        // Calls super directly because this class's own setContentView overrides are empty.
        super.setContentView(LayoutInflater.from(context).inflate(R.layout.layout_dialog_confirm, null));
        // Binding looks up views in the dialog window, so it must follow setContentView; it also
        // wires onViewClicked to both buttons.
        ButterKnife.bind(this);
    }

    public void setOnClickListener(DialogInterface.OnClickListener l) {
        mOnClickListener = l;
    }

    public void setMessage(CharSequence message) {
        mConfirmMsgTv.setText(message);

        // Messages that wrap get the dp28 dimension as extra line spacing; single-line messages
        // get none.
        if (mConfirmMsgTv.getLineCount() > 1) {
            mConfirmMsgTv.setLineSpacing(getContext().getResources().getDimension(R.dimen.dp28), 1.0f);
        } else {
            mConfirmMsgTv.setLineSpacing(0f, 1.0f);
        }
    }

    public void setLeftButton(String leftBtnStr, View.OnClickListener listener) {
        // A null label hides the button. A non-null listener is set with View.setOnClickListener,
        // which replaces the click listener bound for onViewClicked, so that button no longer
        // reports to mOnClickListener.
        if (leftBtnStr != null) {
            mConfirmLeftButtonTv.setText(leftBtnStr);
            mConfirmLeftButtonTv.setVisibility(View.VISIBLE);
            if (listener != null) {
                mConfirmLeftButtonTv.setOnClickListener(listener);
            }
        } else {
            mConfirmLeftButtonTv.setVisibility(View.GONE);
        }
    }

    public void setRightButton(String rightBtnStr, View.OnClickListener listener) {
        if (rightBtnStr != null) {
            mConfirmRightButtonTv.setText(rightBtnStr);
            mConfirmRightButtonTv.setVisibility(View.VISIBLE);
            if (listener != null) {
                mConfirmRightButtonTv.setOnClickListener(listener);
            }
        } else {
            mConfirmRightButtonTv.setVisibility(View.GONE);
        }
    }

    /**
     * Left empty on purpose: the layout has its own message view, and these overrides keep callers
     * from changing the title or content.
     */
    @Override
    @Deprecated
    public void setTitle(@StringRes int resourceId) {
    }

    @Override
    @Deprecated
    public void setTitle(@Nullable CharSequence title) {
    }

    @Override
    @Deprecated
    public void setContentView(@NonNull View view) {

    }

    @Override
    @Deprecated
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams layoutParams) {

    }

    @Override
    @Deprecated
    public void setContentView(@LayoutRes int resourceId) {

    }

    @OnClick({R.id.tv_dialog_confirm_left_button, R.id.tv_dialog_confirm_right_button})
    public void onViewClicked(View view) {
        // Without a DialogInterface listener, clicks do nothing here and the dialog stays open.
        switch (view.getId()) {
            case R.id.tv_dialog_confirm_left_button:
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(this, 1);
                }
                break;
            case R.id.tv_dialog_confirm_right_button:
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(this, 0);
                }
                break;
        }
    }
}
