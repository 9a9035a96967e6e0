/*
 * Loads exam statistics for the practice-do screen and sends the outcome to one of two view calls.
 * A body with status 0 goes to onPracticeResultGot. Anything else goes to onPracticeNoResult,
 * including an empty body, another status or a request error. The model comes from createModel as
 * an AnalyzeModel. The shared loading dialog is closed in onComplete rather than in the result
 * handlers.
 */
package com.ralrivel.blessonstu.modules.practice.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.practice.model.AnalyzeModel;
import com.ralrivel.blessonstu.modules.practice.model.IAnalyzeModel;
import com.ralrivel.blessonstu.modules.practice.view.IPracticeDoView;
import com.ralrivel.blessonstu.modules.practice.vo.ExamStatisticsVO;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class PracticeDoPresenter extends AeduBasePresenter<IPracticeDoView, IAnalyzeModel> implements IPracticeDoPresenter {

    public PracticeDoPresenter(Context context, IPracticeDoView view) {
        super(context, view);
    }

    /**
     * 功能描述:加载分析结果（分化图、答对率、得分率和用时）
     **/
    @Override
    public void queryAnalyze(Map map) {
        getModel().queryAnalyze(map, new CommonCallback<ExamStatisticsVO>(){
            @Override
            public void onResponse(Response<ExamStatisticsVO> response) {
                ExamStatisticsVO mExamStatisticsVO = response.body();
                // Both checks are needed: a null body and a status other than 0, such as 1, both
                // count as no result.
                if( mExamStatisticsVO != null && mExamStatisticsVO.getStatus() == 0){
                    getView().onPracticeResultGot(mExamStatisticsVO);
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
                // Closing the dialog here keeps it out of the success and error branches, so
                // neither of them touches it.
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    @Override
    public IAnalyzeModel createModel() {
        // Same model class as the practice-done presenter, so both screens query the same
        // statistics endpoint.
        return new AnalyzeModel();
    }
}
