/*
 * Declares the callbacks for the register-with-code step: showing and dismissing loading, account
 * success with the grade list, gift flag and action id, account failure, and code-sending success
 * or failure.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import com.ralrivel.blessonstu.modules.auth.entity.GradeEntity;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 注册相关请求view
 */

public interface IRegisterCodeView extends IAeduMvpView {
    void showLoading();
    void disMissLoading();
    /**
     * 注册成功
     * @param list  年级列表
     * @param isGiftOpen    是否开启礼包赠送
     * @param actionId  礼包活动Id
     */
    void onRegisterAccountSuccess(List<GradeEntity> list, boolean isGiftOpen, String actionId);

    /**
     * 注册失败
     */
    void onRegisterAccountError(String msg);

    /**
     * 发送验证码失败
     */
    void onSendCodeError(String msg);

    /**
     * 发送验证码成功
     */
    void onSendCodeSuccess();
}
