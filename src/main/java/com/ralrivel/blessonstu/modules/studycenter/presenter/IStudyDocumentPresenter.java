/*
 * Declares the presenter that requests study document content from an untyped parameter map and
 * reports to its view.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import com.ralrivel.blessonstu.modules.studycenter.model.IStudyDocumentModel;
import com.ralrivel.blessonstu.modules.studycenter.view.IStudyDocumentView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IStudyDocumentPresenter extends IAeduMvpPresenter<IStudyDocumentView, IStudyDocumentModel> {

    void getStudyDocument(Map map);
}
