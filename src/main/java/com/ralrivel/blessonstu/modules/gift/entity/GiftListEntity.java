/*
 * Response body for one page of the user's gifts: the remaining booking count, the pager and the
 * gift entries on that page. Each entry keeps its end time as a string and its type as an int
 * code; nothing here parses or checks them.
 */
package com.ralrivel.blessonstu.modules.gift.entity;

import com.ralrivel.blessonstu.modules.pay.entity.PagerControlEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.List;

/**
 * 礼包列表响应实体: one page of the user's gifts, the pager and the trial bookings left.
 */
public class GiftListEntity extends BaseResponseObj {

    /**
     * 剩余预约次数
     */
    private int inviteCount;
    /**
     * Paging data from the pay module's PagerControlEntity; null until set.
     */
    private PagerControlEntity pager;
    /**
     * Null when the page has no list set.
     */
    private List<ListBean> list;

    public int getInviteCount() {
        return inviteCount;
    }

    public void setInviteCount(int inviteCount) {
        this.inviteCount = inviteCount;
    }

    public PagerControlEntity getPager() {
        return pager;
    }

    public void setPager(PagerControlEntity pager) {
        this.pager = pager;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One gift: itemType 4 is a recorded course, 8 a live course; endTime reads
     * "yyyy-MM-dd HH:mm:ss"; canPreview tells whether it can still be watched.
     */
    public static class ListBean {
        private String id;
        private String itemName;
        private String referName;
        /**
         * endTime stays a string in the pattern noted above; nothing here parses it.
         */
        private String endTime;
        /**
         * itemType values other than 4 and 8, including the default 0, match neither course kind.
         */
        private int itemType;
        private boolean canPreview;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getItemName() {
            return itemName;
        }

        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getReferName() {
            return referName;
        }

        public void setReferName(String referName) {
            this.referName = referName;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        /**
         * The getter is named getCanPreview rather than isCanPreview; the boolean field defaults
         * to false.
         */
        public boolean getCanPreview() {
            return canPreview;
        }

        public void setCanPreview(boolean canPreview) {
            this.canPreview = canPreview;
        }
    }
}
