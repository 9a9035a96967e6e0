/*
 * Single-method callback receiving the pressed view, its list and adapter position.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项长按监听，返回 true 表示已消费
 */
public interface IAeduOnListItemLongClickListener {
    /**
     * Return true when the long press has been handled.
     */
    boolean onLongClick(View view, ViewGroup parent, int position);
}
