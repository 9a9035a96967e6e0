/*
 * mCursor is the only state. onDraw lights stars 0 to mCursor, touches set mCursor from the
 * finger's x and report it, and setCursorSelection sets it without a report. One shared Path is
 * rebuilt for each star on every draw.
 */
package com.ralrivel.blessonstu.modules.studycenter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of STAR_COUNT stars used as a rating seekbar. The cursor is the index of the last lit
 * star (0 to STAR_COUNT - 1), or -1 when nothing is rated. Touching or sliding over the row moves
 * the cursor to the star under the finger and reports every change to the listener.
 */
public class ThumbUpStartSeekbar extends View {

    /**
     * Sizing, drawing and touch all split the width into this many equal cells.
     */
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#DDDDDD");

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    /**
     * Starts at -1, so a new view shows no lit star.
     */
    private int mCursor = -1;
    private OnCursorChangeListener mOnCursorChangeListener;

    public interface OnCursorChangeListener {
        void onCursorChange(int cursor);
    }

    public ThumbUpStartSeekbar(Context context) {
        super(context);
    }

    public ThumbUpStartSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ThumbUpStartSeekbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnCursorChangeListener(OnCursorChangeListener listener) {
        mOnCursorChangeListener = listener;
    }

    /**
     * Sets the cursor without telling the listener; values outside the range are clamped.
     */
    public void setCursorSelection(int cursor) {
        // Example: 7 becomes 4 and -3 becomes -1.
        mCursor = Math.max(-1, Math.min(STAR_COUNT - 1, cursor));
        invalidate();
    }

    public int getCursorSelection() {
        return mCursor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Asks for 40dp per star and 40dp of height, and resolveSize lets an exact or at-most
        // limit from the parent win; at density 2 it asks for 400 by 80 px.
        int width = resolveSize((int) (STAR_COUNT * 40 * density), widthMeasureSpec);
        int height = resolveSize((int) (40 * density), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example: width 400 and height 80 give a cell of 80, a radius of 32, and star i centred
        // at x = 80 * i + 40.
        float cell = (float) getWidth() / STAR_COUNT;
        float radius = Math.min(cell, getHeight()) * 0.4f;
        for (int i = 0; i < STAR_COUNT; i++) {
            // With a cursor of -1, no i meets the test, so every star is off.
            mPaint.setColor(i <= mCursor ? COLOR_ON : COLOR_OFF);
            buildStar(cell * i + cell / 2, getHeight() / 2f, radius);
            canvas.drawPath(mStarPath, mPaint);
        }
    }

    /**
     * A five-pointed star centred on (cx, cy), outer radius r, inner radius r * 0.4.
     */
    private void buildStar(float cx, float cy, float r) {
        mStarPath.reset();
        for (int i = 0; i < 10; i++) {
            // Ten points 36 degrees apart, starting at -90 degrees (straight up), alternate
            // between the outer and inner radius to form the five tips.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float len = i % 2 == 0 ? r : r * 0.4f;
            float x = (float) (cx + len * Math.cos(angle));
            float y = (float) (cy + len * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A zero width would make the cell width zero below; in that case the event is not
        // consumed.
        if (!isEnabled() || getWidth() == 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Example: width 400 and x 250 give 250 / 80 = 3.125, so the cursor is 3.
                int cursor = (int) (event.getX() / ((float) getWidth() / STAR_COUNT));
                // The clamp covers a finger dragged past either edge; touches never give -1, so a
                // rating cannot be cleared by touch.
                cursor = Math.max(0, Math.min(STAR_COUNT - 1, cursor));
                // The listener hears only real changes, not every move event.
                if (cursor != mCursor) {
                    mCursor = cursor;
                    invalidate();
                    if (mOnCursorChangeListener != null) {
                        mOnCursorChangeListener.onCursorChange(cursor);
                    }
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The click is fired once per gesture, on lift, so click listeners and
                    // accessibility see it.
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        // Only calls super; it runs the click listeners and the accessibility event.
        return super.performClick();
    }
}
