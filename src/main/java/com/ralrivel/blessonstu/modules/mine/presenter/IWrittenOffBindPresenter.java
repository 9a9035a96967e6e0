package com.ralrivel.blessonstu.modules.mine.presenter;

import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;
import com.ralrivel.blessonstu.modules.mine.view.IWrittenOffBindView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * Description: 账户注销绑定页面 <br/>
 */

public interface IWrittenOffBindPresenter extends IAeduMvpPresenter<IWrittenOffBindView, IMineSettingModel> {

    /**
     * 提交注销
     */
    void cancellation(String mobile, String smsCode);

    /**
     * 发送短信验证码
     */
    void sendCancellationSMS(String mobile);
}
