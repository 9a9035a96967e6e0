/*
 * Saves a registration through AuthModel and reports the result to the view. On status 0 the view
 * gets the reply's list, gift flag and action id. Any other status passes the message to
 * requestFail. The view must also implement INoNetworkUI.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.auth.VO.RegisterSaveVO;
import com.ralrivel.blessonstu.modules.auth.model.AuthModel;
import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.IRegisterView;
import com.ralrivel.blessonstu.modules.login.vo.LoginVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class AuthRegisterPresenter extends AeduBasePresenter<IRegisterView,IAuthModel> implements IRegisterPresenter{

    public AuthRegisterPresenter(Context context, IRegisterView view) {
        super(context, view);
    }

    @Override
    public IAuthModel createModel() {
        return new AuthModel();
    }

    @Override
    public void registerSave(Map map) {
        getModel().registerSave(map, new CommonCallback<RegisterSaveVO>() {
            @Override
            public void onResponse(Response<RegisterSaveVO> response) {
                RegisterSaveVO registerSaveVO=response.body();
                // The session id is stored as the login info before the status is checked. The
                // stored LoginVO is therefore replaced even when registration is rejected, and it
                // carries only the session id.
                LoginVO loginVO=new LoginVO();
                loginVO.setKEYSESSIONID(registerSaveVO.getKeySessionId());
                BLessonContext.getInstance().setLoginInfo(loginVO);
                if (registerSaveVO.getStatus() == 0) {
                    ((INoNetworkUI) getView()).hideNoNetworkUI();

                    // Success hands over the three values the view needs for its next step in one
                    // call.
                    getView().requestSuccess(registerSaveVO.getList(),registerSaveVO.isHasGifts(),registerSaveVO.getActionId());
                } else {
                    getView().requestFail(registerSaveVO.getMessage());
                }
            }

            // Does not call super, so only the view's offline UI reacts to the missing network.
            @Override
            protected void onNoNetwork() {
                ((INoNetworkUI) getView()).showNoNetworkUI();
            }


            @Override
            protected void onComplete() {
                super.onComplete();
                getView().requestComplete();
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
            }
        });
    }
}
