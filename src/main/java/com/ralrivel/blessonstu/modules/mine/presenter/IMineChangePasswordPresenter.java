/*
 * Declares the presenter contract for changing the account password, whose single operation takes
 * the request parameters as a raw, untyped map built by the caller.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import com.ralrivel.blessonstu.modules.mine.model.IMineChangePasswordModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineChangePasswordView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IMineChangePasswordPresenter extends IAeduMvpPresenter<IMineChangePasswordView, IMineChangePasswordModel> {
    /**
     * 修改原密码
     */
    void changePassword(Map params);
}
