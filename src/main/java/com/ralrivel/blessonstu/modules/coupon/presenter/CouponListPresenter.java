/*
 * Requests the coupon list through its model and reports the result to the list view. The
 * currentItem argument is captured by the callback and passed back unchanged with the response
 * body, so the view receives the index it supplied. A missing response or body marks the request
 * finished and then failed, and so does the no-network hook. The completion hook also marks it
 * finished.
 */
package com.ralrivel.blessonstu.modules.coupon.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.coupon.entity.CouponListEntity;
import com.ralrivel.blessonstu.modules.coupon.model.CouponListModel;
import com.ralrivel.blessonstu.modules.coupon.model.ICouponListModel;
import com.ralrivel.blessonstu.modules.coupon.view.ICouponListView;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

/**
 * 优惠券列表P层
 */

public class CouponListPresenter extends AeduBasePresenter<ICouponListView, ICouponListModel> implements ICouponListPresenter{
    public CouponListPresenter(Context mContext, ICouponListView mView) {
        super(mContext, mView);
    }

    @Override
    public ICouponListModel createModel() {
        return new CouponListModel();
    }

    @Override
    public void requestCouponList(Map params,final int currentItem) {
        getModel().requestCouponList(params, new CommonCallback<CouponListEntity>() {
            @Override
            public void onResponse(Response<CouponListEntity> response) {
                if (response == null || response.body() == null) {
                    getView().requstCouponFinished();
                    getView().requestCouponFailed();
                    return;
                }
                getView().initCouponsList(response.body(),currentItem);
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
                getView().requstCouponFinished();
                getView().requestCouponFailed();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requstCouponFinished();
            }
        });
    }
}
