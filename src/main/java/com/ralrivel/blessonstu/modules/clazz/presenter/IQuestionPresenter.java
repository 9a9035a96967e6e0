/*
 * Presenter contract tied to IClazzView and IClazzModel, for fetching the program list without
 * arguments and a program detail from a caller-built parameter map.
 */
package com.ralrivel.blessonstu.modules.clazz.presenter;

import com.ralrivel.blessonstu.modules.clazz.model.IClazzModel;
import com.ralrivel.blessonstu.modules.clazz.view.IClazzView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IQuestionPresenter extends IAeduMvpPresenter<IClazzView,IClazzModel> {
    void thirdProgramList();
    void thirdProgramDetail(Map map);
}
