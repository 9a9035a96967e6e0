/*
 * Declares the presenter contract for the account-cancellation message screen: one call sends an
 * SMS verification code to a mobile number, and the cancellation call takes both that number and
 * the code.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;
import com.ralrivel.blessonstu.modules.mine.view.IWrittenOffMessageView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IWrittenOffMessagePresenter extends IAeduMvpPresenter<IWrittenOffMessageView, IMineSettingModel> {

    /**
     * 提交注销
     */
    void cancellation(String mobile, String smsCode);

    /**
     * 发送短信验证码
     */
    void sendCancellationSMS(String mobile);

}
