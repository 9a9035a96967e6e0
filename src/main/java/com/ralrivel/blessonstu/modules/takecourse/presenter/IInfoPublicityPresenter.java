/*
 * Marker contract tying the info publicity view to its model; it declares no methods beyond the
 * base interface.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import com.ralrivel.blessonstu.modules.takecourse.model.IInfoPublicityModel;
import com.ralrivel.blessonstu.modules.takecourse.view.IInfoPublicityView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IInfoPublicityPresenter extends IAeduMvpPresenter<IInfoPublicityView,IInfoPublicityModel> {
}
