/*
 * Drives the screen for an order that already exists: it cancels the order through one of two
 * request variants, loads the list of cancellation reasons, and fetches product training details,
 * passing each result to the view. The cancel and reasons calls go through PayExistedOrderModel
 * with the caller's map, while the detail call goes straight to the service. Each request gets a
 * CommonCallback subclass whose overrides decide what the view shows and how the loading indicator
 * is hidden.
 */
package com.ralrivel.blessonstu.modules.pay.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.pay.model.IPayExistedOrderModel;
import com.ralrivel.blessonstu.modules.pay.model.PayExistedOrderModel;
import com.ralrivel.blessonstu.modules.pay.service.IPayService;
import com.ralrivel.blessonstu.modules.pay.view.IPayExistedOrderView;
import com.ralrivel.blessonstu.modules.pay.vo.CancleReasonsVO;
import com.ralrivel.blessonstu.modules.pay.vo.PayCancelOrderVo;
import com.ralrivel.blessonstu.modules.pay.vo.ProductTrainDetailVO;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.ApiServiceManager;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class PayExistedOrderPresenter extends AeduBasePresenter<IPayExistedOrderView, IPayExistedOrderModel> implements IPayExistedOrderPresenter {
	public PayExistedOrderPresenter(Context context, IPayExistedOrderView view) {
		super(context, view);
	}

	@Override
	public IPayExistedOrderModel createModel() {
		return new PayExistedOrderModel();
	}

	@Override
	public void cancelOrder(Map map) {
		getModel().cancelOrder(map, new CommonCallback<PayCancelOrderVo>() {
			@Override
			public void onResponse(Response<PayCancelOrderVo> response) {
				getView().cancelOrderSucc();
			}

			@Override
			protected void onComplete() {
				super.onComplete();
				// On completion the view hides its own loading state. The error path below closes
				// the static BLessonStuLoadingDialog instead, and both paths keep the superclass
				// handling.
				getView().dismissLoading();
			}

			@Override
			public void onRequestDataError(Throwable throwable) {
				super.onRequestDataError(throwable);
				BLessonStuLoadingDialog.dismiss();
			}
		});
	}

	@Override
	public void listCannelOrderReasons(Map map) {
		getModel().listCannelOrderReasons(map, new CommonCallback<CancleReasonsVO>() {
			@Override
			public void onResponse(Response<CancleReasonsVO> response) {
				// Only the reasons list from the body reaches the view. This callback does no
				// loading dismissal of its own.
				getView().listCannelOrderReasons(response.body().getCannelOrderReasons());
			}
		});
	}

	@Override
	public void cancelOrderv2(Map map) {
		getModel().cancelOrderv2(map, new CommonCallback<PayCancelOrderVo>() {
			@Override
			public void onResponse(Response<PayCancelOrderVo> response) {
				getView().cancelOrderSucc();
			}

			@Override
			protected void onComplete() {
				super.onComplete();
				getView().dismissLoading();
			}

			@Override
			public void onRequestDataError(Throwable throwable) {
				super.onRequestDataError(throwable);
				BLessonStuLoadingDialog.dismiss();
			}
		});
	}

	@Override
	public void productTrainDetail(Map map) {
		// Unlike the other methods, this request is made on IPayService obtained from
		// ApiServiceManager rather than through the model.
		ApiServiceManager.getService(IPayService.class).productTrainDetail(map)
			.enqueue(new CommonCallback<ProductTrainDetailVO>() {
				@Override
				public void onResponse(Response<ProductTrainDetailVO> response) {
					getView().getDetailSucc(response.body());
				}

				@Override
				public void onRequestDataError(Throwable throwable) {
					super.onRequestDataError(throwable);
					BLessonStuLoadingDialog.dismiss();
				}

				@Override
				protected void onComplete() {
					super.onComplete();
					BLessonStuLoadingDialog.dismiss();
				}
			});
	}
}
