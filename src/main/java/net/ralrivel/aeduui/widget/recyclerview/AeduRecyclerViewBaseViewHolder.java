/*
 * Holds one item view; both adapters here call update on every bind with the adapter position and
 * the element at that index.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表项 ViewHolder：每次绑定调用 update
 */
public abstract class AeduRecyclerViewBaseViewHolder<T> extends RecyclerView.ViewHolder {

    public AeduRecyclerViewBaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void update(int position, T data);
}
