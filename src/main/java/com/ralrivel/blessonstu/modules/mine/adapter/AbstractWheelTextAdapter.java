/*
 * Turns indexed text from a subclass into centered single-line TextViews for a wheel widget, and
 * lets the wheel listen for data changes. getItem and getEmptyItem reuse a passed-in TextView when
 * they can and otherwise build one with the current color, size and padding. Subclasses supply
 * getItemText and the item count. They call notifyDataChanged so that registered observers
 * refresh.
 */
package com.ralrivel.blessonstu.modules.mine.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 文字滚轮的适配器：每一项是一个居中的TextView，文字由子类的getItemText给出
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /** 文字颜色与大小（sp） */
    public static final int DEFAULT_TEXT_COLOR = 0xFF333333;
    public static final int DEFAULT_TEXT_SIZE = 16;

    protected Context context;
    /**
     * Color and size are applied only in createTextView. Changing them affects views built
     * afterwards, but not reused views already on the wheel.
     */
    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;
    /**
     * Holds the observers the wheel registers; notifyDataChanged calls onChanged on each one.
     */
    private final DataSetObservable observable = new DataSetObservable();

    protected AbstractWheelTextAdapter(Context context) {
        this.context = context;
    }

    /**
     * 第index项的文字；超出范围时为null
     */
    protected abstract CharSequence getItemText(int index);

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // Out-of-range indexes return null instead of a view. This covers every index when
        // getItemsCount is 0.
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        // A recycled view that is not a TextView is ignored, and a fresh styled one is built
        // instead.
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        CharSequence text = getItemText(index);
        // Null text from the subclass is shown as an empty string, which clears a reused view's
        // old text.
        textView.setText(text == null ? "" : text);
        return textView;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        TextView textView = convertView instanceof TextView ? (TextView) convertView : createTextView();
        textView.setText("");
        return textView;
    }

    private TextView createTextView() {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setTextColor(textColor);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setMaxLines(1);
        view.setBackgroundColor(Color.TRANSPARENT);
        // This is 8 dp of horizontal padding in pixels; for example, 8 * 3.0 gives 24. The cast
        // truncates, so a density of 1.33 gives 10 rather than 10.64.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        view.setPadding(padding, 0, padding, 0);
        return view;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }

    /**
     * 数据变化后通知滚轮重绘
     */
    public void notifyDataChanged() {
        observable.notifyChanged();
    }
}
