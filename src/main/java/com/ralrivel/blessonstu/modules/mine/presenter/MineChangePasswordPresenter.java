/*
 * Sends a password-change request through MineChangePasswordModel and maps the server reply onto
 * the view. A reply body whose status is 0 counts as success; any other status passes the server's
 * message to the view as a failure. The completion hook then tells the view that the request has
 * finished.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.mine.model.IMineChangePasswordModel;
import com.ralrivel.blessonstu.modules.mine.model.MineChangePasswordModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineChangePasswordView;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class MineChangePasswordPresenter extends AeduBasePresenter<IMineChangePasswordView, IMineChangePasswordModel> implements IMineChangePasswordPresenter {
    public MineChangePasswordPresenter(Context context, IMineChangePasswordView view) {
        super(context, view);
    }

    @Override
    public IMineChangePasswordModel createModel() {
        return new MineChangePasswordModel();
    }

    @Override
    public void changePassword(Map newPassword) {
        getModel().changePassword(newPassword, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                EmptyVO emptyVO = response.body();
                // Status 0 is success: the view must also implement INoNetworkUI for this cast to
                // work, hides its no-network screen, then receives the generic success callback
                // followed by the password-specific one.
                if (emptyVO.getStatus() == 0){
                    ((INoNetworkUI)getView()).hideNoNetworkUI();
                    getView().requestSucc();
                    getView().changePsdSucc();
                }else{
                    // Any non-zero status is shown to the view using the message text from the
                    // reply body.
                    getView().requestFail(emptyVO.getMessage());
                }
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // The base completion handling runs first, then the view is told the request has
                // finished.
                getView().requestComplete();
            }

            @Override
            protected void onNoNetwork() {
                // Adds nothing to the base no-network handling; the override only delegates.
                super.onNoNetwork();
            }
        });
    }
}
