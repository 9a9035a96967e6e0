package net.ralrivel.aeduui.widget.constraint;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表/网格项点击监听
 */
public interface AeduOnItemClickListener {
    /**
     * @param parent   所在的网格或列表
     * @param itemView 被点击的项
     * @param position 项的位置
     */
    void onItemClick(ViewGroup parent, View itemView, int position);
}
