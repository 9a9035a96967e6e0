/*
 * Activates a coupon through its model and reports the outcome to the input view. The response
 * body's status decides the path: 0 calls requestSucc, and any other value passes the body's
 * message to requestError. The completion hook calls requestComplete, and data errors are left to
 * the base callback's handling.
 */
package com.ralrivel.blessonstu.modules.coupon.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.coupon.model.IInputCouponActivityModel;
import com.ralrivel.blessonstu.modules.coupon.model.InputCouponActivityModel;
import com.ralrivel.blessonstu.modules.coupon.view.IInputCouponActivityView;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

/**
 * 输入激活码
 */

public class InputCouponActivityPresenter extends AeduBasePresenter<IInputCouponActivityView, IInputCouponActivityModel>
                                          implements IInputCouponActivityPresenter{
    public InputCouponActivityPresenter(Context mContext, IInputCouponActivityView mView) {
        super(mContext, mView);
    }

    @Override
    public IInputCouponActivityModel createModel() {
        return new InputCouponActivityModel();
    }

    @Override
    public void activateCoupon(Map map) {
        // The raw map goes straight to the model as the request parameters; this presenter adds no
        // keys of its own.
        getModel().activateCoupon(map, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO body = response.body();
                // Status 0 is the only success value here; for example, status 1 with a message
                // goes to requestError carrying that message text.
                if (body.getStatus() == 0){
                    getView().requestSucc();
                }else {
                    getView().requestError(body.getMessage());
                }
            }



            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }
        });
    }
}
