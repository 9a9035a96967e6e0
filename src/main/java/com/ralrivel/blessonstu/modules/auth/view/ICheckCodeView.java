/*
 * Results a presenter reports back: the login outcome, registration and mobile binding results as
 * RegisterSaveVO, and the code for password reset.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import com.ralrivel.blessonstu.modules.auth.VO.RegisterSaveVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface ICheckCodeView extends IAeduMvpView {
    void loginSucc(boolean isSucc);
    void onRegisterAccountSuccess(RegisterSaveVO registerSaveVO);
    void bindMobileSucc(RegisterSaveVO registerSaveVO);
    void forgetCheckSucc(String code);
}
