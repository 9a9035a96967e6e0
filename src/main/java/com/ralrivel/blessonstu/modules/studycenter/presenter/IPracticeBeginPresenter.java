/*
 * Declares the practice-start presenter, which fetches exam info and queries analysis using raw
 * untyped parameter maps, backed by the shared study-center model.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import com.ralrivel.blessonstu.modules.studycenter.model.IStudyCenterModel;
import com.ralrivel.blessonstu.modules.studycenter.view.IPracticeBeginView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

public interface IPracticeBeginPresenter extends IAeduMvpPresenter<IPracticeBeginView, IStudyCenterModel> {

    void getExamInfo(Map map);

    void queryAnalyze(Map map);
}
