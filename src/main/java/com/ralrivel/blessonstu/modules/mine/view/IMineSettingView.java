/*
 * Callbacks the settings screen implements: generic request success, failure and completion;
 * logout; version check result, failure and whether a check may run; download start, integer
 * progress, error and saved path; and verification-code creation and checking outcomes. A message
 * string comes only with request failure and code-creation failure.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import com.ralrivel.blessonstu.modules.version.entity.VersionEntity;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 设置的视图接口。
 */
public interface IMineSettingView extends IAeduMvpView {
    void requestSucc();

    void requestFail(String message);

    void requestComplete();

    void logoutSucc();

    void onCheckVersionSuccess(VersionEntity response);

    void onCheckVersionFailed(Throwable throwable);

    void canCheckVersion(boolean canCheck);

    void onStartDownload();

    void onDownloadProgress(int progress);

    void onDownloadError(Throwable throwable);

    void onDownloadSucess(String path);

    /**
     * 获取验证码失败
     */
    void createCodeFail(String message);

    void creatCodeSucc();

    /**
     * 校验成功
     */
    void checkCodeSucc();

    /**
     * 校验失败
     */
    void checkCodeFail();
}
