/*
 * Presenter contract for the group settings screen, with no operations of its own.
 */
package com.ralrivel.blessonstu.modules.clazz.presenter;

import com.ralrivel.blessonstu.modules.clazz.model.IClazzGroupSetModel;
import com.ralrivel.blessonstu.modules.clazz.view.IClazzGroupSetView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IClazzGroupSetPresenter extends IAeduMvpPresenter<IClazzGroupSetView, IClazzGroupSetModel> {

}
