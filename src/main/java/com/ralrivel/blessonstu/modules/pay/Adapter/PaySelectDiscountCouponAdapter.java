/*
 * Shows discount coupons on the pay screen, one row per CouponEntity. onCreateHolder inflates a
 * row, and its ViewHolder caches six TextViews. update then fills them from one coupon, and the
 * adapter's purchase price decides whether the row offers the coupon.
 */
package com.ralrivel.blessonstu.modules.pay.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.pay.entity.CouponEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;

import java.util.List;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;

public class PaySelectDiscountCouponAdapter
        extends AeduSwipeAdapter<CouponEntity, PaySelectDiscountCouponAdapter.ViewHolder> {

    /**
     * Built once from the constructor's context and reused to inflate every row.
     */
    private LayoutInflater mLayoutInflater;
    /**
     * Fixed for the life of the adapter. Each holder compares it with the coupon amount, so a new
     * price needs a new adapter.
     */
    private double purchasePrice;

    public PaySelectDiscountCouponAdapter(@NonNull Context context,
                                          @NonNull List<CouponEntity> entities,
                                          double purchasePrice) {
        super(context, entities);
        mLayoutInflater = LayoutInflater.from(context);
        this.purchasePrice = purchasePrice;
    }

    /**
     * Inflates a row without attaching it to parent. The holder looks its views up once here
     * rather than on each bind.
     */
    @NonNull
    @Override
    protected ViewHolder onCreateHolder(ViewGroup parent, int viewTyep) {
        return new ViewHolder(mLayoutInflater
                .inflate(R.layout.item_rv_pay_selectdiscountcoupon, null, false));
    }


    /**
     * An inner, non-static class, so update can read the adapter's purchasePrice.
     */
    public class ViewHolder extends AeduRecyclerViewBaseViewHolder<CouponEntity>{
        protected TextView mTvPayDiscountCouponSize;
        protected TextView mTvPayDiscountCouponUseConditions;
        protected TextView mTvPayDiscountCouponUseLimitMoney;
        protected TextView mTvPayDiscountCouponUseLimitArea;
        protected TextView mTvPayDiscountCouponUseDate;
        protected TextView mTvPayDiscountCouponUseNow;


        public ViewHolder(View itemView) {
            super(itemView);
            mTvPayDiscountCouponSize = (TextView) itemView.findViewById(R.id.tv_pay_discountCouponSize);
            mTvPayDiscountCouponUseConditions = (TextView) itemView.findViewById(R.id.tv_pay_discountCouponUseConditions);
            mTvPayDiscountCouponUseLimitMoney = (TextView) itemView.findViewById(R.id.tv_pay_discountCouponUseLimitMoney);
            mTvPayDiscountCouponUseLimitArea = (TextView) itemView.findViewById(R.id.tv_pay_discountCouponUseLimitArea);
            mTvPayDiscountCouponUseDate = (TextView) itemView.findViewById(R.id.tv_pay_discountCouponUseDate);
            mTvPayDiscountCouponUseNow = (TextView) itemView.findViewById(R.id.tv_pay_discountCouponUseNow);
        }

        /**
         * Each label is set on both branches, because a recycled holder keeps the text of the
         * coupon it last showed until it is overwritten.
         */
        @Override
        public void update(int position, CouponEntity couponEntity) {

            if (couponEntity.isUsed()) {
                mTvPayDiscountCouponUseNow.setText("已使用");
            } else {
                mTvPayDiscountCouponUseNow.setText("立即使用");
            }

            // Runs after the used check and overrides it. With purchasePrice 50 and coupon money
            // 100, the row reads "不可使用" even for an unused coupon; equal amounts such as 100 and
            // 100 pass.
            if (purchasePrice < couponEntity.getMoney()){
                mTvPayDiscountCouponUseNow.setText("不可使用");
            }



            mTvPayDiscountCouponSize.setText(ProductEntity.doubleTrans(couponEntity.getMoney())+"元通用优惠券");

            mTvPayDiscountCouponUseDate.setText("有效期 "+couponEntity.getValidTimeStart()+"-"+couponEntity.getValidTimeEnd());

            // A non-empty name gets a trailing enumeration comma, so a name "X" shows as "X、" and
            // the limit text reads on after it.
            if(couponEntity.getProductTypeName() != null && !(couponEntity.getProductTypeName().equals(""))){
                mTvPayDiscountCouponUseConditions.setText(couponEntity.getProductTypeName()+"、");
            }else{
                mTvPayDiscountCouponUseConditions.setText("");
            }

            // Only limited coupons show the minimum spend, and that text ends in a comma so the
            // organization name follows it.
            if (couponEntity.isLimit()){

                mTvPayDiscountCouponUseLimitMoney.setText("满"+ ProductEntity.doubleTrans(couponEntity.getLimitMoney())+"元使用，");

            }else{
                mTvPayDiscountCouponUseLimitMoney.setText("");
            }

            if(couponEntity.getOrganizationName() != null && !("".equals(couponEntity.getOrganizationName()))){
                mTvPayDiscountCouponUseLimitArea.setText(couponEntity.getOrganizationName());
            }else{
                mTvPayDiscountCouponUseLimitArea.setText("");
            }

        }
    }
}
