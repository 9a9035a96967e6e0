/*
 * Callbacks for a startup screen. They cover a version request, the login result as LoginVO, a
 * version check as VersionEntity, and a download reported through start, integer progress, saved
 * path or error.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import com.ralrivel.blessonstu.modules.login.vo.LoginVO;
import com.ralrivel.blessonstu.modules.version.entity.VersionEntity;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface ISplashView extends IAeduMvpView{
    void requestVersionSucc(String successResult);
    void requestVersionFail();

    void loginSucc(LoginVO loginVO);
    void loginFail();

    void onCheckVersionSuccess(VersionEntity versionEntity);
    void onCheckVersionFailed(Throwable throwable);

    void onStartDownload();
    void onDownloadProgress(int progress);
    void onDownloadSucess(String path);
    void onDownloadError(Throwable throwable);
}
