/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which isn't served on Maven
 * Central: a line along the bottom under the current title that slides to the next one while the
 * pager scrolls (its start and end follow their own interpolators). MODE_MATCH_EDGE spans the
 * title; MODE_EXACTLY draws lineWidth centred under it.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    public static final int MODE_EXACTLY = 2;

    private int mMode = MODE_MATCH_EDGE;
    private float mLineHeight;
    private float mLineWidth;
    private float mRoundRadius;
    private Interpolator mStartInterpolator = new LinearInterpolator();
    private Interpolator mEndInterpolator = new LinearInterpolator();
    private List<Integer> mColors = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mLine = new RectF();
    private List<float[]> mBounds = new ArrayList<>();
    private int mPosition;
    private float mOffset;
    private int mScrollState = ViewPager.SCROLL_STATE_IDLE;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = UIUtil.dip2px(context, 3);
        mLineWidth = UIUtil.dip2px(context, 10);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * The library's setMode throws IllegalArgumentException for an unsupported mode and also
     * offers MODE_WRAP_CONTENT (1). This stub accepts any value, and it draws every mode other
     * than MODE_EXACTLY as MODE_MATCH_EDGE.
     */
    public void setMode(int mode) {
        mMode = mode;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    public void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        invalidate();
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
        invalidate();
    }

    public void setStartInterpolator(Interpolator interpolator) {
        mStartInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void setEndInterpolator(Interpolator interpolator) {
        mEndInterpolator = interpolator == null ? new LinearInterpolator() : interpolator;
    }

    public void setColors(Integer... colors) {
        mColors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onTitleBoundsChanged(List<float[]> titleBounds) {
        mBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mPosition = position;
        mOffset = positionOffset;
        invalidate();
    }

    /**
     * The library's LinePagerIndicator ignores page selection and moves only on scroll events.
     * This stub jumps the line to the selected page when the pager is idle.
     */
    @Override
    public void onPageSelected(int position) {
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            onPageScrolled(position, 0f, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        mScrollState = state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mBounds.isEmpty() || mColors.isEmpty()) {
            return;
        }
        int last = mBounds.size() - 1;
        float[] current = mBounds.get(Math.max(0, Math.min(mPosition, last)));
        float[] next = mBounds.get(Math.max(0, Math.min(mPosition + 1, last)));
        float startFrom = lineStart(current), startTo = lineStart(next);
        float endFrom = lineEnd(current), endTo = lineEnd(next);
        float left = startFrom + (startTo - startFrom) * mStartInterpolator.getInterpolation(mOffset);
        float right = endFrom + (endTo - endFrom) * mEndInterpolator.getInterpolation(mOffset);
        mLine.set(left, getHeight() - mLineHeight, right, getHeight());
        int color = mColors.get(Math.abs(mPosition) % mColors.size());
        if (mColors.size() > 1) {
            int nextColor = mColors.get(Math.abs(mPosition + 1) % mColors.size());
            color = (Integer) new ArgbEvaluator().evaluate(mOffset, color, nextColor);
        }
        mPaint.setColor(color);
        canvas.drawRoundRect(mLine, mRoundRadius, mRoundRadius, mPaint);
    }

    private float lineStart(float[] bounds) {
        return mMode == MODE_EXACTLY ? (bounds[0] + bounds[1] - mLineWidth) / 2 : bounds[0];
    }

    private float lineEnd(float[] bounds) {
        return mMode == MODE_EXACTLY ? (bounds[0] + bounds[1] + mLineWidth) / 2 : bounds[1];
    }
}
