package net.ralrivel.aeduui.widget.xscrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * AeduXScrollView 的上拉尾：平时高度为 0，到底后上拉时露出提示
 */
public class AeduXScrollViewFooter extends LinearLayout {
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    private final TextView mHintTv;
    private final ProgressBar mProgressBar;
    private int mState = -1;
    private int mVisibleHeight;
    private int mContentHeight;

    public AeduXScrollViewFooter(Context context) {
        this(context, null);
    }

    public AeduXScrollViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int size = (int) (24 * context.getResources().getDisplayMetrics().density);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(size, size));
        mHintTv = new TextView(context);
        addView(mHintTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setState(STATE_NORMAL);
    }

    /**
     * @param state STATE_NORMAL 查看更多，STATE_READY 松开载入更多，STATE_LOADING 正在加载
     */
    public void setState(int state) {
        if (state == mState) {
            return;
        }
        mState = state;
        mProgressBar.setVisibility(state == STATE_LOADING ? View.VISIBLE : View.GONE);
        mHintTv.setText(state == STATE_READY ? "松开载入更多" : state == STATE_LOADING ? "正在加载..." : "查看更多");
    }

    /** 露出的高度，内容从顶部排起，超出部分被裁掉 */
    void setVisibleHeight(int height) {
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
