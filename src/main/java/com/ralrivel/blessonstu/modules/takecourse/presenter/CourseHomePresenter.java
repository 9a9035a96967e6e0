/*
 * Presenter for the course-selection home screen. Its request methods pack grade and organization
 * codes, or advertisement ids, into a map, call the matching model method and pass the response on
 * to view methods. The advertisement, click-count and product requests call showLoading first and
 * rely on their callback's onComplete to call dismissLoading. The HD-course advertisement request
 * dismisses loading without showing it, the grouped-product and attend-point requests touch no
 * loading, and thirdProgramDetail closes the global BLessonStuLoadingDialog instead. The only
 * shared state is tempAdvEntity, which carries an advertisement entity from the click-count
 * request to its success callback.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.vo.ThirdProgramDetailVO;
import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;
import com.ralrivel.blessonstu.modules.takecourse.model.CourseHomeModel;
import com.ralrivel.blessonstu.modules.takecourse.model.ICourseHomeModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ICourseHomeView;
import com.ralrivel.blessonstu.modules.takecourse.vo.AdvertisementVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.AttendPointVO;
import com.ralrivel.blessonstu.modules.takecourse.vo.GroupedProductVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.HDCourseAdvertisementVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.TakeCourseHomeProductsVo;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.http.EmptyVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

/**
 * @Description 选课主界面(专为选课模块定制)
 */
public class CourseHomePresenter extends AeduBasePresenter<ICourseHomeView, ICourseHomeModel> implements ICourseHomePresenter {


    /**
     * Set by the three-argument updateAdvertisementClickedCount and read when its response
     * succeeds. A second click sent before the first completes overwrites it, so both responses
     * report the later entity.
     */
    private AdvertisementEntity tempAdvEntity;

    public CourseHomePresenter(Context context, ICourseHomeView courseHomeView) {
        super(context, courseHomeView);
    }

    @Override
    public ICourseHomeModel createModel() {
        return new CourseHomeModel();
    }

    @Override
    public void requestAdvertisementData(String organizationCode, String gradeCode) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>(2);
        map.put("organizationCode", organizationCode);
        map.put("gradeCode", gradeCode);

        // The loading shown above is dismissed in AdvertisementCallBack.onComplete whatever the
        // outcome.
        getModel().requestAdvertisementData(map, new AdvertisementCallBack());
    }

    @Override
    public void updateAdvertisementClickedCount(String advertisementId, String positionId, AdvertisementEntity advEntity) {
        getView().showLoading();
        // Stored before the request so that AdvertisementClickedCallBack can hand the same entity
        // to advertisementClickedFlow on success; on failure it is kept but not used.
        tempAdvEntity = advEntity;
        Map<String, String> map = new HashMap<>(2);
        map.put("advertisementId", advertisementId);
        map.put("positionId", positionId);

        getModel().updateAdvertisementClickedCount(map, new AdvertisementClickedCallBack());
    }

    /**
     * Fire-and-forget variant: it shows loading and its callback dismisses it on completion.
     */
    @Override
    public void updateAdvertisementClickedCount(String advertisementId, String positionId) {
        getView().showLoading();
        Map<String, String> map = new HashMap<>(2);
        map.put("advertisementId", advertisementId);
        map.put("positionId", positionId);

        // The response is ignored; onComplete only closes the loading shown above.
        getModel().updateAdvertisementClickedCount(map, new CommonCallback() {
            @Override
            public void onResponse(Response response) {

            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().dismissLoading();
            }
        });
    }

    @Override
    public void requestProductListDate(String gradeCode, String organizationCode) {
        getView().showLoading();
        // Initial capacity 5 only sizes the table; two keys are sent.
        Map<String, String> map = new HashMap<>(5);
        map.put("gradeCode", gradeCode);
        map.put("organizationCode", organizationCode);

        // ProductCallBack fills the public, subject and excellent lists and the introduction URL,
        // then closes loading.
        getModel().requestProductListData(map, new ProductCallBack());
    }

    @Override
    public void requestHDCourseAdvertisements(String gradeCode, String organizationCode) {
        Map<String, String> map = new HashMap<>(2);
        map.put("gradeCode", gradeCode);
        map.put("organizationCode", organizationCode);
        // There is no showLoading here, yet HDCourseAdvertisementCallBack.onComplete still calls
        // dismissLoading.
        getModel().requestTrailCourseImgData(map, new HDCourseAdvertisementCallBack());
    }

    @Override
    public void requestGroupedProduct(String gradeCode, String organizationCode) {
        Map<String, String> map = new HashMap<>(2);
        map.put("gradeCode", gradeCode);
        map.put("organizationCode", organizationCode);
        getModel().requestGroupedProduct(map, new CommonCallback<GroupedProductVo>() {
            @Override
            public void onResponse(Response<GroupedProductVo> response) {
                GroupedProductVo vo = response.body();
                // Only a non-empty list reaches the view; a null or empty list leaves it untouched
                // and shows no error.
                if (vo.getList() != null && vo.getList().size() != 0) {
                    getView().inintGroupedProduct(vo.getList());
                }
            }
        });
    }

    @Override
    public void attendPoint(String gradeCode) {
        final Map map = new HashMap<>();
        map.put("gradeCode", gradeCode);

        getModel().attendPoint(map, new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                AttendPointVO attendPointVO = (AttendPointVO) response.body();
                // A status other than 0 is treated like a failure and reports -1 for all three
                // categories.
                if (attendPointVO.getStatus() == 0) {
                    if (attendPointVO.getList() != null && attendPointVO.getList().size() > 0) {
                        // -1 marks a category with no entry in the list, and the view receives it
                        // unchanged.
                        int publicMax = -1;
                        int systemMax = -1;
                        int specialMax = -1;
                        // Each matching entry overwrites the previous value, so the last one wins
                        // rather than the largest: versions 5 then 3 for 公开课 leave publicMax at 3.
                        // Entries with other labels are skipped.
                        for (int i = 0; i < attendPointVO.getList().size(); i++) {
                            switch (attendPointVO.getList().get(i).getCategoryTypeLabel()) {
                                case "公开课":
                                    publicMax = attendPointVO.getList().get(i).getVersionCode();
                                    break;
                                case "系统课":
                                    systemMax = attendPointVO.getList().get(i).getVersionCode();
                                    break;
                                case "专题课":
                                    specialMax = attendPointVO.getList().get(i).getVersionCode();
                                    break;
                            }
                        }
                        // The arguments go in the order system, public, special, unlike the order
                        // the variables were declared above.
                        getView().maxVersion(systemMax, publicMax, specialMax);
                    } else {
                        getView().maxVersion(-1, -1, -1);
                    }
                } else {
                    getView().maxVersion(-1, -1, -1);
                }
            }

            @Override
            public void onRequestDataError(Throwable t) {
                super.onRequestDataError(t);
                // Network or server errors also report -1 for every category, after the base
                // handling.
                getView().maxVersion(-1, -1, -1);
            }
        });
    }

    @Override
    public void thirdProgramDetail(Map map) {
        getModel().thirdProgramDetail(map, new CommonCallback<ThirdProgramDetailVO>() {
            @Override
            public void onResponse(Response<ThirdProgramDetailVO> response) {
                getView().programDetail(response.body().getUrl());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                // Closes the global loading dialog statically rather than through the view; this
                // method never shows it itself.
                BLessonStuLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 课程广告
     */
    class HDCourseAdvertisementCallBack extends CommonCallback<HDCourseAdvertisementVo> {
        /**
         * The body's list goes to the view as is, without an emptiness check.
         */
        @Override
        public void onResponse(Response<HDCourseAdvertisementVo> response) {
            getView().initHDCourseAdvertisement(response.body().getList());
        }

        @Override
        protected void onNoNetwork() {
            super.onNoNetwork();
            // Besides the base handling, no-network is also reported to the view via onNoNet.
            getView().onNoNet();
        }

        @Override
        protected void onComplete() {
            super.onComplete();
            getView().dismissLoading();
        }

    }


    /**
     * 广告
     */
    private class AdvertisementCallBack extends CommonCallback<AdvertisementVo> {

        /**
         * The advertisement list goes to the view unfiltered; unlike the product and HD callbacks,
         * this callback sends no onNoNet when offline.
         */
        @Override
        public void onResponse(Response<AdvertisementVo> response) {
            getView().initAdvertisementData(response.body().getList());
        }

        @Override
        public void onRequestDataError(Throwable t) {
            super.onRequestDataError(t);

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


    /**
     * 广告点击记数
     */
    private class AdvertisementClickedCallBack extends CommonCallback<EmptyVO> {

        @Override
        public void onResponse(Response<EmptyVO> response) {
            // Hands back the entity stored in tempAdvEntity once the click is counted; nothing is
            // forwarded on failure.
            getView().advertisementClickedFlow(tempAdvEntity);
        }

        @Override
        public void onRequestDataError(Throwable t) {
            super.onRequestDataError(t);
        }


        @Override
        protected void onComplete() {
            super.onComplete();
            getView().dismissLoading();
        }
    }

    private class ProductCallBack extends CommonCallback<TakeCourseHomeProductsVo> {


        @Override
        public void onResponse(Response<TakeCourseHomeProductsVo> response) {
            // The three product lists go to initProductListData before the introduction URL is
            // set, both taken from the same body.
            getView().initProductListData(response.body().getPublicList(), response.body().getSubjectList(), response.body().getExcellentList());
            getView().initApplicationIntroductionUrl(response.body().getApplicationIntroductionUrl());
        }

        @Override
        public void onRequestDataError(Throwable t) {
            super.onRequestDataError(t);
        }

        @Override
        protected void onNoNetwork() {
            super.onNoNetwork();
            // Offline state is reported to the view, and loading is still closed in onComplete
            // below.
            getView().onNoNet();
        }

        @Override
        protected void onComplete() {
            super.onComplete();
            getView().dismissLoading();
        }
    }


}
