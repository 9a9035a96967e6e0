/*
 * Splash presenter contract over ISplashView and IAuthModel: session login, a login from a
 * parameter map, a version check, starting and stopping a download of a given VersionEntity, and
 * secretVersion.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.ISplashView;
import com.ralrivel.blessonstu.modules.version.entity.VersionEntity;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface ISplashPresenter extends IAeduMvpPresenter<ISplashView,IAuthModel>{
    void loginWithSession();

    void checkVersion();

    void startDownload(VersionEntity versionEntity);

    void login(Map params);

    void stopDownload();

    void secretVersion();
}
