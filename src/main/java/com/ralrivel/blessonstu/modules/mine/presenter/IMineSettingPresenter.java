package com.ralrivel.blessonstu.modules.mine.presenter;

import com.ralrivel.blessonstu.modules.mine.model.IMineSettingModel;
import com.ralrivel.blessonstu.modules.mine.view.IMineSettingView;
import com.ralrivel.blessonstu.modules.version.entity.VersionEntity;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * 个人设置
 */
public interface IMineSettingPresenter extends IAeduMvpPresenter<IMineSettingView,IMineSettingModel> {

    /**
     * 检查当前版本
     */
    void checkVersion();

    /**
     * 退出登录
     */
    void logout();

    /**
     * 下发家长端监护码
     */
    void createParentalSupervisionCode(String password);

    /**
     * 校验家长端监护码
     */
    void checkParentalSupervisionCode(String code);

    /**
     * 开始下载
     */
    void startDownload(VersionEntity versionEntity);

    /**
     * 停止下载
     */
    void stopDownload();
}
