/*
 * Holds a grade's code and name plus a checked flag that starts false; setting checked on one
 * instance does not clear it on others, so single selection is up to the caller.
 */
package com.ralrivel.blessonstu.modules.auth.entity;

/**
 * 年级实体（登录、注册返回的 gradeList）。checked 只在本地记录选中状态。
 */
public class GradeEntity {

    /**
     * 年级代码
     */
    private String code;

    /**
     * 年级名
     */
    private String name;

    /**
     * 是否选中
     */
    private boolean checked;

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

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
