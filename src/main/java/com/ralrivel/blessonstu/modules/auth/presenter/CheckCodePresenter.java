/*
 * Drives the code-check steps of sign-in: registering a mobile account with an SMS code, logging
 * in with the stored session, binding a mobile number and checking a password-reset code. Each
 * method hands a request to the model and reads the reply's status. A status of 0 means success;
 * any other status is either toasted directly or routed into the callback's own
 * onRequestDataError. Registration and session login write into the BLessonContext singleton, and
 * registration fills it with only a session id. Every callback dismisses the loading dialog in
 * onComplete.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.VO.CheckPasswordCodeVO;
import com.ralrivel.blessonstu.modules.auth.VO.RegisterSaveVO;
import com.ralrivel.blessonstu.modules.auth.model.CheckCodeModel;
import com.ralrivel.blessonstu.modules.auth.model.ICheckCodeModel;
import com.ralrivel.blessonstu.modules.auth.view.ICheckCodeView;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.igexin.sdk.PushManager;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class CheckCodePresenter extends AeduBasePresenter<ICheckCodeView, ICheckCodeModel> implements ICheckCodePresenter {


    public CheckCodePresenter(Context context, ICheckCodeView iaAeduMvpView) {
        super(context, iaAeduMvpView);
    }

    @Override
    public ICheckCodeModel createModel() {
        return new CheckCodeModel();
    }

    @Override
    public void registerAccount(String packageName, String mobile, String smsCode) {
        final Map map = new HashMap<>();
        map.put("packageName", packageName);
        map.put("validMobile", mobile);
        map.put("smsCode", smsCode);
        // The push client id is added as cid only when non-empty; for a null or empty id the key
        // is left out of the request.
        if (!TextUtils.isEmpty(PushManager.getInstance().getClientid(BLessonStuApp.getInstance()))) {
            map.put("cid", PushManager.getInstance().getClientid(BLessonStuApp.getInstance()));
        }
        getModel().registerAccount(map, new CommonCallback<RegisterSaveVO>() {
            @Override
            public void onResponse(Response<RegisterSaveVO> response) {
                RegisterSaveVO registerSaveVO = response.body();
                if (registerSaveVO.getStatus() == 0) {
                    // This LoginVO holds only the session id; no other field of the registration
                    // reply is copied into the stored login info.
                    LoginVO loginVO = new LoginVO();
                    loginVO.setKEYSESSIONID(registerSaveVO.getKeySessionId());
                    BLessonContext.getInstance().setLoginInfo(loginVO);
                    getView().onRegisterAccountSuccess(registerSaveVO);
                } else {
                    // A non-zero status is wrapped as a Throwable and sent through
                    // onRequestDataError, so server refusals and request errors end in the same
                    // base handling and toast.
                    onRequestDataError(new Throwable(registerSaveVO.getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                ToastUtil.show(e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void loginWithSession(boolean isMineTab) {
        getModel().loginWithSession(new CommonCallback<LoginVO>() {
            @Override
            public void onResponse(Response<LoginVO> response) {
                LoginVO vo = response.body();
                if (vo.getStatus() == 0) {
                    // The full session-login reply replaces the stored login info before the view
                    // is told.
                    BLessonContext.getInstance().setLoginInfo(vo);
                    getView().loginSucc(isMineTab);
                } else {
                    ToastUtil.show(vo.getMessage());
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                ToastUtil.show(e.getMessage());
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }
        });
    }

    @Override
    public void bindMobile(Map map) {
        getModel().bindMobile(map, new CommonCallback<RegisterSaveVO>() {
            @Override
            public void onResponse(Response<RegisterSaveVO> response) {
                RegisterSaveVO mb = response.body();
                if (mb.getStatus() == 0) {
                    getView().bindMobileSucc(mb);
                } else {
                    ToastUtil.show(mb.getMessage());
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                ToastUtil.show(e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void checkPasswordCode(Map map) {
        getModel().checkPasswordCode(map, new CommonCallback<CheckPasswordCodeVO>() {
            @Override
            public void onResponse(Response<CheckPasswordCodeVO> response) {
                CheckPasswordCodeVO code = response.body();
                if (code.getStatus() == 0) {
                    // The dialog is dismissed before forgetCheckSucc, so the view acts with it
                    // already closed; onComplete dismisses it as well.
                    BLessonStuLoadingDialog.dismiss();
                    getView().forgetCheckSucc(code.getCode());
                } else {
                    // A non-zero status reuses the error path, which dismisses the dialog and
                    // toasts the server message.
                    onRequestDataError(new Exception(code.getMessage()));
                }
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                BLessonStuLoadingDialog.dismiss();
                ToastUtil.show(e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }
}
