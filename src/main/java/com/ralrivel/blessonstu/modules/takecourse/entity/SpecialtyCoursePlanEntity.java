/*
 * Groups a list of CoursePlanEntity items under one specialty code and name. The list getter
 * returns the stored list itself, so a caller that changes it changes this object, and it is null
 * rather than empty until set.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

import java.util.List;

public class SpecialtyCoursePlanEntity {

    private List<CoursePlanEntity> coursePlanVOList;
    private String specialtyCode;
    private String speciatlyName;

    public List<CoursePlanEntity> getCoursePlanVOList() { return coursePlanVOList; }

    public void setCoursePlanVOList(List<CoursePlanEntity> coursePlanVOList) {
        this.coursePlanVOList = coursePlanVOList;
    }

    public String getSpecialtyCode() {
        return specialtyCode;
    }

    public void setSpecialtyCode(String specialtyCode) {
        this.specialtyCode = specialtyCode;
    }

    public String getSpeciatlyName() {
        return speciatlyName;
    }

    public void setSpeciatlyName(String speciatlyName) {
        this.speciatlyName = speciatlyName;
    }
}
