/*
 * Turns the five progress values into a form map and hands it to the model. The asynchronous
 * result is routed to the view, calling uploadVideoLengthSuccess on a response and
 * uploadVideoLengthFail on an error.
 */
package com.ralrivel.blessonstu.modules.professor.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.professor.model.IProfessorCourseModel;
import com.ralrivel.blessonstu.modules.professor.model.ProfessorCourseModel;
import com.ralrivel.blessonstu.modules.professor.view.IProfessorCourseView;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class ProfessorCoursePresenter extends AeduBasePresenter<IProfessorCourseView,IProfessorCourseModel> implements IProfessorCoursePresenter {

    public ProfessorCoursePresenter(Context context, IProfessorCourseView view) {
        super(context, view);
    }

    @Override
    public IProfessorCourseModel createModel() {
        // Each call builds a new model, and each model fetches its own service instance in its
        // constructor.
        return new ProfessorCourseModel();
    }

    /**
     * 上传学习进度
     * @param userTrainId
     * @param position
     * @param trainActivityId
     * @param length
     * @param studentResourceId
     */
    @Override
    public void uploadVideoLength(String userTrainId, String position, String trainActivityId, String length, String studentResourceId) {
        // Keys must match the form field names the server expects, because the map is posted
        // unchanged as form fields. A null argument is stored as a null value.
        Map<String, String> params = new HashMap<>();
        params.put("userTrainId",userTrainId);
        params.put("position",position);
        params.put("trainActivityId",trainActivityId);
        params.put("length",length);
        params.put("studentResourceId",studentResourceId);
        getModel().uploadVideoLength(params, new CommonCallback<BaseResponseObj>() {
            @Override
            public void onResponse(Response<BaseResponseObj> response) {
                // The response body is not read here; any response that reaches this callback is
                // reported to the view as success.
                getView().uploadVideoLengthSuccess();
            }
            @Override
            public void onRequestDataError(Throwable t) {
                // The base error handling runs first, so whatever CommonCallback does for errors
                // still happens before the view is told.
                super.onRequestDataError(t);
                getView().uploadVideoLengthFail();
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }
        });
    }


}
