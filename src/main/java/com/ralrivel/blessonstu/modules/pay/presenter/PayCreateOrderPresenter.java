/*
 * Confirms a new order. confirmOrder passes the caller's map to PayCreateOrderModel and, when the
 * response arrives, unpacks pay money, order id and order time from the PayConfirmOrder body into
 * three separate view arguments. Loading is only dismissed here, in onComplete; nothing in this
 * class shows it.
 */
package com.ralrivel.blessonstu.modules.pay.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.pay.model.IPayCreateOrderModel;
import com.ralrivel.blessonstu.modules.pay.model.PayCreateOrderModel;
import com.ralrivel.blessonstu.modules.pay.view.IPayCreateOrderView;
import com.ralrivel.blessonstu.modules.pay.vo.PayConfirmOrder;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class PayCreateOrderPresenter extends AeduBasePresenter<IPayCreateOrderView, IPayCreateOrderModel> implements IPayCreateOrderPresenter {
    public PayCreateOrderPresenter(Context mContext, IPayCreateOrderView iPayCreateOrderView) {
        super(mContext, iPayCreateOrderView);
    }

    @Override
    public IPayCreateOrderModel createModel() {
        // A new PayCreateOrderModel on each call; the model itself keeps no state.
        return new PayCreateOrderModel();
    }

    @Override
    public void confirmOrder(Map map) {
        getModel().confirmOrder(map, new CommonCallback<PayConfirmOrder>() {
            @Override
            public void onResponse(Response<PayConfirmOrder> response) {
               PayConfirmOrder payConfirmOrder= response.body();
                getView().confirmOrderSucc(payConfirmOrder.getPayMoney(),payConfirmOrder.getOrderId(),payConfirmOrder.getOrderTime());
            }
            @Override
            protected void onComplete() {
                // Base completion runs before the view's loading is dismissed.
                super.onComplete();
                getView().dismissLoading();
            }
        });
    }
}
