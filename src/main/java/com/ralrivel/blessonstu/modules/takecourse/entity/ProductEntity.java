/*
 * Holds one sellable course product as a bean of plain fields with matching getters and setters,
 * plus a static helper that turns a price into display text. The setters store values as given
 * with no checks, so any String or List field stays null and any number stays 0 until a caller
 * sets it. Several features appear as a value field next to a label field; they are set separately
 * and nothing here keeps the pair consistent. The helper doubleTrans reads no instance state and
 * can format any double, such as either stored price.
 */
package com.ralrivel.blessonstu.modules.takecourse.entity;

import java.util.List;

public class ProductEntity {

    private String famoursTecherLiveLabel;
    private String gradeCode;
    /**
     * Stored as given; the class does not derive it from any list, and 0 also stands for never
     * set.
     */
    private int hasBuyNum;
    private String practiceCorrectingLabel;
    private String productFamousTeacherLive;
    private String productGroupId;
    private String productId;
    private String productImagePath;
    private String productName;
    private String productPracticeCorrecting;
    /**
     * Both prices are kept as doubles, so values such as 0.1 are binary approximations, and
     * doubleTrans prints them as Double.toString renders them.
     */
    private double productPrice;
    private double productRealPrice;
    private String productSpecialistCourse;
    /**
     * Kept separately from specialtyList; nothing here updates it when that list changes, so the
     * two can disagree.
     */
    private int specialtyCount;
    /**
     * The getter returns this list itself, not a copy, so a caller that changes it changes this
     * product; the same holds for specialtyList.
     */
    private List<ProductTeacher> productTeachers;
    private String productTypeCodes;
    private String saleColumnCode;
    private String sepcialtyLabel;
    private String specialistCourseLabel;
    private List<SpecialtyEntity> specialtyList;
    private int type;
    //集中答疑
    private String centralizedAnswering;
    private String centralizedAnsweringLabel;

    public String getFamoursTecherLiveLabel() {
        return famoursTecherLiveLabel;
    }

    public void setFamoursTecherLiveLabel(String famoursTecherLiveLabel) {
        this.famoursTecherLiveLabel = famoursTecherLiveLabel;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public int getHasBuyNum() {
        return hasBuyNum;
    }

    public void setHasBuyNum(int hasBuyNum) {
        this.hasBuyNum = hasBuyNum;
    }

    public String getPracticeCorrectingLabel() {
        return practiceCorrectingLabel;
    }

    public void setPracticeCorrectingLabel(String practiceCorrectingLabel) {
        this.practiceCorrectingLabel = practiceCorrectingLabel;
    }

    public String getProductFamousTeacherLive() {
        return productFamousTeacherLive;
    }

    public void setProductFamousTeacherLive(String productFamousTeacherLive) {
        this.productFamousTeacherLive = productFamousTeacherLive;
    }

    public String getProductGroupId() {
        return productGroupId;
    }

    public void setProductGroupId(String productGroupId) {
        this.productGroupId = productGroupId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductImagePath() {
        return productImagePath;
    }

    public void setProductImagePath(String productImagePath) {
        this.productImagePath = productImagePath;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPracticeCorrecting() {
        return productPracticeCorrecting;
    }

    public void setProductPracticeCorrecting(String productPracticeCorrecting) {
        this.productPracticeCorrecting = productPracticeCorrecting;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public double getProductRealPrice() {
        return productRealPrice;
    }

    public void setProductRealPrice(double productRealPrice) {
        this.productRealPrice = productRealPrice;
    }

    public String getProductSpecialistCourse() {
        return productSpecialistCourse;
    }

    public void setProductSpecialistCourse(String productSpecialistCourse) {
        this.productSpecialistCourse = productSpecialistCourse;
    }

    public List<ProductTeacher> getProductTeachers() {
        return productTeachers;
    }

    public void setProductTeachers(List<ProductTeacher> productTeachers) {
        this.productTeachers = productTeachers;
    }

    public String getProductTypeCodes() {
        return productTypeCodes;
    }

    public void setProductTypeCodes(String productTypeCodes) {
        this.productTypeCodes = productTypeCodes;
    }

    public String getSaleColumnCode() {
        return saleColumnCode;
    }

    public void setSaleColumnCode(String saleColumnCode) {
        this.saleColumnCode = saleColumnCode;
    }

    public String getSepcialtyLabel() {
        return sepcialtyLabel;
    }

    public void setSepcialtyLabel(String sepcialtyLabel) {
        this.sepcialtyLabel = sepcialtyLabel;
    }

    public String getSpecialistCourseLabel() {
        return specialistCourseLabel;
    }

    public void setSpecialistCourseLabel(String specialistCourseLabel) {
        this.specialistCourseLabel = specialistCourseLabel;
    }

    public int getSpecialtyCount() {
        return specialtyCount;
    }

    public void setSpecialtyCount(int specialtyCount) {
        this.specialtyCount = specialtyCount;
    }

    public List<SpecialtyEntity> getSpecialtyList() {
        return specialtyList;
    }

    public void setSpecialtyList(List<SpecialtyEntity> specialtyList) {
        this.specialtyList = specialtyList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCentralizedAnswering() {
        return centralizedAnswering;
    }

    public void setCentralizedAnswering(String centralizedAnswering) {
        this.centralizedAnswering = centralizedAnswering;
    }

    public String getCentralizedAnsweringLabel() {
        return centralizedAnsweringLabel;
    }

    public void setCentralizedAnsweringLabel(String centralizedAnsweringLabel) {
        this.centralizedAnsweringLabel = centralizedAnsweringLabel;
    }

    /**
     * 价格为整数时去掉小数部分
     *
     * @param productPrice
     * @return
     */
    public static String doubleTrans(double productPrice) {
        String result = "";
        // A double is whole when its remainder by 1.0 is zero; -3.0 gives -0.0, which compares
        // equal to 0.0, so negative whole prices take this branch too, while NaN and infinities
        // give NaN and fall to the else branch.
        if (productPrice % 1.0 == 0.0) {
            // Casting to long drops the trailing .0 that String.valueOf(double) would print: 99.0
            // becomes "99" instead of "99.0".
            result = String.valueOf((long) productPrice);
        } else {
            // Fractions keep Double.toString form: 99.5 gives "99.5", and magnitudes of ten
            // million or more switch to exponent form, so 12345678.5 gives "1.23456785E7".
            result = String.valueOf(productPrice);
        }
        return result;
    }
}
