/*
 * String keys used by the stats SDK: service config keys and the subject name for extra event
 * attributes.
 */
package com.meizu.statsapp.v3;

final class Constants {
    static final String SDK_INSTANCE_SERVICE_KEY_INITCONFIG = "initconfig";
    static final String SDK_INSTANCE_SERVICE_KEY_PKGKEY = "pkgKey";
    static final String SDK_INSTANCE_SERVICE_KEY_PKGTYPE = "pkgType";

    //调用时带上的扩展属性对应的主体名称
    static final String EVENT_ATTRIB_SUBJECT_KEY = "event_attrib";
}
