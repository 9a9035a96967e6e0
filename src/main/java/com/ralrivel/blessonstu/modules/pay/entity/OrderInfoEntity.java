/*
 * Carries the details of one order as plain fields with getters and setters, and has no logic of
 * its own. Most states come in pairs: an int code such as payState beside a String label such as
 * payStateLabel. The class stores both as given and never checks that they agree. Money amounts
 * are doubles, and the teachers and course feature are references to takecourse objects. Unlike
 * the coupon and receiver classes in this package, it is not Parcelable, so it cannot be put into
 * an Intent or Bundle as it stands.
 */
package com.ralrivel.blessonstu.modules.pay.entity;

import com.ralrivel.blessonstu.modules.takecourse.entity.CourseFeatureEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.ProductTeacher;

import java.util.List;

public class OrderInfoEntity {

    private String orderType; // 订单类型
    private String specialtyLable; // 专业号
    private String trainTime; // 开班时间

    /**
     * An int flag rather than a boolean. Per its comment, 0 means no and 1 means yes, and any
     * other number is stored unchanged.
     */
    private int isOemCard; // 是否oem单(0-否 1-是)
    /**
     * Also 0 or 1 per its comment. Nothing in this class ties its value to isOemCard.
     */
    private int isCompleteOem; // 是否完成小卡学习 0-未完成 1-完成


    public int getIsOemCard() {
        return isOemCard;
    }

    public void setIsOemCard(int isOemCard) {
        this.isOemCard = isOemCard;
    }

    public int getIsCompleteOem() {
        return isCompleteOem;
    }

    public void setIsCompleteOem(int isCompleteOem) {
        this.isCompleteOem = isCompleteOem;
    }

    public String getOrderType() {
        return orderType;
    }

    /**
     * Stores the order type.
     */
    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    /**
     * createTime is declared further down with the other order fields; Java lets this getter use
     * it before its declaration.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTrainTime() {
        return trainTime;
    }

    public void setTrainTime(String trainTime) {
        this.trainTime = trainTime;
    }

    public String getSpecialtyLable() {
        return specialtyLable;
    }

    public void setSpecialtyLable(String specialtyLable) {
        this.specialtyLable = specialtyLable;
    }

    /**
     * The fields from here on hold the order's payment, audit and delivery details. Each one has a
     * matching getter and setter below.
     */
    private boolean cancelOrder;
    private CourseFeatureEntity courseFeature;
    private String createTime;// 下单时间
    /**
     * price, purchasePrice, finalPayMoney and hasPayMoney are four separate amounts. Each is kept
     * as set, and none is computed from another here.
     */
    private double finalPayMoney;
    /**
     * hasPay and needPay are independent booleans. The class never derives one from the other or
     * from payState.
     */
    private boolean hasPay;
    private double hasPayMoney;
    /**
     * id and sno are separate strings, with sno holding the order number per its comment. Neither
     * is checked for null or emptiness.
     */
    private String id;
    /**
     * An int code, 0 or 1 per its comment, with isHasTextbookLabel holding the text that goes with
     * it.
     */
    private int isHasTextbook; //是否已购买教材(0-否; 1-是)
    private String isHasTextbookLabel;
    private boolean needPay;
    private int orderAuditState; //订单审核状态
    private String orderAuditStateLabel;
    private int payState; //订单支付状态
    private String payStateLabel;
    private int payType; // 支付方式
    private String payTypeLabel;
    private double price;
    private String productId;
    private String productName;

    private List<ProductTeacher> productTeachers;
    private double purchasePrice;
    private boolean sendTextbook;
    private String sno;//订单编号
    private int source;
    private String sourceLabel;
    private int state;//订单状态
    private String stateLabel;

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getSno() {
        return sno;
    }

    public void setSno(String sno) {
        this.sno = sno;
    }

    public boolean isCancelOrder() {
        return cancelOrder;
    }

    public void setCancelOrder(boolean cancelOrder) {
        this.cancelOrder = cancelOrder;
    }

    /**
     * Returns the CourseFeatureEntity reference last set, or null if none was set.
     */
    public CourseFeatureEntity getCourseFeature() {
        return courseFeature;
    }

    public void setCourseFeature(CourseFeatureEntity courseFeature) {
        this.courseFeature = courseFeature;
    }

    public double getFinalPayMoney() {
        return finalPayMoney;
    }

    public void setFinalPayMoney(double finalPayMoney) {
        this.finalPayMoney = finalPayMoney;
    }

    public boolean isHasPay() {
        return hasPay;
    }

    public void setHasPay(boolean hasPay) {
        this.hasPay = hasPay;
    }

    public double getHasPayMoney() {
        return hasPayMoney;
    }

    public void setHasPayMoney(double hasPayMoney) {
        this.hasPayMoney = hasPayMoney;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsHasTextbook() {
        return isHasTextbook;
    }

    public void setIsHasTextbook(int isHasTextbook) {
        this.isHasTextbook = isHasTextbook;
    }

    public String getIsHasTextbookLabel() {
        return isHasTextbookLabel;
    }

    public void setIsHasTextbookLabel(String isHasTextbookLabel) {
        this.isHasTextbookLabel = isHasTextbookLabel;
    }

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    public int getOrderAuditState() {
        return orderAuditState;
    }

    public void setOrderAuditState(int orderAuditState) {
        this.orderAuditState = orderAuditState;
    }

    public String getOrderAuditStateLabel() {
        return orderAuditStateLabel;
    }

    public void setOrderAuditStateLabel(String orderAuditStateLabel) {
        this.orderAuditStateLabel = orderAuditStateLabel;
    }

    public int getPayState() {
        return payState;
    }

    public void setPayState(int payState) {
        this.payState = payState;
    }

    public String getPayStateLabel() {
        return payStateLabel;
    }

    public void setPayStateLabel(String payStateLabel) {
        this.payStateLabel = payStateLabel;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getPayTypeLabel() {
        return payTypeLabel;
    }

    public void setPayTypeLabel(String payTypeLabel) {
        this.payTypeLabel = payTypeLabel;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Returns the same list that was set, not a copy, so changes made through it show up in this
     * order.
     */
    public List<ProductTeacher> getProductTeachers() {
        return productTeachers;
    }

    public void setProductTeachers(List<ProductTeacher> productTeachers) {
        this.productTeachers = productTeachers;
    }

    public boolean isSendTextbook() {
        return sendTextbook;
    }

    public void setSendTextbook(boolean sendTextbook) {
        this.sendTextbook = sendTextbook;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getSourceLabel() {
        return sourceLabel;
    }

    public void setSourceLabel(String sourceLabel) {
        this.sourceLabel = sourceLabel;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getStateLabel() {
        return stateLabel;
    }

    public void setStateLabel(String stateLabel) {
        this.stateLabel = stateLabel;
    }



}
