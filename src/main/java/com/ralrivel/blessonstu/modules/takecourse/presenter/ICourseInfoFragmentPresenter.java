package com.ralrivel.blessonstu.modules.takecourse.presenter;

import com.ralrivel.blessonstu.modules.takecourse.model.ICourseInfoFragmentModel;
import com.ralrivel.blessonstu.modules.takecourse.view.ICourseInfoFragmentView;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;

/**
 * 功能描述：课程详情Fragment 接口
 */
public interface ICourseInfoFragmentPresenter extends IAeduMvpPresenter<ICourseInfoFragmentView,ICourseInfoFragmentModel> {
    /**
     * 商品PV点击次数+1
     */
    void pdatePVClickCount(String productId);
}
