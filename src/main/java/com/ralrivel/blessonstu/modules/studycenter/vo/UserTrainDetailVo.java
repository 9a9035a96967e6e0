/*
 * Response wrapper whose single added field, object, holds the whole training detail, with its
 * topics, chapters and teachers, or null if never set.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import com.ralrivel.http.http.BaseResponseObj;

/**
 * 用户培训详情返回对象
 */

public class UserTrainDetailVo extends BaseResponseObj{
    private UserTrainDetailEntity object;

    public UserTrainDetailEntity getObject() {
        return object;
    }

    public void setObject(UserTrainDetailEntity object) {
        this.object = object;
    }
}
