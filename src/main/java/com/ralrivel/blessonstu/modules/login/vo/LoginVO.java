/*
 * Maps the JSON body of a login response onto Java objects. @SerializedName ties each annotated
 * field to its JSON key, including keys that are not legal Java identifiers, while unannotated
 * fields fall back to Gson's field naming. Besides the session key and several flags, it carries
 * the grade and pop-up advertisement lists, the logged-in Student, and the cancellation, eye-help
 * and parental-supervision entities. Some accessors substitute empty objects for null: getStudent
 * does so when reading, and the setters of the three entities do so when writing. The nested
 * Student can also split its comma-separated push tags into a list on demand.
 */
package com.ralrivel.blessonstu.modules.login.vo;

import android.text.TextUtils;

import com.ralrivel.blessonstu.modules.auth.entity.GradeEntity;
import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;
import com.ralrivel.http.http.BaseResponseObj;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LoginVO extends BaseResponseObj {

    /**
     * Read from the JSON key actionId. Like every object field here, it stays null when the
     * response omits the key.
     */
    @SerializedName("actionId")
    private String actionId;
    /**
     * 是否需要绑定手机号
     */
    @SerializedName("needBindMobile")
    private boolean needBindMobile;
    /**
     * 是否需要完善信息
     */
    @SerializedName("needMoreInfo")
    private boolean needMoreInfo;
    /**
     * 学生年级
     */
    @SerializedName("gradeList")
    private List<GradeEntity> gradeList;
    /**
     * 登录Session
     */
    @SerializedName("KEY-SESSIONID")
    private String KEYSESSIONID;
    /**
     * 登陆的学生信息
     */
    @SerializedName("student-55")
    private Student student;

    /**
     * 是否绑定手机号
     */
    @SerializedName("isValidMobile")
    private int isValidMobile;

    private boolean whaleplay;

    /**
     * 账户是否有奖品未领取
     */
    @SerializedName("hasGifts")
    private boolean hasGifts;

    /**
     * 弹窗广告
     */
    @SerializedName("popAdvertisements")
    private List<AdvertisementEntity> popAdvertisements;

    /**
     * 注销bean
     */
    private CancellationLogEntity cancellationLog;

    /**
     * 护眼实体
     */
    private EyehelpEntity eyehelp;

    /**
     * 家长监管状态
     */
    private String parentalStatus;


    /**
     * 家长监管实体
     */
    private MobileParentalSuperVisionEntity parental;

    /**
     * isValidMobile is kept as an int rather than a boolean, so the JSON value must be numeric. An
     * absent key leaves it at 0.
     */
    public int getIsValidMobile() {
        return isValidMobile;
    }

    public void setIsValidMobile(int isValidMobile) {
        this.isValidMobile = isValidMobile;
    }

    public boolean isWhaleplay() {
        return whaleplay;
    }

    public void setWhaleplay(boolean whaleplay) {
        this.whaleplay = whaleplay;
    }

    public boolean isHasGifts() {
        return hasGifts;
    }

    public void setHasGifts(boolean hasGifts) {
        this.hasGifts = hasGifts;
    }

    public String getActionId() {
        return actionId;
    }

    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

    public boolean isNeedBindMobile() {
        return needBindMobile;
    }

    public void setNeedBindMobile(boolean needBindMobile) {
        this.needBindMobile = needBindMobile;
    }

    public boolean isNeedMoreInfo() {
        return needMoreInfo;
    }

    public void setNeedMoreInfo(boolean needMoreInfo) {
        this.needMoreInfo = needMoreInfo;
    }

    /**
     * Returned exactly as stored. It is null when the key is missing and may be empty; no
     * substitute is made here, unlike getStudent.
     */
    public List<GradeEntity> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<GradeEntity> gradeList) {
        this.gradeList = gradeList;
    }

    public String getKEYSESSIONID() {
        return KEYSESSIONID;
    }

    public void setKEYSESSIONID(String KEYSESSIONID) {
        this.KEYSESSIONID = KEYSESSIONID;
    }

    /**
     * student is filled from the JSON key student-55. When that key is absent the field is null,
     * and each call then returns a new empty Student that is not stored. For example, calling
     * getStudent().setNickName("a") on a null student is lost, and the next
     * getStudent().getNickName() returns null. Callers never receive null from this method.
     */
    public Student getStudent() {
        if (null == student) {
            return new Student();
        }
        return student;
    }

    /**
     * Stores null as given; getStudent then covers it with a fresh empty Student on each read.
     */
    public void setStudent(Student student) {
        this.student = student;
    }

    public List<AdvertisementEntity> getPopAdvertisements() {
        return popAdvertisements;
    }

    public void setPopAdvertisements(List<AdvertisementEntity> popAdvertisements) {
        this.popAdvertisements = popAdvertisements;
    }

    /**
     * Returns the field as it is. The empty-object substitution happens only in
     * setCancellationLog. Gson writes fields directly rather than through setters, so after
     * parsing a response without this key the getter can still return null.
     */
    public CancellationLogEntity getCancellationLog() {
        return cancellationLog;
    }

    /**
     * A null argument is replaced by a new CancellationLogEntity, so after any call to this
     * setter, getCancellationLog is non-null.
     */
    public void setCancellationLog(CancellationLogEntity cancellationLog) {
        if(cancellationLog == null){
            this.cancellationLog = new CancellationLogEntity();
        }else {
            this.cancellationLog = cancellationLog;
        }
    }

    /**
     * parentalStatus is a plain String with no substitution, so it is null when absent and is
     * separate from the parental entity below.
     */
    public String getParentalStatus() {
        return parentalStatus;
    }

    public void setParentalStatus(String parentalStatus) {
        this.parentalStatus = parentalStatus;
    }

    public EyehelpEntity getEyehelp() {
        return eyehelp;
    }

    /**
     * Same rule as setCancellationLog: null becomes a new EyehelpEntity, so getEyehelp is non-null
     * after this call.
     */
    public void setEyehelp(EyehelpEntity eyehelp) {
        if(eyehelp == null){
            this.eyehelp = new EyehelpEntity();
        }else {
            this.eyehelp = eyehelp;
        }
    }

    public MobileParentalSuperVisionEntity getParental() {
        return parental;
    }

    /**
     * Same rule again: null becomes a default MobileParentalSuperVisionEntity, whose studentId is
     * null, whose ints are 0 and whose booleans are false.
     */
    public void setParental(MobileParentalSuperVisionEntity parental) {
        if(parental == null){
            this.parental = new MobileParentalSuperVisionEntity();
        }else {
            this.parental = parental;
        }
    }

    /**
     * Profile of the logged-in student, nested in the response under student-55. Each field is
     * bound to the JSON key named in its annotation; int fields default to 0 and String fields to
     * null when their key is absent.
     */
    public static class Student {
        /**
         * 文件令牌
         */
        @SerializedName("fileToken")
        private String fileToken;
        /**
         * 省份的逻辑代码
         */
        @SerializedName("provinceLogicCode")
        private String provinceLogicCode;
        /**
         * 地市的逻辑代码
         */
        @SerializedName("cityLogicCode")
        private String cityLogicCode;
        /**
         * 区县的逻辑代码
         */
        @SerializedName("countyLogicCode")
        private String countyLogicCode;

        /**
         * 详细地址
         */
        @SerializedName("address")
        private String address;

        /**
         * im userid
         */
        @SerializedName("imUserId")
        private String imUserId;

        /**
         * 昵称
         */
        @SerializedName("nickName")
        private String nickName;
        /**
         * 头像绝对路径
         */
        @SerializedName("absImagePath")
        private String absImagePath;
        /**
         * 学年
         */
        @SerializedName("academicYear")
        private int academicYear;
        /**
         * 学年名
         */
        @SerializedName("academicYearName")
        private String academicYearName;
        /**
         * 账号类型
         */
        @SerializedName("accountType")
        private int accountType;
        /**
         * 性别
         */
        @SerializedName("gender")
        private int gender;
        /**
         * 年级代码
         */
        @SerializedName("gradeCode")
        private String gradeCode;
        /**
         * 年级名
         */
        @SerializedName("gradeName")
        private String gradeName;
        /**
         * 是否有护照
         */
        @SerializedName("hasPassport")
        private int hasPassport;
        /**
         * id
         */
        @SerializedName("id")
        private String id;
        /**
         * 头像相对路径
         */
        @SerializedName("imagePath")
        private String imagePath;
        /**
         * 机构
         */
        @SerializedName("institution")
        private int institution;
        /**
         * isInit has no description, but like the other is-prefixed flags in this class it is an
         * int rather than a boolean, so the JSON value must be numeric.
         */
        @SerializedName("isInit")
        private int isInit;
        /**
         * 是否为初始密码
         */
        @SerializedName("isInitPassword")
        private int isInitPassword;
        /***
         * 是否为新年级
         */
        @SerializedName("isNewYear")
        private int isNewYear;
        /**
         * 订单状态
         */
        @SerializedName("orderState")
        private int orderState;
        /**
         * 机构代码
         */
        @SerializedName("organizationCode")
        private String organizationCode;
        /**
         * 机构名
         */
        @SerializedName("organizationName")
        private String organizationName;
        /**
         * 推送标签
         */
        @SerializedName("pushTags")
        private String pushTags;
        /**
         * 名字
         */
        @SerializedName("realName")
        private String realName;
        /**
         * 角色
         */
        @SerializedName("roleType")
        private int roleType;
        /**
         * 学校代码
         */
        @SerializedName("schoolCode")
        private String schoolCode;
        /**
         * 学校名
         */
        @SerializedName("schoolName")
        private String schoolName;
        /**
         * 教学模式
         */
        @SerializedName("teachingModel")
        private int teachingModel;
        /**
         * 用户名
         */
        @SerializedName("userName")
        private String userName;
        /**
         * 已验证的手机号码
         */
        @SerializedName("validMobile")
        private String validMobile;

        public String getFileToken() {
            return fileToken;
        }

        public void setFileToken(String fileToken) {
            this.fileToken = fileToken;
        }

        public String getProvinceLogicCode () {
            return provinceLogicCode;
        }

        public void setProvinceLogicCode (String provinceLogicCode) {
            this.provinceLogicCode = provinceLogicCode;
        }

        public String getCityLogicCode () {
            return cityLogicCode;
        }

        public void setCityLogicCode (String cityLogicCode) {
            this.cityLogicCode = cityLogicCode;
        }

        public String getCountyLogicCode () {
            return countyLogicCode;
        }

        public void setCountyLogicCode (String countyLogicCode) {
            this.countyLogicCode = countyLogicCode;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getImUserId() {
            return imUserId;
        }

        public void setImUserId(String imUserId) {
            this.imUserId = imUserId;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAbsImagePath() {
            return absImagePath;
        }

        public void setAbsImagePath(String absImagePath) {
            this.absImagePath = absImagePath;
        }

        public int getAcademicYear() {
            return academicYear;
        }

        public void setAcademicYear(int academicYear) {
            this.academicYear = academicYear;
        }

        public String getAcademicYearName() {
            return academicYearName;
        }

        public void setAcademicYearName(String academicYearName) {
            this.academicYearName = academicYearName;
        }

        public int getAccountType() {
            return accountType;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getGradeCode() {
            return gradeCode;
        }

        public void setGradeCode(String gradeCode) {
            this.gradeCode = gradeCode;
        }

        public String getGradeName() {
            return gradeName;
        }

        public void setGradeName(String gradeName) {
            this.gradeName = gradeName;
        }

        public int getHasPassport() {
            return hasPassport;
        }

        public void setHasPassport(int hasPassport) {
            this.hasPassport = hasPassport;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public int getInstitution() {
            return institution;
        }

        public void setInstitution(int institution) {
            this.institution = institution;
        }

        public int getIsInit() {
            return isInit;
        }

        public void setIsInit(int isInit) {
            this.isInit = isInit;
        }

        public int getIsInitPassword() {
            return isInitPassword;
        }

        public void setIsInitPassword(int isInitPassword) {
            this.isInitPassword = isInitPassword;
        }

        public int getIsNewYear() {
            return isNewYear;
        }

        public void setIsNewYear(int isNewYear) {
            this.isNewYear = isNewYear;
        }

        /**
         * This is the raw comma-separated form. getPushTagsList derives a new list from it on each
         * call, so a change made here shows up in the next list.
         */
        public String getPushTags() {
            return pushTags;
        }

        public void setPushTags(String pushTags) {
            this.pushTags = pushTags;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public int getRoleType() {
            return roleType;
        }

        public void setRoleType(int roleType) {
            this.roleType = roleType;
        }

        public String getSchoolCode() {
            return schoolCode;
        }

        public void setSchoolCode(String schoolCode) {
            this.schoolCode = schoolCode;
        }

        public String getSchoolName() {
            return schoolName;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public int getTeachingModel() {
            return teachingModel;
        }

        public void setTeachingModel(int teachingModel) {
            this.teachingModel = teachingModel;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getValidMobile() {
            return validMobile;
        }

        public void setValidMobile(String validMobile) {
            this.validMobile = validMobile;
        }

        public String getOrganizationCode() {
            return organizationCode;
        }

        public void setOrganizationCode(String organizationCode) {
            this.organizationCode = organizationCode;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public void setOrganizationName(String organizationName) {
            this.organizationName = organizationName;
        }

        public int getOrderState() {
            return orderState;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        /**
         * 将逗号分隔的推送标签拆分为列表，没有标签时返回null
         */
        public List<String> getPushTagsList() {
            // TextUtils.isEmpty is true for both null and "", so either one returns null rather
            // than an empty list. Callers must therefore check for null before iterating.
            if (TextUtils.isEmpty(pushTags)) {
                return null;
            }
            List<String> tagList = new ArrayList<>();
            // The separator is a regex, and String.split drops trailing empty strings. "a,b,"
            // gives [a, b], "a,,b" gives [a, "", b], and "," alone gives an empty array, hence an
            // empty list rather than null. Spaces are kept, so "a, b" gives [a, " b"].
            String[] tags = pushTags.split(",");
            // The tags are copied into a fresh ArrayList, so a caller may add or remove entries
            // without affecting pushTags or lists returned to other callers.
            Collections.addAll(tagList, tags);
            return tagList;
        }
    }

}
