/*
 * Contract for the course detail presenter, from loading product data through purchase to jumping
 * to the detail page.
 */
package com.ralrivel.blessonstu.modules.takecourse.presenter;

import com.ralrivel.blessonstu.modules.takecourse.model.ICourseInfoModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ICourseInfoView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * 功能描述：课程详情的处理接口
 */
public interface ICourseInfoPresenter extends IAeduMvpPresenter<ICourseInfoView, ICourseInfoModel> {
    /**
     * 获取商品详情数据
     *
     * @param productId
     */
    void requestProductDetailData(String productId);

    /**
     * Takes the preview course id, not a product id.
     */
    void requestPreviewCourse(String previewCourseId);

    /**
     * 购买课程
     * @param productId
     */
    void purchaseCourse(String productId);

    /**
     * 请求数据后跳转详情页面
     * @param productId
     */
    void requestAndJump(String productId);

    void productPopularizeList(String productId);

    /**
     * Asks whether the product has timed out; the answer goes to the view, not to a return value.
     */
    void isOemProductTimeout(String productId);
}
