/*
 * Connects the info publicity view to an InfoPublicityModel and defines no requests itself; it
 * only gives the base presenter its model factory.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.modules.takecourse.model.IInfoPublicityModel;
import com.ralrivel.blessonstu.modules.takecourse.model.InfoPublicityModel;
import com.ralrivel.blessonstu.modules.takecourse.view.IInfoPublicityView;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

public class InfoPublicityPresenter extends AeduBasePresenter<IInfoPublicityView, IInfoPublicityModel> implements
        IInfoPublicityPresenter {
    public InfoPublicityPresenter(Context context, IInfoPublicityView iView) {
        super(context, iView);
    }

    @Override
    public IInfoPublicityModel createModel() {
        // Returns a new InfoPublicityModel each time it is called.
        return new InfoPublicityModel();
    }
}
