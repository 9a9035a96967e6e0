/*
 * Bundles the parts of one product's detail into a single BaseResponseObj subclass: the product
 * content, a course feature object, teacher and course plan lists, a pre-sale product, purchase
 * state and a few id and message strings. Every field is independent and is reached only through
 * its own getter and setter, with no logic tying them together; for instance, setting orderId does
 * not change alreadyBought. Object and list fields stay null, and the int and boolean fields stay
 * 0 and false, until a setter or a deserializer fills them.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.blessonstu.modules.takecourse.entity.CourseFeatureEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductContent;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductForPreSaleEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductTeacher;
import com.ralrivel.blessonstu.modules.takecourse.entity.SpecialtyCoursePlanEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 题库产品详情VO
 */
public class ProductDetailVo extends BaseResponseObj {
    /**
     * 产品内容
     */
    private ProductContent productContent;
    /**
     * 课程特色
     */
    private CourseFeatureEntity courseFeatureJson;
    /**
     * 机构教师
     */
    private List<ProductTeacher> teacherList;
    /**
     * 是否已购买
     */
    private boolean alreadyBought;
    /**
     * 课程计划列表
     */
    private List<SpecialtyCoursePlanEntity> specialtyCoursePlanList;
    /**
     * 购买成功信息
     */
    private String successMsg;
    /**
     * 定金预付产品
     */
    private ProductForPreSaleEntity productForPreSale;

    /**
     * 订单id
     */
    private String orderId;

    /**
     * 公益活动id
     */
    private String publicActivityId;


    /**
     * 公众号
     */
    private String vxMessage;


    /*
     * 是否完善Oem得产品信息
     */
    private int isCompleteOem;

    /**
     * Returns 0 unless set; CompleteOemProductVO has a field of the same name, but the two classes
     * share no code.
     */
    public int getIsCompleteOem() {
        return isCompleteOem;
    }

    public void setIsCompleteOem(int isCompleteOem) {
        this.isCompleteOem = isCompleteOem;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getSuccessMsg() {
        return successMsg;
    }

    public void setSuccessMsg(String successMsg) {
        this.successMsg = successMsg;
    }

    public String getVxMessage() {
        return vxMessage;
    }

    public void setVxMessage(String vxMessage) {
        this.vxMessage = vxMessage;
    }

    /**
     * Boolean accessors use the is-prefix, so JavaBean introspection sees the property as
     * alreadyBought.
     */
    public boolean isAlreadyBought() {
        return alreadyBought;
    }

    public void setAlreadyBought(boolean alreadyBought) {
        this.alreadyBought = alreadyBought;
    }

    /**
     * Lists are stored and returned by reference, so callers that modify the returned list change
     * this object's contents.
     */
    public List<SpecialtyCoursePlanEntity> getSpecialtyCoursePlanList() {
        return specialtyCoursePlanList;
    }

    public void setSpecialtyCoursePlanList(List<SpecialtyCoursePlanEntity> specialtyCoursePlanList) {
        this.specialtyCoursePlanList = specialtyCoursePlanList;
    }

    public ProductContent getProductContent() {
        return productContent;
    }

    public void setProductContent(ProductContent productContent) {
        this.productContent = productContent;
    }

    /**
     * The accessor keeps the Json suffix of the field, so the bean property is named
     * courseFeatureJson even though it holds a CourseFeatureEntity rather than a string.
     */
    public CourseFeatureEntity getCourseFeatureJson() {
        return courseFeatureJson;
    }

    public void setCourseFeatureJson(CourseFeatureEntity courseFeatureJson) {
        this.courseFeatureJson = courseFeatureJson;
    }

    public List<ProductTeacher> getTeacherList() {
        return teacherList;
    }

    public void setTeacherList(List<ProductTeacher> teacherList) {
        this.teacherList = teacherList;
    }

    public ProductForPreSaleEntity getProductForPreSale() {
        return productForPreSale;
    }

    public void setProductForPreSale(ProductForPreSaleEntity productForPreSale) {
        this.productForPreSale = productForPreSale;
    }

    public String getPublicActivityId() {
        return publicActivityId;
    }

    public void setPublicActivityId(String publicActivityId) {
        this.publicActivityId = publicActivityId;
    }
}
