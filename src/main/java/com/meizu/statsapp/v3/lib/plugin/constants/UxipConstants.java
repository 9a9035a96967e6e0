package com.meizu.statsapp.v3.lib.plugin.constants;

public class UxipConstants {

    /**
     * Address of the stats server (setting): this machine, where the stats-server stand-in listens.
     */
    public static final String SERVER = "http://127.0.0.1:18219";

    /** Events are posted to UPLOAD_URL + pkgKey + "/batch" or "/realtime". */
    public static final String UPLOAD_URL = SERVER + "/uxip/v3/upload/";

    /** The device's UMID is requested here. */
    public static final String UMID_URL = SERVER + "/uxip/v3/umid";

    /** Payload keys the stores read back into their own columns. */
    public static final String KEY_SESSION_ID = "sid";
    public static final String KEY_SOURCE = "source";
}
