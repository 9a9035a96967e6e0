/*
 * A RecyclerView fixed to a LinearLayoutManager that accepts only an AeduSwipeAdapter, so it can
 * consult that adapter's swipe item manager before handling touches. While a row's menu is
 * mid-animation, every touch is swallowed. While a menu is open, a touch on the menu goes through
 * and any other touch closes it; any scroll also closes it. It also stores click listeners for
 * rows and menu items and exposes them through package-private getters.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class AeduSwipeRecyclerView extends RecyclerView {

    private IAeduOnListItemClickListener mIAeduListItemClickListener;
    private IAeduOnListItemLongClickListener mIAeduListItemLongClickListener;
    private IAeduOnSwipeMenuClickListener mIAeduSwipeMenuClickListener;
    private IAeduOnSwipeMenuLongClickListener mIAeduSwipeMenuLongClickListener;
    private OnScrollStateChangeListener mOnScrollStateChangeListener;

    private AeduSwipeAdapter mAdapter;
    private boolean isScrolled = false;

    private AdapterDataObserverWrapper mDataObserver = new AdapterDataObserverWrapper() {
        @Override
        public void onChanged() {
            super.onChanged();

        }
    };

    public AeduSwipeRecyclerView(Context context) {
        super(context);
        init();
    }

    public AeduSwipeRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AeduSwipeRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Goes through super because this class's own setLayoutManager ignores its argument;
        // without super the list would have no layout manager at all.
        super.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Ignores the argument, so the LinearLayoutManager installed in init stays in place.
     */
    @Override
    @Deprecated
    public void setLayoutManager(LayoutManager layout) {

    }

    /**
     * A null adapter, or any other adapter type, fails the instanceof check and throws a
     * RuntimeException. A matching adapter is routed to the typed overload.
     */
    @Deprecated
    @Override
    public void setAdapter(Adapter adapter) {
        if (!(adapter instanceof AeduSwipeAdapter)) {
            throw new RuntimeException("adapter must be instance of AeduSwipeAdapter.");
        }
        setAdapter(((AeduSwipeAdapter) adapter));
    }

    /**
     * Moves mDataObserver from the previous adapter to the new one, so it is registered on only
     * one adapter at a time. It then gives the adapter a reference back to this view, installs it
     * and forces a full rebind.
     */
    public void setAdapter(AeduSwipeAdapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterObserver(mDataObserver);
        }
        this.mAdapter = adapter;
        this.mAdapter.setRecyclerView(this);
        this.mAdapter.registerObserver(mDataObserver);
        super.setAdapter(this.mAdapter);
        this.mAdapter.notifyDataSetChanged();
    }

    public void setOnScrollStateChangeListener(OnScrollStateChangeListener onScrollStateChangeListener) {
        this.mOnScrollStateChangeListener = onScrollStateChangeListener;
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (mOnScrollStateChangeListener != null) {
            mOnScrollStateChangeListener.onScrollStateChanged(state);
        }
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // The cast holds because setAdapter only lets AeduSwipeAdapter instances through.
        AeduSwipeAdapter adapter = (AeduSwipeAdapter) getAdapter();

        if (adapter == null) {
            return;
        }
        // Any scroll movement closes an open swipe menu.
        adapter.getSwipeItemManager().closeMenu();
        if (!isScrolled) {
            isScrolled = true;
            onScrollStateChanged(SCROLL_STATE_IDLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        AeduSwipeAdapter adapter = (AeduSwipeAdapter) getAdapter();

        if(adapter==null) {
            return super.onInterceptTouchEvent(e);
        }

        // While a menu is between open and closed, intercepting claims the whole gesture, so rows
        // and scrolling get no input until it settles.
        if(adapter.getSwipeItemManager().isAnimating()) {
            return true;
        }

        // With a menu open, a touch inside the menu goes to normal dispatch so its buttons still
        // receive it. Any other touch starts closing the menu and is intercepted, so it neither
        // scrolls the list nor reaches a row.
        if(adapter.getSwipeItemManager().isOpen()) {
            if(adapter.getSwipeItemManager().isTouchOnMenu(e)) {
                return super.onInterceptTouchEvent(e);
            }
            adapter.getSwipeItemManager().closeMenu();
            return true;
        }

        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        AeduSwipeAdapter adapter = (AeduSwipeAdapter) getAdapter();

        if(adapter==null) {
            return super.onTouchEvent(e);
        }

        if(adapter.getSwipeItemManager().isAnimating()) {
            return true;
        }

        // Events that arrive while a menu is open are consumed here instead of scrolling the list;
        // one landing outside the menu closes it.
        if(adapter.getSwipeItemManager().isOpen()) {
            if(!adapter.getSwipeItemManager().isTouchOnMenu(e)) {
                adapter.getSwipeItemManager().closeMenu();
            }
            return true;
        }

        return super.onTouchEvent(e);
    }

    public void setOnListItemClickListener(IAeduOnListItemClickListener iAeduOnListItemClickListener) {
        this.mIAeduListItemClickListener = iAeduOnListItemClickListener;
    }

    public void setOnListItemLongClickListener(IAeduOnListItemLongClickListener iAeduOnListItemLongClickListener) {
        this.mIAeduListItemLongClickListener = iAeduOnListItemLongClickListener;
    }

    public void setOnSwipeMenuClickListener(IAeduOnSwipeMenuClickListener iAeduOnSwipeMenuClickListener) {
        this.mIAeduSwipeMenuClickListener = iAeduOnSwipeMenuClickListener;
    }

    public void setOnSwipeMenuLongClickListener(IAeduOnSwipeMenuLongClickListener iAeduOnSwipeMenuLongClickListener) {
        this.mIAeduSwipeMenuLongClickListener = iAeduOnSwipeMenuLongClickListener;
    }

    IAeduOnListItemClickListener getOnListItemClickListener() {
        return mIAeduListItemClickListener;
    }

    IAeduOnListItemLongClickListener getOnListItemLongClickListener() {
        return mIAeduListItemLongClickListener;
    }

    IAeduOnSwipeMenuClickListener getOnSwipeMenuClickListener() {
        return mIAeduSwipeMenuClickListener;
    }

    IAeduOnSwipeMenuLongClickListener getOnSwipeMenuLongClickListener() {
        return mIAeduSwipeMenuLongClickListener;
    }

    /**
     * Observers are added to mDataObserver, the single object that setAdapter unregisters from the
     * old adapter and registers on the new one.
     */
    public void registerDataSetObserver(AdapterDataObserver observer) {
        mDataObserver.add(observer);
    }

    public void unregisterDataSetObserver(AdapterDataObserver observer) {
        mDataObserver.remove(observer);
    }

    /**
     * Receives each scroll state change after RecyclerView's own handling has run.
     */
    public interface OnScrollStateChangeListener {
        void onScrollStateChanged(int newState);
    }
}
