/*
 * Presenter callbacks for a login outcome flag and for quick login results carried as
 * RegisterSaveVO.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import com.ralrivel.blessonstu.modules.auth.VO.RegisterSaveVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IQuickLoginView extends IAeduMvpView {
    void loginSucc(boolean isSucc);
    void quickLoginSuccess(RegisterSaveVO registerSaveVO);

}
