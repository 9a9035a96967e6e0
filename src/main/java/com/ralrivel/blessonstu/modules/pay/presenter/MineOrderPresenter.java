/*
 * Drives the order list screen. Each public method makes one IMineOrderModel request and, through
 * an anonymous CommonCallback, pushes the response body into IMineOrderView. The paging and
 * confirm requests show the view's loading dialog first and close it in onComplete. The list,
 * detail and timeout requests open no dialog here, and list and detail close the shared
 * BLessonStuLoadingDialog instead. Callbacks call getView() when they fire, not when the request
 * starts.
 */
package com.ralrivel.blessonstu.modules.pay.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.pay.model.IMineOrderModel;
import com.ralrivel.blessonstu.modules.pay.model.MineOrderModel;
import com.ralrivel.blessonstu.modules.pay.view.IMineOrderView;
import com.ralrivel.blessonstu.modules.pay.vo.MineOrderVo;
import com.ralrivel.blessonstu.modules.pay.vo.ProductTrainDetailVO;
import com.ralrivel.blessonstu.modules.pay.vo.PurchaseVo;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.http.EmptyVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class MineOrderPresenter extends AeduBasePresenter<IMineOrderView, IMineOrderModel> implements IMineOrderPresenter {
    public MineOrderPresenter(Context mContext, IMineOrderView iMineOrderView) {
        super(mContext, iMineOrderView);
    }

    @Override
    public IMineOrderModel createModel() {
        // Returns a fresh MineOrderModel each time it is called.
        return new MineOrderModel();
    }

    @Override
    public void requestMineOrderList(int pageNo, int pageSize,int totalCount) {
      // Shown before the request so that onComplete below has a dialog to close.
      getView().showLoadingDialog();
        getModel().requestMineOrderList(pageNo, pageSize,totalCount, new CommonCallback<MineOrderVo>() {
            @Override
            public void onResponse(Response<MineOrderVo> response) {
                // The view gets the list and its pager separately, both read from the same body.
                getView().initMineOrderData(response.body().getList(), response.body().getPager());
            }

            @Override
            protected void onComplete() {
                // The base completion logic runs first, then the dialog is closed.
                super.onComplete();
                getView().dismissLoadingDialog();
            }
        });
    }

    @Override
    public void orderConfirm(String orderId) {
        getView().showLoadingDialog();
        getModel().orderConfirm(orderId, new CommonCallback<PurchaseVo>() {
            @Override
            public void onResponse(Response<PurchaseVo> response) {
                getView().initOrderConfirmSuccess(response.body());
            }

            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
                // On failure the view gets only the throwable's message text, which can be null.
                getView().initOrderConfirmFailture(t.getMessage());

            }

            @Override
            protected void onComplete() {
                super.onComplete();
               getView().dismissLoadingDialog();
            }
        });
    }

    @Override
    public void orderConfirmRepay(String orderId) {
        getView().showLoadingDialog();
        // Sends the same confirm request as orderConfirm. Only success differs, going to
        // initOrderConfirmSuccessRepay, while failures are reported the same way.
        getModel().orderConfirm(orderId, new CommonCallback<PurchaseVo>() {
            @Override
            public void onResponse(Response<PurchaseVo> response) {
                getView().initOrderConfirmSuccessRepay(response.body());

            }

            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
                getView().initOrderConfirmFailture(t.getMessage());

            }

            @Override
            protected void onComplete() {
                super.onComplete();
               getView().dismissLoadingDialog();
            }
        });
    }

    @Override
    public void listOrder(Map map) {
        // No dialog is shown here. The static BLessonStuLoadingDialog is dismissed on success, on
        // error and on completion, so it closes whichever hook runs.
        getModel().listOrder(map, new CommonCallback<MineOrderVo>() {
            @Override
            public void onResponse(Response<MineOrderVo> response) {
                BLessonStuLoadingDialog.dismiss();
                getView().initMineOrderData(response.body().getList(), response.body().getPager());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }

            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void getPayInfo(Map map) {
        getModel().getPayInfo(map, new CommonCallback() {
            @Override
            public void onResponse(Response response) {
            }
        });
    }

    @Override
    public void productTrainDetail(Map map) {
        // Success hands the body to getDetailSucc. Error and completion both dismiss the static
        // loading dialog, but the view is never told about a failure.
        getModel().productTrainDetail(map, new CommonCallback<ProductTrainDetailVO>() {
            @Override
            public void onResponse(Response<ProductTrainDetailVO> response) {
                getView().getDetailSucc(response.body());

            }

            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
                BLessonStuLoadingDialog.dismiss();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void isOemProductTimeout(String productId,final String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("productId", productId);
        getModel().oemTimeout(map, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                // The response body is ignored: reaching onResponse is the signal, and the view
                // receives the captured orderId.
                getView().oemTimeout(orderId);
            }
        });
    }
}
