/*
 * A verification-code field. It keeps EditText input handling but draws the content itself:
 * mMaxLength boxes from the stroke drawable, one character centred in each, and a "|" caret in the
 * slot after the last character. A length filter caps the input. When the text reaches mMaxLength,
 * the soft keyboard is hidden and the code is passed to InputListener. Long press and the text
 * context menu are disabled, and the stroke drawable attribute is required.
 */
package com.ralrivel.blessonstu.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.ralrivel.blessonstu.R;

public class CodeEditText extends AppCompatEditText {

    /**
     * Reused scratch rectangle: drawStrokeBackground uses it for box bounds and drawText
     * overwrites it with glyph bounds, so neither may rely on the other's value.
     */
    private final Rect mRect = new Rect();

    private int mMaxLength;
    private int mStrokeHeight;
    private int mStrokeWidth;
    private int mStrokePadding;
    private Drawable mStrokeDrawable;
    private int mTextSize;
    private int mTextColor;

    private InputListener mInputListener;

    public CodeEditText(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public CodeEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CodeEditText);
        // Attribute indices are positional; the code length defaults to 4 characters and the sizes
        // default to 0.
        mMaxLength = typedArray.getInt(3, 4);
        mStrokeHeight = typedArray.getDimensionPixelOffset(2, 0);
        mStrokeWidth = typedArray.getDimensionPixelOffset(6, 0);
        mStrokePadding = typedArray.getDimensionPixelOffset(4, 0);
        mStrokeDrawable = typedArray.getDrawable(0);
        mTextSize = typedArray.getDimensionPixelSize(5, 0);
        mTextColor = typedArray.getColor(1, Color.BLACK);
        typedArray.recycle();
        if (mStrokeDrawable == null) {
            // Construction fails outright when the stroke drawable attribute is absent, because
            // every draw needs it.
            throw new NullPointerException("stroke drawable not allowed to be null!");
        }
        setMaxLength(mMaxLength);
        setLongClickable(false);
        setBackgroundColor(Color.TRANSPARENT);
        setCursorVisible(false);
    }

    private void setMaxLength(int length) {
        // A negative length removes all input filters, leaving the text unlimited.
        if (length >= 0) {
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        } else {
            setFilters(new InputFilter[0]);
        }
    }

    @Override
    public boolean onTextContextMenuItem(int id) {
        // Returning false for every menu id turns off cut, copy, paste and select-all.
        return false;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = getMeasuredWidth();
        int heightSize = getMeasuredHeight();
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        // The measured size grows to fit the boxes. For example, stroke width 50, padding 10 and 4
        // boxes need at least 50·4 + 10·3 = 230 px.
        if (heightSize < mStrokeHeight) {
            heightSize = mStrokeHeight;
        }
        int tempWidth = (mStrokeWidth * mMaxLength) + (mStrokePadding * (mMaxLength - 1));
        if (widthSize < tempWidth) {
            widthSize = tempWidth;
        }
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so the EditText's own text and cursor are never painted;
        // only the boxes and drawn characters appear.
        drawStrokeBackground(canvas);
        drawText(canvas);
    }

    private void drawStrokeBackground(Canvas canvas) {
        mRect.left = 0;
        mRect.top = 0;
        mRect.right = mStrokeWidth;
        mRect.bottom = mStrokeHeight;
        int canvasSaveCount = canvas.getSaveCount();
        canvas.save();
        // Each pass draws one box at the current origin, then saves and shifts right by box width
        // plus padding, so offsets accumulate (0, 60, 120, 180 for 50 + 10). restoreToCount below
        // drops all those saves at once.
        for (int i = 0; i < mMaxLength; ++i) {
            mStrokeDrawable.setBounds(mRect);
            mStrokeDrawable.setState(new int[]{android.R.attr.state_enabled});
            mStrokeDrawable.draw(canvas);
            int d = mRect.right + mStrokePadding;
            canvas.save();
            canvas.translate(d, 0);
        }

        canvas.restoreToCount(canvasSaveCount);
        canvas.translate(0, 0);
    }

    private void drawText(Canvas canvas) {
        int canvasSaveCount = canvas.getSaveCount();
        canvas.translate(0, 0);
        int length = getEditableText().length();
        // Character i is centred on its box: x = stroke/2 + (stroke + padding)·i − glyph centerX,
        // using integer division. For example, stroke 50, padding 10 and i 2 give 25 + 120 before
        // centring. y puts the baseline half a glyph height below the middle.
        for (int i = 0; i < length; ++i) {
            String code = String.valueOf(getEditableText().charAt(i));
            TextPaint textPaint = getPaint();
            textPaint.setColor(mTextColor);
            textPaint.setTextSize(mTextSize);
            textPaint.getTextBounds(code, 0, 1, mRect);
            canvas.drawText(code, (mStrokeWidth / 2 + (mStrokeWidth + mStrokePadding) * i) - mRect.centerX(), canvas.getHeight() / 2 + mRect.height() / 2, textPaint);
        }

        // The caret uses the same slot formula with index length, so it sits in the first empty
        // box.
        TextPaint textPaint = getPaint();
        textPaint.setColor(Color.parseColor("#FC5F39"));
        textPaint.setTextSize(mTextSize);
        textPaint.getTextBounds("|", 0, 1, mRect);
        canvas.drawText("|", (mStrokeWidth / 2 + (mStrokeWidth + mStrokePadding) * length) - mRect.centerX(), canvas.getHeight() / 2 + mRect.height() / 3, textPaint);

        // Keeps the real selection at the end so typed characters are always appended after the
        // drawn ones.
        setSelection(length);
        canvas.restoreToCount(canvasSaveCount);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Completion fires whenever a change leaves the text exactly at the maximum length.
        if (getEditableText().length() == mMaxLength) {
            hideSoftInput();
            if (mInputListener != null) {
                mInputListener.onInputCompleted(String.valueOf(getEditableText()));
            }
        }
    }

    public void hideSoftInput() {
        // A null InputMethodManager is tolerated; the keyboard is then left as is.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void setInputListener(InputListener listener) {
        mInputListener = listener;
    }

    public interface InputListener {
        void onInputCompleted(String code);
    }
}
