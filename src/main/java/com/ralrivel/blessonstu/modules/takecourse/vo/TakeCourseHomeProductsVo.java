/*
 * Groups three separate ProductEntity lists, publicList, subjectList and excellentList, with an
 * introduction URL string on a BaseResponseObj subclass. The lists share an element type but are
 * stored and set independently, so nothing keeps a product from appearing in more than one list or
 * forces any list to be non-null.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 题库VO
 *
 */
public class TakeCourseHomeProductsVo extends BaseResponseObj {

    /**
     * Kept as a plain string; no format check is done on set.
     */
    private String applicationIntroductionUrl;
    private List<ProductEntity> publicList;
    private List<ProductEntity> subjectList;
    private List<ProductEntity> excellentList;

    public String getApplicationIntroductionUrl() {
        return applicationIntroductionUrl;
    }

    public void setApplicationIntroductionUrl(String applicationIntroductionUrl) {
        this.applicationIntroductionUrl = applicationIntroductionUrl;
    }

    public List<ProductEntity> getPublicList() {
        return publicList;
    }

    public void setPublicList(List<ProductEntity> publicList) {
        this.publicList = publicList;
    }

    public List<ProductEntity> getSubjectList() {
        return subjectList;
    }

    public void setSubjectList(List<ProductEntity> subjectList) {
        this.subjectList = subjectList;
    }

    public List<ProductEntity> getExcellentList() {
        return excellentList;
    }

    public void setExcellentList(List<ProductEntity> excellentList) {
        this.excellentList = excellentList;
    }
}
