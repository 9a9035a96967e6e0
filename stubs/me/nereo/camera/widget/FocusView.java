/*
 * Stand-in for the camera library's focus marker (me.nereo.camera.widget): a square outline in the
 * middle of the view, shown for a moment each time the preview focuses.
 */
package me.nereo.camera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class FocusView extends View {
    private static final long SHOW_MS = 800;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mFocusing;
    private final Runnable mHide = new Runnable() {
        @Override
        public void run() {
            mFocusing = false;
            invalidate();
        }
    };

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mPaint.setColor(Color.GREEN);
    }

    public void startFocus() {
        mFocusing = true;
        removeCallbacks(mHide);
        postDelayed(mHide, SHOW_MS);
        invalidate();
    }

    public boolean isFocusing() {
        return mFocusing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (!mFocusing) {
            return;
        }
        float half = Math.min(getWidth(), getHeight()) / 6f;
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        canvas.drawRect(cx - half, cy - half, cx + half, cy + half, mPaint);
    }
}
