/*
 * Response holder for the payment-information step. Top-level order and product fields sit beside
 * two nested static bean classes, one for the delivery receiver and one for the course feature
 * set, each with plain getters and setters and no checks. Prices come in two kinds: a String
 * discountPrice next to the double purchasePrice and productPrice. A caller must therefore convert
 * the discount itself before doing arithmetic with the others. The nested classes are static, so
 * they can be created without a PayInfoVO instance.
 */
package com.ralrivel.blessonstu.modules.pay.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 获取支付信息
 */
public class PayInfoVO extends BaseResponseObj {

    private String orderId;
    /**
     * receiverInfo and courseFeatureJson use the nested bean types declared below, not the
     * ReceiverInfo and CourseFeatureEntity classes that PurchaseVo uses for the same roles.
     */
    private ReceiverInfoBean receiverInfo;
    /**
     * Held as text, unlike the two double prices below. A caller that sums or compares it with
     * them must convert it first, and nothing here guards against a null or non-numeric value.
     */
    private String discountPrice;
    private CourseFeatureJsonBean courseFeatureJson;
    /**
     * The field keeps its is prefix, so its accessors are isIsHasTextbook and setIsHasTextbook,
     * and a JavaBeans mapper sees the property as isHasTextbook.
     */
    private boolean isHasTextbook;
    /**
     * Both prices are primitive doubles, so a missing value reads as 0.0 rather than null and
     * cannot be told apart from a real zero price.
     */
    private double purchasePrice;
    private double productPrice;
    private String productName;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public ReceiverInfoBean getReceiverInfo() {
        return receiverInfo;
    }

    public void setReceiverInfo(ReceiverInfoBean receiverInfo) {
        this.receiverInfo = receiverInfo;
    }

    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public CourseFeatureJsonBean getCourseFeatureJson() {
        return courseFeatureJson;
    }

    public void setCourseFeatureJson(CourseFeatureJsonBean courseFeatureJson) {
        this.courseFeatureJson = courseFeatureJson;
    }

    public boolean isIsHasTextbook() {
        return isHasTextbook;
    }

    public void setIsHasTextbook(boolean isHasTextbook) {
        this.isHasTextbook = isHasTextbook;
    }

    public double getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(double purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    /**
     * Delivery receiver attached to the payment info. Every member is a String, including the
     * region codes and createTime, so no date or number parsing happens in this class.
     */
    public static class ReceiverInfoBean {

        private String areaName;
        /**
         * City, county and province are held as separate code strings beside the free-text
         * areaName, and nothing here checks that they agree with each other.
         */
        private String cityLogicCode;
        private String countyLogicCode;
        private String createTime;
        private String createUser;
        /**
         * id and studentId are separate strings; this class neither derives one from the other nor
         * compares them.
         */
        private String id;
        private String provinceLogicCode;
        private String receiver;
        private String receiverAddress;
        /**
         * The mobile number is kept as a String, so leading zeros and any formatting survive
         * exactly as set.
         */
        private String receiverMobile;
        private String studentId;

        public String getAreaName() {
            return areaName;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public String getCityLogicCode() {
            return cityLogicCode;
        }

        public void setCityLogicCode(String cityLogicCode) {
            this.cityLogicCode = cityLogicCode;
        }

        public String getCountyLogicCode() {
            return countyLogicCode;
        }

        public void setCountyLogicCode(String countyLogicCode) {
            this.countyLogicCode = countyLogicCode;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateUser() {
            return createUser;
        }

        public void setCreateUser(String createUser) {
            this.createUser = createUser;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getProvinceLogicCode() {
            return provinceLogicCode;
        }

        public void setProvinceLogicCode(String provinceLogicCode) {
            this.provinceLogicCode = provinceLogicCode;
        }

        public String getReceiver() {
            return receiver;
        }

        public void setReceiver(String receiver) {
            this.receiver = receiver;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getReceiverMobile() {
            return receiverMobile;
        }

        public void setReceiverMobile(String receiverMobile) {
            this.receiverMobile = receiverMobile;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }
    }

    /**
     * Five course features, each stored as a pair of a value field and a matching Label field. The
     * two halves of a pair are set independently, so one can be filled while the other stays null.
     */
    public static class CourseFeatureJsonBean {

        /**
         * centralizedAnswering and its Label form the first pair, and every feature below follows
         * the same value-then-label order.
         */
        private String centralizedAnswering;
        private String centralizedAnsweringLabel;
        private String famousTeacherLive;
        private String famousTeacherLiveLabel;
        private String practiceCorrecting;
        private String practiceCorrectingLabel;
        private String realTimeAnswering;
        private String realTimeAnsweringLabel;
        private String specialistCourse;
        private String specialistCourseLabel;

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

        public String getFamousTeacherLive() {
            return famousTeacherLive;
        }

        public void setFamousTeacherLive(String famousTeacherLive) {
            this.famousTeacherLive = famousTeacherLive;
        }

        public String getFamousTeacherLiveLabel() {
            return famousTeacherLiveLabel;
        }

        public void setFamousTeacherLiveLabel(String famousTeacherLiveLabel) {
            this.famousTeacherLiveLabel = famousTeacherLiveLabel;
        }

        public String getPracticeCorrecting() {
            return practiceCorrecting;
        }

        public void setPracticeCorrecting(String practiceCorrecting) {
            this.practiceCorrecting = practiceCorrecting;
        }

        public String getPracticeCorrectingLabel() {
            return practiceCorrectingLabel;
        }

        public void setPracticeCorrectingLabel(String practiceCorrectingLabel) {
            this.practiceCorrectingLabel = practiceCorrectingLabel;
        }

        public String getRealTimeAnswering() {
            return realTimeAnswering;
        }

        public void setRealTimeAnswering(String realTimeAnswering) {
            this.realTimeAnswering = realTimeAnswering;
        }

        public String getRealTimeAnsweringLabel() {
            return realTimeAnsweringLabel;
        }

        public void setRealTimeAnsweringLabel(String realTimeAnsweringLabel) {
            this.realTimeAnsweringLabel = realTimeAnsweringLabel;
        }

        public String getSpecialistCourse() {
            return specialistCourse;
        }

        public void setSpecialistCourse(String specialistCourse) {
            this.specialistCourse = specialistCourse;
        }

        public String getSpecialistCourseLabel() {
            return specialistCourseLabel;
        }

        public void setSpecialistCourseLabel(String specialistCourseLabel) {
            this.specialistCourseLabel = specialistCourseLabel;
        }
    }
}
