/*
 * Shows organizations in a RecyclerView, one TextView per entry, styled as selected or unselected
 * from each entity's isSelected flag. The adapter keeps the caller's list and one optional click
 * listener. Each holder stores the position and entity from its last bind, so a tap can report
 * them to that listener. The adapter never changes selection itself: rows restyle only when they
 * are bound again after the caller updates the entities and notifies the adapter.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.entity.OrganizationEntity;

import java.util.List;

/**
 * 已选机构得Adapter
 */
public class SelectedOrganizationAdapter extends RecyclerView.Adapter<SelectedOrganizationAdapter.SelectedOrganizationHolder> {

    private Context mContext;
    private List<OrganizationEntity> data;
    private LayoutInflater inflater;
    private OnOrganizationItemClickListener onOrganizationItemClickListener;

    /**
     * The list is kept by reference. Later changes to it show up only after a notify call makes
     * rows rebind.
     */
    public SelectedOrganizationAdapter(@NonNull Context context, @NonNull List<OrganizationEntity> data) {
        this.mContext = context;
        this.data = data;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public SelectedOrganizationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_take_course_seleced_organization, viewGroup, false);
        return new SelectedOrganizationHolder(mContext, view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectedOrganizationHolder holder, int i) {
        // The holder gets both the position and the entity so its click handler can report them
        // without asking the adapter.
        holder.update(i, data.get(i));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class SelectedOrganizationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_organization) TextView mOrganizationTv;

        private Context mContext;
        private OrganizationEntity data;
        private int position;

        public SelectedOrganizationHolder(Context context, View itemView) {
            super(itemView);
            this.mContext = context;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both branches set text color and background, so a recycled view never keeps the style of
         * the row it showed before.
         */
        public void update(int i, OrganizationEntity entity) {
            this.position = i;
            this.data = entity;

            if (entity.isSelected()) {
                mOrganizationTv.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_white));
                mOrganizationTv.setBackgroundResource(R.drawable.bg_common_round_rect_blue_selected);
            } else {
                mOrganizationTv.setTextColor(ContextCompat.getColor(mContext, R.color.common_text_color_2fa2f6));
                mOrganizationTv.setBackgroundResource(R.drawable.bg_common_round_rect_blue_unselected);
            }

            mOrganizationTv.setText(entity.getName());
        }

        @OnClick(R.id.tv_organization)
        public void onSelectedGrade(View view) {
            // If no listener has been set, taps do nothing.
            if (onOrganizationItemClickListener != null) {
                // The position reported is the one saved in update at bind time, not one looked up
                // when the tap happens.
                onOrganizationItemClickListener.onOrganizationItemClick(position, data);
            }
        }
    }

    public interface OnOrganizationItemClickListener {
        void onOrganizationItemClick(int position, OrganizationEntity entity);
    }

    public void setOnOrganizationItemClickListener(OnOrganizationItemClickListener onOrganizationItemClickListener) {
        this.onOrganizationItemClickListener = onOrganizationItemClickListener;
    }
}
