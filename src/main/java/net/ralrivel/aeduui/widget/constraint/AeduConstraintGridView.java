/*
 * Keeps the children of a constraint grid layout in step with an adapter and tracks which adapter
 * positions are selected. When the adapter notifies mDataSetObserver, or the selection changes, or
 * state is restored, onChildrenChange rebuilds the children. It offers each existing child back as
 * the convert view, binds fresh click listeners and pushes the selected state down every child's
 * view tree. The selection lives in mSelectedIndex, an integer list whose remove works by value,
 * and how it changes depends on mChoiceMode and mCancelable. An adapter must be attached through
 * setAdapter before its setSelected helper is used, since that helper calls back into the grid.
 */
package net.ralrivel.aeduui.widget.constraint;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import net.ralrivel.aeduui.R;
import net.ralrivel.aeduui.widget.AeduBaseAdapter;

/**
 * 网格视图
 */
public class AeduConstraintGridView extends AeduConstraintGridLayout {

    /**
     * Set through setAdapter, which also gives the adapter a back-reference to this grid; while it
     * is null, onChildrenChange does nothing.
     */
    private Adapter mAdapter;
    private View mEmptyView;
    private AeduOnItemClickListener mOnItemClickListener;
    private AeduOnItemLongClickListener mOnItemLongClickListener;
    private AeduOnItemSelectedListener mOnItemSelectedListener;
    /**
     * 0 disables selection, 1 keeps at most one selected position, and any other value allows
     * several; init reads it from the choiceMode XML attribute.
     */
    private int mChoiceMode = 0; // 默认不可选择
    /**
     * Holds selected adapter positions, not child views; it survives rebuilds and is saved with
     * the instance state.
     */
    private IntegerWrapperList mSelectedIndex = new IntegerWrapperList();
    /**
     * When true, selecting an already selected position deselects it; when false, that position
     * stays selected.
     */
    private boolean mCancelable = true;
    private boolean mAllowSelectedOnClick = true; // 默认监听item点击事件

    public AeduConstraintGridView(Context context) {
        super(context);
        init(context, null);
    }

    public AeduConstraintGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public AeduConstraintGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Only choiceMode is read, so a grid built with the one-argument constructor keeps mode 0 and
     * has selection off.
     */
    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AeduConstraintGridView);
            mChoiceMode = typedArray.getInt(R.styleable.AeduConstraintGridView_choiceMode, 0);
            typedArray.recycle();
        }
    }

    private void onChildrenChange() {
        if (mAdapter == null) {
            return;
        }

        // An empty adapter clears every child and shows the empty view instead.
        if (mAdapter.getCount() == 0) {
            removeAllViews();
            if (mEmptyView != null) {
                mEmptyView.setVisibility(VISIBLE);
            }
            return;
        } else {
            if (mEmptyView != null) {
                mEmptyView.setVisibility(GONE);
            }
        }

        // Surplus children are dropped from the end: with 7 children and 5 items, children 6 and 5
        // go, and positions 0 to 4 keep theirs as convert views.
        for (int i = getChildCount() - 1; i >= mAdapter.getCount(); i--) {
            removeViewAt(i);
        }

        for (int i = 0; i < mAdapter.getCount(); i++) {
            View value = getChildAt(i);
            // The current child at i, or null once i passes the existing children, is offered to
            // the adapter as the convert view.
            View convertView = mAdapter.getView(i, value, this);
            if (convertView == null) {
                // Every item must produce a view; a null return aborts the whole rebuild.
                throw new RuntimeException("child cannot be null");
            }

            // A new view is swapped in at the same index, so child order keeps matching adapter
            // positions.
            if (convertView != value) {
                if (value != null) {
                    removeView(value);
                }
                addView(convertView, i);
            }

            // The adapter must tag each view with an AeduBaseAdapter.ViewHolder, or the rebuild
            // fails here. Its position is refreshed because a reused view may have shown another
            // item.
            AeduBaseAdapter.ViewHolder viewHolder = (AeduBaseAdapter.ViewHolder) convertView.getTag();
            viewHolder.setPosition(i);

            // Listeners are recreated on every rebuild so their captured position matches i.
            convertView.setOnClickListener(new OnClickListener(i));
            convertView.setOnLongClickListener(new OnLongClickListener(i));
            // This also clears the state on a reused view that was selected while showing another
            // position.
            setViewState(convertView, mSelectedIndex.contains(i));
        }
        requestLayout();
        invalidate();
    }

    /**
     * Any previous adapter is detached with its children, and the selection is dropped because old
     * positions do not apply to new data.
     */
    public void setAdapter(@NonNull Adapter adapter) {
        if (mAdapter != null) {
            removeAllViews();
            mAdapter.unregisterDataSetObserver(mDataSetObserver);
        }

        mSelectedIndex.clear();
        mAdapter = adapter;
        // The back-reference lets Adapter.setSelected reach this grid.
        mAdapter.setView(this);
        mAdapter.registerDataSetObserver(mDataSetObserver);
        // The children are built when this notification reaches the registered observer.
        mAdapter.notifyDataSetChanged();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Re-notifies so the new empty view's visibility is set at once; with no adapter yet, it stays
     * as the caller left it.
     */
    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(AeduOnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(AeduOnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setOnItemSelectedListener(AeduOnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    /**
     * Sorts in place and returns the live list, so [4, 1] becomes [1, 4], and changes the caller
     * makes alter the selection itself.
     */
    public List<Integer> getSelectedIndex() {
        Collections.sort(mSelectedIndex);
        return mSelectedIndex;
    }

    public void setCancelable(boolean cancelable) {
        mCancelable = cancelable;
    }

    /**
     * 是否允许在 onClick 中将当前项设为选择项（即触发 setSelected）
     *
     * @param allowSelectedOnClick
     */
    public void setAllowSelectedOnClick(boolean allowSelectedOnClick) {
        mAllowSelectedOnClick = allowSelectedOnClick;
    }

    /**
     * 设置选中的索引
     *
     * @param index 索引
     */
    public void setSelected(int index) {
        // Example in mode 1 with [2] selected: index 5 gives [5]; index 2 gives [] when
        // cancelable, and otherwise the list is cleared and 2 re-added, leaving [2].
        if (mChoiceMode == 0) {
            return;
        }

        if (mSelectedIndex.contains(index) && mCancelable) {
            // An int argument reaches the list's overridden remove, which removes by value, not by
            // position.
            mSelectedIndex.remove(index);
        } else {
            if (mChoiceMode == 1) {
                mSelectedIndex.clear();
            }
            if (!mSelectedIndex.contains(index)) {
                mSelectedIndex.add(index);
            }
        }

        // Calling the observer directly rebuilds the children; the listener then fires on both
        // selecting and deselecting, with the new state already applied.
        mDataSetObserver.onChanged();
        if (mOnItemSelectedListener != null) {
            mOnItemSelectedListener.onItemSelected(AeduConstraintGridView.this, index);
        }
    }

    /**
     * Only in multi-choice modes, the whole selection is replaced by a copy of the list; values
     * are not checked against the item count or for duplicates, and the selection listener is not
     * called.
     */
    public void setSelected(List<Integer> selectedIndex) {
        if (mChoiceMode == 0 || mChoiceMode == 1) {
            return;
        }
        mSelectedIndex = new IntegerWrapperList(selectedIndex);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Sets selected, and for Checkable views checked, on the view and recursively on every
     * descendant, so nested controls reflect the item's state.
     */
    private void setViewState(View view, boolean isSelected) {
        if (view instanceof ViewGroup) {
            view.setSelected(isSelected);
            if (view instanceof Checkable) {
                ((Checkable) view).setChecked(isSelected);
            }
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                setViewState(viewGroup.getChildAt(i), isSelected);
            }
        } else {
            view.setSelected(isSelected);
            if (view instanceof Checkable) {
                ((Checkable) view).setChecked(isSelected);
            }
        }
    }

    public boolean isSelected(int index) {
        return mSelectedIndex.contains(index);
    }

    private class OnClickListener implements View.OnClickListener {

        /**
         * Captured when the children are built and passed to the item click listener.
         */
        private final int position;

        OnClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Selection uses the ViewHolder position, which the same rebuild set to the captured
            // position. It runs before the item click listener, so that listener already sees the
            // new selection.
            if (mAllowSelectedOnClick) {
                AeduBaseAdapter.ViewHolder viewHolder = (AeduBaseAdapter.ViewHolder) v.getTag();
                int index = viewHolder.getPosition();
                AeduConstraintGridView.this.setSelected(index);
            }
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(AeduConstraintGridView.this, v, position);
            }
        }
    }

    private class OnLongClickListener implements View.OnLongClickListener {

        private final int position;

        OnLongClickListener(int position) {
            this.position = position;
        }

        @Override
        public boolean onLongClick(View v) {
            // With no listener, the long click is not consumed.
            return mOnItemLongClickListener != null && mOnItemLongClickListener.onItemLongClick(AeduConstraintGridView.this, v, position);
        }
    }

    /**
     * Base for adapters used by this grid; it holds a back-reference that setAdapter sets.
     */
    public abstract static class Adapter<T> extends AeduBaseAdapter<T> {

        private AeduConstraintGridView mAeduConstraintGridView;

        public Adapter(@NonNull Context context) {
            super(context);
        }

        public Adapter(@NonNull Context context, @NonNull List<T> data) {
            super(context, data);
        }

        void setView(AeduConstraintGridView gridView) {
            mAeduConstraintGridView = gridView;
        }

        /**
         * Lets item views change the selection from inside the adapter; calling it before
         * setAdapter fails because the back-reference is still null.
         */
        public final void setSelected(int position) {
            mAeduConstraintGridView.setSelected(position);
        }
    }

    /**
     * A change and an invalidation both lead to a full rebuild of the children.
     */
    private DataSetObserver mDataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            onChildrenChange();
        }

        @Override
        public void onInvalidated() {
            onChildrenChange();
        }
    };

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Only the selected positions are saved; the adapter and its data are not.
        return new SavedState(superState, mSelectedIndex);
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        if (state instanceof SavedState) {
            SavedState ss = (SavedState) state;
            // The restored positions replace the selection and children are rebuilt to show it.
            mSelectedIndex = ss.getSelectedIndex();
            super.onRestoreInstanceState(ss.getSuperState());
            onChildrenChange();
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    private static class SavedState extends BaseSavedState {

        private IntegerWrapperList selectedIndex;

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        /**
         * The list is read after the base state, the order writeToParcel wrote it in. It is
         * wrapped so that remove and contains keep comparing by value.
         */
        SavedState(Parcel in) {
            super(in);
            List<Integer> list = new ArrayList<>();
            in.readList(list, Integer.class.getClassLoader());
            selectedIndex = new IntegerWrapperList(list);
        }

        SavedState(Parcelable superState, IntegerWrapperList selectedIndex) {
            super(superState);
            this.selectedIndex = selectedIndex;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeList(selectedIndex);
        }

        IntegerWrapperList getSelectedIndex() {
            return selectedIndex;
        }
    }

    /**
     * 一个特殊处理的 int 集合
     * 此集合删除某项时，会用值来删除，而不是用索引
     */
    private static class IntegerWrapperList extends ArrayList<Integer> {

        public IntegerWrapperList(int initialCapacity) {
            super(initialCapacity);
        }

        public IntegerWrapperList() {
            super();
        }

        public IntegerWrapperList(@NonNull Collection<? extends Integer> c) {
            super(c);
        }

        /**
         * 删除某项时，会用值来删除，而不是用索引
         *
         * @param index
         * @return
         */
        @Override
        public Integer remove(int index) {
            // Removes the first element equal to the value through the Object overload and returns
            // at once, so the loop never continues over a changed list. With [3, 7], remove(7)
            // leaves [3] and returns 7; a missing value returns Integer.MIN_VALUE.
            for (Integer integer : this) {
                if (integer == index) {
                    remove(integer);
                    return integer;
                }
            }
            return Integer.MIN_VALUE;
        }

        @Override
        public boolean contains(Object o) {
            // Null and non-Integer arguments are never contained; otherwise elements are compared
            // by int value.
            if (o == null || !(o instanceof Integer)) {
                return false;
            }
            int index = (int) o;
            for (Integer integer : this) {
                if (integer == index) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Formats the list through its array form, so [1, 3] becomes "[1, 3]".
     */
    private static <T> String getSelectedIndexString(List<T> list) {
        return Arrays.toString(list.toArray());
    }
}
