/*
 * Binds IAuthView to a fresh AuthModel and adds no requests of its own. Its only work is supplying
 * that model through createModel.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.modules.auth.model.AuthModel;
import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.IAuthView;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

public class AuthPresenter extends AeduBasePresenter<IAuthView,IAuthModel> implements IAuthPresenter{

    public AuthPresenter(Context context, IAuthView view) {
        super(context, view);
    }

    @Override
    public IAuthModel createModel() {
        return new AuthModel();
    }
}
