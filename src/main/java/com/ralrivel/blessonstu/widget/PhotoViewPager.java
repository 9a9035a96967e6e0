/*
 * A ViewPager that catches IllegalArgumentException from either touch method and treats that event
 * as not handled.
 */
package com.ralrivel.blessonstu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 放PhotoView的ViewPager：缩放手势中多指抬起时ViewPager会抛IllegalArgumentException（pointerIndex out of range），
 * 这里把它吞掉，当作没有拦截
 */
public class PhotoViewPager extends ViewPager {

    public PhotoViewPager(Context context) {
        super(context);
    }

    public PhotoViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not intercept, so the gesture stays with the
            // child.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // The event is reported as not consumed instead of crashing the app.
            return false;
        }
    }
}
