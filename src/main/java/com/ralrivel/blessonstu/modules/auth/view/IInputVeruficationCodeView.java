package com.ralrivel.blessonstu.modules.auth.view;

import com.ralrivel.blessonstu.modules.login.vo.LoginVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 补全电话号后请求相关信息的view
 */

public interface IInputVeruficationCodeView extends IAeduMvpView {
    /**
     * 绑定手机号成功
     */
    void bindPhoneNumSucc(LoginVO result);

    /**
     * 请求完成
     */
    void bindPhoneNumComplete();
}
