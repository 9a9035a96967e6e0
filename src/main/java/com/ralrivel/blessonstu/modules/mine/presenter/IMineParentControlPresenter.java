package com.ralrivel.blessonstu.modules.mine.presenter;

import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineParentControlView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * 家长模式接口
 */
public interface IMineParentControlPresenter extends IAeduMvpPresenter<IMineParentControlView, IMineSettingModel> {

    /**
     * 修改孩子学习状态
     * @param status 状态 0全部限制    1、部分限制（限制错题重做、难题挑战、拓展训练） 2、不限制，很NICE
     */
    void changeParentalLearningStatus(String status);

    /**
     * 修改孩子学习时间
     * @param learningTime 学习时长，单位分钟（十进制字符串），0 表示不限制
     */
    void changeParentalLearningTime(String learningTime);

    /**
     * 修改孩子订购信息通知权限
     * @param status 0限制 1不限制
     */
    void changeParentalOrderFlag(String status);

    /**
     * 修改监护码
     * @param oldSupervisionCode 原监护码
     * @param newSupervisionCode 新监护码
     */
    void changeParentalSupervisionCode(String oldSupervisionCode, String newSupervisionCode);

}
