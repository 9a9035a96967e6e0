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
     * @param recommendedProducts
     * @param recommendedHotProducts
     * @param recommendedNewProducts
     */
    void initProductListData(List<ProductEntity> recommendedProducts, List<ProductEntity> recommendedHotProducts, List<ProductEntity> recommendedNewProducts);


    /**
     * 初始化团购课课程
     * @param productEntityList
     */
    void inintGroupedProduct(List<GroupedProductVo.ListBean> productEntityList);

    /**
     * All three parameters are int, in the order verCode, build, versionCode, so callers and
     * implementers must agree on that order; the compiler cannot catch a swap.
     */
    void maxVersion(int verCode, int build, int versionCode);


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
     * Takes a URL named like the one in initApplicationIntroductionUrl; the two are separate entry
     * points.
     */
    void programDetail(String appIntroUrl);
    /**
     * 展示加载
     */
    void showLoading();

    /**
     * Receives the tapped banner, the same entity type delivered by initAdvertisementData.
     */
    void advertisementClickedFlow(AdvertisementEntity advertisementEntity);
}
