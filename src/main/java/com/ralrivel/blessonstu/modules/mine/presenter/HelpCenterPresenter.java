/*
 * Builds a help-center presenter on the shared base presenter, pairing the help-center view with a
 * HelpCenterModel; it adds no requests of its own.
 */
package com.ralrivel.blessonstu.modules.mine.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.modules.mine.model.HelpCenterModel;
import com.ralrivel.blessonstu.modules.mine.model.IHelpCenterModel;
import com.ralrivel.blessonstu.modules.mine.view.IHelpCenterView;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

/**
 * 帮助中心
 */
public class HelpCenterPresenter extends AeduBasePresenter<IHelpCenterView, IHelpCenterModel>
        implements IHelpCenterPresenter {
    public HelpCenterPresenter(Context context, IHelpCenterView view) {
        super(context, view);
    }

    @Override
    public IHelpCenterModel createModel() {
        // Returns a new HelpCenterModel on every call, so no model instance is shared between
        // calls.
        return new HelpCenterModel();
    }

}
