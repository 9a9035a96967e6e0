/*
 * Holds app-wide constants: the bundled H5 page and document-preview URL pattern, time units in
 * milliseconds, intent extra and training-id keys, and request and result codes.
 */
package com.ralrivel.blessonstu.common;

public class Consts {

    public static final String H5_URL = "file:///android_asset/dist/index.html";
    //在线预览文档链接
    public static final String VIEW_RESOURCE_FUNCTION_URL = "https://docs-preview.example/?ssl=1&furl=%s";

    /**
     * MINUTE is 60,000 and SECOND is 1,000 milliseconds, both as int.
     */
    public static final int MINUTE = 60 * 1000;
    public static final int SECOND = 1000;

    /**
     * Evaluated in int arithmetic as 1000*60*60*24 = 86,400,000, which fits in an int before it is
     * widened to long.
     */
    public static final long TIME_IN_MILLIS_OF_DAY = 1000 * 60 * 60 * 24;

    public static final String USER_TRAIN_ID = "userTrainId";
    public static final String TRAIN_ID = "trainId";
    public static final String TRAIN_ACTIVITY_ID = "trainActivityId";

    public class Extra {
        public static final String EXTRA_FROM_USER_ID = "EXTRA_FROM_USER_ID";
        public static final String EXTRA_PHONE = "EXTRA_PHONE";
        public static final String EXTRA_CHAT_TYPE = "EXTRA_CHAT_TYPE";
    }

    public class RequestCodes {
        public static final int AUTH_FIND_PASS_GO_RESET_PASS = 28673;
        public static final int AUTH_FIND_PASS_SEND_CODE = 28674;
        public static final int REQ_CAMERA_SELECT_IMAGE_FROM_ALBUM = 28675;
        public static final int REQ_CAMERA_TAKE_PICTURE = 28676;
    }

    public class ResultCodes {
        public static final int RETURN_LOGIN = 28673;
    }

    public class Mine {
        public static final String LEfT = "（";
        public static final String RIGHT = "）";
        public static final String TO = "-";
    }

    public class HuanXin {
        public static final String USER_PASS = "";
    }
}
