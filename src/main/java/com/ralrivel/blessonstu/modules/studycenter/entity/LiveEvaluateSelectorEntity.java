package com.ralrivel.blessonstu.modules.studycenter.entity;

/**
 * One option of the live evaluation's progress or difficulty grid. value is what gets submitted;
 * selector marks the chosen option and is set on the client only.
 */
public class LiveEvaluateSelectorEntity {

    private int value;
    private String label;
    private String shortLabel;
    private boolean selector;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getShortLabel() {
        return shortLabel;
    }

    public void setShortLabel(String shortLabel) {
        this.shortLabel = shortLabel;
    }

    public boolean isSelector() {
        return selector;
    }

    public void setSelector(boolean selector) {
        this.selector = selector;
    }
}
