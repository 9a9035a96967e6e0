/*
 * Draws a full grey ring and, over it, a round-capped blue arc whose sweep is count divided by
 * countAll. Both setters store the value and invalidate. onDraw recomputes the ring's square from
 * the current size on every pass.
 */
package com.ralrivel.blessonstu.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 成绩圆环：灰色底环上用蓝色圆弧画出 count / countAll 的比例
 */
public class ExerciseProgressCircle extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private int count;
    private int countAll;

    public ExerciseProgressCircle(Context context) {
        this(context, null);
    }

    public ExerciseProgressCircle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExerciseProgressCircle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 8 dp, which is 16 px at density 2.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        mBgPaint.setStyle(Paint.Style.STROKE);
        mBgPaint.setStrokeWidth(stroke);
        mBgPaint.setColor(Color.parseColor("#E5E5E5"));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(Color.parseColor("#2EA3F7"));
    }

    /** 得分（已乘10的整数） */
    public void setCount(int count) {
        this.count = count;
        invalidate();
    }

    /** 满分（已乘10的整数） */
    public void setCountAll(int countAll) {
        this.countAll = countAll;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mBgPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        // The oval is the largest centered square, inset by half the stroke so the stroke stays
        // inside the view. A 200x100 view with a 16 px stroke gives an oval from (58,8) to
        // (142,92).
        float left = (getWidth() - size) / 2 + half;
        float top = (getHeight() - size) / 2 + half;
        mOval.set(left, top, left + size - 2 * half, top + size - 2 * half);
        canvas.drawArc(mOval, 0, 360, false, mBgPaint);
        // When either value is zero or negative, only the grey ring is drawn, which also avoids
        // dividing by zero.
        if (countAll > 0 && count > 0) {
            // count is capped at countAll. So 45 of 100 sweeps 162 degrees clockwise from the top,
            // and 120 of 100 draws a full circle.
            float sweep = 360f * Math.min(count, countAll) / countAll;
            canvas.drawArc(mOval, -90, sweep, false, mArcPaint);
        }
    }
}
