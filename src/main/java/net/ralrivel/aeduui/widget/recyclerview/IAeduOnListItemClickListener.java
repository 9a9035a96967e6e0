package net.ralrivel.aeduui.widget.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项点击监听
 */
public interface IAeduOnListItemClickListener {
    /**
     * @param view     被点击的项
     * @param parent   列表
     * @param position 项在适配器中的位置
     */
    void onClick(View view, ViewGroup parent, int position);
}
