/*
 * Contract between CourselistFragment and its presenter: product pages arrive through
 * initProductListData and a failed request through onNoNet.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

/**
 * 公共课列表的view接口
 */
public interface ICourseListView extends IAeduMvpView {
    //无网络
    void onNoNet();
    /**
     * 显示列表
     *
     * @param productListData
     */
    void initProductListData(List<ProductEntity> productListData);
    /**
     * 展示加载
     */
    void showLoading();

    /**
     * CourselistFragment implements this and showLoading as no-ops.
     */
    void dismissLoading();
}
