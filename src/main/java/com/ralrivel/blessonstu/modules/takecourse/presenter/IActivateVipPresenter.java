/*
 * Presenter contract for activating an experience card: one request fetches the verification-code
 * image, and the other redeems a card number together with the entered verification code.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import com.ralrivel.blessonstu.modules.takecourse.model.IActivateVipModel;
import com.ralrivel.blessonstu.modules.takecourse.view.IActivateVipView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IActivateVipPresenter extends IAeduMvpPresenter<IActivateVipView, IActivateVipModel> {
    /**
     * 处理网络请求
     *  获取验证码图片
     */
    public void requestVerifyCodeImg();

    /**
     * 兑换体验卡
     * @param cardNumber
     * @param verificationCode
     */
    public void requestActivateExperienceCard(String cardNumber,String verificationCode);
}
