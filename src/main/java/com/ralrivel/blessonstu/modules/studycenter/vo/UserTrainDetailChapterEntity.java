package com.ralrivel.blessonstu.modules.studycenter.vo;

/**
 * One chapter tab of the class detail. index is the 1-based number of the chapter's first topic;
 * selected is set on the client only, to highlight the tab.
 */
public class UserTrainDetailChapterEntity {

    private int index;
    private String name;
    private String subName;
    private transient boolean selected;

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

    public String getSubName() {
        return subName;
    }

    public void setSubName(String subName) {
        this.subName = subName;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
