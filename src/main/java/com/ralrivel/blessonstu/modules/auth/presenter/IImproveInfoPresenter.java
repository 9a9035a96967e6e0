/*
 * Improve-info presenter contract over IImproveInfoView and the shared IAuthModel, the same model
 * type the splash contract uses. It declares eight operations, from session login and
 * personal-info updates to area lookups and logout.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.IImproveInfoView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IImproveInfoPresenter extends IAeduMvpPresenter<IImproveInfoView,IAuthModel>{
    void loginWithSession(boolean isMineTab);

    void updatePersonalInfo(Map map);

    void getAreaList(String pid);

    void requestGift(Map map);

    void remarkList(Map map);

    void getAllArea();

    void logout();

    void getRestApiDetail(Map map);
}
