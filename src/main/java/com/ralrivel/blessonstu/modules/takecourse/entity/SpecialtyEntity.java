package com.ralrivel.blessonstu.modules.takecourse.entity;

/**
 * 专业(学科)实体. code is the two-digit subject code read by SpecialtyEnum; active marks the tab
 * currently shown and is not sent by the server.
 */
public class SpecialtyEntity {

    private String code;
    private String name;
    private boolean active;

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

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
