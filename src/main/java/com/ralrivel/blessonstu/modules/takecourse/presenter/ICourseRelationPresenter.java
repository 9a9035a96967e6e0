/*
 * Marker contract for the course relation presenter; it adds nothing to the base MVP presenter
 * interface.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import com.ralrivel.blessonstu.modules.takecourse.model.ICourseRelationModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ICourseRelationView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface ICourseRelationPresenter extends IAeduMvpPresenter<ICourseRelationView,ICourseRelationModel> {
}
