/*
 * One middle node of a three-level region tree. It sits between ProvinceBean and TownBean and
 * holds a name, a code and its districts. getChildren never returns null, because it swaps a
 * missing list for an empty one.
 */
package com.ralrivel.blessonstu.modules.mine.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 市：地区树的第二层，children为该市的区县（可以没有）
 */
public class CityBean {

    private String name;
    private String logicCode;
    private List<TownBean> children;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogicCode() {
        return logicCode;
    }

    public void setLogicCode(String logicCode) {
        this.logicCode = logicCode;
    }

    /**
     * 没有区县的市返回空列表，选择地区时按“没有区县”处理
     */
    public List<TownBean> getChildren() {
        // The new empty list is stored in the field, so items added to the returned list stay on
        // this city.
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void setChildren(List<TownBean> children) {
        this.children = children;
    }
}
