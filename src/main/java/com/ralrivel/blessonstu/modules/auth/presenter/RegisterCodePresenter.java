/*
 * Drives the registration step where a texted code is requested and then submitted. Each request
 * shows loading, puts its arguments into a string map under fixed keys, and passes the map to the
 * model with a callback. A body status of 0 counts as success. Any other status is sent into
 * onRequestDataError with the server message, so both outcomes end by hiding loading and telling
 * the view. A successful registration also replaces the shared login info with a LoginVO that
 * holds only the session id.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.VO.RegisterSaveVO;
import com.ralrivel.blessonstu.modules.auth.model.IRegisterCodeModel;
import com.ralrivel.blessonstu.modules.auth.model.RegisterCodeModel;
import com.ralrivel.blessonstu.modules.auth.view.IRegisterCodeView;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.http.http.EmptyVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

/**
 * 描述：注册 - 输入验证码页面 Presenter 层
 */
public class RegisterCodePresenter extends AeduBasePresenter<IRegisterCodeView, IRegisterCodeModel> implements IRegisterCodePresenter{

    public RegisterCodePresenter(Context context, IRegisterCodeView view) {
        super(context, view);
    }

    @Override
    public IRegisterCodeModel createModel() {
        return new RegisterCodeModel();
    }

    @Override
    public void sendCode(String mobile, String type) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("type", type);
        getModel().sendCode(map, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO emptyVO = response.body();
                // For example, status 0 hides loading and calls onSendCodeSuccess. A status of 1
                // with message "busy" ends in onSendCodeError("busy") through onRequestDataError
                // below.
                if (emptyVO.getStatus() == 0) {
                    getView().disMissLoading();
                    getView().onSendCodeSuccess();
                } else {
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

    @Override
    public void registerAccount(String packageName, String validMobile, String smsCode) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>();
        // The model receives exactly three entries, under the keys packageName, validMobile and
        // smsCode.
        map.put("packageName", packageName);
        map.put("validMobile", validMobile);
        map.put("smsCode", smsCode);
        getModel().registerAccount(map, new CommonCallback<RegisterSaveVO>() {
            @Override
            public void onResponse(Response<RegisterSaveVO> response) {
                RegisterSaveVO registerSaveVO = response.body();
                if(registerSaveVO.getStatus() == 0){
                    // Only the session id is copied into the new LoginVO, so every other field of
                    // the stored login info is left as LoginVO's constructor sets it.
                    LoginVO loginVO = new LoginVO();
                    loginVO.setKEYSESSIONID(registerSaveVO.getKeySessionId());
                    BLessonContext.getInstance().setLoginInfo(loginVO);
                    getView().disMissLoading();
                    // The gift list, gift flag and action id reach the view only after loading is
                    // hidden.
                    getView().onRegisterAccountSuccess(registerSaveVO.getList(), registerSaveVO.isHasGifts(), registerSaveVO.getActionId());
                }else{
                    onRequestDataError(new Throwable(registerSaveVO.getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().disMissLoading();
                getView().onRegisterAccountError(e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }
        });
    }
}
