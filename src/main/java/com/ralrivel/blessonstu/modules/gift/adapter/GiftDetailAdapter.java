/*
 * RecyclerView adapter that shows each string of the given list in one row's text view. The list
 * is held by reference, so changes to it appear only after the caller notifies the adapter.
 */
package com.ralrivel.blessonstu.modules.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.blessonstu.R;

import java.util.List;

/**
 * 礼包明细: one row per gift item name in the gift pack popup.
 */
public class GiftDetailAdapter extends RecyclerView.Adapter<GiftDetailAdapter.ViewHolder> {

    private Context mContext;
    private List<String> mData;

    public GiftDetailAdapter(Context context, List<String> data) {
        this.mContext = context;
        this.mData = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent for its layout params but does not attach the row, as
        // RecyclerView requires.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gift_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.nameTv.setText(mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mData == null ? 0 : mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The text view is looked up once per holder and reused on every bind.
            nameTv = itemView.findViewById(R.id.tv_gift_detail_name);
        }
    }
}
