/*
 * Wraps a single study-center ProductBean as productTrainDetail, adding that one field to
 * BaseResponseObj with a plain getter and setter and no checks.
 */
package com.ralrivel.blessonstu.modules.pay.vo;

import com.ralrivel.blessonstu.modules.studycenter.entity.ProductBean;
import com.ralrivel.http.http.BaseResponseObj;

/**
 * 培训中心子项目课程详情
 */
public class ProductTrainDetailVO extends BaseResponseObj {

    private ProductBean productTrainDetail;

    public ProductBean getProductTrainDetail() {
        return productTrainDetail;
    }

    public void setProductTrainDetail(ProductBean productTrainDetail) {
        this.productTrainDetail = productTrainDetail;
    }
}
