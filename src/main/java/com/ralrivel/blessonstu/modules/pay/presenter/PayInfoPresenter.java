/*
 * Runs the payment screen. It loads pay info, commits an order in a standard or a commitOrderMeizu
 * form, posts to the pay center for order info, checks a parental supervision code, and requests a
 * flash-pay transaction number. Every method hands a map to PayInfoModel and maps the reply onto
 * view callbacks. Where a status is checked, 0 is success. Several callbacks close the shared
 * static BLessonStuLoadingDialog, while the commit callbacks instead end with the view's
 * onComplete.
 */
package com.ralrivel.blessonstu.modules.pay.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.login.vo.RevokeCancellationVO;
import com.ralrivel.blessonstu.modules.pay.model.IPayInfoModel;
import com.ralrivel.blessonstu.modules.pay.model.PayInfoModel;
import com.ralrivel.blessonstu.modules.pay.view.IPayInfoView;
import com.ralrivel.blessonstu.modules.pay.vo.PayCommitOrderVO;
import com.ralrivel.blessonstu.modules.pay.vo.PayInfoVO;
import com.ralrivel.blessonstu.modules.pay.vo.YunPayVO;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.ResponseJsonString;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class PayInfoPresenter extends AeduBasePresenter<IPayInfoView, IPayInfoModel> implements IPayInfoPresenter {
	public PayInfoPresenter(Context context, IPayInfoView view) {
		super(context, view);
	}

	@Override
	public IPayInfoModel createModel() {
		return new PayInfoModel();
	}

	@Override
	public void getPayInfo(Map map) {
		getModel().getPayInfo(map, new CommonCallback<PayInfoVO>() {
			@Override
			public void onResponse(Response<PayInfoVO> response) {
				// The body is never passed to the view, so this request has no visible
				// effect.
			}
		});
	}

	@Override
	public void commitOrder(Map map) {
		getModel().commitOrder(map, new CommonCallback<PayCommitOrderVO>() {
			@Override
			public void onResponse(Response<PayCommitOrderVO> response) {
				PayCommitOrderVO vo = response.body();
				// The standard commit passes an empty string as the third argument, where
				// commitOrderMeizu passes vo.getPayInfo(). The view therefore has to accept "" in
				// that position.
				getView().onSetCdata(vo.getPaymentParams(), vo.isCedupay(), "");
			}

			@Override
			protected void onComplete() {
				super.onComplete();
				// The view's onComplete runs after the superclass handling, for both commit
				// variants.
				getView().onComplete();
			}
		});
	}

	@Override
	public void commitOrderMeizu(Map map) {
		getModel().commitOrderMeizu(map, new CommonCallback<PayCommitOrderVO>() {
			@Override
			public void onResponse(Response<PayCommitOrderVO> response) {
				PayCommitOrderVO vo = response.body();
				getView().onSetCdata(vo.getPaymentParams(), vo.isCedupay(), vo.getPayInfo());
			}

			@Override
			protected void onComplete() {
				super.onComplete();
				getView().onComplete();
			}
		});
	}

	@Override
	public void requstAeduPayCenter(Map map) {
		getModel().postAeduPayCenter(map, new CommonCallback<ResponseJsonString>() {
			@Override
			public void onResponse(Response<ResponseJsonString> response) {
				// The raw JSON string from the body goes to the view without any status check.
				getView().onSetWechatOrderInfo(response.body().getJsonString());
			}

			@Override
			public void onRequestDataError(Throwable throwable) {
				super.onRequestDataError(throwable);
			}
		});
	}

	@Override
	public void checkParentalSupervisionCode(String code) {
		// The code is sent under the key "code" in a fresh map, so callers supply only the string.
		Map<String, String> map = new HashMap<>();
		map.put("code", code);
		getModel().checkParentalSupervisionCode(map, new CommonCallback<RevokeCancellationVO>() {
			@Override
			public void onResponse(Response<RevokeCancellationVO> response) {
				RevokeCancellationVO vo = response.body();
				if (vo.getStatus() == 0) {
					getView().checkCodeSucc();
				} else {
					getView().checkCodeFail();
				}
			}

			@Override
			public void onRequestDataError(Throwable throwable) {
				super.onRequestDataError(throwable);
				// An error and a no-network case both report checkCodeFail, just like a non-zero
				// status. The view sees all three failures the same way.
				getView().checkCodeFail();
			}

			@Override
			protected void onNoNetwork() {
				super.onNoNetwork();
				getView().checkCodeFail();
			}

			@Override
			protected void onComplete() {
				// Here the dialog is closed and checkCodeComplete is called before
				// super.onComplete, whereas the other callbacks call super first.
				BLessonStuLoadingDialog.dismiss();
				getView().checkCodeComplete();
				super.onComplete();
			}
		});
	}

	@Override
	public void ordPayForFlash(Map map) {
		getModel().ordPayForFlash(map, new CommonCallback<YunPayVO>() {
			@Override
			public void onResponse(Response<YunPayVO> response) {
				// The dialog is closed before the result is acted on, and it is closed again in
				// onComplete.
				BLessonStuLoadingDialog.dismiss();
				YunPayVO vo = response.body();
				if (vo.getStatus() == 0) {
					// With status 0 the transaction number tn goes to the view. Otherwise the
					// server's message is shown as a toast.
					getView().ordPayForFlash(vo.getTn());
				} else {
					ToastUtil.show(vo.getMessage());
				}
			}

			@Override
			public void onRequestDataError(Throwable throwable) {
				super.onRequestDataError(throwable);
				BLessonStuLoadingDialog.dismiss();
				// The throwable's message is toasted after the dialog is closed, so the user sees
				// the error text directly.
				ToastUtil.show(throwable.getMessage());
			}

			@Override
			protected void onComplete() {
				BLessonStuLoadingDialog.dismiss();
				super.onComplete();
			}
		});
	}
}
