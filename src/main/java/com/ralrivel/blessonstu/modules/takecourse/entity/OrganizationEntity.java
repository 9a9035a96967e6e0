package com.ralrivel.blessonstu.modules.takecourse.entity;

/**
 * 题库机构实体. selected marks the organization chosen on the take-course screen and is not sent
 * by the server.
 */
public class OrganizationEntity {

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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
