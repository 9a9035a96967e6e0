/*
 * Contract binding IAuthView to IAuthModel with no extra methods.
 */
package com.ralrivel.blessonstu.modules.auth.presenter;

import com.ralrivel.blessonstu.modules.auth.model.IAuthModel;
import com.ralrivel.blessonstu.modules.auth.view.IAuthView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IAuthPresenter extends IAeduMvpPresenter<IAuthView,IAuthModel> {
}
