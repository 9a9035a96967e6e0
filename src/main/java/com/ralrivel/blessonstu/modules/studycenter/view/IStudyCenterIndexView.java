/*
 * View callbacks for the study center home screen. The product list fills the list body, and the
 * student live list fills the header.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import com.ralrivel.blessonstu.modules.studycenter.entity.ProductBean;
import com.ralrivel.blessonstu.modules.studycenter.entity.StudentLiveListEntity;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpView;

public interface IStudyCenterIndexView extends IAeduMvpView {

    void initListData(List<ProductBean> productBeanList);

    void initHeaderView(List<StudentLiveListEntity> studentLiveListEntityList);

}
