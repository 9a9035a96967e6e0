package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * @className: IActivateVipModel
 * @description: 体验卡激活model层接口
 */

public interface IActivateVipModel extends IAeduMvpModel{
    //激活体验卡
    void requestActivateExperienceCard(Map<String, String> params, CommonCallback callback);
    //验证码图片
    void requestVerifyCodeImg(CommonCallback callback);
}
