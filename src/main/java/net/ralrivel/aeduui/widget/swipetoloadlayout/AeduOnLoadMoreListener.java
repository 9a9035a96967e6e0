/*
 * AeduUISwipeToLoadLayout calls this each time its loading state turns on.
 */
package net.ralrivel.aeduui.widget.swipetoloadlayout;

/**
 * 上拉加载更多监听
 */
public interface AeduOnLoadMoreListener {
    void onLoadMore();
}
