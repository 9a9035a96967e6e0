/*
 * Supplies the slides of a banner carousel from a list of advertisement entries. Each slide is an
 * ImageView built in code, sized to fill its parent and stretched with FIT_XY; onBindView loads
 * the entry's absolute image path through Glide, showing a placeholder drawable while the load
 * runs. A tap on a slide passes that slide's entry to the listener set through
 * setOnItemClickListener. The listener field is read when the tap happens, so it may be set before
 * or after the slides are bound.
 */
package com.ralrivel.blessonstu.modules.takecourse.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class CourseBannerAdapter extends BannerAdapter<AdvertisementEntity, CourseBannerAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Optional tap callback. While it is null, taps on slides do nothing.
     */
    private onItemClickListener onItemClickListener;

    public CourseBannerAdapter(Context context, List<AdvertisementEntity> mDatas) {
        //设置数据
        super(mDatas);
        mContext = context;
    }

    public void setOnItemClickListener(CourseBannerAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    //创建Holder
    @Override
    public ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The slide view is created in code rather than inflated, so ViewHolder.imageView is also
        // the holder's root view.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return new ViewHolder(imageView);
    }

    //绑定数据
    @Override
    public void onBindView(ViewHolder holder, AdvertisementEntity data, int position, int size) {

        //加载网络图片
        if (!TextUtils.isEmpty(data.getAbsImagePath())) {
            // When the path is empty no request is made, and the view keeps whatever drawable it
            // already holds.
            Glide.with(mContext).load(data.getAbsImagePath())
                    .placeholder(R.drawable.ic_image_item_normal)
                    .into(holder.imageView);
        }
        //点击事件
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked on each tap rather than at bind time, so a listener set after binding
                // still receives clicks.
                if (onItemClickListener != null) {
                    // Passes the entry captured for this bind. The click listener is replaced on
                    // every bind, so a recycled slide reports its current entry.
                    onItemClickListener.onClick(data);
                }
            }
        });
    }

    //自定义的ViewHolder
    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(@NonNull ImageView view) {
            super(view);
            this.imageView = view;
        }
    }

    /**
     * 点击监听
     */
    public interface onItemClickListener {
        void onClick(AdvertisementEntity data);
    }
}
