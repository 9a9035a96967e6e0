package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.IAuthFindPassResetPassView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * Contract for the reset-password presenter.
 */
public interface IAuthFindPassResetPassPresenter extends IAeduMvpPresenter<IAuthFindPassResetPassView,IAuthModel> {
    /**
     * 重置密码，map 中为 password 和 validMobile
     */
    void updatePassword(Map<String, String> map);
}
