/*
 * Event object carrying one string, given at construction and readable or replaceable through its
 * accessors; the field itself is package-private.
 */
package com.ralrivel.blessonstu.modules.main.eventbus;

public class EventRefreshChat {
    String BEGIN_REFRESH;

    public String getBEGIN_REFRESH() {
        return BEGIN_REFRESH;
    }

    public void setBEGIN_REFRESH(String BEGIN_REFRESH) {
        this.BEGIN_REFRESH = BEGIN_REFRESH;
    }

    public EventRefreshChat(String BEGIN_REFRESH) {
        this.BEGIN_REFRESH = BEGIN_REFRESH;
    }
}
