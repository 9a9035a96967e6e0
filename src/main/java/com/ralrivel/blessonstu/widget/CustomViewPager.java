/*
 * A ViewPager whose swiping can be turned off with setScanScroll. When swiping is off, both touch
 * methods return false without calling the superclass. The pager then neither intercepts nor
 * handles drags, and child views still receive touches.
 */
package com.ralrivel.blessonstu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可以禁止左右滑动的ViewPager，页面只能通过 setCurrentItem 切换
 */
public class CustomViewPager extends ViewPager {

    /**
     * 是否允许手势滑动
     */
    private boolean isCanScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScanScroll(boolean isCanScroll) {
        this.isCanScroll = isCanScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The && short-circuits, so with scrolling disabled ViewPager never sees the event.
        return isCanScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return isCanScroll && super.onTouchEvent(ev);
    }
}
