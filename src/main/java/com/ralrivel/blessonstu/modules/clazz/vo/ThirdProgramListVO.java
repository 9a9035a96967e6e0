/*
 * Response payload holding a single list of AdvertisementEntity items as progList, with a getter
 * and setter on top of BaseResponseObj's fields.
 */
package com.ralrivel.blessonstu.modules.clazz.vo;

import com.ralrivel.blessonstu.modules.takecourse.entity.AdvertisementEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

public class ThirdProgramListVO extends BaseResponseObj {

    private List<AdvertisementEntity> progList;

    public List<AdvertisementEntity> getProgList() {
        return progList;
    }

    public void setProgList(List<AdvertisementEntity> progList) {
        this.progList = progList;
    }
}
