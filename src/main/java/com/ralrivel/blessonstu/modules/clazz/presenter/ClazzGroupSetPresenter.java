/*
 * Presenter for the class group settings screen. It ties IClazzGroupSetView to a
 * ClazzGroupSetModel and adds no requests or methods of its own.
 */
package com.ralrivel.blessonstu.modules.clazz.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.modules.clazz.model.ClazzGroupSetModel;
import com.ralrivel.blessonstu.modules.clazz.model.IClazzGroupSetModel;
import com.ralrivel.blessonstu.modules.clazz.view.IClazzGroupSetView;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

public class ClazzGroupSetPresenter extends AeduBasePresenter<IClazzGroupSetView, IClazzGroupSetModel>
        implements IClazzGroupSetPresenter {
    /**
     * The context and view go unchanged to AeduBasePresenter.
     */
    public ClazzGroupSetPresenter(Context context, IClazzGroupSetView view) {
        super(context, view);
    }

    @Override
    public IClazzGroupSetModel createModel() {
        // A new ClazzGroupSetModel is built on each call, and it holds no state.
        return new ClazzGroupSetModel();
    }
}
