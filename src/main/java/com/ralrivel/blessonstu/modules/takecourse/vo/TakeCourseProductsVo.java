/*
 * Pairs one list of ProductEntity items with a PagerControlEntity and a cover image path on a
 * BaseResponseObj subclass. The pager and the list are set separately, so nothing here keeps the
 * list size in line with the pager.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.blessonstu.modules.pay.entity.PagerControlEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 题库VO
 */
public class TakeCourseProductsVo extends BaseResponseObj {

    /**
     * The type comes from the pay module's entity package, not the takecourse one.
     */
    private PagerControlEntity pager;

    private String coverImagePath;

    private List<ProductEntity> list;

    public String getCoverImagePath() {
        return coverImagePath;
    }

    public void setCoverImagePath(String coverImagePath) {
        this.coverImagePath = coverImagePath;
    }

    public PagerControlEntity getPager() {
        return pager;
    }

    public void setPager(PagerControlEntity pager) {
        this.pager = pager;
    }

    public List<ProductEntity> getList() {
        return list;
    }

    public void setList(List<ProductEntity> list) {
        this.list = list;
    }
}
