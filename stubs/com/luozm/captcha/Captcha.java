/*
 * Stand-in for the slider captcha view (com.luozm.captcha), which isn't served on Maven Central:
 * shows the picture set by setBitmap with a square gap cut at a random place, the piece taken out
 * of it at the left, and a slider below. Dragging the slider moves the piece; letting go with the
 * piece within a sixth of its size from the gap passes (onAccess with the drag time in ms),
 * otherwise it fails (onFailed with the count so far) and after the third failure in a row
 * onMaxFailed is called and a new gap is cut. The listener's answer is shown under the slider.
 */
package com.luozm.captcha;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Random;

public class Captcha extends LinearLayout {
    public interface CaptchaListener {
        String onAccess(long time);

        String onFailed(int failCount);

        String onMaxFailed();
    }

    private static final int MAX_FAILS = 3;
    private static final int SLIDER_MAX = 1000;

    private final Puzzle mPuzzle;
    private final SeekBar mSlider;
    private final TextView mTip;
    private CaptchaListener mListener;
    private int mFails;
    private long mDragStart;
    private boolean mPassed;

    public Captcha(Context context) {
        this(context, null);
    }

    /**
     * Here attrs only go to LinearLayout. The library's view reads its picture, mode and failure
     * limit from layout attributes. In this stub the picture comes only from setBitmap, and the
     * limit is fixed at three with no setter.
     */
    public Captcha(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mPuzzle = new Puzzle(context);
        addView(mPuzzle, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSlider = new SeekBar(context);
        mSlider.setMax(SLIDER_MAX);
        addView(mSlider, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mTip = new TextView(context);
        mTip.setGravity(Gravity.CENTER);
        addView(mTip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                mPuzzle.setPieceFraction(progress / (float) SLIDER_MAX);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                mDragStart = SystemClock.uptimeMillis();
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                check();
            }
        });
    }

    public void setBitmap(int drawableId) {
        mPuzzle.setPicture(BitmapFactory.decodeResource(getResources(), drawableId));
        reset(true);
    }

    public void setCaptchaListener(CaptchaListener listener) {
        mListener = listener;
    }

    private void check() {
        if (mPassed) {
            return;
        }
        String tip;
        if (mPuzzle.pieceFits()) {
            mPassed = true;
            mSlider.setEnabled(false);
            tip = mListener == null ? null : mListener.onAccess(SystemClock.uptimeMillis() - mDragStart);
        } else {
            mFails++;
            tip = mListener == null ? null : mListener.onFailed(mFails);
            if (mFails >= MAX_FAILS) {
                String max = mListener == null ? null : mListener.onMaxFailed();
                tip = max != null ? max : tip;
                mFails = 0;
                reset(true);
            } else {
                reset(false);
            }
        }
        mTip.setText(tip == null ? "" : tip);
    }

    private void reset(boolean newGap) {
        mPassed = false;
        mSlider.setEnabled(true);
        mSlider.setProgress(0);
        mPuzzle.setPieceFraction(0);
        if (newGap) {
            mPuzzle.cutGap();
        }
    }

    /** The picture with its gap and the movable piece. */
    private static class Puzzle extends View {
        private final Random mRandom = new Random();
        private final Paint mGapPaint = new Paint();
        private final Paint mEdgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private Bitmap mPicture;
        private Bitmap mScaled;
        private Bitmap mPiece;
        private float mGapX, mGapY, mPieceFraction;
        private boolean mGapWanted;

        Puzzle(Context context) {
            super(context);
            mGapPaint.setColor(Color.argb(160, 0, 0, 0));
            mEdgePaint.setStyle(Paint.Style.STROKE);
            mEdgePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
            mEdgePaint.setColor(Color.WHITE);
        }

        void setPicture(Bitmap picture) {
            mPicture = picture;
            mScaled = null;
            requestLayout();
        }

        void cutGap() {
            mGapWanted = true;
            mPiece = null;
            invalidate();
        }

        void setPieceFraction(float fraction) {
            mPieceFraction = fraction;
            invalidate();
        }

        private int pieceSize() {
            return Math.min(getWidth(), getHeight()) / 4;
        }

        private float pieceX() {
            return mPieceFraction * (getWidth() - pieceSize());
        }

        boolean pieceFits() {
            return mPiece != null && Math.abs(pieceX() - mGapX) <= pieceSize() / 6f;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = mPicture == null || mPicture.getWidth() == 0 ? width / 2
                    : width * mPicture.getHeight() / mPicture.getWidth();
            setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            mScaled = null;
            mGapWanted = true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mPicture == null || getWidth() == 0 || getHeight() == 0) {
                return;
            }
            if (mScaled == null) {
                mScaled = Bitmap.createScaledBitmap(mPicture, getWidth(), getHeight(), true);
            }
            int size = pieceSize();
            if (size <= 0) {
                return;
            }
            if (mGapWanted || mPiece == null) {
                // The gap is kept clear of the piece's starting place at the left.
                int minX = Math.min(getWidth() - size, size * 2);
                mGapX = minX + mRandom.nextInt(Math.max(1, getWidth() - size - minX));
                mGapY = mRandom.nextInt(Math.max(1, getHeight() - size));
                mPiece = Bitmap.createBitmap(mScaled, (int) mGapX, (int) mGapY, size, size);
                mGapWanted = false;
            }
            canvas.drawBitmap(mScaled, 0, 0, null);
            canvas.drawRect(mGapX, mGapY, mGapX + size, mGapY + size, mGapPaint);
            float x = pieceX();
            canvas.drawBitmap(mPiece, x, mGapY, null);
            canvas.drawRect(x, mGapY, x + size, mGapY + size, mEdgePaint);
        }
    }
}
