/*
 * Carries the area found for a location: one full name string, plus a code and a name for each of
 * the province, city and county levels. Every accessor just stores or returns its field.
 */
package com.ralrivel.blessonstu.modules.auth.VO;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 根据定位的 adcode 查到的区域详情
 */
public class GetRestApiDetailVO extends BaseResponseObj {

    /**
     * 完整区域名（省 市 区县）
     */
    private String areaName;
    /**
     * areaName is stored separately and never rebuilt from the three level names, so changing one
     * of them leaves it as it was.
     */
    private String provinceCode;
    private String provinceName;
    /**
     * Codes and names are kept in parallel pairs; setting a code does not update its name.
     */
    private String cityCode;
    private String cityName;
    private String countyCode;
    private String countyName;

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCountyCode() {
        return countyCode;
    }

    public void setCountyCode(String countyCode) {
        this.countyCode = countyCode;
    }

    public String getCountyName() {
        return countyName;
    }

    public void setCountyName(String countyName) {
        this.countyName = countyName;
    }
}
