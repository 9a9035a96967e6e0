/*
 * Declares the help-center presenter contract, fixing only its view and model types and adding no
 * operations to the generic presenter interface.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import com.ralrivel.blessonstu.modules.mine.model.IHelpCenterModel;
import com.ralrivel.blessonstu.modules.mine.view.IHelpCenterView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IHelpCenterPresenter extends IAeduMvpPresenter<IHelpCenterView, IHelpCenterModel> {
}
