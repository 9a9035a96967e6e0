package com.ralrivel.blessonstu.modules.studycenter.vo;

/**
 * One mark of the class detail's topic index: the 1-based topic number it points at and its
 * label. The marks are indexInterval topics apart.
 */
public class UserTrainDetailIndexEntity {

    private int index;
    private String name;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
