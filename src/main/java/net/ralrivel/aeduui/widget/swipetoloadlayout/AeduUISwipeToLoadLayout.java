/*
 * Moves the wrapped target with setTranslationY rather than resizing it, which uncovers a
 * fixed-height text view at the top or bottom that shows the current prompt. Touch handling starts
 * in onInterceptTouchEvent, which takes over the gesture once startDragIfNeeded sees enough
 * vertical travel in an allowed direction; onTouchEvent then turns finger travel into mOffset. On
 * release, mOffset alone decides between setRefreshing(true), setLoadingMore(true) and reset.
 * Outside a drag, those two setters and reset are the only code that changes the resting position
 * and which status view is visible. mTriggerDistance serves both as the status views' height and
 * as the release threshold.
 */
package net.ralrivel.aeduui.widget.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载更多布局。
 * <p>
 * 包着一个可滚动的目标（布局里的子 View，如 AeduRecyclerViewHeaderWrapper）。目标已到顶时下拉、已到底时
 * 上拉，拉过触发距离后松手即进入刷新/加载状态并回调监听；数据回来后调用方用 setRefreshing(false) /
 * setLoadingMore(false) 结束。setRefreshing(true) / setLoadingMore(true) 同样会回调监听。
 */
public class AeduUISwipeToLoadLayout extends FrameLayout {
    /** 手指移动距离与内容移动距离之比 */
    private static final float DRAG_RATE = 0.5f;

    private final TextView mHeaderView;
    private final TextView mFooterView;
    /**
     * Minimum travel before a pull counts as a drag, taken from the platform's scaled touch slop.
     */
    private final int mTouchSlop;
    /**
     * 64dp in pixels, which is 192 at density 3.
     */
    private final int mTriggerDistance;

    private AeduUIOnRefreshListener mRefreshListener;
    private AeduOnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;
    /**
     * Either flag being set blocks new drags in both directions, through canRefresh and
     * canLoadMore.
     */
    private boolean mRefreshing;
    private boolean mLoadingMore;

    /**
     * Reference Y for the current gesture; startDragIfNeeded shifts it by the slop so that the
     * pull starts near zero.
     */
    private float mDownY;
    private boolean mDragging;
    /** 目标的纵向位移：正为下拉，负为上拉 */
    private int mOffset;

    public AeduUISwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public AeduUISwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AeduUISwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mTriggerDistance = (int) (64 * context.getResources().getDisplayMetrics().density);
        // Created only after mTriggerDistance is set, because createStatusView uses it as their
        // height. They are added in the constructor, so children added later draw above them and
        // hide them until the target is translated.
        mHeaderView = createStatusView(context, Gravity.TOP);
        mFooterView = createStatusView(context, Gravity.BOTTOM);
    }

    private TextView createStatusView(Context context, int gravity) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setVisibility(GONE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, mTriggerDistance, gravity));
        return view;
    }

    /** 布局里除状态栏外的第一个子 View */
    private View getTarget() {
        // Checks the children in order and returns the first that is neither status view; with no
        // such child, moves only record mOffset.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeaderView && child != mFooterView) {
                return child;
            }
        }
        return null;
    }

    public void setRefreshEnabled(boolean enabled) {
        mRefreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        mLoadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(AeduUIOnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(AeduOnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        // A call with the current value is ignored, so the listener fires only on a change from
        // false to true.
        if (refreshing == mRefreshing) {
            return;
        }
        mRefreshing = refreshing;
        if (refreshing) {
            // Snaps the target to exactly the trigger distance before calling the listener, for
            // example from 200px after a pull to 192px at density 3.
            showStatus(mHeaderView, "正在刷新...", mTriggerDistance);
            if (mRefreshListener != null) {
                mRefreshListener.onRefresh();
            }
        } else {
            // Turning one flag off keeps the other operation's status shown, because reset checks
            // both flags.
            reset();
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == mLoadingMore) {
            return;
        }
        mLoadingMore = loadingMore;
        if (loadingMore) {
            showStatus(mFooterView, "正在加载...", -mTriggerDistance);
            if (mLoadMoreListener != null) {
                mLoadMoreListener.onLoadMore();
            }
        } else {
            reset();
        }
    }

    private void showStatus(TextView status, String text, int offset) {
        status.setText(text);
        status.setVisibility(VISIBLE);
        moveTarget(offset);
    }

    private void moveTarget(int offset) {
        mOffset = offset;
        View target = getTarget();
        if (target != null) {
            target.setTranslationY(offset);
        }
    }

    /** 回到静止位置，仍在进行中的刷新或加载保持显示 */
    private void reset() {
        // When both flags are set, the offset follows refreshing (+trigger) while both status
        // views stay visible.
        mHeaderView.setVisibility(mRefreshing ? VISIBLE : GONE);
        mFooterView.setVisibility(mLoadingMore ? VISIBLE : GONE);
        moveTarget(mRefreshing ? mTriggerDistance : mLoadingMore ? -mTriggerDistance : 0);
    }

    private boolean canRefresh() {
        View target = getTarget();
        // canScrollVertically(-1) being false means the target already sits at its top.
        return mRefreshEnabled && !mRefreshing && !mLoadingMore && target != null && !target.canScrollVertically(-1);
    }

    private boolean canLoadMore() {
        View target = getTarget();
        // canScrollVertically(1) being false means the target already sits at its bottom.
        return mLoadMoreEnabled && !mRefreshing && !mLoadingMore && target != null && !target.canScrollVertically(1);
    }

    /** 纵向移动超过 slop，且方向上可刷新/可加载时开始拖动 */
    private boolean startDragIfNeeded(float dy) {
        // The sign of dy picks the side, so a drag can only start toward an edge that is allowed
        // to act. Once a drag starts, it stays active until up, cancel or a new down.
        if (!mDragging && Math.abs(dy) > mTouchSlop && ((dy > 0 && canRefresh()) || (dy < 0 && canLoadMore()))) {
            mDragging = true;
            // Moves the reference by the slop so the offset does not jump. With slop 16 and dy 20,
            // mDownY rises by 16, leaving 4px of travel, which is 2px after DRAG_RATE.
            mDownY += dy > 0 ? mTouchSlop : -mTouchSlop;
        }
        return mDragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                // Returning false lets children receive the down; this layout takes over only once
                // a move starts a drag.
                return false;
            case MotionEvent.ACTION_MOVE:
                // Returning true takes the rest of the gesture: children receive a cancel, and
                // later events arrive at onTouchEvent.
                return startDragIfNeeded(ev.getY() - mDownY);
            default:
                // For up, cancel and pointer events, the layout intercepts only if a drag is
                // already running.
                return mDragging;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                // Claims a down that no child consumed, so that later moves of the same gesture
                // reach this method.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfNeeded(ev.getY() - mDownY)) {
                    // DRAG_RATE halves the travel: 400px past the reference gives 200px, which at
                    // density 3 passes the 192px trigger and switches the prompt to the release
                    // text.
                    int offset = (int) ((ev.getY() - mDownY) * DRAG_RATE);
                    if (offset > 0 && canRefresh()) {
                        showStatus(mHeaderView, offset >= mTriggerDistance ? "释放立即刷新" : "下拉刷新", offset);
                    } else if (offset < 0 && canLoadMore()) {
                        showStatus(mFooterView, -offset >= mTriggerDistance ? "释放加载更多" : "上拉加载更多", offset);
                    } else {
                        // Travel toward a side that may not act, or zero travel, puts the target
                        // back at rest.
                        moveTarget(0);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // 拉过触发距离松手才刷新/加载，否则弹回
                    boolean up = ev.getActionMasked() == MotionEvent.ACTION_UP;
                    // Only ACTION_UP can trigger; a cancel always springs back, even past the
                    // threshold. The offset tested is the one the last move recorded.
                    if (up && mOffset >= mTriggerDistance) {
                        setRefreshing(true);
                    } else if (up && mOffset <= -mTriggerDistance) {
                        setLoadingMore(true);
                    } else {
                        reset();
                    }
                }
                return true;
            default:
                // Other actions, such as extra pointers, are consumed without effect.
                return true;
        }
    }
}
