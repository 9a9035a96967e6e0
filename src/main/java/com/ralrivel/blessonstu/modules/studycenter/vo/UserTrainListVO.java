/*
 * Response wrapper that adds list, the trainings as UserTrainEntity summaries; the list is null
 * rather than empty when never set.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 用户培训列表返回对象
 */

public class UserTrainListVO extends BaseResponseObj{
    private List<UserTrainEntity> list;

    public List<UserTrainEntity> getList() {
        return list;
    }

    public void setList(List<UserTrainEntity> list) {
        this.list = list;
    }
}
