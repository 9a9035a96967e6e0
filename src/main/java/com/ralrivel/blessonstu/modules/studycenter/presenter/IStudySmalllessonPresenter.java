/*
 * Declares the presenter that requests small-lesson study content from an untyped parameter map
 * and reports to its view.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import com.ralrivel.blessonstu.modules.studycenter.model.IStudySmalllessonModel;
import com.ralrivel.blessonstu.modules.studycenter.view.IStudySmalllessonView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IStudySmalllessonPresenter extends IAeduMvpPresenter<IStudySmalllessonView, IStudySmalllessonModel> {

    void getStudySmalllesson(Map map);
}
