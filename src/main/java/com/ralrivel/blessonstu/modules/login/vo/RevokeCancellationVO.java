/*
 * Adds a single boolean to the common response base class. It is false until setResult is called.
 */
package com.ralrivel.blessonstu.modules.login.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 注销、家长监护等操作的结果 实体类
 */

public class RevokeCancellationVO extends BaseResponseObj {

    /**
     * 操作是否成功（如家长监护码是否正确）
     */
    private boolean result;

    public boolean isResult() {
        return result;
    }

    public void setResult(boolean result) {
        this.result = result;
    }
}
