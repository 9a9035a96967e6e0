/*
 * Holds a list of OrganizationEntity items on a BaseResponseObj subclass with plain accessors.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.blessonstu.modules.takecourse.entity.OrganizationEntity;
import com.ralrivel.http.http.BaseResponseObj;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 题库机构vo
 */
public class OrganizationVo extends BaseResponseObj {

    /**
     * Gson reads and writes this field under the key list, so renaming the Java field leaves the
     * JSON name unchanged.
     */
    @SerializedName(value = "list")
    private List<OrganizationEntity> list;

    public List<OrganizationEntity> getList() {
        return list;
    }

    public void setList(List<OrganizationEntity> list) {
        this.list = list;
    }
}
