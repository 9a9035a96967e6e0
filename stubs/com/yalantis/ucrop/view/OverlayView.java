/*
 * Stand-in for uCrop (com.yalantis.ucrop), which isn't served on Maven Central: the crop frame
 * drawn over the picture. The frame is the largest rectangle of the target aspect ratio that fits
 * inside the view less a margin, centred; outside it (or outside its inscribed circle) the view is
 * dimmed, and the frame and a grid are drawn on top. With freestyle crop on, dragging a corner
 * resizes the frame; the new frame is reported when the finger lifts.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class OverlayView extends View {
    interface CropRectListener {
        void onCropRectUpdated(RectF cropRect);
    }

    private final RectF mCropRect = new RectF();
    private final Path mCirclePath = new Path();
    private final Paint mFramePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mGridPaint = new Paint();
    private final float mMargin, mTouchSlop, mMinSide;
    private float mTargetAspectRatio;
    private boolean mFreestyleCropEnabled;
    private int mDimmedColor = Color.argb(0x8c, 0, 0, 0);
    private boolean mCircleDimmedLayer;
    private boolean mShowCropFrame = true;
    private boolean mShowCropGrid = true;
    private int mGridRows = 2, mGridColumns = 2;
    private int mDraggedCorner = -1;
    private CropRectListener mListener;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        mMargin = 16 * density;
        mTouchSlop = 24 * density;
        mMinSide = 48 * density;
        mFramePaint.setStyle(Paint.Style.STROKE);
        mFramePaint.setColor(Color.WHITE);
        mFramePaint.setStrokeWidth(density);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setColor(Color.argb(0x80, 0xff, 0xff, 0xff));
        mGridPaint.setStrokeWidth(density);
    }

    void setCropRectListener(CropRectListener listener) {
        mListener = listener;
    }

    public RectF getCropViewRect() {
        return mCropRect;
    }

    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        placeCropRect();
    }

    public void setFreestyleCropEnabled(boolean enabled) {
        mFreestyleCropEnabled = enabled;
    }

    public void setDimmedColor(int dimmedColor) {
        mDimmedColor = dimmedColor;
        invalidate();
    }

    public void setCircleDimmedLayer(boolean circleDimmedLayer) {
        mCircleDimmedLayer = circleDimmedLayer;
        invalidate();
    }

    public void setShowCropFrame(boolean show) {
        mShowCropFrame = show;
        invalidate();
    }

    public void setCropFrameColor(int color) {
        mFramePaint.setColor(color);
        invalidate();
    }

    public void setCropFrameStrokeWidth(int width) {
        mFramePaint.setStrokeWidth(width);
        invalidate();
    }

    public void setShowCropGrid(boolean show) {
        mShowCropGrid = show;
        invalidate();
    }

    public void setCropGridRowCount(int rows) {
        mGridRows = rows;
        invalidate();
    }

    public void setCropGridColumnCount(int columns) {
        mGridColumns = columns;
        invalidate();
    }

    public void setCropGridColor(int color) {
        mGridPaint.setColor(color);
        invalidate();
    }

    public void setCropGridStrokeWidth(int width) {
        mGridPaint.setStrokeWidth(width);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        placeCropRect();
    }

    private void placeCropRect() {
        float width = getWidth() - 2 * mMargin, height = getHeight() - 2 * mMargin;
        if (mTargetAspectRatio <= 0 || width <= 0 || height <= 0) {
            return;
        }
        float frameWidth = width, frameHeight = width / mTargetAspectRatio;
        if (frameHeight > height) {
            frameHeight = height;
            frameWidth = height * mTargetAspectRatio;
        }
        float left = (getWidth() - frameWidth) / 2, top = (getHeight() - frameHeight) / 2;
        mCropRect.set(left, top, left + frameWidth, top + frameHeight);
        publish();
    }

    private void publish() {
        mCirclePath.reset();
        mCirclePath.addCircle(mCropRect.centerX(), mCropRect.centerY(),
                Math.min(mCropRect.width(), mCropRect.height()) / 2, Path.Direction.CW);
        invalidate();
        if (mListener != null) {
            mListener.onCropRectUpdated(mCropRect);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mCropRect.isEmpty()) {
            return;
        }
        canvas.save();
        if (mCircleDimmedLayer) {
            canvas.clipPath(mCirclePath, Region.Op.DIFFERENCE);
        } else {
            canvas.clipRect(mCropRect, Region.Op.DIFFERENCE);
        }
        canvas.drawColor(mDimmedColor);
        canvas.restore();
        if (mShowCropGrid) {
            for (int i = 1; i < mGridRows + 1; i++) {
                float y = mCropRect.top + mCropRect.height() * i / (mGridRows + 1);
                canvas.drawLine(mCropRect.left, y, mCropRect.right, y, mGridPaint);
            }
            for (int i = 1; i < mGridColumns + 1; i++) {
                float x = mCropRect.left + mCropRect.width() * i / (mGridColumns + 1);
                canvas.drawLine(x, mCropRect.top, x, mCropRect.bottom, mGridPaint);
            }
        }
        if (mShowCropFrame) {
            canvas.drawRect(mCropRect, mFramePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mFreestyleCropEnabled || mCropRect.isEmpty()) {
            return false;
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A drag starts only from a touch near one of the four corners. uCrop's freestyle
                // mode also moves the whole frame when it is dragged from inside; here such a
                // touch is not taken.
                mDraggedCorner = cornerAt(x, y);
                return mDraggedCorner >= 0;
            case MotionEvent.ACTION_MOVE:
                if (mDraggedCorner < 0) return false;
                moveCorner(x, y);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDraggedCorner < 0) return false;
                mDraggedCorner = -1;
                publish();
                return true;
            default:
                return mDraggedCorner >= 0;
        }
    }

    /** 0 top-left, 1 top-right, 2 bottom-right, 3 bottom-left, -1 none within reach. */
    private int cornerAt(float x, float y) {
        float[][] corners = {{mCropRect.left, mCropRect.top}, {mCropRect.right, mCropRect.top},
                {mCropRect.right, mCropRect.bottom}, {mCropRect.left, mCropRect.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.hypot(x - corners[i][0], y - corners[i][1]) <= mTouchSlop) {
                return i;
            }
        }
        return -1;
    }

    private void moveCorner(float x, float y) {
        float minX = mMargin, minY = mMargin, maxX = getWidth() - mMargin, maxY = getHeight() - mMargin;
        boolean left = mDraggedCorner == 0 || mDraggedCorner == 3;
        boolean top = mDraggedCorner == 0 || mDraggedCorner == 1;
        if (left) mCropRect.left = Math.max(minX, Math.min(x, mCropRect.right - mMinSide));
        else mCropRect.right = Math.min(maxX, Math.max(x, mCropRect.left + mMinSide));
        if (top) mCropRect.top = Math.max(minY, Math.min(y, mCropRect.bottom - mMinSide));
        else mCropRect.bottom = Math.min(maxY, Math.max(y, mCropRect.top + mMinSide));
    }
}
