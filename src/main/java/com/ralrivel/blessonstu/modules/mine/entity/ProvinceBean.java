/*
 * Top node of a three-level region tree. It holds a name, a code and its CityBean children.
 * getChildren never returns null, because it swaps a missing list for an empty one.
 */
package com.ralrivel.blessonstu.modules.mine.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * 省：地区树的第一层，children为该省的市
 */
public class ProvinceBean {

    private String name;
    private String logicCode;
    private List<CityBean> children;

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
     * 没有市的省返回空列表，选择地区时按“没有市”处理
     */
    public List<CityBean> getChildren() {
        // The new empty list is stored in the field, so items added to the returned list stay on
        // this province.
        if (children == null) {
            children = new ArrayList<>();
        }
        return children;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }
}
