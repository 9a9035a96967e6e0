/*
 * Fetches paged course product lists of five kinds (public, subject, trial, excellent and grouped)
 * through the model, and hands each result to the view's single initCourseData method. It also
 * fetches the grade list for the grade selection popup. Each list request shows a loading dialog
 * first, and its anonymous callback closes that dialog from onComplete. The isGradeChanged flag is
 * never sent to the model: the callback captures it and passes it back to the view unchanged along
 * with the response body.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.takecourse.model.ISubjectAndPublicCourseModel;
import com.ralrivel.blessonstu.modules.takecourse.model.SubjectAndPublicCourseModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ISpecialAndPublicCourseView;
import com.ralrivel.blessonstu.modules.takecourse.vo.GradeVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.TakeCourseProductsVo;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

/**
 * Binds the course list view to the model interface that serves every list kind, so the five list
 * methods differ only in which model method they call.
 */
public class SpecialAndPublicCoursePresenter extends AeduBasePresenter<ISpecialAndPublicCourseView, ISubjectAndPublicCourseModel>
        implements ISpecialAndPublicCoursePresenter {

    public SpecialAndPublicCoursePresenter(Context context, ISpecialAndPublicCourseView view) {
        super(context, view);
    }

    @Override
    public ISubjectAndPublicCourseModel createModel() {
        return new SubjectAndPublicCourseModel();
    }


    @Override
    public void requestPublicCourseData(final boolean isGradeChanged, String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount) {
        getView().showLoadingDialog();
        // The anonymous callback can use isGradeChanged only because the parameter is final, so
        // each response reports the flag from the call that started it.
        getModel().requestPublicCourseData(gradeCode, organizationCode, pageSize, pageNo, totalCount, new CommonCallback<TakeCourseProductsVo>() {
            @Override
            public void onResponse(Response<TakeCourseProductsVo> response) {
                // The body is passed to the view as the server returned it, with no filtering or
                // merging with earlier pages.
                getView().initCourseData(isGradeChanged, response.body());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Closing the dialog here in onComplete, after the base handling, pairs it with
                // the showLoadingDialog call made before the request.
                getView().dismissLoadingDialog();
            }
        });
    }

    @Override
    public void requestSubjectCourseData(final boolean isGradeChanged, String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount) {
        getView().showLoadingDialog();
        getModel().requestSubjectCourseData(gradeCode, organizationCode, pageSize, pageNo, totalCount, new CommonCallback<TakeCourseProductsVo>() {
            @Override
            public void onResponse(Response<TakeCourseProductsVo> response) {
                getView().initCourseData(isGradeChanged, response.body());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().dismissLoadingDialog();
            }
        });
    }

    @Override
    public void requestTryCourseData(final boolean isGradeChanged, String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount) {
        getView().showLoadingDialog();
        getModel().requestTryCourseData(gradeCode, organizationCode, pageSize, pageNo, totalCount, new CommonCallback<TakeCourseProductsVo>() {
            @Override
            public void onResponse(Response<TakeCourseProductsVo> response) {
                getView().initCourseData(isGradeChanged, response.body());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().dismissLoadingDialog();
            }
        });

    }

    @Override
    public void requestExcellentListData(final  boolean isGradeChanged, String gradeCode, String organizationCode, int pageSize, int pageNo, int totalCount) {
        getView().showLoadingDialog();
        getModel().requestExcellentListData(gradeCode, organizationCode, pageSize, pageNo, totalCount, new CommonCallback<TakeCourseProductsVo>() {
            @Override
            public void onResponse(Response<TakeCourseProductsVo> response) {
                getView().initCourseData(isGradeChanged, response.body());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().dismissLoadingDialog();
            }
        });

    }

    /**
     * Unlike the other list requests, this one takes no grade or organization code, only the product
     * group id.
     */
    @Override
    public void requestGroupedCourseData(final boolean isGradeChanged, String productGroupId, int pageSize, int pageNo, int totalCount) {
        getView().showLoadingDialog();
        // The result goes through the same initCourseData path, so the view handles grouped pages
        // exactly like grade-filtered ones.
        getModel().requestGroupedCourseData(productGroupId, pageSize, pageNo, totalCount, new CommonCallback<TakeCourseProductsVo>() {
            @Override
            public void onResponse(Response<TakeCourseProductsVo> response) {
                getView().initCourseData(isGradeChanged, response.body());
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().dismissLoadingDialog();
            }
        });
    }

    @Override
    public void requestGradeData(String organizationCode) {
        getModel().requestGradeData(organizationCode, new CommonCallback<GradeVo>() {
            @Override
            public void onResponse(Response<GradeVo> response) {
                // The whole GradeVo body goes to the popup initialiser rather than being unpacked
                // here.
                getView().initSelectedGradePop(response.body());
            }
        });
    }
}
