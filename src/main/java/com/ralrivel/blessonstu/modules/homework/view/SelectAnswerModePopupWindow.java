/*
 * Bottom popup that offers an image or a voice answer mode. It is full width and dp200 high,
 * focusable, closed by outside touches, and slides in from and out to the bottom. Both choices
 * only dismiss it. Every dismissal sets the host window's alpha back to 1, so a caller that dims
 * the window before showing the popup gets it back fully opaque.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;

/**
 * 提交作业选择答案模式窗口
 */
public class SelectAnswerModePopupWindow extends PopupWindow {

    private Activity mActivity;

    @BindView(R.id.ll_answermode_image)
    LinearLayout mImageLl;

    @BindView(R.id.ll_answermode_voice)
    LinearLayout mVoiceLl;

    public SelectAnswerModePopupWindow(Activity mActivity) {
        super();
        this.mActivity = mActivity;
        View view;
        view = View.inflate(mActivity, R.layout.pop_taskactivity_answer_mode, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(mActivity.getResources().getDimensionPixelSize(R.dimen.dp200));
        // ARGB 0x00ffffff has an alpha of 0, so the popup's own background is fully transparent.
        setBackgroundDrawable(new ColorDrawable(0x00ffffff));
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.anim_style_slide_in_from_bottom_slide_out_from_bottom);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Runs on every dismissal path, whether a mode was chosen or the popup was touched
                // outside.
                WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
                params.alpha = 1f;
                mActivity.getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Choosing image or voice mode has no effect beyond closing the popup.
     */
    @OnClick(R.id.ll_answermode_image)
    void onSelectImageMode() {
        dismiss();
    }

    @OnClick(R.id.ll_answermode_voice)
    void onSelectVoiceMode() {
        dismiss();
    }

}
