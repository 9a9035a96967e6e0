/*
 * Serves the payment-success screen. It reports a tracking call through copyWXNetDataBuriedPoint,
 * asks whether an OEM product is complete for an order, and fetches an st value for an order. The
 * last two build a one-entry map keyed "orderId" from the given id before calling PaySuccessModel.
 * Each reply goes to a matching view method.
 */
package com.ralrivel.blessonstu.modules.pay.presenter;

import android.content.Context;
import android.util.Log;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.pay.model.IPaySuccessModel;
import com.ralrivel.blessonstu.modules.pay.model.PaySuccessModel;
import com.ralrivel.blessonstu.modules.pay.view.IPaySuccessView;
import com.ralrivel.blessonstu.modules.takecourse.vo.CompleteOemProductVO;
import com.ralrivel.blessonstu.modules.takecourse.vo.GetStVO;
import com.ralrivel.http.http.EmptyVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class PaySuccessPressenter extends AeduBasePresenter<IPaySuccessView, IPaySuccessModel> implements IPaySuccessPresenter {
	private static final String TAG = "PaySuccessPressenter";

	public PaySuccessPressenter(Context context, IPaySuccessView view) {
		super(context, view);
	}

	@Override
	public IPaySuccessModel createModel() {
		return new PaySuccessModel();
	}

	@Override
	public void copyWXNetDataBuriedPoint(Map params) {
		getModel().copyWXNetDataBuriedPoint(params, new CommonCallback<EmptyVO>() {
			@Override
			public void onResponse(Response<EmptyVO> response) {
				EmptyVO vo = response.body();
				if (vo.getStatus() == 0) {
					getView().onSucces();
				} else {
					// A non-zero status is wrapped in a Throwable carrying the server message and
					// passed to this callback's own error handler. As a result, server-side
					// failures and request errors end in the same log line.
					onRequestDataError(new Throwable(vo.getMessage()));
				}
			}

			@Override
			public void onRequestDataError(Throwable throwable) {
				// The override does not call super, so only this log line runs on error, and the
				// view gets no failure callback.
				Log.e(TAG, "onRequestDataError : " + throwable.getMessage());
			}
		});
	}

	@Override
	public void isCompleteOemProduct(String orderID) {
		Map<String, String> map = new HashMap<>();
		map.put("orderId", orderID);
		getModel().isCompleteOemProduct(map, new CommonCallback<CompleteOemProductVO>() {
			@Override
			public void onResponse(Response<CompleteOemProductVO> response) {
				CompleteOemProductVO vo = response.body();
				// Both flags from the body go to the view as returned, with no status check.
				getView().isCompleteOemProduct(vo.getIsOemCard(), vo.getIsCompleteOem());
			}
		});
	}

	@Override
	public void getSt(String orderId) {
		Map<String, String> map = new HashMap<>();
		map.put("orderId", orderId);
		getModel().getSt(map, new CommonCallback<GetStVO>() {
			@Override
			public void onResponse(Response<GetStVO> response) {
				// Only the st field of the body reaches the view.
				getView().getSt(response.body().getSt());
			}
		});
	}
}
