/*
 * Presenter for a person's detail screen. It ties IPersonDetailView to a PersonDetailModel and
 * implements refreshGroups from IPersonDetailPresenter with a member id.
 */
package com.ralrivel.blessonstu.modules.clazz.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.modules.clazz.model.IPersonDetailModel;
import com.ralrivel.blessonstu.modules.clazz.model.PersonDetailModel;
import com.ralrivel.blessonstu.modules.clazz.view.IPersonDetailView;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

public class PersonDetailPresenter extends AeduBasePresenter<IPersonDetailView, IPersonDetailModel>
        implements IPersonDetailPresenter {
    /**
     * The context and view go unchanged to AeduBasePresenter.
     */
    public PersonDetailPresenter(Context context, IPersonDetailView view) {
        super(context, view);
    }

    @Override
    public IPersonDetailModel createModel() {
        // A new PersonDetailModel is built on each call.
        return new PersonDetailModel();
    }

    @Override
    public void refreshGroups(String memberId) {

    }
}
