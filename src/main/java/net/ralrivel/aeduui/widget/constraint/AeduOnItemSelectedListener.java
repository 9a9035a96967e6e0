/*
 * Reports a selection change for the item at a position within its parent ViewGroup.
 */
package net.ralrivel.aeduui.widget.constraint;

import android.view.ViewGroup;

/**
 * 网格项选中状态改变（选中或取消选中）的监听
 */
public interface AeduOnItemSelectedListener {
    void onItemSelected(ViewGroup parent, int position);
}
