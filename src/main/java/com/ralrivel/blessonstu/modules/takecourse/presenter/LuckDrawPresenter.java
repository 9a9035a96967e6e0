/*
 * Connects the luck draw view to a LuckDrawModel. Apart from the constructor it only supplies the
 * model factory and makes no requests of its own.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.modules.takecourse.model.ILuckDrawModel;
import com.ralrivel.blessonstu.modules.takecourse.model.LuckDrawModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ILuckDrawView;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

public class LuckDrawPresenter extends AeduBasePresenter<ILuckDrawView, ILuckDrawModel> implements ILuckDrawPresenter {

    public LuckDrawPresenter(Context context, ILuckDrawView iView) {
        super(context, iView);
    }

    @Override
    public ILuckDrawModel createModel() {
        return new LuckDrawModel();
    }

}
