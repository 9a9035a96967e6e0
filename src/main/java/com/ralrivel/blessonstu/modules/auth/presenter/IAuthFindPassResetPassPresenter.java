package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.IAuthFindPassResetPassView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * Contract for the reset-password presenter; it declares no methods beyond the MVP base.
 */
public interface IAuthFindPassResetPassPresenter extends IAeduMvpPresenter<IAuthFindPassResetPassView,IAuthModel> {
}
