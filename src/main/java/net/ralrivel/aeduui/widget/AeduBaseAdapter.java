/*
 * ListView adapter base that works directly on the caller's list and binds rows through ViewHolder
 * objects. getView calls onCreateHolder only when there is no recycled view or it carries no
 * holder tag, and stores the new holder as the view's tag. Otherwise it reuses the tagged holder.
 * In both cases it sets the position and calls update with that row's data.
 */
package net.ralrivel.aeduui.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 带 ViewHolder 的基础适配器：项视图以 ViewHolder 为 tag，复用时只重新 update
 * <p>
 * 持有调用者传入的同一个列表，调用者改动列表后 notifyDataSetChanged 即可
 */
public abstract class AeduBaseAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mData;

    public AeduBaseAdapter(@NonNull Context context) {
        this(context, new ArrayList<T>());
    }

    public AeduBaseAdapter(@NonNull Context context, @NonNull List<T> data) {
        mContext = context;
        mData = data;
    }

    public List<T> getData() {
        return mData;
    }

    /**
     * 位置超出数据时返回 null（子类可让 getCount 多出几格，如末尾的"添加"格）
     */
    public T getData(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return getData(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they change when items are inserted or removed.
        return position;
    }

    protected View inflate(int layoutId) {
        // Inflating with a null parent means the layout root's layout_ attributes are not applied
        // to the returned view.
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    protected abstract ViewHolder<T> onCreateHolder(int itemType, ViewGroup parent);

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder<T> holder;
        // getItemViewType picks the holder kind; BaseAdapter returns 0 unless a subclass overrides
        // it.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            holder = onCreateHolder(getItemViewType(position), parent);
            convertView = holder.itemView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder<T>) convertView.getTag();
        }
        // Position is set before update, so update, and any listener the holder set up, can read
        // getPosition for the row's current place.
        holder.setPosition(position);
        holder.update(position, getData(position));
        return convertView;
    }

    /**
     * Holder tied to one row view for its whole life; the adapter resets its position each time
     * the row is bound again.
     */
    public abstract static class ViewHolder<T> {
        public final View itemView;
        private int position;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * 绑定数据，data 可能为 null（位置超出数据时）
         */
        public abstract void update(int position, T data);
    }
}
