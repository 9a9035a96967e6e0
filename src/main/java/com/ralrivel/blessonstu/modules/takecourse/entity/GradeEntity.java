package com.ralrivel.blessonstu.modules.takecourse.entity;

/**
 * 年级实体. selected is not sent by the server; the grade pickers set it to mark the chosen grade.
 */
public class GradeEntity {

    private String code;
    private String name;
    private boolean selected;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
