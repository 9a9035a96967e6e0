/*
 * Drives the course detail screen. Most public methods build a parameter map keyed by a product or
 * activity id, pass it to the model and route the reply to the view through a CommonCallback;
 * purchaseCourse passes the product id directly. Requests that show the loading indicator first
 * leave it to their callback to hide it, mostly in onComplete. requestAndJump hides it on success
 * through the static loading dialog and on error through the view. Two inner callback classes
 * handle the product detail and preview course replies, the other requests use anonymous
 * callbacks, and the class declares no fields.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import android.content.Context;

import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.pay.vo.PurchaseVo;
import com.ralrivel.blessonstu.modules.takecourse.model.CourseInfoModel;
import com.ralrivel.blessonstu.modules.takecourse.model.ICourseInfoModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ICourseInfoView;
import com.ralrivel.blessonstu.modules.takecourse.vo.CourseRelationVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.ProductDetailVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.ProfesserCourseVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.SalesToTrainTopicDetailVO;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.http.EmptyVO;

import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.mvp.AeduBasePresenter;

import retrofit2.Response;

/**
 * 功能描述：课程详情的逻辑处理层
 */
public class CourseInfoPresenter extends AeduBasePresenter<ICourseInfoView, ICourseInfoModel> implements
        ICourseInfoPresenter {

    public CourseInfoPresenter(Context context, ICourseInfoView iView) {
        super(context, iView);
    }

    @Override
    public ICourseInfoModel createModel() {
        return new CourseInfoModel();
    }

    /**
     * 获取课程信息
     * @param productId
     */
    @Override
    public void requestProductDetailData(String productId) {
        // Shown here, hidden by ProductDetailCallBack.onComplete.
        getView().showLoading();
        Map<String, String> params = new HashMap<>(1);
        params.put("productId", productId);
        getModel().requestProductDetailData(params, new ProductDetailCallBack());
    }

    @Override
    public void requestPreviewCourse(String previewCourseId) {
        getView().showLoading();
        Map<String, String> params = new HashMap<>(1);
        // The preview course id is sent under the key activityId, not productId.
        params.put("activityId", previewCourseId);
        getModel().requestProfesserCourseData(params, new PreProfesserCallBack());
    }

    /**
     * 购买课程
     * @param productId
     */
    @Override
    public void purchaseCourse(String productId) {
        // No loading indicator is shown here, yet onComplete hides the view's loading.
        getModel().purchaseCourse(productId, new CommonCallback<PurchaseVo>() {
            @Override
            public void onResponse(Response<PurchaseVo> response) {
                getView().initPurchaseSuccess(response.body());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
                getView().dismissLoading();
            }
        });
    }

    @Override
    public void requestAndJump(String productId) {
        getView().showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        getModel().requestAndJump(params, new CommonCallback() {
            @Override
            public void onResponse(Response response) {
                // On success the loading is closed through the static dialog, not the view, before
                // the jump.
                BLessonStuLoadingDialog.dismiss();
                // The raw callback gives an untyped body, so it is cast; its train id and product
                // name feed the jump to the info page.
                SalesToTrainTopicDetailVO salesToTrainTopicVO = (SalesToTrainTopicDetailVO) response.body();
                getView().jumpToInfo(salesToTrainTopicVO.getTrainId(), salesToTrainTopicVO.getProductName());
            }

            @Override
            public void onRequestDataError(Throwable error) {
                // On a data error the view hides the loading instead, and no jump follows.
                super.onRequestDataError(error);
                getView().dismissLoading();
            }
        });
    }

    @Override
    public void productPopularizeList(String productId) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        getModel().productPopularizeList(params, new CommonCallback<CourseRelationVo>() {
            @Override
            public void onResponse(Response<CourseRelationVo> response) {
                // Only a non-null body is forwarded; a null body gives the view no call. No
                // loading is shown for this request.
                if (response.body() != null)
                getView().productPopularizeListSuccess(response.body());
            }

            @Override
            protected void onComplete() {
                super.onComplete();
            }
        });
    }

    @Override
    public void isOemProductTimeout(String productId) {
        Map<String, String> params = new HashMap<>();
        params.put("productId", productId);
        getModel().oemTimeout(params, new CommonCallback<EmptyVO>() {
            @Override
            public void onResponse(Response<EmptyVO> response) {
                // Any successful response triggers the view's timeout handling; the empty body
                // holds nothing to read.
                getView().oemTimeout();
            }
        });
    }

    /**
     * 获取商品详情回调
     */
    private class ProductDetailCallBack extends CommonCallback<ProductDetailVo> {
        @Override
        public void onResponse(Response<ProductDetailVo> response) {

            getView().initProductDetailData( response.body());
        }

        @Override
        public void onRequestDataError(Throwable error) {
            super.onRequestDataError(error);

        }

        @Override
        protected void onNoNetwork() {
            super.onNoNetwork();
            // Besides the base handling, the view is told there is no network so it can show that
            // state.
            getView().onNoNetwork();
        }

        @Override
        protected void onComplete() {
            super.onComplete();
            // Pairs with the showLoading in requestProductDetailData.
            getView().dismissLoading();
        }
    }
    /**
     * 获取与演讲相关的列表数据
     */
    private class PreProfesserCallBack extends CommonCallback<ProfesserCourseVo> {
        /**
         * Serves requestPreviewCourse: the preview course body goes to the view, then the loading
         * is hidden.
         */
        @Override
        public void onResponse(Response<ProfesserCourseVo> response) {
            getView().initPreviewCourse(response.body());
            getView().dismissLoading();
        }

        @Override
        protected void onComplete() {
            // Also hides the loading, so when onResponse has run the view gets dismissLoading
            // twice.
            super.onComplete();
            getView().dismissLoading();
        }
    }
}
