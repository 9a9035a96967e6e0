package com.ralrivel.blessonstu.modules.takecourse.view;

import android.graphics.Bitmap;

import com.ralrivel.blessonstu.modules.takecourse.dict.ActivateVipStatusCodeEnum;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 激活会员页的view接口
 */
public interface IActivateVipView extends IAeduMvpView {
    /**
     * 提示error
     * @param activateVipStatusCodeEnum
     * @param msg
     */
    void captchaError(ActivateVipStatusCodeEnum activateVipStatusCodeEnum, String msg);

    /**
     * 提示错误
     * @param activateVipStatusCodeEnum
     * @param msg
     */
    void activateCardError(ActivateVipStatusCodeEnum activateVipStatusCodeEnum, String msg);

    /**
     * 激活成功
     */
    void activateCardSuccess();

    /**
     * 展示验证码
     * @param codeImage
     */
    void initVerifyCodeImg(Bitmap codeImage);

    /**
     * 展示加载
     */
    void showLoading();
    /**
     * 隐藏加载
     */
    void dissmisLoading();
}
