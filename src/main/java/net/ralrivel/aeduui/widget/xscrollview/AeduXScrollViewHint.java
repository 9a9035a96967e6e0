/*
 * A LinearLayout holding a progress bar and a hint text, whose reported height is whatever
 * setVisibleHeight last set rather than the height of its content. onMeasure first measures the
 * content with no height limit to learn mContentHeight, then reports mVisibleHeight, so the owner
 * can compare the two to choose a state. setState changes the hint text and shows the progress bar
 * only in the busy state.
 */
package net.ralrivel.aeduui.widget.xscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * AeduXScrollView 的头和尾共用的部分：平时高度为 0，拉动时露出进度和提示
 */
abstract class AeduXScrollViewHint extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    static final int STATE_BUSY = 2;

    private final String[] mHints;
    private final TextView mHintTv;
    private final ProgressBar mProgressBar;
    /**
     * -1 matches no state, so the constructor's first setState call runs fully.
     */
    private int mState = -1;
    private int mVisibleHeight;
    private int mContentHeight;

    /** @param hints 三种状态（STATE_NORMAL、STATE_READY、正在加载）的提示 */
    AeduXScrollViewHint(Context context, AttributeSet attrs, String... hints) {
        super(context, attrs);
        // hints needs at least three entries, because index 2 is read in the busy state.
        mHints = hints;
        setGravity(Gravity.CENTER);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(size, size));
        mHintTv = new TextView(context);
        addView(mHintTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setState(STATE_NORMAL);
    }

    public void setState(int state) {
        if (state == mState) {
            return;
        }
        mState = state;
        mProgressBar.setVisibility(state == STATE_BUSY ? View.VISIBLE : View.GONE);
        // Any state other than READY or busy, including unknown values, shows the NORMAL hint.
        mHintTv.setText(mHints[state == STATE_READY || state == STATE_BUSY ? state : STATE_NORMAL]);
    }

    /** 露出的高度，内容从顶部排起，超出部分被裁掉 */
    void setVisibleHeight(int height) {
        // Negative heights become 0; the layout request is what makes onMeasure report the new
        // height.
        mVisibleHeight = Math.max(0, height);
        requestLayout();
    }

    int getVisibleHeight() {
        return mVisibleHeight;
    }

    /** 完整露出所需的高度 */
    int getContentHeight() {
        return mContentHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mContentHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), mVisibleHeight);
    }
}
