/*
 * Single-method callback naming both the row, by adapter position, and the pressed menu button's
 * index.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * 侧滑菜单按钮长按监听，返回 true 表示已消费
 */
public interface IAeduOnSwipeMenuLongClickListener {
    /**
     * Return true when the long press has been handled.
     */
    boolean onLongClick(View view, ViewGroup parent, int position, int menuPosition);
}
