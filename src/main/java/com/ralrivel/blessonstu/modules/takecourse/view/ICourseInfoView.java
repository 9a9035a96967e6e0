/*
 * View contract for the course detail screen. The presenter delivers product detail, purchase
 * results, membership progress and preview course data, and reports network loss, loading state
 * and oemTimeout.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import com.ralrivel.blessonstu.modules.pay.vo.PurchaseVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.CourseRelationVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.ProductDetailVo;
import com.ralrivel.blessonstu.modules.takecourse.vo.ProfesserCourseVo;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 课程详情页的view接口
 */
public interface ICourseInfoView extends IAeduMvpView {

    /**
     * Separate from productPopularizeListError, which covers only the failed membership progress
     * request.
     */
    void onNoNetwork();

    void initProductDetailData(ProductDetailVo productDetailVo);

    void initPurchaseSuccess(PurchaseVo purchaseVo);

    void showLoading();

    void dismissLoading();

    void oemTimeout();

    /**
     * 会员权益进度success
     * @param data
     */
    void productPopularizeListSuccess(CourseRelationVo data);

    /**
     * 会员权益进度error
     */
    void productPopularizeListError();

    /**
     * 试听课程详情
     * @param previewProduct
     */
    void initPreviewCourse(ProfesserCourseVo previewProduct);

    /**
     * Both arguments are String, so callers must not swap trainId and trainName.
     */
    void jumpToInfo(String trainId, String trainName);
}
