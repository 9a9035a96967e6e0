package com.ralrivel.blessonstu.modules.studycenter.config;

import com.gensee.entity.InitParam;

/**
 * 直播配置
 */
public class LiveConfig {
    /**
     * One per process. GSLiveActivity stores the join parameters here once it has built them, and
     * the live states read them back when the class begins.
     */
    private static LiveConfig ins = new LiveConfig();
    private InitParam initParam;

    public static LiveConfig getIns() {
        return ins;
    }

    public void setInitParam(InitParam initParam) {
        this.initParam = initParam;
    }

    public InitParam getInitParam() {
        return initParam;
    }
}
