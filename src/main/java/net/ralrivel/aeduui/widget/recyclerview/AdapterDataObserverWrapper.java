/*
 * Fans one adapter observer out to many. Registered once on an adapter, it replays each callback
 * it receives to every added observer in insertion order, with the same arguments.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 把适配器的数据变化转发给所有加入的观察者
 */
public class AdapterDataObserverWrapper extends RecyclerView.AdapterDataObserver {
    /**
     * Insertion order is call order. add skips an observer already present by equals, so one
     * observer never gets the same change twice.
     */
    private final List<RecyclerView.AdapterDataObserver> mObservers = new ArrayList<>();

    public void add(RecyclerView.AdapterDataObserver observer) {
        if (!mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    /**
     * Removing an observer that was never added does nothing.
     */
    public void remove(RecyclerView.AdapterDataObserver observer) {
        mObservers.remove(observer);
    }

    @Override
    public void onChanged() {
        for (RecyclerView.AdapterDataObserver observer : mObservers) {
            observer.onChanged();
        }
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        for (RecyclerView.AdapterDataObserver observer : mObservers) {
            observer.onItemRangeChanged(positionStart, itemCount);
        }
    }

    /**
     * Overriding the payload form matters: the base class version only calls the two-argument
     * form, which would drop the payload before it reached the observers.
     */
    @Override
    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        for (RecyclerView.AdapterDataObserver observer : mObservers) {
            observer.onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        for (RecyclerView.AdapterDataObserver observer : mObservers) {
            observer.onItemRangeInserted(positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        for (RecyclerView.AdapterDataObserver observer : mObservers) {
            observer.onItemRangeRemoved(positionStart, itemCount);
        }
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        for (RecyclerView.AdapterDataObserver observer : mObservers) {
            observer.onItemRangeMoved(fromPosition, toPosition, itemCount);
        }
    }
}
