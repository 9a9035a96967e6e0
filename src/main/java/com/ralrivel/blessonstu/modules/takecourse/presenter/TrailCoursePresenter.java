/*
 * Handles trial courses: it loads the trial course list for an organization and grade, loads the
 * trial grade list, and asks to take a trial course early for one list group. Each request shows a
 * loading indicator, and its callback hides it from onComplete. An empty or null course list goes
 * to a separate no-data view method. The early-access callback keeps the group position of its own
 * request and sends server statuses 217 to 220 to a dedicated view error method, with the server's
 * message.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.common.ServerException;
import com.ralrivel.blessonstu.modules.takecourse.model.ITrailCourseModel;
import com.ralrivel.blessonstu.modules.takecourse.model.TrailCourseModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ITrailCourseView;
import com.ralrivel.blessonstu.modules.takecourse.vo.GetTrailCourseVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.GradeVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.TrailCourseVo;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

public class TrailCoursePresenter extends AeduBasePresenter<ITrailCourseView, ITrailCourseModel>
        implements ITrailCoursePresenter {

    public TrailCoursePresenter(Context context, ITrailCourseView view) {
        super(context, view);
    }

    @Override
    public ITrailCourseModel createModel() {
        return new TrailCourseModel();
    }

    @Override
    public void requestTrailCourseDatas(String organizationCode, String gradeCode) {

        getView().showLoading();
        Map param = new HashMap(4);
        param.put("organizationCode", organizationCode);
        param.put("gradeCode", gradeCode);
        getModel().requestTrailCourseDatas(param, new TrailCourseListCallBack());
    }

    @Override
    public void getTrailCourse(int groupPosition, String trainId, String trainTopicId) {
        // The group position is also stored in a field, but the callback carries its own copy, so
        // each result reports the position it was requested for.
        this.tempGroupPosition = groupPosition;
        getView().showLoading();
        // The two ids go in under the keys trainId and trainTopicId, which are the only entries.
        Map param = new HashMap();
        param.put("trainId", trainId);
        param.put("trainTopicId", trainTopicId);
        getModel().getTrailCourse(param, new GetTrailCourseCallBack(groupPosition));
    }

    @Override
    public void requestTrailGradeDatas(String organizationCode) {
        getView().showLoading();
        Map param = new HashMap();
        param.put("organizationCode", organizationCode);
        getModel().requestTrailGradeDatas(param, new GradeDatasCallBack());
    }

    //获取试学课程数据
    class TrailCourseListCallBack extends CommonCallback<TrailCourseVo> {
        @Override
        public void onResponse(Response<TrailCourseVo> response) {
            // A null list and an empty list both count as no data; for example, a body whose list
            // has size 0 calls initTrailCourseNoDatas and skips initTrailCourseDatas.
            if (response.body().getList() == null || response.body().getList().size() == 0) {
                getView().initTrailCourseNoDatas();
            } else {
                getView().initTrailCourseDatas(response.body());
            }
        }


        @Override
        protected void onNoNetwork() {
            super.onNoNetwork();
        }


        @Override
        protected void onComplete() {
            super.onComplete();
            getView().dismissLoading();
        }
    }

    //获取用户试学阶段
    class GradeDatasCallBack extends CommonCallback<GradeVo> {
        @Override
        public void onResponse(Response<GradeVo> response) {
            getView().initTrailGradeDatas(response.body());
        }

        @Override
        protected void onNoNetwork() {
            super.onNoNetwork();
        }


        @Override
        protected void onComplete() {
            super.onComplete();
            getView().dismissLoading();
        }
    }

    private int tempGroupPosition;

    //提前学习试学课程
    class GetTrailCourseCallBack extends CommonCallback<GetTrailCourseVo> {
        /**
         * Fixed when the callback is built, so if requests for positions 0 and 3 overlap, each
         * response reports the position it was made for.
         */
        private final int groupPosition;

        GetTrailCourseCallBack(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        @Override
        public void onResponse(Response<GetTrailCourseVo> response) {
            // Passes the status from the body, a null message, the request's group position and
            // the full body.
            getView().initGetTrailCourse(response.body().getStatus(), null, groupPosition, response.body());
        }


        @Override
        public void onRequestDataError(Throwable e) {
            // The error is treated as a ServerException so that its status can be read.
            ServerException serverException = (ServerException) e;
            // For example, status 218 calls initGetTrailCourseError(218, message, groupPosition,
            // null), while any status outside 217 to 220 goes only to the base error handling.
            switch (serverException.getStatus()) {
                case 217:
                case 218:
                case 219:
                case 220:
                    getView().initGetTrailCourseError(serverException.getStatus(), serverException.getMessage(), groupPosition, null);

                    break;
                default:
                    super.onRequestDataError(e);
                    break;
            }

        }

        @Override
        protected void onNoNetwork() {
            super.onNoNetwork();
        }


        @Override
        protected void onComplete() {
            super.onComplete();
            getView().dismissLoading();
        }
    }

}
