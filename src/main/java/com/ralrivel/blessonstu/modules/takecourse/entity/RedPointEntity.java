/*
 * Holds a category type, its label and a version code with plain getters and setters; the int
 * fields read 0 until set, so 0 cannot be told from an unset value.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

public class RedPointEntity {
    private int categoryType;
    private String categoryTypeLabel;
    private int versionCode;

    public int getCategoryType() {
        return categoryType;
    }

    public void setCategoryType(int categoryType) {
        this.categoryType = categoryType;
    }

    public String getCategoryTypeLabel() {
        return categoryTypeLabel;
    }

    public void setCategoryTypeLabel(String categoryTypeLabel) {
        this.categoryTypeLabel = categoryTypeLabel;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
