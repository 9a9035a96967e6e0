/*
 * Receives the containing parent, the pressed item view and its position, and answers whether it
 * handled the press.
 */
package net.ralrivel.aeduui.widget.constraint;

import android.view.View;
import android.view.ViewGroup;

/**
 * 网格项长按监听，返回 true 表示已消费
 */
public interface AeduOnItemLongClickListener {
    boolean onItemLongClick(ViewGroup parent, View itemView, int position);
}
