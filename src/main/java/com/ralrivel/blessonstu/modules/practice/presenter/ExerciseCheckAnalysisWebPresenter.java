/*
 * Presenter for the practice analysis web page. It creates its own model, asks it for the analysis
 * content, and passes either the JSON string or the failure on to the view. Whether the content
 * came from the cache or the network makes no difference here.
 */
package com.ralrivel.blessonstu.modules.practice.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.practice.model.ExerciseCheckAnalysisWebModel;
import com.ralrivel.blessonstu.modules.practice.model.IExerciseCheckAnalysisWebModel;
import com.ralrivel.blessonstu.modules.practice.view.IExerciseCheckAnalysisWebView;
import com.ralrivel.http.ResponseJsonString;

import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class ExerciseCheckAnalysisWebPresenter extends AeduBasePresenter<IExerciseCheckAnalysisWebView,IExerciseCheckAnalysisWebModel> implements IExerciseCheckAnalysisWebPresenter{

    public ExerciseCheckAnalysisWebPresenter(Context context, IExerciseCheckAnalysisWebView view) {
        super(context, view);
    }

    @Override
    public IExerciseCheckAnalysisWebModel createModel() {
        return new ExerciseCheckAnalysisWebModel();
    }

    @Override
    public void getCheckAnalasis(Map map) {

        getModel().getCheckAnalysis(map, new CommonCallback<ResponseJsonString>() {

            @Override
            public void onResponse(Response<ResponseJsonString> response) {
                // The reply body holds the page content as a raw JSON string, and the view
                // receives it unparsed.
                getView().onStartCheckAnalysisSuccess(response.body().getJsonString());
            }

            @Override
            public void onRequestDataError(Throwable throwable) {
                // Failures reach the view as the raw Throwable, with no message mapping.
                getView().onStartCheckAnalysisFailed(throwable);
            }
        });
    }
}
