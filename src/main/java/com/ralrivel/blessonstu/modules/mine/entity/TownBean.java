/*
 * Leaf node of the region tree. It holds a name and a code, has no children, and checks neither
 * value.
 */
package com.ralrivel.blessonstu.modules.mine.entity;

/**
 * 区县：地区树的最后一层
 */
public class TownBean {

    private String name;
    private String logicCode;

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
}
