/*
 * Creates one AeduSwipeRecyclerView in its constructor and adds it to fill the frame, so the list
 * exists even when the wrapper is inflated from XML with no children.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 包着一个 AeduSwipeRecyclerView 的容器，作为下拉刷新/上拉加载布局的目标（swipe_target）。
 * 能否继续滚动由里面的列表决定，刷新布局据此判断是否已到顶或到底
 */
public class AeduRecyclerViewHeaderWrapper extends FrameLayout {
    private final AeduSwipeRecyclerView mRecyclerView;

    public AeduRecyclerViewHeaderWrapper(Context context) {
        this(context, null);
    }

    public AeduRecyclerViewHeaderWrapper(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AeduRecyclerViewHeaderWrapper(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRecyclerView = new AeduSwipeRecyclerView(context);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public AeduSwipeRecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    /**
     * A plain FrameLayout reports no vertical scroll. Delegating lets a negative direction ask
     * whether the list can still scroll up and a positive one whether it can scroll down.
     */
    @Override
    public boolean canScrollVertically(int direction) {
        return mRecyclerView.canScrollVertically(direction);
    }
}
