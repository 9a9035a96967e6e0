package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.blessonstu.modules.takecourse.entity.GradeEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.ArrayList;
import java.util.List;

/**
 * 年级vo: the current grade and the grades by school stage (小学, 初中, 高中).
 */
public class GradeVo extends BaseResponseObj {

    /**
     * 当前年级
     */
    private GradeEntity grade;
    private List<GradeEntity> xiaoxueGrades;
    private List<GradeEntity> chuzhongGrades;
    private List<GradeEntity> gaozhongGrades;
    /**
     * All grades in one list; filled by fillList from the three stages.
     */
    private List<GradeEntity> list;

    /**
     * 合并学段年级: rebuilds list as 小学, 初中, 高中 in that order, skipping stages the response
     * left out. Without any stage the list the server sent is kept, or an empty one.
     */
    public void fillList() {
        if (xiaoxueGrades == null && chuzhongGrades == null && gaozhongGrades == null) {
            if (list == null) {
                list = new ArrayList<>();
            }
            return;
        }
        list = new ArrayList<>();
        if (xiaoxueGrades != null) {
            list.addAll(xiaoxueGrades);
        }
        if (chuzhongGrades != null) {
            list.addAll(chuzhongGrades);
        }
        if (gaozhongGrades != null) {
            list.addAll(gaozhongGrades);
        }
    }

    public GradeEntity getGrade() {
        return grade;
    }

    public void setGrade(GradeEntity grade) {
        this.grade = grade;
    }

    public List<GradeEntity> getXiaoxueGrades() {
        return xiaoxueGrades;
    }

    public void setXiaoxueGrades(List<GradeEntity> xiaoxueGrades) {
        this.xiaoxueGrades = xiaoxueGrades;
    }

    public List<GradeEntity> getChuzhongGrades() {
        return chuzhongGrades;
    }

    public void setChuzhongGrades(List<GradeEntity> chuzhongGrades) {
        this.chuzhongGrades = chuzhongGrades;
    }

    public List<GradeEntity> getGaozhongGrades() {
        return gaozhongGrades;
    }

    public void setGaozhongGrades(List<GradeEntity> gaozhongGrades) {
        this.gaozhongGrades = gaozhongGrades;
    }

    public List<GradeEntity> getList() {
        return list;
    }

    public void setList(List<GradeEntity> list) {
        this.list = list;
    }
}
