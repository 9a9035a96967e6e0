/*
 * Binds an IStudyReportView to the shared AeduBasePresenter base; it declares no requests of its
 * own and creates no model.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.modules.studycenter.model.IStudyReportModel;
import com.ralrivel.blessonstu.modules.studycenter.view.IStudyReportView;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

public class StudyReportPresenter extends AeduBasePresenter<IStudyReportView,IStudyReportModel> implements IStudyReportPresenter{

    public StudyReportPresenter(Context context, IStudyReportView view) {
        super(context, view);
    }

    @Override
    public IStudyReportModel createModel () {
        return null;
    }
}
