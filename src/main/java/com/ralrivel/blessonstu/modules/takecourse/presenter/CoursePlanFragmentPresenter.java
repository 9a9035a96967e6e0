/*
 * Fetches the course plan's preview course for an activity id and hands it to the fragment view,
 * showing loading while the request runs. The inner callback delivers the body and hides the
 * loading.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.takecourse.model.CoursePlanModel;
import com.ralrivel.blessonstu.modules.takecourse.model.ICoursePlanModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ICoursePlanFragmentView;
import com.ralrivel.blessonstu.modules.takecourse.vo.ProfesserCourseVo;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

/**
 * 功能描述：课程计划P
 */
public class CoursePlanFragmentPresenter extends AeduBasePresenter<ICoursePlanFragmentView,ICoursePlanModel> implements ICoursePlanFragmentPresenter{

    public CoursePlanFragmentPresenter(Context context, ICoursePlanFragmentView iView) {
        super(context, iView);
    }

    @Override
    public ICoursePlanModel createModel() {
        return new CoursePlanModel();
    }
    /**
     * 获取相关的列表数据
     * @param previewCourseId
     */
    @Override
    public void requestPreviewCourse(String previewCourseId) {
        // Shown here, hidden by PreProfesserCallBack.
        getView().showLoading();
        Map<String, String> params = new HashMap<>(1);
        // The preview course id is sent under the key activityId.
        params.put("activityId",previewCourseId);
        getModel().requestProfesserCourseData(params, new PreProfesserCallBack());
    }
    /**
     * 获取与演讲相关的列表数据
     */
    private class PreProfesserCallBack extends CommonCallback<ProfesserCourseVo> {
        @Override
        public void onResponse(Response<ProfesserCourseVo> response) {
            // The body goes to the view before the loading is hidden.
            getView().initPreviewCourse(response.body());
            getView().dismissLoading();
        }

        @Override
        protected void onComplete() {
            super.onComplete();
            // Hides the loading again, so when onResponse has run, dismissLoading is called twice.
            getView().dismissLoading();
        }
    }

}
