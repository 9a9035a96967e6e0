package com.meizu.pay.base.util;

import java.util.UUID;

/**
 * Identifies one pay session in the usage events: a new uuid per pay page, and its task id.
 */
public class UUIDUtil {
    public static int sCurTaskId;
    private static String sUUID;

    public static void initUUID() {
        sUUID = UUID.randomUUID().toString();
    }

    public static String getUUID() {
        if (sUUID == null) {
            initUUID();
        }
        return sUUID;
    }
}
