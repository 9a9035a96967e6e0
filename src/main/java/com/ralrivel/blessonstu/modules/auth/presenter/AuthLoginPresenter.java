/*
 * Logs in with name and password through AuthModel and reports the reply to the view. On status 0
 * the offline UI is hidden, the LoginVO is stored in BLessonContext and loginSuccess receives it.
 * Any other status passes the message to loginFail. The view must also implement INoNetworkUI for
 * the success cast.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.auth.model.AuthModel;
import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.ILoginView;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class AuthLoginPresenter extends AeduBasePresenter <ILoginView,IAuthModel>implements ILoginPresenter {

    public AuthLoginPresenter(Context context, ILoginView view) {
        super(context, view);
    }

    @Override
    public IAuthModel createModel() {
        return new AuthModel();
    }

    @Override
    public void loginByNameAndPassword(Map map) {
        getModel().loginByNameAndPassword(map,new CommonCallback<LoginVO>() {

            @Override
            public void onResponse(Response<LoginVO> response) {
                LoginVO loginVO=response.body();
                if (loginVO.getStatus()==0){
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    // Stores the login before notifying the view, so anything the view starts can
                    // already read the session.
                    BLessonContext.getInstance().setLoginInfo(loginVO);
                    getView().loginSuccess(loginVO);
                }else{
                    getView().loginFail(loginVO.getMessage());
                }

            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Called after the base completion step for success and failure alike.
                getView().requestComplete();
            }

            @Override
            protected void onNoNetwork() {
                super.onNoNetwork();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
            }
        });
    }
}
