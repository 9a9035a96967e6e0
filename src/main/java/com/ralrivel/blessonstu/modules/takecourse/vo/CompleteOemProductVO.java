/*
 * Holds two int indicators, isOemCard and isCompleteOem, on a BaseResponseObj subclass with plain
 * accessors.
 */
package com.ralrivel.blessonstu.modules.takecourse.vo;

import com.ralrivel.http.http.BaseResponseObj;

/*
 * 产品Oem相关完善
 */
public class CompleteOemProductVO extends BaseResponseObj {

    /*
     * 是否是OEM定制卡信息
     */
    private int isOemCard;

    /*
     * 是否完善Oem得产品信息
     */
    private int isCompleteOem;

    /**
     * Returns 0 unless setIsOemCard ran; neither setter limits its int to a fixed set of values.
     */
    public int getIsOemCard() {
        return isOemCard;
    }

    public void setIsOemCard(int isOemCard) {
        this.isOemCard = isOemCard;
    }

    public int getIsCompleteOem() {
        return isCompleteOem;
    }

    public void setIsCompleteOem(int isCompleteOem) {
        this.isCompleteOem = isCompleteOem;
    }
}
