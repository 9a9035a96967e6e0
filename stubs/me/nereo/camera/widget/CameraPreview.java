/*
 * Stand-in for the camera library's preview (me.nereo.camera.widget). The camera is a device this
 * host doesn't have, so the "preview" is a plain dark frame: takePicture hands the listener that
 * frame (with the time it was taken) as JPEG bytes, turned by the picture rotation, and stops the
 * preview as a real capture does; start shows it again. The torch is only a switch that is kept.
 */
package me.nereo.camera.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.View;

import java.io.ByteArrayOutputStream;

public class CameraPreview extends View {
    public interface OnCameraStatusListener {
        void onCameraStopped(byte[] data);
    }

    private final Paint mText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCameraStatusListener mListener;
    private FocusView mFocusView;
    private boolean mPreviewing = true;
    private boolean mSplashLightOn;
    private int mPictureRotation = 90;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mText.setColor(Color.LTGRAY);
        mText.setTextAlign(Paint.Align.CENTER);
        mText.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnCameraStatusListener(OnCameraStatusListener listener) {
        mListener = listener;
    }

    public void setFocusView(FocusView focusView) {
        mFocusView = focusView;
    }

    public void setPictureRotation(int rotation) {
        mPictureRotation = rotation;
    }

    public void start() {
        mPreviewing = true;
        invalidate();
    }

    public void stop() {
        mPreviewing = false;
        invalidate();
    }

    public void setFocus() {
        if (mPreviewing && mFocusView != null) {
            mFocusView.startFocus();
        }
    }

    public void toggleSplashLight() {
        mSplashLightOn = !mSplashLightOn;
    }

    public void turnOffSplashLight() {
        mSplashLightOn = false;
    }

    public boolean isSplashLightOn() {
        return mSplashLightOn;
    }

    public void takePicture() {
        if (!mPreviewing || mListener == null) {
            return;
        }
        int width = getWidth() > 0 ? getWidth() : 480;
        int height = getHeight() > 0 ? getHeight() : 640;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        drawFrame(canvas, width, height);
        canvas.drawText(DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis()).toString(),
                width / 2f, height / 2f + mText.getTextSize() * 1.5f, mText);
        // the sensor of a phone lies 90 degrees turned: a rotation of 90 gives an upright picture
        int turn = mPictureRotation - 90;
        if (turn % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(turn);
            Bitmap turned = Bitmap.createBitmap(frame, 0, 0, width, height, matrix, true);
            frame.recycle();
            frame = turned;
        }
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        frame.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        frame.recycle();
        stop();
        mListener.onCameraStopped(jpeg.toByteArray());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPreviewing) {
            drawFrame(canvas, getWidth(), getHeight());
        }
    }

    private void drawFrame(Canvas canvas, int width, int height) {
        canvas.drawColor(Color.rgb(40, 40, 40));
        canvas.drawText("相机预览", width / 2f, height / 2f, mText);
    }
}
