package com.ralrivel.blessonstu.modules.takecourse.entity;

/**
 * 课程服务项: one row of the course detail service grid, a text and its icon resource. Built on
 * the client, not parsed from the server.
 */
public class CourseServiceEntity {

    private String value;
    private int iconId;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }
}
