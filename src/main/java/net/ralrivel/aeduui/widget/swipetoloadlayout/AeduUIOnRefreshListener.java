/*
 * AeduUISwipeToLoadLayout calls this each time its refreshing state turns on.
 */
package net.ralrivel.aeduui.widget.swipetoloadlayout;

/**
 * 下拉刷新监听
 */
public interface AeduUIOnRefreshListener {
    void onRefresh();
}
