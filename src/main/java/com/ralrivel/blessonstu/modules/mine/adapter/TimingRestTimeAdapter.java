/*
 * Shows a list of rest-time options as radio buttons in a RecyclerView and reports which option
 * the user tapped. Each row's checked state comes from its entity's checked flag. The adapter
 * itself is the single click listener for every button. The row position is kept in the button's
 * tag, so onClick can find the entity and pass it to the listener that was set.
 */
package com.ralrivel.blessonstu.modules.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.mine.entity.MineProtectEyeSettingsEntity;

import java.util.List;

public class TimingRestTimeAdapter extends RecyclerView.Adapter<TimingRestTimeAdapter.ItemViewHolder> implements View.OnClickListener {
    private Context mContext;
    private List<MineProtectEyeSettingsEntity> mDataList;

    /**
     * The list is kept by reference, not copied, so changes the caller makes to it appear on the
     * next bind.
     */
    public TimingRestTimeAdapter(Context context, List<MineProtectEyeSettingsEntity> dataList){
        this.mContext = context;
        this.mDataList = dataList;
    }
    /**
     * This may stay null. In that case clicks are read but not passed on.
     */
    private OnItemClickListener mOnItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_timing_rest_time, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        MineProtectEyeSettingsEntity entity = mDataList.get(position);
        // The label comes from the entity's TimeTypeEnum, so an entity with no time type fails
        // here.
        holder.mTimingRestTimeRbtn.setText(entity.getTimeTypeEnum().getLabel());
        holder.mTimingRestTimeRbtn.setChecked(entity.isChecked());
        holder.mTimingRestTimeRbtn.setOnClickListener(this);
        // The tag is written on every bind because holders are recycled. If it were not, a reused
        // button would report the position it had before.
        holder.mTimingRestTimeRbtn.setTag(position);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.timing_rest_time_rbtn) {
            // This relies on the Integer boxed into the tag by onBindViewHolder. For example, a
            // tap on the third row reads 2 and looks up mDataList.get(2).
            int position = (int) v.getTag();
            MineProtectEyeSettingsEntity entity = mDataList.get(position);
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(entity);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MineProtectEyeSettingsEntity entity);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.timing_rest_time_rbtn)
        RadioButton mTimingRestTimeRbtn;

        ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Returns the adapter's own list, so changing it also changes what is displayed.
     */
    public List<MineProtectEyeSettingsEntity> getDataList() {
        return mDataList;
    }

    /**
     * Only the reference is swapped here. The caller must notify the adapter afterward for the
     * rows to redraw.
     */
    public void resetDataList(List<MineProtectEyeSettingsEntity> dataList) {
        this.mDataList = dataList;
    }

    @Override
    public int getItemCount() {
        return mDataList == null ? 0 : mDataList.size();
    }
}
