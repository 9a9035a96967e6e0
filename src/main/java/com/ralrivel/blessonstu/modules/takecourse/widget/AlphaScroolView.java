/*
 * Extends NestedScrollView so that one registered callback hears about every scroll position
 * change, after the base class has handled it. The callback receives the new and old horizontal
 * and vertical scroll offsets.
 */
package com.ralrivel.blessonstu.modules.takecourse.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class AlphaScroolView extends NestedScrollView {
    /**
     * Only one callback is kept. Setting another replaces it, and setting null stops the
     * notifications.
     */
    private OnScrollChanged mOnScrollChanged;

    public AlphaScroolView(@NonNull Context context) {
        super(context);
    }

    public AlphaScroolView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (null != mOnScrollChanged)
            mOnScrollChanged.onScroll(l, t, oldl, oldt);
    }

    public void setOnScrollChanged(OnScrollChanged onScrollChanged) {
        mOnScrollChanged = onScrollChanged;
    }

    public interface OnScrollChanged {
        void onScroll(int l, int t, int oldl, int oldt);
    }

}
