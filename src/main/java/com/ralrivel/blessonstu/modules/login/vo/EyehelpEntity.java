package com.ralrivel.blessonstu.modules.login.vo;

/**
 * 护眼设置（登录返回的 eyehelp）。字段名即 JSON 键。
 */
public class EyehelpEntity {

    /**
     * 个性化推荐状态：1 开启，2 关闭，0 未设置
     */
    private int personalizeStatus;

    public int getPersonalizeStatus() {
        return personalizeStatus;
    }

    public void setPersonalizeStatus(int personalizeStatus) {
        this.personalizeStatus = personalizeStatus;
    }
}
