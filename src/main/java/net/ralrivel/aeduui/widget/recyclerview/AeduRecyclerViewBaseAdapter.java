/*
 * Keeps a list reference and a click listener. The framework's onCreateViewHolder delegates to the
 * one-argument abstract version, and onBindViewHolder sets a click handler on each item view
 * before handing the element to the holder's update. The RecyclerView captured in
 * onAttachedToRecyclerView is both the parent for inflate and the parent passed to click
 * listeners, so both see null until the adapter is attached.
 */
package net.ralrivel.aeduui.widget.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.constraint.AeduOnItemClickListener;

/**
 * 普通 RecyclerView 的基础适配器：子类只建 ViewHolder，绑定交给 ViewHolder.update，点击交给
 * AeduOnItemClickListener
 */
public abstract class AeduRecyclerViewBaseAdapter<T, VH extends AeduRecyclerViewBaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    private List<T> mData;
    private RecyclerView mRecyclerView;
    private AeduOnItemClickListener mOnItemClickListener;

    public AeduRecyclerViewBaseAdapter(@NonNull Context context) {
        this(context, new ArrayList<T>());
    }

    public AeduRecyclerViewBaseAdapter(@NonNull Context context, @NonNull List<T> data) {
        mContext = context;
        mData = data;
    }

    /**
     * 换成新列表并刷新；传入的就是当前列表时只刷新
     */
    public void update(List<T> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void setOnListItemClickListener(AeduOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * 按列表的布局参数加载项布局（未挂到列表时不带父布局）
     */
    protected View inflate(int layoutId) {
        // Passing the list as root with attachToRoot false turns the layout's own width and height
        // attributes into list LayoutParams without adding the view; with a null root those
        // attributes are dropped.
        return LayoutInflater.from(mContext).inflate(layoutId, mRecyclerView, false);
    }

    protected abstract VH onCreateViewHolder(int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent argument is ignored; subclasses reach the list only through inflate.
        return onCreateViewHolder(viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        // Setting the handler on every bind overwrites the previous one; it captures the holder,
        // not the bind-time position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 以点击时的位置为准，期间增删过数据也不会错位
                int current = holder.getAdapterPosition();
                if (mOnItemClickListener != null && current != RecyclerView.NO_POSITION) {
                    mOnItemClickListener.onItemClick(mRecyclerView, v, current);
                }
            }
        });
        // position indexes the current list, so the list must hold at least as many items as were
        // last notified.
        holder.update(position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list passed to update reports zero items instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        mRecyclerView = recyclerView;
    }
}
