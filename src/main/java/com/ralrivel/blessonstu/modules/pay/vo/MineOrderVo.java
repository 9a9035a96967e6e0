/*
 * Response body for one page of the user's orders: the order rows plus the paging state, carried
 * beside the fields the shared response base supplies. Both fields stay null until their setters
 * run.
 */
package com.ralrivel.blessonstu.modules.pay.vo;

import com.ralrivel.blessonstu.modules.pay.entity.OrderInfoEntity;
import com.ralrivel.blessonstu.modules.pay.entity.PagerControlEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 我的订单列表：一页订单和分页信息
 */
public class MineOrderVo extends BaseResponseObj {

    /**
     * The setter keeps the list reference it is given, so later changes to that list show through
     * getList.
     */
    private List<OrderInfoEntity> list;
    private PagerControlEntity pager;

    public List<OrderInfoEntity> getList() {
        return list;
    }

    public void setList(List<OrderInfoEntity> list) {
        this.list = list;
    }

    public PagerControlEntity getPager() {
        return pager;
    }

    public void setPager(PagerControlEntity pager) {
        this.pager = pager;
    }
}
