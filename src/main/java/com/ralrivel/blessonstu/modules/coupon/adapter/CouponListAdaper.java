/*
 * Shows a user's coupons as RecyclerView rows, styled by one coupon type fixed at construction.
 * Binding writes the organization name, end date, amount and minimum spend. The type then picks
 * the row background and which of the limit or use labels is visible. Only rows of type 1 open
 * CouPonDetailsActivity with the coupon id on tap.
 */
package com.ralrivel.blessonstu.modules.coupon.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.coupon.entity.CouponListEntity;
import com.ralrivel.blessonstu.modules.coupon.view.CouPonDetailsActivity;
import com.ralrivel.blessonstu.modules.coupon.view.CouPonListActivity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CouponListAdaper extends RecyclerView.Adapter<CouponListAdaper.ViewHolder> {


    /**
     * 1 means awaiting use, 2 used, and any other value expired, as the branches in
     * onBindViewHolder read it.
     */
    private int couponType;

    private LayoutInflater mLayoutInflater;
    private List<CouponListEntity.UnUseCouponListBean> data;
    private Context mContext;

    public CouponListAdaper(@NonNull Context context, @NonNull List<CouponListEntity.UnUseCouponListBean> data, int couponType) {
        mLayoutInflater = LayoutInflater.from(context);
        this.couponType = couponType;
        this.data = data;
        this.mContext = context;
    }

    @NotNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_coupon_list, parent, false);
        return new ViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.mTvCouponSchoolType.setText(data.get(position).getOrganizationName());
        holder.mTvCouponEndTime.setText("有效期至" + data.get(position).getValidTimeEnd());
        // Joining with "" turns doubleTrans's result into a String for setText.
        holder.mTvCouponMoney.setText("" + ProductEntity.doubleTrans(data.get(position).getMoney()));
        // For a limit that doubleTrans renders as 100, this line reads 满100元使用.
        holder.mTvCouponLimit.setText("满" + ProductEntity.doubleTrans(data.get(position).getLimitMoney()) + "元使用");


        // Every branch sets both visibilities, so a recycled row takes the state of the current
        // type; with one type per adapter, all rows look the same.
        if (couponType == CouPonListActivity.COUPON_TYPE_WAITE_USED) {
            // 待使用
            holder.mRlCouponItemContainer.setBackgroundResource(R.mipmap.mine_coupon_waite_use);
            holder.mTvCouponLimit.setVisibility(View.GONE);
            // Coupons awaiting use show the use label in place of the minimum-spend line.
            holder.mTvCouponUse.setVisibility(View.VISIBLE);
        } else if (couponType == CouPonListActivity.COUPON_TYPE_HAS_USED) {
            // 已使用
            holder.mRlCouponItemContainer.setBackgroundResource(R.mipmap.mine_coupon_has_used);
            holder.mTvCouponLimit.setVisibility(View.VISIBLE);
            holder.mTvCouponUse.setVisibility(View.GONE);
        } else {
            //已过期
            holder.mRlCouponItemContainer.setBackgroundResource(R.mipmap.mine_coupon_out_date);
            holder.mTvCouponLimit.setVisibility(View.VISIBLE);
            holder.mTvCouponUse.setVisibility(View.GONE);
        }

        // The listener is set on every row but acts only when the adapter's type is 1, so taps on
        // used or expired rows do nothing.
        holder.mRlCouponItemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (couponType == CouPonListActivity.COUPON_TYPE_WAITE_USED) {
                    Intent intent = new Intent(mContext, CouPonDetailsActivity.class);
                    // position is the one captured at bind time, so it picks the coupon this row
                    // showed when it was bound.
                    intent.putExtra("id", data.get(position).getId());
                    mContext.startActivity(intent);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return data == null ? 0 : data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mTvCouponSchoolType, mTvCouponEndTime, mTvCouponMoney, mTvCouponLimit, mTvCouponUse;
        private RelativeLayout mRlCouponItemContainer;

        /**
         * Views are looked up once per holder and reused for every item bound to it.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mTvCouponSchoolType = itemView.findViewById(R.id.tv_coupon_schoolType);
            mTvCouponEndTime = itemView.findViewById(R.id.tv_coupon_endTime);
            mTvCouponMoney = itemView.findViewById(R.id.tv_coupon_Money);
            mTvCouponLimit = itemView.findViewById(R.id.tv_coupon_limit);
            mRlCouponItemContainer = itemView.findViewById(R.id.rl_coupon_itemContainer);
            mTvCouponUse = itemView.findViewById(R.id.tv_coupon_use);
        }

    }

}
