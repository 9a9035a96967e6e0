/*
 * Stacks a ViewPager that fills the layout with a bottom-aligned row of dot views, one dot per
 * data item. setPages builds an MZPagerAdapter, jumps to its start page and rebuilds the dots. The
 * pager's own change listener maps each pager position to a data index with toRealPosition,
 * recolours the dots and relays the event to the added listeners. Auto-play is a self-reposting
 * Runnable on a main-thread Handler, started by start() and rescheduled on touch up and on
 * reattach. canLoop and isForceRefresh are read only when setPages creates the adapter.
 */
package net.ralrivel.aeduui.widget.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.mzbanner.holder.MZHolderCreator;
import net.ralrivel.aeduui.widget.mzbanner.holder.MZViewHolder;

/**
 * 轮播图：ViewPager 加底部圆点指示器。
 * <p>
 * 可循环时（多于一页）左右滑动首尾相接，start() 后每隔 delayedTime 毫秒自动翻到下一页，手指按住时暂停。
 * 翻页监听收到的位置都是数据中的位置
 */
public class MZBannerView extends RelativeLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    /**
     * Only notified through the pager listener installed in the constructor;
     * onPageScrollStateChanged passes the state through unchanged.
     */
    private final List<ViewPager.OnPageChangeListener> mPageChangeListeners = new ArrayList<>();
    /**
     * Bound to the main looper, so each posted flip runs on the UI thread where the pager may be
     * touched.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private MZPagerAdapter mAdapter;
    private boolean mCanLoop = true;
    private boolean mIsForceRefresh = false;
    private int mDelayedTime = 3000;
    /**
     * Once start() sets this, touch and attach handling reschedule the loop instead of leaving it
     * removed.
     */
    private boolean mIsAutoPlay = false;

    private final Runnable mLoopRunnable = new Runnable() {
        @Override
        public void run() {
            if (mIsAutoPlay && mAdapter != null && mAdapter.getRealCount() > 1) {
                // Wraps with % getCount(); e.g. with 3 items the last pager page 1499 moves to
                // page 0. The repost keeps the loop going, and a failed check above ends it.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mAdapter.getCount());
                mHandler.postDelayed(this, mDelayedTime);
            }
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        // Gives the created pager an id so its state can be saved and restored.
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        addView(mIndicatorContainer, indicatorParams);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                for (ViewPager.OnPageChangeListener l : mPageChangeListeners) {
                    l.onPageScrolled(toRealPosition(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // Dots are recoloured before listeners run, so listeners already see the new dot
                // state.
                updateIndicator(toRealPosition(position));
                for (ViewPager.OnPageChangeListener l : mPageChangeListeners) {
                    l.onPageSelected(toRealPosition(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                for (ViewPager.OnPageChangeListener l : mPageChangeListeners) {
                    l.onPageScrollStateChanged(state);
                }
            }
        });
    }

    private int toRealPosition(int position) {
        // e.g. with 3 items, pager page 751 maps to data index 1; with no adapter or no data the
        // position is returned unchanged.
        return mAdapter == null || mAdapter.getRealCount() == 0 ? position : position % mAdapter.getRealCount();
    }

    /**
     * 设置页面数据；之前设置的 canLoop、isForceRefresh 在此生效
     */
    public void setPages(List<?> datas, MZHolderCreator creator) {
        // A new adapter is made on each call and keeps the given list object itself.
        mAdapter = new MZPagerAdapter<>(datas, creator, mCanLoop, mIsForceRefresh);
        mViewPager.setAdapter(mAdapter);
        // false jumps without a scroll animation.
        mViewPager.setCurrentItem(mAdapter.getStartPosition(), false);
        mIndicatorContainer.removeAllViews();
        // Dot size is 6 dp in pixels; e.g. density 2 gives 12 px dots with 6 px side margins and
        // 12 px above and below.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mAdapter.getRealCount(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size, size / 2, size);
            mIndicatorContainer.addView(dot, params);
        }
        // The start page maps to data index 0, so dot 0 is lit.
        updateIndicator(0);
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < mIndicatorContainer.getChildCount(); i++) {
            // Each call makes a new oval drawable per dot: white for the selected index, gray for
            // the rest.
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(i == selected ? Color.WHITE : Color.GRAY);
            mIndicatorContainer.getChildAt(i).setBackground(dot);
        }
    }

    /** 开始自动轮播（仅可循环时） */
    public void start() {
        // Requires setPages first; a view set not to loop never auto-plays.
        if (mAdapter == null || !mCanLoop) {
            return;
        }
        // Removing first keeps repeated start() calls from running two loops side by side.
        mHandler.removeCallbacks(mLoopRunnable);
        mIsAutoPlay = true;
        mHandler.postDelayed(mLoopRunnable, mDelayedTime);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // 按住时暂停自动轮播，松手后重新计时
        if (mIsAutoPlay) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Down cancels the pending flip so the page holds still while pressed.
                mHandler.removeCallbacks(mLoopRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                mHandler.removeCallbacks(mLoopRunnable);
                // Up or cancel restarts a full delay from the release.
                mHandler.postDelayed(mLoopRunnable, mDelayedTime);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing pending posts stops flips on a detached pager; mIsAutoPlay stays set, so
        // onAttachedToWindow resumes the loop.
        mHandler.removeCallbacks(mLoopRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mIsAutoPlay) {
            mHandler.removeCallbacks(mLoopRunnable);
            mHandler.postDelayed(mLoopRunnable, mDelayedTime);
        }
    }

    public void setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setDelayedTime(int delayedTime) {
        // Takes effect on the next post; a flip already scheduled keeps its old delay.
        mDelayedTime = delayedTime;
    }

    /**
     * 为 true 时数据改变后 notifyDataSetChanged 会重建所有页面
     */
    public void setIsForceRefresh(boolean isForceRefresh) {
        mIsForceRefresh = isForceRefresh;
    }

    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mPageChangeListeners.add(listener);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * Without looping (canLoop false, one item, or none) pager positions equal data positions;
     * with looping the count is multiplied.
     */
    public static class MZPagerAdapter<T> extends PagerAdapter {
        /** 可循环时的页数为数据数乘以此数，从中间开始，两个方向都能滑很久 */
        private static final int LOOP_COUNT = 500;

        private final List<T> mDatas;
        private final MZHolderCreator mCreator;
        private final boolean mCanLoop;
        private final boolean mIsForceRefresh;

        public MZPagerAdapter(List<T> datas, MZHolderCreator creator, boolean canLoop, boolean isForceRefresh) {
            // A null list becomes an empty one, giving a count of 0 and no pages.
            mDatas = datas == null ? new ArrayList<T>() : datas;
            mCreator = creator;
            mCanLoop = canLoop;
            mIsForceRefresh = isForceRefresh;
        }

        public List<T> getDatas() {
            return mDatas;
        }

        int getRealCount() {
            return mDatas.size();
        }

        private boolean isLooping() {
            // A single item never loops even with canLoop set, so it cannot be swiped onto itself.
            return mCanLoop && getRealCount() > 1;
        }

        /** 起始页：可循环时为中间对齐第 0 条数据的一页 */
        int getStartPosition() {
            if (!isLooping()) {
                return 0;
            }
            // e.g. 3 items give 1500 pages; middle 750 has remainder 0 for 3, so the start page
            // shows item 0.
            int middle = getCount() / 2;
            return middle - middle % getRealCount();
        }

        @Override
        public int getCount() {
            return isLooping() ? getRealCount() * LOOP_COUNT : getRealCount();
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page builds a new holder and view; nothing is reused between pages.
            int realPosition = position % getRealCount();
            MZViewHolder<T> holder = mCreator.createViewHolder();
            View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), realPosition, mDatas.get(realPosition));
            container.addView(view);
            // The view itself is the key object, matched by identity in isViewFromObject and
            // removed in destroyItem.
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes ViewPager destroy and reinstantiate every page on
            // notifyDataSetChanged; POSITION_UNCHANGED keeps existing pages.
            return mIsForceRefresh ? POSITION_NONE : POSITION_UNCHANGED;
        }
    }
}
