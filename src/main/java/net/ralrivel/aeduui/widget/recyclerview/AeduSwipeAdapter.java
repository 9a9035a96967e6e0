/*
 * Builds holders through the subclass, then hooks any AeduSwipeMenuLayout root into a per-adapter
 * AeduSwipeItemManager, both as its swipe listener and as a tracked layout. Each bind closes a
 * reused menu, sets click and long-click handlers on the surface (or on the whole item view when
 * the root is not a swipe layout), binds every menu button, and only then calls the holder's
 * update. Handlers look up the listener on the AeduSwipeRecyclerView when the event happens, so
 * listeners set on the list after binding still apply, and nothing is reported before
 * setRecyclerView.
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

/**
 * AeduSwipeRecyclerView 的适配器。
 * <p>
 * 子类在 onCreateHolder 里建 ViewHolder，数据由 ViewHolder.update 绑定。项点击、长按报给列表上设置的
 * IAeduOnListItem* 监听；项布局的根是 AeduSwipeMenuLayout 时，侧滑打开的菜单里每个按钮的点击、长按
 * 报给 IAeduOnSwipeMenu* 监听，打开的菜单由 AeduSwipeItemManager 记录。
 * <p>
 * 持有调用者传入的同一个列表，调用者改动列表后 notifyDataSetChanged 即可
 */
public abstract class AeduSwipeAdapter<T, VH extends AeduRecyclerViewBaseViewHolder<T>> extends RecyclerView.Adapter<VH> {

    private final Context mContext;
    private List<T> mData;
    /**
     * Set through setRecyclerView; until then inflate uses no parent and every handler finds no
     * listener.
     */
    private AeduSwipeRecyclerView mRecyclerView;
    /**
     * One manager per adapter; each swipe layout made here is added once, at creation, not again
     * on rebinds.
     */
    private final AeduSwipeItemManager mSwipeItemManager = new AeduSwipeItemManager();

    public AeduSwipeAdapter(@NonNull Context context) {
        this(context, new ArrayList<T>());
    }

    public AeduSwipeAdapter(@NonNull Context context, @NonNull List<T> list) {
        mContext = context;
        mData = list;
    }

    /**
     * 换成新列表并刷新；传入的就是当前列表时只刷新
     */
    public void update(List<T> list) {
        mData = list;
        notifyDataSetChanged();
    }

    void setRecyclerView(AeduSwipeRecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    AeduSwipeItemManager getSwipeItemManager() {
        return mSwipeItemManager;
    }

    /**
     * The wrapper is registered as a plain data observer, so it receives every notify call made on
     * this adapter.
     */
    void registerObserver(AdapterDataObserverWrapper observer) {
        registerAdapterDataObserver(observer);
    }

    void unregisterObserver(AdapterDataObserverWrapper observer) {
        unregisterAdapterDataObserver(observer);
    }

    /**
     * 按列表的布局参数加载项布局（未挂到列表时不带父布局）
     */
    protected View inflate(int layoutId) {
        return inflate(layoutId, mRecyclerView, false);
    }

    protected View inflate(int layoutId, ViewGroup parent, boolean attachToRoot) {
        return LayoutInflater.from(mContext).inflate(layoutId, parent, attachToRoot);
    }

    @NonNull
    protected abstract VH onCreateHolder(ViewGroup parent, int viewType);

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VH holder = onCreateHolder(parent, viewType);
        // Registration happens at creation, so a recycled layout keeps its single registration
        // across binds.
        if (holder.itemView instanceof AeduSwipeMenuLayout) {
            AeduSwipeMenuLayout layout = (AeduSwipeMenuLayout) holder.itemView;
            layout.addSwipeListener(mSwipeItemManager);
            mSwipeItemManager.add(layout);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        View content = holder.itemView;
        if (holder.itemView instanceof AeduSwipeMenuLayout) {
            AeduSwipeMenuLayout layout = (AeduSwipeMenuLayout) holder.itemView;
            // 复用的项不带着上一条数据打开的菜单
            layout.close();
            // Clicks go to the surface rather than the whole layout, so a tap on the revealed menu
            // is not reported as an item click.
            content = layout.getSurfaceView();
            bindMenu(holder, layout);
        }
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int current = holder.getAdapterPosition();
                // The position is read at click time, so the report stays correct after inserts or
                // removals; NO_POSITION means the item is leaving the adapter, and the click is
                // dropped.
                IAeduOnListItemClickListener listener = mRecyclerView == null ? null : mRecyclerView.getOnListItemClickListener();
                if (listener != null && current != RecyclerView.NO_POSITION) {
                    listener.onClick(v, mRecyclerView, current);
                }
            }
        });
        content.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                int current = holder.getAdapterPosition();
                IAeduOnListItemLongClickListener listener = mRecyclerView == null ? null : mRecyclerView.getOnListItemLongClickListener();
                // Returning false when there is no listener or no position leaves the long press
                // unconsumed.
                return listener != null && current != RecyclerView.NO_POSITION && listener.onLongClick(v, mRecyclerView, current);
            }
        });
        holder.update(position, mData.get(position));
    }

    /**
     * 菜单是 ViewGroup 时每个子 View 是一个按钮，否则菜单本身是唯一的按钮；点击后关闭菜单
     */
    private void bindMenu(final VH holder, final AeduSwipeMenuLayout layout) {
        View menu = layout.getMenuView();
        // e.g. a LinearLayout menu with three buttons gives menu positions 0, 1, 2; a single
        // TextView menu gives count 1 and position 0.
        int count = menu instanceof ViewGroup ? ((ViewGroup) menu).getChildCount() : 1;
        for (int i = 0; i < count; i++) {
            final int menuPosition = i;
            View button = menu instanceof ViewGroup ? ((ViewGroup) menu).getChildAt(i) : menu;
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = holder.getAdapterPosition();
                    IAeduOnSwipeMenuClickListener listener = mRecyclerView == null ? null : mRecyclerView.getOnSwipeMenuClickListener();
                    // Closing comes before the listener check, so the menu closes even when no
                    // listener is set or the item has left the adapter.
                    layout.close();
                    if (listener != null && current != RecyclerView.NO_POSITION) {
                        listener.onClick(v, mRecyclerView, current, menuPosition);
                    }
                }
            });
            button.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int current = holder.getAdapterPosition();
                    IAeduOnSwipeMenuLongClickListener listener = mRecyclerView == null ? null : mRecyclerView.getOnSwipeMenuLongClickListener();
                    return listener != null && current != RecyclerView.NO_POSITION
                            && listener.onLongClick(v, mRecyclerView, current, menuPosition);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list passed to update counts as empty.
        return mData == null ? 0 : mData.size();
    }
}
