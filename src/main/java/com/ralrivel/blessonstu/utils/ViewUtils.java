/*
 * View helpers that apply the theme's selectable background, read a dimension resource, and hand
 * out view ids from a shared atomic counter.
 */
package com.ralrivel.blessonstu.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * 控件工具
 */
public class ViewUtils {

    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    /**
     * 给可点击的行加上按下效果（系统的 selectableItemBackground）
     */
    public static void enableItemSelectable(View view, Context context) {
        // The attribute resolves against the given context's theme, and the TypedArray is recycled
        // after reading.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        view.setBackground(a.getDrawable(0));
        a.recycle();
    }

    /**
     * 尺寸资源的像素值
     */
    public static int getDimensionPixelSize(Context context, int dimenRes) {
        return context.getResources().getDimensionPixelSize(dimenRes);
    }

    /**
     * 生成不与aapt生成的id（0x7f开头）冲突的控件id
     */
    public static int generateViewId() {
        for (;;) {
            final int result = sNextGeneratedId.get();
            int newValue = result + 1;
            // Ids run from 1 to 0x00FFFFFF and then wrap: when the counter holds 0x00FFFFFF, that
            // value is returned and the counter resets to 1.
            if (newValue > 0x00FFFFFF) {
                newValue = 1;
            }
            // If another thread moved the counter first, the compareAndSet fails and the loop
            // retries, so two threads never get the same id before a wrap.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }
}
