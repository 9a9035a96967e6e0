/*
 * Contract for loading the single-subject specialty product list, with the result handed to a
 * CommonCallback.
 */
package com.ralrivel.blessonstu.modules.takecourse.model;

import com.ralrivel.blessonstu.common.CommonCallback;

import java.util.Map;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

public interface ICourseListModel extends IAeduMvpModel {

    /**
     * 获取单科专业商品的列表数据
     *
     * @param params
     * @param callback
     */
    void requestProductListData(Map<String, String> params, CommonCallback callback);

}
