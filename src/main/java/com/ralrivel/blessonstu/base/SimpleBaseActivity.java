/*
 * A concrete BaseActivity for screens without their own MVP logic. It acts as its own MVP view and
 * builds a presenter whose model is an empty IAeduMvpModel.
 */
package com.ralrivel.blessonstu.base;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;

public class SimpleBaseActivity extends BaseActivity<IAeduMvpView,IAeduMvpPresenter> implements IAeduMvpView {
    @Override
    protected IAeduMvpPresenter createPresenter() {
        return new AeduBasePresenter<IAeduMvpView, IAeduMvpModel>(this,this) {
            @Override
            public IAeduMvpModel createModel() {
                return new IAeduMvpModel() {
                };
            }
        };
    }

    @Override
    protected IAeduMvpView createView() {
        return this;
    }
}
