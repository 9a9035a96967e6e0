package com.ralrivel.blessonstu.modules.takecourse.presenter;

import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;
import com.ralrivel.blessonstu.modules.takecourse.model.ICourseHomeModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ICourseHomeView;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * 功能描述：课程首页的处理接口
 */
public interface ICourseHomePresenter extends IAeduMvpPresenter<ICourseHomeView,ICourseHomeModel> {
    /**
     * 处理获取product列表信息业务
     * @param gradeCode
     * @param organizationCode
     */
    void requestProductListDate(String gradeCode, String organizationCode);

    /**
     * Takes the same grade and organization pair as the product list request.
     */
    void requestGroupedProduct(String gradeCode, String organizationCode);

    /**
     * 处理获取板块广告图数据
     * @param organizationCode
     * @param gradeCode
     */
    void requestAdvertisementData(String organizationCode, String gradeCode);

    /*
    * 获取高端班
    * */
    void requestHDCourseAdvertisements(String gradeCode, String organizationCode);

    /**
     * 更新资源位点击次数
     * @param advertisementId
     * @param positionId
     */
    void updateAdvertisementClickedCount(String advertisementId, String positionId);

    /**
     * Overload that also passes the clicked advertisement entity along with its id and position.
     */
    void updateAdvertisementClickedCount(String advertisementId, String positionId, AdvertisementEntity advertisement);

    void attendPoint(String gradeCode);

    /**
     * The raw Map is passed straight through to the request as its parameters.
     */
    void thirdProgramDetail(Map params);
}
