/*
 * Holds shared string constants used as event tags.
 */
package com.ralrivel.blessonstu.utils;

public class EventBusTags {

    /**
     * 课程已经购买
     */
    public static final String CIA_ALREADY_BOUGHT = "event_already_bought";
}
