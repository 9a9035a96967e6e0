/*
 * A checkable option box that draws itself. When checked it draws a filled blue rectangle with the
 * letter in white; when unchecked it draws a black outlined rectangle with the letter in black. It
 * can be set to single-select, where a checked box cannot be unchecked by a tap, or to read-only,
 * where taps are ignored. Each state change triggers a redraw.
 */
package com.ralrivel.blessonstu.modules.studycenter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;

import net.ralrivel.aedu.utils.AeduAndroidUtils;

public class OptionView extends CompoundButton {
    private String mChar;
    private Typeface tf;
    private Paint whiteTextPaint;
    private Paint blackTextPaint;
    private boolean isSingleSelect = false;
    private boolean isReadonly = false;

    public OptionView(Context context) {
        super(context);
        init();
    }

    public OptionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both paints use 14 dp text. They take the asset font only if it loaded; otherwise they keep
     * the default typeface.
     */
    private void init() {
        boolean success = false;
        try {
            tf = Typeface.createFromAsset(getContext().getAssets(), "fonts/pingfang-SC-Regular.ttf");
            success = true;
        } catch (Exception e) {

        }
        blackTextPaint = new Paint();
        blackTextPaint.setColor(Color.BLACK);
        blackTextPaint.setTextSize(AeduAndroidUtils.dip2px(getContext(), 14));
        blackTextPaint.setStrokeWidth(2);
        whiteTextPaint = new Paint();
        whiteTextPaint.setColor(Color.WHITE);
        whiteTextPaint.setTextSize(AeduAndroidUtils.dip2px(getContext(), 14));
        whiteTextPaint.setStrokeWidth(2);
        if (success) {
            blackTextPaint.setTypeface(tf);
            whiteTextPaint.setTypeface(tf);
        }
    }

    /**
     * Must be called with a non-null string before the first draw, because onDraw measures mChar
     * directly.
     */
    public void setChar(String ch) {
        this.mChar = ch;
    }

    /**
     * 单选时已选中则不可取消
     */
    @Override
    public void toggle() {
        if (isSingleSelect) {
            if (!isChecked()) {
                super.toggle();
            }
        } else {
            super.toggle();
        }
    }

    @Override
    public void setChecked(boolean isChecked) {
        super.setChecked(isChecked);
        invalidate();
    }

    public void setSingleSelect(boolean singleSelect) {
        isSingleSelect = singleSelect;
    }

    public void setReadonly(boolean isReadonly) {
        this.isReadonly = isReadonly;
    }

    @Override
    public boolean performClick() {
        // Returning true marks the click as handled, but toggle and the click listener are never
        // reached, so the checked state cannot change through a tap.
        if (isReadonly) return true;
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int strokeWidthInDp = 2;

        Paint paint;
        int width = getWidth();
        int height = getHeight();

        if (isChecked()) {
            // Draw filled rectangle
            paint = new Paint();
            paint.setColor(Color.parseColor("#2EA3F7"));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, 0, width, height, paint);

            Rect bounds = new Rect();
            whiteTextPaint.getTextBounds(mChar, 0, mChar.length(), bounds);
            Paint.FontMetricsInt fontMetrics = whiteTextPaint.getFontMetricsInt();
            // Centres the text vertically between the font's top and bottom. For example, with a
            // height of 100, top = -40 and bottom = 10, the baseline is (100 - 10 - 40) / 2 + 40 =
            // 65, so the glyphs span y = 25 to 75. The x position centres the measured text bounds
            // horizontally.
            int baseline = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            canvas.drawText(mChar, getMeasuredWidth() / 2 - bounds.width() / 2, baseline, whiteTextPaint);
        } else {
            // Draw stroked rectangle
            paint = new Paint();
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // The stroke width is 2 dp converted to pixels.
            paint.setStrokeWidth(AeduAndroidUtils.dip2px(getContext(), strokeWidthInDp));
            canvas.drawRect(0, 0, width, height, paint);

            Rect bounds = new Rect();
            this.blackTextPaint.getTextBounds(mChar, 0, mChar.length(), bounds);
            Paint.FontMetricsInt fontMetrics = blackTextPaint.getFontMetricsInt();
            int baseline = (getMeasuredHeight() - fontMetrics.bottom + fontMetrics.top) / 2 - fontMetrics.top;
            canvas.drawText(mChar, getMeasuredWidth() / 2 - bounds.width() / 2, baseline, blackTextPaint);
        }
    }
}
