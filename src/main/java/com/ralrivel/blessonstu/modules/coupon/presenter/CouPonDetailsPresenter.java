/*
 * Loads the product list for one coupon and drives the details view around that request. It shows
 * the loading state, builds a one-entry parameter map keyed couponId, and hands it to the model
 * that createModel supplies. The callback sends a usable body to the view's success method. A
 * missing response or body goes to the error method with an empty message, and the completion hook
 * hides the loading state.
 */
package com.ralrivel.blessonstu.modules.coupon.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.coupon.entity.CouponProductListEntity;
import com.ralrivel.blessonstu.modules.coupon.model.CouPonDetailsModel;
import com.ralrivel.blessonstu.modules.coupon.model.ICouPonDetailsModel;
import com.ralrivel.blessonstu.modules.coupon.view.ICouPonDetailsView;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class CouPonDetailsPresenter extends AeduBasePresenter<ICouPonDetailsView, ICouPonDetailsModel> implements ICouPonDetailsPresenter {
    public CouPonDetailsPresenter(Context context, ICouPonDetailsView view) {
        super(context, view);
    }

    @Override
    public ICouPonDetailsModel createModel() {
        return new CouPonDetailsModel();
    }

    @Override
    public void getCouponProductList(String couponId) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        // This is the only key sent; a null couponId is stored as-is, because HashMap accepts null
        // values.
        map.put("couponId", couponId);
        getModel().getCouponProductList(map, new CommonCallback<CouponProductListEntity>(){
            @Override
            public void onResponse(Response<CouponProductListEntity> response) {
                if(response == null || response.body() == null){
                    getView().onCouponProductListError("");
                    return;
                }
                getView().onCouponProductListSuccess(response.body());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().dissLoading();
            }
        });
    }
}
