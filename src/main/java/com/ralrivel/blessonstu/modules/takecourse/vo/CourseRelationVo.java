/*
 * Response body that lists related (promoted) courses as ListBean records, each holding the fields
 * of one course card. The class only holds values: setList stores the list it is given without
 * copying it, so later changes to that list show through getList.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 相关课程(推广课程)vo
 */
public class CourseRelationVo extends BaseResponseObj {

    /**
     * Null when the response carried no list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One related course; id is the product id the detail screen opens.
     */
    public static class ListBean {
        private String id;
        private String shortName;
        private String categoryLabel;
        private String absImagePath;
        /**
         * An int, so a count that was never set reads 0 and cannot be told apart from a real zero.
         */
        private int hasBuyNum;
        /**
         * A double, so decimal prices are not exact; round the value when formatting it for
         * display instead of printing it raw.
         */
        private double realPrice;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getCategoryLabel() {
            return categoryLabel;
        }

        public void setCategoryLabel(String categoryLabel) {
            this.categoryLabel = categoryLabel;
        }

        public String getAbsImagePath() {
            return absImagePath;
        }

        public void setAbsImagePath(String absImagePath) {
            this.absImagePath = absImagePath;
        }

        public int getHasBuyNum() {
            return hasBuyNum;
        }

        public void setHasBuyNum(int hasBuyNum) {
            this.hasBuyNum = hasBuyNum;
        }

        public double getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(double realPrice) {
            this.realPrice = realPrice;
        }
    }
}
