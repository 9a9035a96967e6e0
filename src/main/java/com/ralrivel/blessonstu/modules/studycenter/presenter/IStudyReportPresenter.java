/*
 * Declares the study report presenter type, binding its view and model without adding any
 * operations.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import com.ralrivel.blessonstu.modules.studycenter.model.IStudyReportModel;
import com.ralrivel.blessonstu.modules.studycenter.view.IStudyReportView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IStudyReportPresenter extends IAeduMvpPresenter<IStudyReportView, IStudyReportModel> {
}
