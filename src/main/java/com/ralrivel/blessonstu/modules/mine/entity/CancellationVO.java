/*
 * Response object for an account-cancellation request. It holds the operation id, a list of
 * reasons shown when the request is rejected, and the approval time as a string. All fields are
 * set and read through plain getters and setters.
 */
package com.ralrivel.blessonstu.modules.mine.entity;

import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

public class CancellationVO extends BaseResponseObj {
    /**
     * 操作id
     */
    private String cancellationId;
    /**
     * 申请拒绝显示原因
     */
    private List<String> failMassage;
    /**
     * 申请审核通过的时间
     */
    private String cancellationDate;

    public String getCancellationId() {
        return cancellationId;
    }

    public void setCancellationId(String cancellationId) {
        this.cancellationId = cancellationId;
    }

    /**
     * This may be null when the response has no rejection reasons.
     */
    public List<String> getFailMassage() {
        return failMassage;
    }

    public void setFailMassage(List<String> failMassage) {
        this.failMassage = failMassage;
    }

    public String getCancellationDate() {
        return cancellationDate;
    }

    public void setCancellationDate(String cancellationDate) {
        this.cancellationDate = cancellationDate;
    }
}
