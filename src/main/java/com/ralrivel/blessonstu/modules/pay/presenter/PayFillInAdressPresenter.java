/*
 * Backs the address form: it submits an address, loads the address to pre-fill, and fetches the
 * area list. Each method passes its map, if it has one, to PayFillInAdressModel and turns the
 * reply into a view callback. Where a status is read, 0 means success.
 */
package com.ralrivel.blessonstu.modules.pay.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.mine.vo.AreaVO;
import com.ralrivel.blessonstu.modules.pay.model.IPayFillInAdressModel;
import com.ralrivel.blessonstu.modules.pay.model.PayFillInAdressModel;
import com.ralrivel.blessonstu.modules.pay.view.IPayFillInAdressView;
import com.ralrivel.blessonstu.modules.pay.vo.PayFillInAdressVO;
import com.ralrivel.blessonstu.modules.pay.vo.PayInitialAddressVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class PayFillInAdressPresenter extends AeduBasePresenter<IPayFillInAdressView, IPayFillInAdressModel> implements IPayFillInAdressPresenter {
	public PayFillInAdressPresenter(Context context, IPayFillInAdressView view) {
		super(context, view);
	}

	@Override
	public IPayFillInAdressModel createModel() {
		return new PayFillInAdressModel();
	}

	@Override
	public void commitAddress(Map map) {
		getModel().commitAdress(map, new CommonCallback<PayFillInAdressVO>() {
			@Override
			public void onResponse(Response<PayFillInAdressVO> response) {

				// A status of 0 reports success. Any other value, for example 1, calls the failure
				// method instead.
				if (0 == response.body().getStatus()) {
					getView().onCommitAddressSucc();
				} else {
					getView().onCommitAddrssFail();
				}

			}
		});
	}

	@Override
	public void getInitialAddress(Map map) {
		getModel().getInitialAddress(map, new CommonCallback<PayInitialAddressVO>() {
			@Override
			public void onResponse(Response<PayInitialAddressVO> response) {
				// The whole body goes to the view without any status check.
				getView().onSetInitialAddress(response.body());
			}
		});
	}

	@Override
	public void getAllArea() {
		getModel().getAllArea(new CommonCallback<AreaVO>() {
			@Override
			public void onResponse(Response<AreaVO> response) {
				AreaVO areaVO = response.body();
				// With a non-zero status nothing reaches the view, so the area list is simply not
				// filled and no failure is shown.
				if (areaVO.getStatus() == 0) {
					getView().onSetPListSucc(areaVO.getList());
				}
			}

		});
	}
}
