/*
 * Presenter contract that fixes IAeduMvpPresenter's generic view and model types to
 * IImageviewerView and IImageviewerModel. It adds no methods of its own.
 */
package com.ralrivel.blessonstu.common.imageviewer.presenter;

import com.ralrivel.blessonstu.common.imageviewer.model.IImageviewerModel;
import com.ralrivel.blessonstu.common.imageviewer.view.IImageviewerView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IImageviewerPresenter extends IAeduMvpPresenter<IImageviewerView, IImageviewerModel> {

}
