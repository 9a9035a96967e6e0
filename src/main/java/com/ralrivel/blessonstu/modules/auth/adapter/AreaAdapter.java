/*
 * Shows AreaEntity items in a RecyclerView, each row giving a short-name label and the full name,
 * and passes the tapped entity to an AreaItemClickListener. The adapter holds the caller's list by
 * reference, so the caller owns it and must notify the adapter after changing it.
 */
package com.ralrivel.blessonstu.modules.auth.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.auth.entity.AreaEntity;

import java.util.List;

public class AreaAdapter extends RecyclerView.Adapter  <AreaAdapter.MHolder>{
    private Context mContext;
    private List<AreaEntity> areaList;
    private AreaItemClickListener listener;


    public AreaAdapter(Context context,List<AreaEntity> list,AreaItemClickListener listener){
        this.mContext=context;
        this.areaList=list;
        this.listener=listener;

    }

    @NonNull
    @Override
    public MHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_area_dialog, null);
        return new MHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull MHolder mHolder, final int position) {
        // Short names work as group labels: a label is hidden when it equals the previous row's.
        // For example, short names A, A, B give shown, hidden, shown. INVISIBLE keeps the label's
        // space so full names stay aligned, and the list must be ordered by short name to get one
        // label per group.
        mHolder.leftTv.setText(areaList.get(position).getShortName());
        if (position!=0&&areaList.get(position).getShortName().equals(areaList.get(position-1).getShortName())){
            mHolder.leftTv.setVisibility(View.INVISIBLE);
        }else {
            // Rows are recycled, so the label must be made visible again here or it would stay
            // hidden from an earlier bind.
            mHolder.leftTv.setVisibility(View.VISIBLE);
        }
        mHolder.areaNameTv.setText(areaList.get(position).getName());
        mHolder.areaLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the entity at the position captured when this row was bound.
                listener.itemClick(areaList.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return areaList==null?0:areaList.size();
    }

    class MHolder extends RecyclerView.ViewHolder {
        TextView leftTv,areaNameTv;
        LinearLayout areaLl;
        public MHolder(@NonNull View itemView) {
            super(itemView);
            leftTv=itemView.findViewById(R.id.tv_item_left);
            areaNameTv=itemView.findViewById(R.id.tv_item_areaName);
            // The root of item_area_dialog is cast to LinearLayout, so that layout must use a
            // LinearLayout as its root.
            areaLl=(LinearLayout)itemView;
        }
    }

    public interface AreaItemClickListener{
        void itemClick(AreaEntity data);
    }
}
