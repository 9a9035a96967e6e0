/*
 * Presenter base that keeps the context and view given at construction and makes its model lazily
 * through createModel.
 */
package net.ralrivel.aedu.mvp;

import android.content.Context;

/**
 * Presenter基类：持有上下文与View，Model在第一次使用时通过createModel创建
 */
public abstract class AeduBasePresenter<V extends IAeduMvpView, M extends IAeduMvpModel> implements IAeduMvpPresenter<V, M> {

    protected Context mContext;
    protected V mView;
    private M mModel;

    public AeduBasePresenter(Context context, V view) {
        mContext = context;
        mView = view;
    }

    /**
     * 子类创建自己的Model
     */
    public abstract M createModel();

    @Override
    public V getView() {
        return mView;
    }

    @Override
    public M getModel() {
        // If createModel returns null, it is called again on every later getModel.
        if (mModel == null) {
            mModel = createModel();
        }
        return mModel;
    }
}
