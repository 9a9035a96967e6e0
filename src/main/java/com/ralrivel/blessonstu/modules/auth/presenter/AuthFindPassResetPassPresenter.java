package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.modules.auth.model.AuthModel;
import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.IAuthFindPassResetPassView;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

/**
 * Presenter for the reset-password step; it adds no requests of its own, only the shared
 * AuthModel.
 */
public class AuthFindPassResetPassPresenter extends AeduBasePresenter<IAuthFindPassResetPassView,IAuthModel> implements IAuthFindPassResetPassPresenter {

    public AuthFindPassResetPassPresenter(Context context, IAuthFindPassResetPassView view) {
        super(context, view);
    }

    @Override
    public IAuthModel createModel() {
        return new AuthModel();
    }
}
