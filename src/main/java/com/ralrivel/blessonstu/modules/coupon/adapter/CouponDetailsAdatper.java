/*
 * Lists the products a coupon applies to, one RecyclerView row per entry of the list passed in.
 * Each bind fills the row's texts from its ListBean and strikes through the time price shown
 * beside the display price. When an image path is given, Glide loads it into the row. A tap opens
 * CourseInfoActivity with the item's id. The list is held by reference, so changes to it appear
 * once the adapter is notified.
 */
package com.ralrivel.blessonstu.modules.coupon.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.coupon.entity.CouponProductListEntity;
import com.ralrivel.blessonstu.modules.takecourse.view.CourseInfoActivity;

import java.util.List;

/**
 * 课程详情adapter
 */
public class CouponDetailsAdatper extends RecyclerView.Adapter<CouponDetailsAdatper.ViewHolder> {

    private Context mContext;
    /**
     * Kept by reference; getItemCount reads its size with no null check.
     */
    private List<CouponProductListEntity.ListBean> mData;

    public CouponDetailsAdatper(Context context, List<CouponProductListEntity.ListBean> list) {
        this.mContext = context;
        this.mData = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_coupon_details, null, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CouponProductListEntity.ListBean item = mData.get(position);
        // The short name is shown when a category label is present; an empty value clears the
        // text, so a recycled row keeps no text of the item it showed before.
        if (!TextUtils.isEmpty(item.getCategoryLabel())){
            holder.labelTv.setText(item.getShortName());
        }else{
            holder.labelTv.setText("");
        }
        if (!TextUtils.isEmpty(item.getSubtractStr())){
            holder.subtractStr.setText(item.getSubtractStr());
        }else{
            holder.subtractStr.setText("");
        }
        // With 12 buyers this reads "12人已购买"; both price lines put ￥ before the value's string
        // form.
        holder.buyNumTv.setText(item.getHasBuyNum() + "人已购买");
        holder.price.setText("￥" + item.getTimePrice());
        holder.price.getPaint().setAntiAlias(true);//抗锯齿
        holder.price.getPaint().setFlags(holder.price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        holder.realPrice.setText("￥" + item.getShowPrice());
        // Without a path no load starts, and any earlier image on a recycled row is cleared.
        if (!TextUtils.isEmpty(item.getAbsImagePath())){
            Glide.with(mContext).load(item.getAbsImagePath()).into(holder.image);
        }else{
            Glide.with(mContext).clear(holder.image);
        }

        // A fresh listener per bind captures this row's item, so a tap opens the course for the
        // item as currently bound.
        holder.itemTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CourseInfoActivity.class);
                // The product id travels under the "productId" extra.
                intent.putExtra("productId", item.getId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_category_label)
        TextView labelTv;
        @BindView(R.id.ll_item_tab)
        LinearLayout itemTab;
        @BindView(R.id.tv_has_buy_num)
        TextView buyNumTv;
        @BindView(R.id.iv_abs_image_path)
        ImageView image;
        @BindView(R.id.tv_real_price)
        TextView realPrice;
        @BindView(R.id.tv_price)
        TextView price;
        @BindView(R.id.tv_item_subtractStr)
        TextView subtractStr;


        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
