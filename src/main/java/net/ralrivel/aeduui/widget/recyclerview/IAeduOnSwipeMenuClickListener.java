package net.ralrivel.aeduui.widget.recyclerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * 侧滑菜单按钮点击监听
 */
public interface IAeduOnSwipeMenuClickListener {
    /**
     * @param view         被点击的菜单按钮
     * @param parent       列表
     * @param position     项在适配器中的位置
     * @param menuPosition 按钮在菜单中的位置（从 0 起）
     */
    void onClick(View view, ViewGroup parent, int position, int menuPosition);
}
