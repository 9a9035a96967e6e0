/*
 * Backs the phone-number registration page: it asks the model whether an image code is needed, and
 * it requests a texted code for a number. Both calls hand the model a CommonCallback whose
 * onResponse treats body status 0 as success. Any other status passes its message into
 * onRequestDataError, so server-reported failures share the path that hides loading and reports
 * the message to the view.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.VO.CheckUseImageCodeVO;
import com.ralrivel.blessonstu.modules.auth.model.IRegisterPhoneModel;
import com.ralrivel.blessonstu.modules.auth.model.RegisterPhoneModel;
import com.ralrivel.blessonstu.modules.auth.view.IRegisterPhoneView;
import com.ralrivel.http.http.EmptyVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

/**
 * 描述：注册 - 手机号页面
 */
public class RegisterPhonePresenter extends AeduBasePresenter<IRegisterPhoneView, IRegisterPhoneModel> implements IRegisterPhonePresenter {

    public RegisterPhonePresenter(Context context, IRegisterPhoneView view) {
        super(context, view);
    }

    @Override
    public IRegisterPhoneModel createModel() {
        return new RegisterPhoneModel();
    }

    @Override
    public void checkUseImageCode() {
        // Loading is shown here, and on status 0 the whole CheckUseImageCodeVO goes to the view.
        // In this callback only the error path calls disMissLoading.
        getView().showLoading();
        getModel().checkUseImageCode(new CommonCallback<CheckUseImageCodeVO>() {
            @Override
            public void onResponse(Response<CheckUseImageCodeVO> response) {
                CheckUseImageCodeVO checkUseImageCodeVO = response.body();
                if (checkUseImageCodeVO.getStatus() == 0) {
                    getView().onCheckUseImageCodeSuccess(checkUseImageCodeVO);
                } else {
                    onRequestDataError(new Throwable(checkUseImageCodeVO.getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().disMissLoading();
                getView().onCheckUseImageCodeError(e.getMessage());
            }

            // This override adds nothing to the base behaviour for the no-network case.
            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    public void sendCode(String mobile, String type) {
        // This method makes no showLoading call, yet both its success and error paths call
        // disMissLoading. The map carries mobile and type under those exact keys.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        getModel().sendCode(map, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO emptyVO = response.body();
                if (emptyVO.getStatus() == 0) {
                    getView().disMissLoading();
                    getView().onSendCodeSuccess();
                } else {
                    // A server message such as "too often" reaches the view as
                    // onSendCodeError("too often") through the Throwable built here.
                    onRequestDataError(new Throwable(emptyVO.getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().disMissLoading();
                getView().onSendCodeError(e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }
        });
    }
}
