/*
 * Response carrying two lists of LiveEvaluateSelectorEntity, one for degree and one for progress,
 * each read and written through plain accessors.
 */
package com.ralrivel.blessonstu.modules.studycenter.vo;

import com.ralrivel.blessonstu.modules.studycenter.entity.LiveEvaluateSelectorEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

public class LiveEvaluateSelectorVo extends BaseResponseObj {


    /**
     * Package-private rather than private, so other classes in this package can reach both lists
     * without the accessors.
     */
    List<LiveEvaluateSelectorEntity> degreeList;

    List<LiveEvaluateSelectorEntity> progressList;

    public List<LiveEvaluateSelectorEntity> getDegreeList() {
        return degreeList;
    }

    public void setDegreeList(List<LiveEvaluateSelectorEntity> degreeList) {
        this.degreeList = degreeList;
    }

    public List<LiveEvaluateSelectorEntity> getProgressList() {
        return progressList;
    }

    public void setProgressList(List<LiveEvaluateSelectorEntity> progressList) {
        this.progressList = progressList;
    }
}
