/*
 * Sends a password reset to the model and reports the outcome to the view. Any response that
 * reaches onResponse counts as success. Failures go to requestFail with the error message, and
 * requestComplete follows the base completion step in every case.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.model.AuthModel;
import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.IAuthFindPassResetPassView;
import com.ralrivel.http.http.EmptyVO;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

/**
 * Presenter for the reset-password step; the password is saved through the shared AuthModel.
 */
public class AuthFindPassResetPassPresenter extends AeduBasePresenter<IAuthFindPassResetPassView,IAuthModel> implements IAuthFindPassResetPassPresenter {

    public AuthFindPassResetPassPresenter(Context context, IAuthFindPassResetPassView view) {
        super(context, view);
    }

    @Override
    public IAuthModel createModel() {
        return new AuthModel();
    }

    @Override
    public void updatePassword(Map<String, String> map) {
        getModel().updatePassword(map, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                // No status check is made here, so any delivered EmptyVO is treated as a finished
                // reset.
                getView().resetPasswordSucc();
            }

            @Override
            public void onRequestDataError(Throwable t) {
                getView().requestFail(t.getMessage());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Runs for success and error alike, so the view can end its busy state in one
                // place.
                getView().requestComplete();
            }
        });
    }
}
