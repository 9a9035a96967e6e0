/*
 * Holds one teacher of a product, with avatar paths, nickname and an int role code, and has no
 * logic.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

/**
 * 产品教师. absImagePath is the full avatar URL, imagePath the relative one; teacherRoleType is
 * read by TeacherRoleTypeEnum.parse.
 */
public class ProductTeacher {

    private String absImagePath;
    private String imagePath;
    private String nickName;
    /**
     * Reads 0 when absent. The teacher list passes this code to TeacherRoleTypeEnum.parse and
     * shows an empty role label when that returns null.
     */
    private int teacherRoleType;

    public String getAbsImagePath() {
        return absImagePath;
    }

    public void setAbsImagePath(String absImagePath) {
        this.absImagePath = absImagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getTeacherRoleType() {
        return teacherRoleType;
    }

    public void setTeacherRoleType(int teacherRoleType) {
        this.teacherRoleType = teacherRoleType;
    }
}
