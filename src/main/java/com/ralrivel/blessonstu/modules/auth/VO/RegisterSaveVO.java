/*
 * Carries what several login and register responses return: the session id, two grade lists, a
 * gift flag, profile fields, area logic codes, a cancellation record and a phone-binding flag.
 * Every member is a plain field with a getter and setter, so any decision made from these values
 * happens in the calling code.
 */
package com.ralrivel.blessonstu.modules.auth.VO;

import com.google.gson.annotations.SerializedName;
import com.ralrivel.blessonstu.modules.auth.entity.GradeEntity;
import com.ralrivel.blessonstu.modules.login.vo.CancellationLogEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 注册、验证码登录、微信登录、快速登录的返回：会话id和完善信息所需的资料。
 * 资料不全（昵称、地区、年级）时进入完善信息页。
 */
public class RegisterSaveVO extends BaseResponseObj {

    /**
     * 登录Session，与 LoginVO 同一个键
     */
    @SerializedName("KEY-SESSIONID")
    private String keySessionId;

    /**
     * 年级列表（注册返回）
     */
    private List<GradeEntity> list;

    /**
     * 年级列表（登录返回）
     */
    private List<GradeEntity> gradeList;

    /**
     * 账户是否有奖品未领取
     */
    private boolean hasGifts;

    private String actionId;

    private String nickName;

    private String areaName;

    /**
     * 年级代码，"0000" 表示未选年级
     */
    private String gradeCode;

    /**
     * The three logic codes are independent strings; nothing here checks that they belong together
     * or that they match areaName.
     */
    private String provinceLogicCode;

    private String cityLogicCode;

    private String countyLogicCode;

    /**
     * 注销记录，没有时为 null
     */
    private CancellationLogEntity cancellationLog;

    /**
     * 微信登录：1 需要绑定手机号
     */
    private int needPhone;

    /**
     * The field is filled from the JSON key "KEY-SESSIONID" through Gson's SerializedName, since a
     * hyphenated name cannot be a Java field name.
     */
    public String getKeySessionId() {
        return keySessionId;
    }

    public void setKeySessionId(String keySessionId) {
        this.keySessionId = keySessionId;
    }

    /**
     * These are two separate grade lists; reading one never falls back to the other, so a caller
     * must pick the one its response fills.
     */
    public List<GradeEntity> getList() {
        return list;
    }

    public void setList(List<GradeEntity> list) {
        this.list = list;
    }

    public List<GradeEntity> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<GradeEntity> gradeList) {
        this.gradeList = gradeList;
    }

    /**
     * hasGifts and needPhone are primitives, so if never set they hold Java's defaults, false and
     * 0.
     */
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    /**
     * gradeCode is a string, so the "0000" value must be compared as text, not as a number.
     */
    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getProvinceLogicCode() {
        return provinceLogicCode;
    }

    public void setProvinceLogicCode(String provinceLogicCode) {
        this.provinceLogicCode = provinceLogicCode;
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

    public CancellationLogEntity getCancellationLog() {
        return cancellationLog;
    }

    public void setCancellationLog(CancellationLogEntity cancellationLog) {
        this.cancellationLog = cancellationLog;
    }

    public int getNeedPhone() {
        return needPhone;
    }

    public void setNeedPhone(int needPhone) {
        this.needPhone = needPhone;
    }
}
