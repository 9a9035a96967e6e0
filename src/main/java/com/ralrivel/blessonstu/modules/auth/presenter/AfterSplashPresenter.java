/*
 * Drives the screen shown after the splash through the model: it fetches a privacy-policy summary,
 * performs a quick login from verification tokens, or logs in with the stored session. Each
 * asynchronous reply is turned into calls on the view. Both login paths write a LoginVO into the
 * BLessonContext singleton before notifying the view, so code that reads that singleton afterwards
 * sees the new session. Status 0 in a reply means success, and any other status carries a message
 * that is shown or forwarded as an error.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.VO.PrivacyPolicySummaryVO;
import com.ralrivel.blessonstu.modules.auth.VO.RegisterSaveVO;
import com.ralrivel.blessonstu.modules.auth.model.AfterSplashModel;
import com.ralrivel.blessonstu.modules.auth.model.IAfterSplashModel;
import com.ralrivel.blessonstu.modules.auth.view.IAfterSplashView;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class AfterSplashPresenter extends AeduBasePresenter<IAfterSplashView,IAfterSplashModel> implements IAfterSplashPresenter {

    public AfterSplashPresenter(Context context, IAfterSplashView view) {
        super(context, view);
    }

    @Override
    public IAfterSplashModel createModel() {
        return new AfterSplashModel();
    }

    @Override
    public void getPrivacyPolicySummary() {
        // The callback is raw, so the body is cast to PrivacyPolicySummaryVO. Only its URL reaches
        // the view, and there is no status check on this path.
        getModel().getPrivacyPolicySummary(new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                PrivacyPolicySummaryVO vo = (PrivacyPolicySummaryVO) response.body();
                getView().showPrivacyDialog(vo.getUrl());
            }

            // Errors and completion are left to CommonCallback's own handling, and the view is not
            // told about them.
            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }
        });

    }

    @Override
    public void getQuickLogin(String geetestToken, String processId, String authcode, String packageName) {
        // Puts the four arguments into the request map under keys spelled like the parameter
        // names. A null argument is stored as a null value rather than being left out.
        Map<String, String> map = new HashMap<>();
        map.put("geetestToken", geetestToken);
        map.put("processId", processId);
        map.put("authcode", authcode);
        map.put("packageName", packageName);

        getModel().getQuickLogin(map, new CommonCallback<RegisterSaveVO>() {
            @Override
            public void onResponse(Response<RegisterSaveVO> response) {
                RegisterSaveVO vo = response.body();
                // On status 0, only the session id is copied into a fresh LoginVO. Every other
                // field of the stored login info therefore stays at the LoginVO defaults.
                if (vo.getStatus() == 0) {
                    LoginVO loginVO = new LoginVO();
                    loginVO.setKEYSESSIONID(vo.getKeySessionId());

                    BLessonContext.getInstance().setLoginInfo(loginVO);
                    getView().onQuickLoginSuccess(vo);

                } else {
                    // A nonzero status is sent into this callback's own onRequestDataError. Server
                    // rejections and transport failures therefore both end up in onQuickLoginError
                    // with a message.
                    onRequestDataError(new Throwable(vo.getMessage()));
                }
            }

            @Override
            public void onRequestDataError(Throwable e) {
                // Overridden without calling super, so the view alone decides how to present the
                // error text.
                getView().onQuickLoginError(e.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();

            }
        });
    }

    @Override
    public void loginWithSession(final boolean isMineTab) {
        // Logs in with the session the model holds. On status 0 the returned LoginVO replaces the
        // stored login info, and isMineTab is handed back unchanged so the view knows where the
        // login started.
        getModel().loginWithSession(new CommonCallback<LoginVO>() {
            @Override
            public void onResponse(Response<LoginVO> response) {
                LoginVO loginVO = response.body();
                if (loginVO.getStatus() == 0) {
                    BLessonContext.getInstance().setLoginInfo(loginVO);
                    getView().loginSucc(isMineTab);
                } else {
                    ToastUtil.show(loginVO.getMessage());
                }

            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Closes the shared loading dialog after the base completion step, whether the
                // call succeeded or failed.
                BLessonStuLoadingDialog.dismiss();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
                // After the base error handling, the error text is also shown as a toast.
                ToastUtil.show(e.getMessage());
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }
        });
    }
}
