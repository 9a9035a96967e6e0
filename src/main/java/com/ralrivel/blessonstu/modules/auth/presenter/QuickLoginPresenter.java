/*
 * Presenter for a quick-login screen. quickLogin sends the form map to QuickLoginModel and, on
 * success, stores a login holding only the session id before telling the view. loginWithSession
 * fetches and stores the full LoginVO. Both requests dismiss the shared loading dialog in their
 * completion hook and report failures as toasts, not through the view.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.VO.RegisterSaveVO;
import com.ralrivel.blessonstu.modules.auth.model.IQuickLoginModel;
import com.ralrivel.blessonstu.modules.auth.model.QuickLoginModel;
import com.ralrivel.blessonstu.modules.auth.view.IQuickLoginView;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class QuickLoginPresenter extends AeduBasePresenter<IQuickLoginView, IQuickLoginModel> implements IQuickLoginPresenter {

    public QuickLoginPresenter(Context context, IQuickLoginView view) {
        super(context, view);
    }

    @Override
    public IQuickLoginModel createModel() {
        return new QuickLoginModel();
    }

    @Override
    public void quickLogin(Map param) {
        getModel().quickLogin(param, new CommonCallback<RegisterSaveVO>() {

            @Override
            public void onResponse(Response<RegisterSaveVO> response) {
                RegisterSaveVO registerSaveVO = response.body();
                if (registerSaveVO.getStatus() == 0) {
                    // On status 0 a new LoginVO is filled with only the returned session id and
                    // stored in BLessonContext; its other fields keep whatever a new LoginVO
                    // holds.
                    LoginVO loginVO = new LoginVO();
                    loginVO.setKEYSESSIONID(registerSaveVO.getKeySessionId());
                    BLessonContext.getInstance().setLoginInfo(loginVO);
                    getView().quickLoginSuccess(registerSaveVO);
                } else {
                    // A non-zero status is wrapped in a Throwable with the server message and sent
                    // through onRequestDataError, giving the same toast as a transport error.
                    onRequestDataError(new Throwable(registerSaveVO.getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                BLessonStuLoadingDialog.dismiss();
                ToastUtil.show(t.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public void loginWithSession(boolean needFinishPage) {

        getModel().loginWithSession(new CommonCallback<LoginVO>() {
            @Override
            public void onResponse(Response<LoginVO> response) {
                LoginVO loginVO = response.body();
                if (loginVO.getStatus() == 0) {
                    BLessonContext.getInstance().setLoginInfo(loginVO);
                    getView().loginSucc(needFinishPage);
                } else {
                    ToastUtil.show(loginVO.getMessage());
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }

            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
                ToastUtil.show(t.getMessage());
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }
        });

    }
}
