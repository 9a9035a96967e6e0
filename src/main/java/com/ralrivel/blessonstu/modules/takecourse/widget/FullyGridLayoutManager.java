package com.ralrivel.blessonstu.modules.takecourse.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Grid layout manager for a RecyclerView placed inside a scrolling parent: it never scrolls by
 * itself, so with a wrap_content height the list measures and shows every row and the parent
 * does the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
