/*
 * Shows specialty tabs in a RecyclerView. Active tabs are drawn in blue and the others in dark
 * grey. The constructor marks the first entry active, and a tap moves the active flag from the
 * currently active tab to the tapped one. mSpecialtyTvFlag holds the label last drawn or tapped as
 * active, so a tap can turn the old label grey without a rebind. After any move, the optional
 * listener gets the tapped position and entity.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.entity.SpecialtyEntity;

import java.util.List;

public class SpecialtyTabAdapter extends RecyclerView.Adapter<SpecialtyTabAdapter.SpecialtyTabViewHolder> {
    private LayoutInflater mInflater;
    private List<SpecialtyEntity> mData;

    private Context mContext;

    private OnSpecialtyTabItemClickListenr onSpecialtyTabItemClickListenr;
    /**
     * Index of the tab that the last flag-moving tap made active. It starts at 0 to match the
     * constructor.
     */
    private int mSpecialtySelectedPosition;
    /**
     * Shared by all holders. It is reassigned whenever an active row is bound or a tab takes over
     * the active flag.
     */
    private TextView mSpecialtyTvFlag;

    /**
     * Replaces the list and redraws every row. The active flags in the new list are used as given,
     * and the constructor's activation of the first entry is not repeated.
     */
    public void update(List<SpecialtyEntity> data) {

        mData = data;

        notifyDataSetChanged();

    }

    public SpecialtyTabAdapter(Context context, List<SpecialtyEntity> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.mContext = context;
        mSpecialtySelectedPosition = 0;
        // The list must not be empty, or get(0) throws IndexOutOfBoundsException.
        data.get(mSpecialtySelectedPosition).setActive(true);
    }

    @NonNull
    @Override
    public SpecialtyTabViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new SpecialtyTabViewHolder(mContext,mInflater.inflate(R.layout.item_takecoursefragment_specialty_tab, null));
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialtyTabViewHolder specialtyTabViewHolder, int i) {
        specialtyTabViewHolder.updata(i, mData.get(i));
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class SpecialtyTabViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_takecourse_specialty_tab) TextView mTv;
        @BindView(R.id.ll_takecourse_specialty_container) LinearLayout mLL;

        private Context mContext;

        public SpecialtyTabViewHolder( Context context, View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mContext = context;
        }

        public void updata(int i, SpecialtyEntity entity) {
            mTv.setText(entity.getName());
            if (entity.isActive()) {
                mTv.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_2fa2f6));
                // Remembers this label so a later tap on another tab can turn it back to grey.
                mSpecialtyTvFlag = mTv;
            } else {
                mTv.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_333));
            }


            // A new listener is set on every bind. It captures this bind's position i and entity.
            mLL.setOnClickListener(v -> {
                mTv.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_2fa2f6));
                // Searches for an active tab other than i. Example: tabs 0 to 3 with tab 0 active,
                // and tab 2 is tapped. The loop finds 0, clears its flag, greys its label, records
                // 2 as active and stops. If the tapped tab is already the only active one, nothing
                // changes except the blue color set above.
                for (int ii = 0; ii < mData.size(); ii++) {

                    if (mData.get(ii).isActive() && ii != i) {
                        mData.get(ii).setActive(false);
                        if (mSpecialtyTvFlag != mTv) mSpecialtyTvFlag.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_333));
                        mSpecialtySelectedPosition = i;
                        mSpecialtyTvFlag = mTv;
                        mData.get(i).setActive(true);
                        break;
                    }

                }

                // The listener is called on every tap, including a tap on a tab that was already
                // active.
                if (onSpecialtyTabItemClickListenr != null) {
                    onSpecialtyTabItemClickListenr.OnSpecialtyTabItemClick(i, entity);
                }
            });
        }
    }


    public interface OnSpecialtyTabItemClickListenr {
        void OnSpecialtyTabItemClick(int position, SpecialtyEntity entity);
    }


    public void setOnSpecialtyTabItemClickListenr(OnSpecialtyTabItemClickListenr onSpecialtyTabItemClickListenr) {
        this.onSpecialtyTabItemClickListenr = onSpecialtyTabItemClickListenr;
    }
}
