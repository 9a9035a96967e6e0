/*
 * View contract for the course home screen. The presenter pushes banners, three recommended
 * product lists, group-buy items, HDCourseAdvertisementEntity items, an introduction URL and
 * version numbers into it. It also signals loading and network failure.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.HDCourseAdvertisementEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;
import com.ralrivel.blessonstu.modules.takecourse.vo.GroupedProductVo;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 课程首页的view接口
 */
public interface ICourseHomeView extends IAeduMvpView {

    void dismissLoading();
    /**
     * 显示广告
     *
     * @param bannerUrlList
     */
    void initAdvertisementData(List<AdvertisementEntity> bannerUrlList);
    /**
     * 数据获取失败
     */
    void onNoNet();
    /**
     * 初始化推荐课程
     * @param publicList
     * @param subjectList
     * @param excellentList
     */
    void initProductListData(List<ProductEntity> publicList, List<ProductEntity> subjectList, List<ProductEntity> excellentList);


    /**
     * 初始化团购课课程
     * @param productEntityList
     */
    void inintGroupedProduct(List<GroupedProductVo.ListBean> productEntityList);

    /**
     * All three parameters are int, in the order systemVersion, publicVersion, specialVersion, so
     * callers and implementers must agree on that order; the compiler cannot catch a swap.
     */
    void maxVersion(int systemVersion, int publicVersion, int specialVersion);


    /**
     * 初始化海淀课中课
     * @param hdCourseAdvertisementEntityList
     */
    void initHDCourseAdvertisement(List<HDCourseAdvertisementEntity> hdCourseAdvertisementEntityList);

    /**
     * 加载项目介绍页面
     *
     * @param appIntroUrl
     */
    void initApplicationIntroductionUrl(String appIntroUrl);

    /**
     * Takes a URL like initApplicationIntroductionUrl does; the two are separate entry
     * points.
     */
    void programDetail(String url);
    /**
     * 展示加载
     */
    void showLoading();

    /**
     * Receives the tapped banner, the same entity type delivered by initAdvertisementData.
     */
    void advertisementClickedFlow(AdvertisementEntity advertisementEntity);
}
