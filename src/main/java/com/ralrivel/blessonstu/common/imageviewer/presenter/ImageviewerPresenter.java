/*
 * Concrete presenter that pairs IImageviewerView with IImageviewerModel on top of
 * AeduBasePresenter. The constructor passes the context and view straight to the base class.
 */
package com.ralrivel.blessonstu.common.imageviewer.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.imageviewer.model.IImageviewerModel;
import com.ralrivel.blessonstu.common.imageviewer.model.ImageviewerModel;
import com.ralrivel.blessonstu.common.imageviewer.view.IImageviewerView;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

public class ImageviewerPresenter extends AeduBasePresenter<IImageviewerView, IImageviewerModel>
        implements IImageviewerPresenter {

    public ImageviewerPresenter(Context ctx, IImageviewerView view) {
        super(ctx, view);
    }

    @Override
    public IImageviewerModel createModel() {
        return new ImageviewerModel();
    }
}
