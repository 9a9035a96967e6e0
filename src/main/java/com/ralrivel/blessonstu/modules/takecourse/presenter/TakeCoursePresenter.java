/*
 * Drives the course selection screen: it loads the organization list, the grades of an
 * organization, the specialties for a grade and organization, the gift flag and the gift dialog
 * data. Organization, grade and specialty requests show a loading indicator and use named inner
 * callbacks, which hide it from onComplete. If the network is unavailable, the view is told
 * through onNoNet, with 1 for grade requests and 2 for specialty requests. The gift queries use
 * raw anonymous callbacks, cast the response body themselves and show no indicator.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import android.content.Context;
import android.util.Log;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.vo.GiftFlagVO;
import com.ralrivel.blessonstu.modules.clazz.vo.GiftVO;
import com.ralrivel.blessonstu.modules.takecourse.model.ITakeCourseModel;
import com.ralrivel.blessonstu.modules.takecourse.model.TakeCourseModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ITakeCourseView;
import com.ralrivel.blessonstu.modules.takecourse.vo.GradeVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.OrganizationVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.SpecialtyVo;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

/**
 * Request parameters are built as raw String-keyed maps here and handed to the model.
 */
public class TakeCoursePresenter extends AeduBasePresenter<ITakeCourseView, ITakeCourseModel> implements ITakeCoursePresenter{
    private String TAG = "=TakeCoursePresenter=";


    public TakeCoursePresenter(Context context, ITakeCourseView view) {
        super(context, view);
    }

    @Override
    public ITakeCourseModel createModel() {
        return new TakeCourseModel();
    }


    @Override
    public void requestOrganization() {
        getView().showLoading();
        getModel().requestOrganization(new OrganizationCallBack());
    }

    @Override
    public void requeseGradesByOrganization(String organizationCode) {
        getView().showLoading();
        // Sized for its single organizationCode entry.
        Map param = new HashMap(1);
        param.put("organizationCode", organizationCode);
        getModel().requestGradeData(param, new GradeFromOrganizationCallBack());
    }

    @Override
    public void requeseGrades(String organizationCode) {
        getView().showLoading();
        Map param = new HashMap(1);
        param.put("organizationCode", organizationCode);
        getModel().requestGradeData(param, new GradeCallBack());
    }

    @Override
    public void requestSpecialty(String gradeCode, String organizationCode) {
        getView().showLoading();
        Map param = new HashMap(2);
        param.put("gradeCode", gradeCode);
        param.put("organizationCode", organizationCode);
        getModel().requestSpecialtyData(param, new SpecialtyCallBack());
    }

    @Override
    public void queryGiftFlag() {
        getModel().queryGiftFlag(new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                GiftFlagVO body = (GiftFlagVO) response.body();
                getView().setGiftView(body.getFlag());
            }
        });
    }

    @Override
    public void queryByGradeCode(Map map) {
        getModel().queryByGradeCode(map, new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                GiftVO body = (GiftVO) response.body();
                getView().setDialogView(body);
            }

            @Override
            public void onRequestDataError(Throwable e) {
                super.onRequestDataError(e);
            }
        });
    }

    @Override
    public void queryByUser() {
        getModel().queryByUser(new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                GiftVO body = (GiftVO) response.body();
                getView().setDialogView(body);
            }
        });
    }

    @Override
    public void queryByUserV2() {
        getModel().queryByUserV2(new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                GiftVO body = (GiftVO) response.body();
                getView().setDialogView(body);
            }
        });
    }

    /**
     * Callback for requeseGrades; the whole GradeVo body goes to initGradeData.
     */
    private class GradeCallBack extends CommonCallback<GradeVo> {
        @Override
        public void onResponse(Response<GradeVo> response) {
            getView().initGradeData(response.body());
        }

        @Override
        public void onRequestDataError(Throwable e) {
            super.onRequestDataError(e);
        }
        @Override
        protected void onNoNetwork() {
            super.onNoNetwork();
            // Code 1 marks a grade request failing for lack of network, as opposed to 2 for
            // specialty requests.
            getView().onNoNet(1);
        }


        @Override
        protected void onComplete() {
            super.onComplete();
            getView().dismissLoading();
        }
    }

    private class OrganizationCallBack extends CommonCallback <OrganizationVo> {
        @Override
        public void onResponse(Response<OrganizationVo> response) {
            getView().initOrganizationalData(response.body().getList());
        }

        @Override
        public void onRequestDataError(Throwable e) {
            super.onRequestDataError(e);
            // Logs the error message under the tag OrganizationCallBack after the base handling
            // has run.
            Log.e("OrganizationCallBack", "=onRequestDataError=" + e.getMessage());
        }


        @Override
        protected void onComplete() {
            super.onComplete();
            getView().dismissLoading();
        }
    }

    /**
     * Same as GradeCallBack, including no-network code 1, except that the result goes to
     * initGradeByOrganizationData.
     */
    private class GradeFromOrganizationCallBack extends CommonCallback<GradeVo> {
        @Override
        public void onResponse(Response<GradeVo> response) {
            getView().initGradeByOrganizationData(response.body());
        }

        @Override
        public void onRequestDataError(Throwable e) {
            super.onRequestDataError(e);
        }
        @Override
        protected void onNoNetwork() {
            super.onNoNetwork();
            getView().onNoNet(1);
        }


        @Override
        protected void onComplete() {
            super.onComplete();
            getView().dismissLoading();
        }
    }

    private class SpecialtyCallBack extends CommonCallback<SpecialtyVo> {
        @Override
        public void onResponse(Response<SpecialtyVo> response) {
            getView().dismissLoading();
            // Only the list from the response body reaches the view.
            getView().initSpecialtyData(response.body().getList());
        }

        @Override
        public void onRequestDataError(Throwable e) {
            super.onRequestDataError(e);
        }
        @Override
        protected void onNoNetwork() {
            super.onNoNetwork();
            // Code 2 lets the view tell a specialty failure from a grade failure.
            getView().onNoNet(2);
        }

        @Override
        protected void onComplete() {
            super.onComplete();
            getView().dismissLoading();
        }
    }
}
