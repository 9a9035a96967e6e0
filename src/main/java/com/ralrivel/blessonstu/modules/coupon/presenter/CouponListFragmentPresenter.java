/*
 * Ties the coupon fragment's view to a model through the base presenter. It adds no requests of
 * its own; createModel returns a CouponListFragmentModel, and that model declares no methods.
 */
package com.ralrivel.blessonstu.modules.coupon.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.modules.coupon.model.CouponListFragmentModel;
import com.ralrivel.blessonstu.modules.coupon.model.ICouponListFragmentModel;
import com.ralrivel.blessonstu.modules.coupon.view.ICouponListFragmentView;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

/**
 * 优惠券Fragment的P层
 */

public class CouponListFragmentPresenter extends AeduBasePresenter<ICouponListFragmentView, ICouponListFragmentModel> implements ICouponListFragmentPresenter{
    public CouponListFragmentPresenter(Context mContext, ICouponListFragmentView mView) {
        super(mContext, mView);
    }

    @Override
    public ICouponListFragmentModel createModel() {
        return new CouponListFragmentModel();
    }
}
