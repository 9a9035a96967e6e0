/*
 * Drives the screen shown before a practice starts: it fetches exam information and the learner's
 * earlier practice result, and turns each reply into a call on IPracticeBeginView. Exam info goes
 * through the study-center model, while the result query uses an AnalyzeModel from the practice
 * module. Both requests are asynchronous, so the view hears back later through CommonCallback
 * rather than from the method's return.
 */
package com.ralrivel.blessonstu.modules.studycenter.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.INoNetworkUI;
import com.ralrivel.blessonstu.modules.practice.model.AnalyzeModel;
import com.ralrivel.blessonstu.modules.practice.vo.ExamStatisticsVO;
import com.ralrivel.blessonstu.modules.studycenter.model.IStudyCenterModel;
import com.ralrivel.blessonstu.modules.studycenter.model.StudyCenterModel;
import com.ralrivel.blessonstu.modules.studycenter.view.IPracticeBeginView;
import com.ralrivel.blessonstu.modules.studycenter.vo.ExamInfoVO;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class PracticeBeginPresenter extends AeduBasePresenter<IPracticeBeginView,IStudyCenterModel> implements IPracticeBeginPresenter{

    public PracticeBeginPresenter (Context context, IPracticeBeginView view) {
        super(context, view);
    }

    @Override
    public void getExamInfo(Map map){
        getModel().getExamInfo(map, new CommonCallback<ExamInfoVO>() {
            @Override
            public void onResponse(Response<ExamInfoVO> response) {
                getView().initPracticeInfo(response.body());
            }

            // The cast requires the view given to the constructor to also implement INoNetworkUI;
            // if it does not, a missing network ends in a ClassCastException instead of the
            // offline screen.
            @Override
            protected void onNoNetwork() {
                ((INoNetworkUI)getView()).showNoNetworkUI();
            }
        });
    }

    @Override
    public void queryAnalyze(Map map){
        // The statistics query is made on the practice module's AnalyzeModel rather than through
        // getModel(), and a new one is built on every call.
        AnalyzeModel analyzeModel = new AnalyzeModel();
        analyzeModel.queryAnalyze(map, new CommonCallback<ExamStatisticsVO>() {
            @Override
            public void onResponse(Response<ExamStatisticsVO> response) {
                ExamStatisticsVO examStatisticsVO = response.body();
                // Status 0 is the only success case: a body with status 0 reaches
                // onPracticeResultGot, while a null body or any other status, say 1, is reported
                // as onPracticeNoResult.
                if(examStatisticsVO != null && examStatisticsVO.getStatus() == 0){
                    getView().onPracticeResultGot(examStatisticsVO);
                }else{
                    getView().onPracticeNoResult();
                }
            }

            // CommonCallback hands a non-zero status here, not to onResponse: no result yet
            @Override
            public void onRequestDataError(Throwable e) {
                getView().onPracticeNoResult();
            }

            @Override
            public void onComplete() {
                // Closes the loading dialog when the callback reports completion; getExamInfo has
                // no such step.
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public IStudyCenterModel createModel () {
        return new StudyCenterModel();
    }
}
