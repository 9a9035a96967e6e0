/*
 * Paints a rounded-rectangle background and border for a target view, using values from styled
 * attributes. init reads the radius, border width, border color and background color once. draw
 * rebuilds the outline path from the view's measured size on every call, then fills it and strokes
 * it with one shared paint.
 */
package net.ralrivel.aeduui.widget.roundcorner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import net.ralrivel.aeduui.R;

/**
 * 圆角布局
 */
class AeduRoundCornerModel extends AeduAbstractUIViewGroupRoundModel {
    private Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final View mTarget;

    /**
     * -1 means no radius attribute was given, so draw uses half the shorter side instead.
     */
    private int mRadius = -1;
    private int mBorderWidth = 1;
    /**
     * Both colors default to 0, which as an ARGB int is fully transparent, so nothing is visible
     * unless the attributes set them.
     */
    private int mBorderColor = 0;
    private int mBackgroundColor = 0;
    private Path mPath = new Path();
    private RectF mOutlineRectF = new RectF();

    AeduRoundCornerModel(View target, AttributeSet attrs) {
        super(target, attrs);
        mTarget = target;
        init(mTarget.getContext(), attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Each attribute falls back to the field's initial value when absent, and the
            // TypedArray is recycled once all four are read.
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AeduRoundedCorner);
            mRadius = a.getDimensionPixelSize(R.styleable.AeduRoundedCorner_aedu_radius, mRadius);
            mBorderWidth = a.getDimensionPixelSize(R.styleable.AeduRoundedCorner_aedu_border_width, mBorderWidth);
            mBorderColor = a.getColor(R.styleable.AeduRoundedCorner_aedu_border_color, mBorderColor);
            mBackgroundColor = a.getColor(R.styleable.AeduRoundedCorner_aedu_background_color, mBackgroundColor);
            a.recycle();

        }
        mPaint.setAntiAlias(true);
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // draw resets this rectangle and path from the measured size, so the shape built here is
        // replaced on the next draw.
        mOutlineRectF.set(0, 0, r - l, b - t);

        mPath.reset();
        mPath.addRoundRect(mOutlineRectF, r, r, Path.Direction.CCW);
        mPath.close();
    }

    @Override
    public void draw(Canvas canvas) {
        int targetWidth = mTarget.getMeasuredWidth();
        int targetHeight = mTarget.getMeasuredHeight();

        float radius = mRadius;
        // 默认圆角
        if (mRadius < 0) {
            // Example: a 200 by 80 view gets a radius of 40, which fully rounds its short ends.
            radius = Math.min(targetWidth, targetHeight) * 1f / 2;
        }
        mOutlineRectF.set(0, 0, targetWidth, targetHeight);

        mPath.reset();
        mPath.addRoundRect(mOutlineRectF, radius, radius, Path.Direction.CCW);
        mPath.close();

        // draw background
        mPaint.setColor(mBackgroundColor);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(0);
        canvas.drawPath(mPath, mPaint);

        // draw border
        mPaint.setColor(mBorderColor);
        // The stroke is drawn after the fill so the border sits on top. A stroke is centered on
        // the path, so half its width lies outside the rectangle.
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBorderWidth);
        canvas.drawPath(mPath, mPaint);
    }
}
