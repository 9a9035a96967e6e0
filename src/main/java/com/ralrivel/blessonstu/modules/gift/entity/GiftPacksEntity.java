package com.ralrivel.blessonstu.modules.gift.entity;

import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 新人礼包领取响应实体: the items given, each with its name and type (1 coupon, 4 or 8 gift);
 * null when there is nothing to give.
 */
public class GiftPacksEntity extends BaseResponseObj {

    private List<GiftListEntity.ListBean> list;

    public List<GiftListEntity.ListBean> getList() {
        return list;
    }

    public void setList(List<GiftListEntity.ListBean> list) {
        this.list = list;
    }
}
