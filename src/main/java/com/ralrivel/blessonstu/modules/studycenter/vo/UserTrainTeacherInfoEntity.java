/*
 * Holds one teacher's display data: two image paths, a nickname, and gender and role as integer
 * codes whose meanings are not defined here. Every value is stored and returned unchanged.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

/**
 * A lecturer or the assistant teacher of a class detail.
 */
public class UserTrainTeacherInfoEntity {

    /**
     * 图片绝对路径
     */
    private String absImagePath;
    /**
     * Kept beside absImagePath; only absImagePath is marked as an absolute path.
     */
    private String imagePath;
    private String nickName;
    /**
     * An int that was never set reads as 0, so 0 cannot be told apart from a missing value; the
     * same holds for teacherRoleType.
     */
    private int gender;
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

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getTeacherRoleType() {
        return teacherRoleType;
    }

    public void setTeacherRoleType(int teacherRoleType) {
        this.teacherRoleType = teacherRoleType;
    }
}
