/*
 * Contract for the profile-completion presenter. It covers profile update, area list, session
 * login, gift request, remark list and logout, with the map-based calls taking raw maps.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.IAuthImproveInfoView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IAuthImproveInfoPresenter extends IAeduMvpPresenter<IAuthImproveInfoView,IAuthModel> {
    void updatePersonalInfo(Map map);

    void getAllArea();

    void loginWithSession(boolean isMineTab);

    void requestGift(Map map);
    void remarkList(Map map);

    void logout();
}
