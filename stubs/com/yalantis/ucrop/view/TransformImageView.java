/*
 * Stand-in for uCrop (com.yalantis.ucrop), which isn't served on Maven Central: an ImageView that
 * loads a picture from a Uri (sampled down to the max bitmap size) and shows it through a matrix
 * that subclasses scale and move. The listener hears load results and each scale change.
 */
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import java.io.IOException;
import java.io.InputStream;

public class TransformImageView extends AppCompatImageView {
    public interface TransformImageListener {
        void onLoadComplete();

        void onLoadFailure(@NonNull Exception e);

        /**
         * This stub never calls it, because nothing here rotates the picture. uCrop reports each
         * rotation through it.
         */
        void onRotate(float currentAngle);

        void onScale(float currentScale);
    }

    protected final Matrix mCurrentImageMatrix = new Matrix();
    protected TransformImageListener mTransformImageListener;
    protected Bitmap mBitmap;
    private Uri mOutputUri;
    private int mMaxBitmapSize;
    private final float[] mValues = new float[9];

    public TransformImageView(Context context) {
        this(context, null);
    }

    public TransformImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.MATRIX);
    }

    public void setTransformImageListener(TransformImageListener listener) {
        mTransformImageListener = listener;
    }

    /** Longest side the loaded picture may have; 0 means twice the longer side of the screen. */
    public void setMaxBitmapSize(int maxBitmapSize) {
        mMaxBitmapSize = maxBitmapSize;
    }

    public int getMaxBitmapSize() {
        // uCrop works out its default from the screen diagonal, capped by the largest bitmap the
        // device can draw. It does not use twice the longer side.
        if (mMaxBitmapSize <= 0) {
            android.util.DisplayMetrics metrics = getResources().getDisplayMetrics();
            return Math.max(metrics.widthPixels, metrics.heightPixels) * 2;
        }
        return mMaxBitmapSize;
    }

    public Uri getOutputUri() {
        return mOutputUri;
    }

    public void setImageUri(@NonNull Uri imageUri, Uri outputUri) throws Exception {
        mOutputUri = outputUri;
        // Decoding happens here on the calling thread and does not read the EXIF orientation. The
        // listener hears the result before this returns. uCrop decodes in the background, turns
        // the picture by its EXIF tag and reports later.
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(imageUri, options);
            if (options.outWidth <= 0 || options.outHeight <= 0) {
                throw new IOException("not a picture: " + imageUri);
            }
            int sample = 1;
            while (Math.max(options.outWidth, options.outHeight) / sample > getMaxBitmapSize()) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            Bitmap bitmap = decode(imageUri, options);
            if (bitmap == null) {
                throw new IOException("cannot decode " + imageUri);
            }
            mBitmap = bitmap;
            setImageBitmap(bitmap);
            onImageLoaded();
            if (mTransformImageListener != null) {
                mTransformImageListener.onLoadComplete();
            }
        } catch (Exception e) {
            if (mTransformImageListener != null) {
                mTransformImageListener.onLoadFailure(e);
            }
            throw e;
        }
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) throws IOException {
        try (InputStream in = getContext().getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /** Called once a new picture is shown; subclasses fit it to their frame. */
    protected void onImageLoaded() {
        mCurrentImageMatrix.reset();
        setImageMatrix(mCurrentImageMatrix);
    }

    public float getCurrentScale() {
        mCurrentImageMatrix.getValues(mValues);
        return (float) Math.sqrt(mValues[Matrix.MSCALE_X] * mValues[Matrix.MSCALE_X]
                + mValues[Matrix.MSKEW_Y] * mValues[Matrix.MSKEW_Y]);
    }

    /** The picture's rectangle on the view, in view pixels. */
    protected RectF getImageRect() {
        RectF rect = new RectF(0, 0, mBitmap == null ? 0 : mBitmap.getWidth(), mBitmap == null ? 0 : mBitmap.getHeight());
        mCurrentImageMatrix.mapRect(rect);
        return rect;
    }

    public void postScale(float deltaScale, float px, float py) {
        if (deltaScale == 1f) {
            return;
        }
        mCurrentImageMatrix.postScale(deltaScale, deltaScale, px, py);
        setImageMatrix(mCurrentImageMatrix);
        if (mTransformImageListener != null) {
            mTransformImageListener.onScale(getCurrentScale());
        }
    }

    public void postTranslate(float deltaX, float deltaY) {
        if (deltaX == 0 && deltaY == 0) {
            return;
        }
        mCurrentImageMatrix.postTranslate(deltaX, deltaY);
        setImageMatrix(mCurrentImageMatrix);
    }
}
