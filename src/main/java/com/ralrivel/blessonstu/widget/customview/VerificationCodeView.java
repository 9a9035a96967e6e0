/*
 * Draws a row of bordered boxes, one per character, and lays a transparent, cursorless EditText
 * over them, so taps and keyboard input go to the EditText while the boxes only mirror its text.
 * After every edit a TextWatcher redraws the boxes through showContent and, if a listener is set,
 * reports a deletion or a full code. The box count and the digits-or-text mode are read once from
 * the android-namespace attributes in the constructor and never change.
 */
package com.ralrivel.blessonstu.widget.customview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 验证码输入框：一排方格，每格显示一位；输入由覆盖在上面的透明EditText接收。
 * 位数取布局中的 android:maxLength（默认6位），android:inputType 为 text 时可输入字母。
 * 填满最后一格时回调 inputComplete，删除时回调 deleteContent。
 */
public class VerificationCodeView extends FrameLayout {

    /**
     * Namespace for reading maxLength and inputType straight from the raw AttributeSet, without
     * declaring styleable attributes.
     */
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    /**
     * Both callbacks fire only from afterTextChanged: deleteContent whenever an edit shortens the
     * text, and inputComplete whenever an edit that does not shorten it leaves the text at full
     * length.
     */
    public interface InputCompleteListener {
        void inputComplete();

        void deleteContent();
    }

    /**
     * Number of boxes and also the maximum text length; it is at least 1.
     */
    private final int mNumber;
    private final TextView[] mBoxes;
    private final EditText mEditText;
    private InputCompleteListener mInputCompleteListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With no attributes there are 6 boxes; maxLength="4" gives four boxes, and a maxLength of
        // 0 or below is raised to 1.
        mNumber = attrs == null ? 6 : Math.max(1, attrs.getAttributeIntValue(ANDROID_NS, "maxLength", 6));
        // Digits-only when there are no attributes, when inputType is absent, or when it equals
        // the bare number class; any other inputType value, including number combined with other
        // flags, switches to plain text input.
        boolean digitsOnly = attrs == null || attrs.getAttributeIntValue(ANDROID_NS, "inputType", InputType.TYPE_CLASS_NUMBER)
                == InputType.TYPE_CLASS_NUMBER;
        int gap = dp(8);
        LinearLayout boxes = new LinearLayout(context);
        boxes.setOrientation(LinearLayout.HORIZONTAL);
        mBoxes = new TextView[mNumber];
        for (int i = 0; i < mNumber; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            box.setTextColor(Color.parseColor("#333333"));
            // Width 0 with weight 1 splits the row evenly between the boxes; the 44dp height
            // matches the EditText added below, so the overlay covers the boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, dp(44), 1);
            // The gap goes only between boxes, so the first box sits flush with the left edge.
            lp.leftMargin = i == 0 ? 0 : gap;
            boxes.addView(box, lp);
            mBoxes[i] = box;
        }
        // The row is added before the EditText, so the EditText is drawn on top and receives the
        // touches.
        addView(boxes, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mEditText = new EditText(context);
        // A transparent background and text colour plus a hidden cursor make the EditText
        // invisible; only the boxes show what was typed.
        mEditText.setBackgroundColor(Color.TRANSPARENT);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        mEditText.setInputType(digitsOnly ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT);
        // The length filter caps the text at mNumber, so showContent never has more characters
        // than boxes.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mNumber)});
        mEditText.addTextChangedListener(new TextWatcher() {
            // Text length captured before each change, compared in afterTextChanged to tell a
            // deletion from an insertion.
            private int mBefore;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mBefore = s.length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The boxes are redrawn before the listener check, so they update even when no
                // listener is set.
                showContent();
                if (mInputCompleteListener == null) {
                    return;
                }
                // With 6 boxes, typing the sixth digit goes from 5 to 6 characters and calls
                // inputComplete; a backspace then goes from 6 to 5 and calls deleteContent.
                if (s.length() < mBefore) {
                    mInputCompleteListener.deleteContent();
                } else if (s.length() == mNumber) {
                    mInputCompleteListener.inputComplete();
                }
            }
        });
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
        // First draw, so the boxes have borders and the first box is highlighted before anything
        // is typed.
        showContent();
    }

    private int dp(int value) {
        // The cast truncates, so fractional pixel values round down.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 把已输入的内容分到各个格子，当前要输入的格子边框高亮
     */
    private void showContent() {
        // With 6 boxes and content "12", boxes 0 and 1 show 1 and 2 and box 2 gets the blue
        // border; once all boxes are filled no index equals the length, so no box is highlighted.
        String content = mEditText.getText().toString();
        for (int i = 0; i < mNumber; i++) {
            mBoxes[i].setText(i < content.length() ? String.valueOf(content.charAt(i)) : "");
            // A new drawable is made for each box on every call, because each box needs its own
            // stroke colour.
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setCornerRadius(dp(4));
            border.setStroke(dp(1), Color.parseColor(i == content.length() ? "#2FA2F6" : "#CCCCCC"));
            mBoxes[i].setBackground(border);
        }
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.mInputCompleteListener = listener;
    }

    /**
     * 已输入的内容
     */
    public String getInputContent() {
        return mEditText.getText().toString();
    }

    /**
     * 清空输入
     */
    public void clearInputContent() {
        // This runs the TextWatcher: clearing non-empty text calls deleteContent, while clearing
        // already empty text calls neither callback, since mNumber is at least 1.
        mEditText.setText("");
    }

    /**
     * 获取焦点并弹出软键盘
     */
    public void showInput(Activity activity) {
        // Focus is requested first so the keyboard has a focused view to attach to.
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(mEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    public boolean performClick() {
        // A click on the widget moves focus to the hidden EditText but does not open the keyboard
        // by itself; showInput does that.
        mEditText.requestFocus();
        return super.performClick();
    }
}
