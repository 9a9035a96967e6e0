/*
 * Adds a top gap, given in dp, before each list item after the first.
 */
package com.ralrivel.blessonstu.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项之间的间距（dp），第一项上方不留
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public SpaceItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) > 0) {
            // Example: 10 dp at density 2.75 gives 27.5 + 0.5, cast to 28 px. Adding 0.5 rounds to
            // the nearest pixel. Position 0 and an unknown position (-1) get no gap.
            outRect.top = (int) (space * view.getResources().getDisplayMetrics().density + 0.5f);
        }
    }
}
