/*
 * Declares the callbacks for the phone step: showing and dismissing loading, the image-code check
 * succeeding with a CheckUseImageCodeVO or failing, and SMS code sending succeeding or failing.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import com.ralrivel.blessonstu.modules.auth.VO.CheckUseImageCodeVO;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 注册相关请求view
 */

public interface IRegisterPhoneView extends IAeduMvpView {
    void showLoading();

    void disMissLoading();

    /**
     * 检查图片验证码成功
     */
    void onCheckUseImageCodeSuccess(CheckUseImageCodeVO result);

    /**
     * 检查图片验证码失败
     */
    void onCheckUseImageCodeError(String msg);

    /**
     * 发送验证码成功
     */
    void onSendCodeSuccess();

    /**
     * 发送验证码失败
     */
    void onSendCodeError(String msg);
}
