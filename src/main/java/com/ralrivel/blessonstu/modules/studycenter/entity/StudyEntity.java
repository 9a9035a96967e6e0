package com.ralrivel.blessonstu.modules.studycenter.entity;

/**
 * One selectable lesson of a live study: its name and the address to open. haveChecked marks the
 * entry now shown and is set on the client only.
 */
public class StudyEntity {

    private String name;
    private String resourceUrl;
    private boolean haveChecked;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }

    public boolean isHaveChecked() {
        return haveChecked;
    }

    public void setHaveChecked(boolean haveChecked) {
        this.haveChecked = haveChecked;
    }
}
