/*
 * Marker contract binding the luck draw view and model, with no methods beyond the base presenter
 * interface.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import com.ralrivel.blessonstu.modules.takecourse.model.ILuckDrawModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ILuckDrawView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface ILuckDrawPresenter extends IAeduMvpPresenter<ILuckDrawView, ILuckDrawModel> {
}
