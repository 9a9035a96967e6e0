/*
 * Lays out visible children in rows, left to right, and starts a new row when the next child would
 * pass the content width. onMeasure and onLayout each apply the same wrap test on their own, so
 * they must stay in step. mSpacing separates both neighbours in a row and consecutive rows.
 */
package com.ralrivel.blessonstu.modules.auth.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子View从左到右排列，一行放不下时换行（用于完善信息页的兴趣标签）
 */
public class MyFlow extends ViewGroup {

    /**
     * 标签之间的间距（px）
     */
    private final int mSpacing;

    public MyFlow(Context context) {
        this(context, null);
    }

    public MyFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 10 dp in pixels, truncated: density 1.5 gives 15, and density 3.0 gives 30.
        mSpacing = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With an unspecified width mode, nothing wraps while measuring, and the view takes its
        // widest row plus padding.
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int maxLineWidth = widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // lineWidth > 0 keeps a child wider than the row alone on its own row instead of
            // leaving an empty row. Example: width 300, spacing 20, widths 120, 120, 100: the row
            // reaches 260, then 260 + 20 + 100 = 380 exceeds 300, so the third child starts a new
            // row.
            if (lineWidth > 0 && !unbounded && lineWidth + mSpacing + w > maxLineWidth) {
                // 换行
                usedHeight += lineHeight + mSpacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? mSpacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            widest = Math.max(widest, lineWidth);
        }
        // Adds the last row, which the loop never closes; with no visible children, the height is
        // padding only.
        usedHeight += lineHeight;
        int width = unbounded ? widest + getPaddingLeft() + getPaddingRight() : widthSize;
        int height = resolveSize(usedHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Same test as in onMeasure: x already includes the left padding and the trailing
            // spacing, so when the laid-out width equals the measured width this compares
            // lineWidth + spacing + w against the content width.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
