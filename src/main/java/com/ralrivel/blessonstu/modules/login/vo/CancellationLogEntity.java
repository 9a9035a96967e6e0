/*
 * Plain holder for one account cancellation record from the login response, with no checks on any
 * field. A missing status reads as 0, which the table above counts as a normal login. A missing
 * createTime also reads as 0.
 */
package com.ralrivel.blessonstu.modules.login.vo;

/**
 * 账号注销记录（登录返回的 cancellationLog）。字段名即 JSON 键。
 * status: 0/1/3/8 正常登录，2 已提交申请，4 申请未通过，5/6/7 注销中不可用。
 */
public class CancellationLogEntity {

    /**
     * 注销申请id，撤销注销时作为 cancellationId 上传
     */
    private String id;

    /**
     * 注销状态
     */
    private int status;

    /**
     * 申请时间（毫秒）
     */
    private long createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
