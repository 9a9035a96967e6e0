/*
 * Message actions identified by a string code, each with a display label. A map filled at class
 * load resolves an incoming code to its constant.
 */
package com.ralrivel.blessonstu.dict;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum  MessageActionEnum {
    ConfigUserinfo("configUserinfo", "用户信息"),
    commonMessage("commonMessage", "一般消息"),
    Over("over", "下课"),
    FetchOnlineUser("fetchOnlineUser", "获取用户信息"),
    Logout("logout", "用户退出"),
    MustLogout("mustLogout", "强制退出"),
    Login("login", "用户登录"),
    KlassRoomInfo("classRoomInfo", "课前课堂信息"),
    LiveStart("liveStart", "直播开始");

    private String code;
    private String label;
    private static Map<String, MessageActionEnum> _cache = null;

    static {
        // The map is created inside this block, so field order does not matter here.
        _cache = new HashMap<String, MessageActionEnum>();
        for(MessageActionEnum mae: MessageActionEnum.getEnumValues()) {
            _cache.put(mae.getCode(), mae);
        }
    }

    private MessageActionEnum(String code, String label){
        this.code = code;
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Lookup is by code string, not by constant name, and is case-sensitive. "classRoomInfo" gives
     * KlassRoomInfo, while "KlassRoomInfo" and null both give null.
     */
    public static MessageActionEnum parse(String code) {
        return _cache.get(code);
    }

    public static List<MessageActionEnum> getEnumValues() {
        return Arrays.asList(MessageActionEnum.values());
    }
}
