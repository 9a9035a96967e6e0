/*
 * Plain holder for one area's name, shortName and logicCode, each stored and returned as is; no
 * field is derived from another, and equality is object identity because equals is not overridden.
 */
package com.ralrivel.blessonstu.modules.auth.entity;

/**
 * 区域实体（省、市、区县）。列表按 shortName 分组显示。
 */
public class AreaEntity {

    /**
     * 区域名
     */
    private String name;

    /**
     * 简称（分组标签）
     */
    private String shortName;

    /**
     * 逻辑代码，作为下一级的 parentCode
     */
    private String logicCode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getLogicCode() {
        return logicCode;
    }

    public void setLogicCode(String logicCode) {
        this.logicCode = logicCode;
    }
}
