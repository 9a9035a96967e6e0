/*
 * Sends a user-name and password login through the model and turns the reply into view updates and
 * shared login state. With a status of 0, it clears the no-network UI, stores the LoginVO in the
 * BLessonContext singleton and then tells the view. Any other status shows the server message as a
 * toast. Every overridden callback calls btnCanClick on the view: the response, completion,
 * no-network and error paths.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.auth.model.AccountLoginModel;
import com.ralrivel.blessonstu.modules.auth.model.IAccountLoginModel;
import com.ralrivel.blessonstu.modules.auth.view.IAccountLoginView;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class AccountLoginPresenter extends AeduBasePresenter<IAccountLoginView, IAccountLoginModel> implements IAccountLoginPresenter{

    public AccountLoginPresenter(Context context, IAccountLoginView iaAeduMvpView) {
        super(context, iaAeduMvpView);
    }

    @Override
    public IAccountLoginModel createModel() {
        return new AccountLoginModel();
    }

    @Override
    public void loginByNameAndPassword(Map parmas) {
        getModel().loginByNameAndPassword(parmas, new CommonCallback<LoginVO>() {
            @Override
            public void onResponse(Response<LoginVO> response) {
                // Called before the body is read, so the view gets it for a status of 0 and a
                // non-zero status alike.
                getView().btnCanClick();
                LoginVO loginVO = response.body();
                if (loginVO.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    // Login info is stored before loginSuccess runs, so the view can already read
                    // it from BLessonContext there.
                    BLessonContext.getInstance().setLoginInfo(loginVO);
                    getView().loginSuccess(loginVO);
                } else {
                    ToastUtil.show(loginVO.getMessage());
                }
            }

            @Override
            protected void onComplete() {
                getView().btnCanClick();
                super.onComplete();
                BLessonStuLoadingDialog.dismiss();
            }

            @Override
            protected void onNoNetwork() {
                getView().btnCanClick();
                super.onNoNetwork();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                getView().btnCanClick();
                super.onRequestDataError(e);
                ToastUtil.show(e.getMessage());
            }
        });
    }
}
