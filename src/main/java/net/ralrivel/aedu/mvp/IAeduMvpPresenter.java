/*
 * Presenter contract that exposes its view and its model.
 */
package net.ralrivel.aedu.mvp;

/**
 * MVP中的Presenter层，连接View与Model
 */
public interface IAeduMvpPresenter<V extends IAeduMvpView, M extends IAeduMvpModel> {

    V getView();

    M getModel();
}
