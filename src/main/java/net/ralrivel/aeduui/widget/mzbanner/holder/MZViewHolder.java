package net.ralrivel.aeduui.widget.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播页的 ViewHolder：先 createView 建页面，再 onBind 绑定该页数据
 */
public interface MZViewHolder<T> {
    View createView(Context context);

    /**
     * @param position 数据中的位置
     */
    void onBind(Context context, int position, T data);
}
