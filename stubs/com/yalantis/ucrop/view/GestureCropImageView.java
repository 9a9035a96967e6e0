/*
 * Stand-in for uCrop (com.yalantis.ucrop), which isn't served on Maven Central: the picture under
 * the crop frame. It is fitted to cover the crop rectangle, can be pinched (up to the max scale
 * multiplier times that fit) and dragged, and after each gesture glides back so that it covers the
 * rectangle again. cropAndSaveImage cuts the part under the rectangle out of the loaded picture,
 * shrinks it to the max result size if one is set, and writes it to the output Uri on a worker
 * thread.
 */
package com.yalantis.ucrop.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;

import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class GestureCropImageView extends TransformImageView {
    interface AspectRatioListener {
        void onAspectRatioChanged(float aspectRatio);
    }

    private final RectF mCropRect = new RectF();
    private float mTargetAspectRatio;
    private float mMaxScaleMultiplier = 10f;
    private long mWrapAnimDuration = 500;
    private int mMaxResultImageSizeX, mMaxResultImageSizeY;
    private float mMinScale = 1f, mMaxScale = 10f;
    private ValueAnimator mWrapAnimator;
    private AspectRatioListener mAspectRatioListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only pinch and drag are handled here. uCrop's view also zooms on a double tap and turns
        // the picture with a two-finger twist; this stub has neither, so the image matrix never
        // holds a rotation and the crop never applies an angle.
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float target = Math.max(mMinScale, Math.min(mMaxScale, getCurrentScale() * detector.getScaleFactor()));
                postScale(target / getCurrentScale(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                postTranslate(-distanceX, -distanceY);
                return true;
            }
        });
    }

    void setAspectRatioListener(AspectRatioListener listener) {
        mAspectRatioListener = listener;
    }

    public void setMaxScaleMultiplier(float maxScaleMultiplier) {
        mMaxScaleMultiplier = maxScaleMultiplier;
        mMaxScale = mMinScale * maxScaleMultiplier;
    }

    public void setImageToWrapCropBoundsAnimDuration(long duration) {
        mWrapAnimDuration = duration;
    }

    public void setMaxResultImageSizeX(int maxResultImageSizeX) {
        mMaxResultImageSizeX = maxResultImageSizeX;
    }

    public void setMaxResultImageSizeY(int maxResultImageSizeY) {
        mMaxResultImageSizeY = maxResultImageSizeY;
    }

    /** Width to height of the crop frame; 0 takes the loaded picture's own ratio. */
    public void setTargetAspectRatio(float targetAspectRatio) {
        mTargetAspectRatio = targetAspectRatio;
        publishAspectRatio();
    }

    private void publishAspectRatio() {
        float ratio = mTargetAspectRatio;
        if (ratio <= 0 && mBitmap != null && mBitmap.getHeight() > 0) {
            ratio = mBitmap.getWidth() / (float) mBitmap.getHeight();
        }
        if (ratio > 0 && mAspectRatioListener != null) {
            mAspectRatioListener.onAspectRatioChanged(ratio);
        }
    }

    void setCropRect(RectF cropRect) {
        mCropRect.set(cropRect);
        fitToCropRect();
    }

    @Override
    protected void onImageLoaded() {
        super.onImageLoaded();
        publishAspectRatio();
        fitToCropRect();
    }

    /** Scales the picture to just cover the crop rectangle and centres it there. */
    private void fitToCropRect() {
        if (mBitmap == null || mCropRect.isEmpty()) {
            return;
        }
        cancelAllAnimations();
        mMinScale = Math.max(mCropRect.width() / mBitmap.getWidth(), mCropRect.height() / mBitmap.getHeight());
        mMaxScale = mMinScale * mMaxScaleMultiplier;
        mCurrentImageMatrix.setScale(mMinScale, mMinScale);
        mCurrentImageMatrix.postTranslate(mCropRect.centerX() - mBitmap.getWidth() * mMinScale / 2,
                mCropRect.centerY() - mBitmap.getHeight() * mMinScale / 2);
        setImageMatrix(mCurrentImageMatrix);
        if (mTransformImageListener != null) {
            mTransformImageListener.onScale(getCurrentScale());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mBitmap == null) {
            return super.onTouchEvent(event);
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            cancelAllAnimations();
        }
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            wrapCropBounds(true);
        }
        return true;
    }

    /** Moves the picture (gliding when animate) so that no part of the crop rectangle is left bare. */
    private void wrapCropBounds(boolean animate) {
        if (mBitmap == null || mCropRect.isEmpty()) {
            return;
        }
        if (getCurrentScale() < mMinScale) {
            postScale(mMinScale / getCurrentScale(), mCropRect.centerX(), mCropRect.centerY());
        }
        RectF image = getImageRect();
        float dx = 0, dy = 0;
        if (image.left > mCropRect.left) dx = mCropRect.left - image.left;
        else if (image.right < mCropRect.right) dx = mCropRect.right - image.right;
        if (image.top > mCropRect.top) dy = mCropRect.top - image.top;
        else if (image.bottom < mCropRect.bottom) dy = mCropRect.bottom - image.bottom;
        if (dx == 0 && dy == 0) {
            return;
        }
        if (!animate || mWrapAnimDuration <= 0) {
            postTranslate(dx, dy);
            return;
        }
        final float totalX = dx, totalY = dy;
        mWrapAnimator = ValueAnimator.ofFloat(0f, 1f);
        mWrapAnimator.setDuration(mWrapAnimDuration);
        mWrapAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private float done;

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (float) animation.getAnimatedValue();
                postTranslate(totalX * (fraction - done), totalY * (fraction - done));
                done = fraction;
            }
        });
        mWrapAnimator.start();
    }

    public void cancelAllAnimations() {
        if (mWrapAnimator != null) {
            mWrapAnimator.cancel();
            mWrapAnimator = null;
        }
    }

    public void cropAndSaveImage(@NonNull final Bitmap.CompressFormat format, final int quality,
                                 final BitmapCropCallback callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        cancelAllAnimations();
        wrapCropBounds(false);
        final Uri output = getOutputUri();
        if (mBitmap == null || output == null || mCropRect.isEmpty()) {
            callback.onCropFailure(new IllegalStateException(mBitmap == null ? "no picture loaded" : "nothing to crop into"));
            return;
        }
        // crop rectangle in the picture's own pixels
        Matrix inverse = new Matrix();
        mCurrentImageMatrix.invert(inverse);
        RectF area = new RectF(mCropRect);
        inverse.mapRect(area);
        final int left = Math.max(0, Math.round(area.left));
        final int top = Math.max(0, Math.round(area.top));
        final int width = Math.min(mBitmap.getWidth() - left, Math.round(area.width()));
        final int height = Math.min(mBitmap.getHeight() - top, Math.round(area.height()));
        final Bitmap source = mBitmap;
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (width <= 0 || height <= 0) {
                        throw new IllegalStateException("crop area is empty");
                    }
                    Bitmap cropped = Bitmap.createBitmap(source, left, top, width, height);
                    float shrink = 1f;
                    if (mMaxResultImageSizeX > 0 && mMaxResultImageSizeY > 0) {
                        shrink = Math.min(1f, Math.min(mMaxResultImageSizeX / (float) width, mMaxResultImageSizeY / (float) height));
                    }
                    final int outWidth = Math.max(1, Math.round(width * shrink));
                    final int outHeight = Math.max(1, Math.round(height * shrink));
                    if (shrink < 1f) {
                        Bitmap scaled = Bitmap.createScaledBitmap(cropped, outWidth, outHeight, true);
                        cropped.recycle();
                        cropped = scaled;
                    }
                    try (OutputStream out = "file".equals(output.getScheme())
                            ? new FileOutputStream(output.getPath())
                            : getContext().getContentResolver().openOutputStream(output)) {
                        if (out == null) {
                            throw new IOException("cannot write " + output);
                        }
                        cropped.compress(format, quality, out);
                    } finally {
                        cropped.recycle();
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onBitmapCropped(output, left, top, outWidth, outHeight);
                        }
                    });
                } catch (final Throwable t) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onCropFailure(t);
                        }
                    });
                }
            }
        }, "ucrop-save").start();
    }
}
