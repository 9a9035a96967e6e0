/*
 * Keeps one shared InitParam in an eagerly created singleton. Code stores it through setInitParam
 * and later reads it back through getIns; until it is set, getInitParam returns null.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.replay;

import com.gensee.entity.InitParam;

/**
 * 回放配置
 */

public class DemoConfig {
    private static DemoConfig ins = new DemoConfig();
    private InitParam initParam;

    public static DemoConfig getIns() {
        return ins;
    }

    public void setInitParam(InitParam initParam) {
        this.initParam = initParam;
    }

    public InitParam getInitParam() {
        return initParam;
    }
}
