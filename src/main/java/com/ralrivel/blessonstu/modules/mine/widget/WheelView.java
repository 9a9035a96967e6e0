/*
 * Draws a vertical picker entirely by itself. Item views come from a WheelViewAdapter, are cached
 * one per drawing slot, and are measured, laid out and painted onto the canvas in onDraw instead
 * of being added as children. onTouchEvent turns a drag into scrollingOffset through scrollBy,
 * which moves currentItem each time a whole item height is crossed; on release the offset snaps to
 * the nearest item, and a tap brings the tapped row to the center. Every item change goes through
 * setCurrentItem, which alone notifies change listeners.
 */
package com.ralrivel.blessonstu.modules.mine.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.ralrivel.blessonstu.modules.mine.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择控件：竖直排列visibleItems项，中间一项为当前项。上下拖动换项，松手后停在最近的一项；
 * 点击其他项则滚到该项。cyclic为true时首尾相接。
 */
public class WheelView extends View {

    /**
     * With 5, the center item has two rows above and two below.
     */
    private static final int DEFAULT_VISIBLE_ITEMS = 5;

    private WheelViewAdapter viewAdapter;
    /**
     * Index of the item in the center row; with no adapter data it may hold any non-negative value
     * passed in.
     */
    private int currentItem = 0;
    /**
     * Always at least 1, because setVisibleItems clamps it and getItemHeight divides by it.
     */
    private int visibleItems = DEFAULT_VISIBLE_ITEMS;
    private boolean isCyclic = false;

    /** 拖动中相对当前项的偏移（像素），向下拖为正 */
    private int scrollingOffset;
    /**
     * Y of the previous touch event; each MOVE scrolls by the difference from it, so the wheel
     * follows the finger step by step.
     */
    private float lastTouchY;
    /**
     * Y of ACTION_DOWN, used only to decide whether the finger has passed touchSlop.
     */
    private float downY;
    /**
     * True from the first MOVE past the slop until UP or CANCEL; on release it tells a drag from a
     * tap.
     */
    private boolean isScrollingPerformed;
    /**
     * Scaled system distance a finger may wander before a press counts as a drag.
     */
    private final int touchSlop;

    private final Paint linePaint = new Paint();
    /**
     * Reusable view per slot, where slot 0 is the topmost row drawn; each is passed back to the
     * adapter as the convert view and the whole list is dropped on any data or adapter change.
     */
    private final List<View> itemViews = new ArrayList<>();

    /**
     * Listeners are called in the order added; adding one twice makes it fire twice, and remove
     * drops one occurrence.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();

    /**
     * Clearing the cache makes the next onDraw fetch fresh views from the adapter instead of
     * repainting stale rows.
     */
    private final DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            itemViews.clear();
            invalidate();
        }

        @Override
        public void onInvalidated() {
            itemViews.clear();
            invalidate();
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Line width equals the display density, which is one dp in pixels.
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(context.getResources().getDisplayMetrics().density);
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    /**
     * Unregisters from the old adapter first so its changes stop redrawing this wheel, then drops
     * views the old adapter made; currentItem is kept unchanged.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        if (viewAdapter != null) {
            viewAdapter.unregisterDataSetObserver(dataObserver);
        }
        viewAdapter = adapter;
        if (viewAdapter != null) {
            viewAdapter.registerDataSetObserver(dataObserver);
        }
        itemViews.clear();
        requestLayout();
        invalidate();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setVisibleItems(int count) {
        // Needs relayout because onMeasure's default height is 40 dp per visible item.
        visibleItems = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public boolean isCyclic() {
        return isCyclic;
    }

    public void setCyclic(boolean isCyclic) {
        // Only changes drawing and wrapping from now on; no listener is notified.
        this.isCyclic = isCyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        setCurrentItem(index, false);
    }

    /**
     * 设置当前项；超出范围时，循环滚轮取模，非循环滚轮忽略。没有数据时只记下下标
     */
    public void setCurrentItem(int index, boolean animated) {
        int count = itemsCount();
        // Empty data has nothing to draw or notify, so negatives become 0 and no listener is
        // called.
        if (count == 0) {
            currentItem = Math.max(0, index);
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            // Wraps for either sign: with count 12, index -1 gives ((-1 % 12) + 12) % 12 = 11 and
            // index 13 gives 1.
            index = ((index % count) + count) % count;
        }
        // Drops any partial drag so the new item sits exactly in the center; scrollBy depends on
        // this and restores its own remainder afterwards.
        scrollingOffset = 0;
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this, old, currentItem);
            }
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.remove(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    public void removeClickingListener(OnWheelClickedListener listener) {
        clickingListeners.remove(listener);
    }

    /**
     * Zero with no adapter, which makes onTouchEvent ignore touches and setCurrentItem only store
     * the index.
     */
    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /**
     * Once laid out, each row gets an equal share, e.g. 500 px over 5 items is 100 px; before
     * layout (height 0) it falls back to 40 dp.
     */
    private int getItemHeight() {
        if (getHeight() > 0) {
            return Math.max(1, getHeight() / visibleItems);
        }
        return (int) (40 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Default is 40 dp per row, e.g. 5 rows at density 3 is 600 px; EXACTLY replaces it and
        // AT_MOST caps it, while width is taken from the spec as given.
        int height = (int) (40 * getResources().getDisplayMetrics().density) * visibleItems;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemHeight = getItemHeight();
        // Puts the center row in the middle: height 500 and item 100 give 200.
        int centerTop = (getHeight() - itemHeight) / 2;
        int count = itemsCount();
        // One extra row on each side fills the gap a partial drag exposes; visibleItems 5 gives
        // half 3, so slots -3 to 3 are drawn.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            // Only a cyclic wheel wraps here; a non-cyclic one passes out-of-range indexes on, and
            // itemView turns them into empty items.
            if (isCyclic && count > 0) {
                index = ((index % count) + count) % count;
            }
            // i + half turns the relative row into a 0-based cache slot.
            View view = itemView(i + half, index);
            if (view == null) {
                continue;
            }
            // scrollingOffset shifts every row together during a drag; rows lying wholly outside
            // the view are skipped.
            int top = centerTop + i * itemHeight + scrollingOffset;
            if (top + itemHeight < 0 || top > getHeight()) {
                continue;
            }
            // The views have no parent, so they must be measured and laid out at full width and
            // one row height before each draw.
            view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            view.layout(0, 0, getWidth(), itemHeight);
            // 离中间越远越淡
            view.setAlpha(i == 0 ? 1f : Math.max(0.3f, 1f - Math.abs(i) * 0.25f));
            // translate moves the item's origin to its row; save and restore keep that shift from
            // reaching the next row or the lines.
            canvas.save();
            canvas.translate(0, top);
            view.draw(canvas);
            canvas.restore();
        }
        // The two lines frame the center row and stay fixed while items move beneath them.
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    /**
     * 第slot个位置上的项的View；下标在数据范围外时为空项
     */
    private View itemView(int slot, int index) {
        if (viewAdapter == null) {
            return null;
        }
        // Grows the cache with nulls so this slot exists; the first use of a slot passes a null
        // convert view.
        while (itemViews.size() <= slot) {
            itemViews.add(null);
        }
        View convert = itemViews.get(slot);
        // A null parent is passed because the wheel never adds these views to a parent.
        View view = (index >= 0 && index < itemsCount())
                ? viewAdapter.getItem(index, convert, null)
                : viewAdapter.getEmptyItem(convert, null);
        // 项的View不挂在视图树上，自己画；setText重新布局时要读LayoutParams
        if (view != null && view.getLayoutParams() == null) {
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // Whatever the adapter returned, new or reused, is kept for the next draw.
        itemViews.set(slot, view);
        return view;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true still consumes the gesture, so a disabled or empty wheel swallows touches
        // rather than passing them on.
        if (!isEnabled() || itemsCount() == 0) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastTouchY = event.getY();
                if (getParent() != null) {
                    // Stops a scrolling parent from taking vertical drags meant for the wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The slop is measured from the down point, and onScrollingStarted fires once per
                // gesture.
                if (!isScrollingPerformed && Math.abs(event.getY() - downY) > touchSlop) {
                    isScrollingPerformed = true;
                    for (OnWheelScrollListener listener : scrollingListeners) {
                        listener.onScrollingStarted(this);
                    }
                }
                if (isScrollingPerformed) {
                    // lastTouchY is updated on every MOVE, so movement inside the slop is never
                    // applied; only deltas after the drag starts move the wheel.
                    scrollBy((int) (event.getY() - lastTouchY));
                }
                lastTouchY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                if (isScrollingPerformed) {
                    // 停在最近的一项
                    int itemHeight = getItemHeight();
                    // With item 100, offset 60 calls scrollBy(40), reaching 100 and moving to
                    // currentItem - 1; offset -70 calls scrollBy(-30) and moves to currentItem +
                    // 1; up to 50 either way it stays.
                    if (Math.abs(scrollingOffset) > itemHeight / 2) {
                        scrollBy(scrollingOffset > 0 ? itemHeight - scrollingOffset : -itemHeight - scrollingOffset);
                    }
                    // Reset even after snapping, because a clamped end of a non-cyclic wheel can
                    // leave a remainder.
                    scrollingOffset = 0;
                    finishScrolling();
                } else {
                    // Rounds the tap to the nearest row from center: height 500, item 100, y 380
                    // gives floor(1.3 + 0.5) = 1, the row below; y 260 gives 0, the center row.
                    int distance = (int) Math.floor((event.getY() - getHeight() / 2f) / getItemHeight() + 0.5f);
                    int target = currentItem + distance;
                    // Taps on empty rows past the ends of a non-cyclic wheel do nothing, not even
                    // a click callback; cyclic targets are wrapped by setCurrentItem.
                    if (isCyclic || (target >= 0 && target < itemsCount())) {
                        // A tap on another row is reported to scroll listeners as a started and
                        // finished pair, the same as a drag.
                        if (distance != 0) {
                            for (OnWheelScrollListener listener : scrollingListeners) {
                                listener.onScrollingStarted(this);
                            }
                            setCurrentItem(target);
                            finishScrolling();
                        }
                        // Runs after the move, so a tap on a side row reports the new center
                        // index.
                        for (OnWheelClickedListener listener : clickingListeners) {
                            listener.onItemClicked(this, currentItem);
                        }
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag does not snap; the partial offset is discarded and the current
                // item kept.
                if (isScrollingPerformed) {
                    scrollingOffset = 0;
                    finishScrolling();
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Called after a drag ends, on cancel, and after a tap that moved the wheel; each call
     * notifies onScrollingFinished once.
     */
    private void finishScrolling() {
        isScrollingPerformed = false;
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingFinished(this);
        }
    }

    /**
     * 按拖动的距离换项：每满一项的高度换一项，非循环滚轮到头后不再移动
     */
    private void scrollBy(int dy) {
        int itemHeight = getItemHeight();
        int count = itemsCount();
        // A positive offset means the finger moved down, which brings earlier items to the center,
        // hence currentItem - steps.
        scrollingOffset += dy;
        // Integer division truncates toward zero: item 100, current 5, offset 250 give steps 2,
        // target 3, leaving 50.
        int steps = scrollingOffset / itemHeight;
        int target = currentItem - steps;
        if (!isCyclic) {
            // Clamps at the first item with at most half a row of overshoot: current 1, offset 320
            // give steps 1, target 0, offset min(320, 150) = 150, leaving 50.
            if (target < 0) {
                steps = currentItem;
                target = 0;
                scrollingOffset = Math.min(scrollingOffset, steps * itemHeight + itemHeight / 2);
            } else if (target >= count) {
                steps = currentItem - (count - 1);
                target = count - 1;
                scrollingOffset = Math.max(scrollingOffset, steps * itemHeight - itemHeight / 2);
            }
        }
        if (steps != 0) {
            // The remainder is saved first because setCurrentItem zeroes scrollingOffset;
            // restoring it keeps the row under the finger.
            int offset = scrollingOffset - steps * itemHeight;
            setCurrentItem(target);
            scrollingOffset = offset;
        }
        invalidate();
    }
}
