/*
 * Submits the password-update request for the send-code step and maps the reply onto the view.
 * Status 0 hides the no-network UI and reports success, while any other status passes the server
 * message to requestFail. The view must also implement INoNetworkUI, because the callbacks cast it
 * to show or hide the offline state.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.auth.model.AuthModel;
import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.IAuthFindPassSendCodeView;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class AuthFindPassSendCodePresenter extends AeduBasePresenter<IAuthFindPassSendCodeView,IAuthModel> implements IAuthFindPassSendCodePresenter{

    public AuthFindPassSendCodePresenter(Context context, IAuthFindPassSendCodeView view) {
        super(context, view);
    }

    @Override
    public void updatePassword(Map map) {
        getModel().updatePassword(map, new CommonCallback<EmptyVO>() {

            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO emptyVO = response.body();
                // Status 0 is success. On any other value the server message is forwarded, and the
                // offline UI is left as it is.
                if (emptyVO.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();
                    getView().requestSucc();
                } else {
                    getView().requestFail(emptyVO.getMessage());
                }
            }

            // Replaces the base no-network handling without calling super, so only the view's
            // offline UI reacts.
            @Override
            protected void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Tells the view the request ended, on every outcome.
                getView().requestComplete();

            }
        });
    }



    @Override
    public IAuthModel createModel() {
        return new AuthModel();
    }
}
