/*
 * Response body for one page of system messages: the pager from the pay module's
 * PagerControlEntity plus the messages on that page. Each message carries a title, text, a time,
 * and an action code with its JSON parameters.
 */
package com.ralrivel.blessonstu.modules.clazz.vo;

import com.ralrivel.blessonstu.modules.pay.entity.PagerControlEntity;
import com.ralrivel.http.http.BaseResponseObj;

import java.util.Date;
import java.util.List;

/**
 * 系统消息列表（分页）
 */
public class SystemMessageVO extends BaseResponseObj {

    private PagerControlEntity pager;
    /**
     * Null when no messages were set.
     */
    private List<SystemnNews> list;

    public PagerControlEntity getPager() {
        return pager;
    }

    public void setPager(PagerControlEntity pager) {
        this.pager = pager;
    }

    public List<SystemnNews> getList() {
        return list;
    }

    public void setList(List<SystemnNews> list) {
        this.list = list;
    }

    /**
     * 一条系统消息：actionCode决定按钮去向，paramJson是去向需要的参数
     */
    public static class SystemnNews {
        private String title;
        private String contentText;
        /**
         * createTime is a Date, not a string, so whatever fills it must parse the time.
         */
        private Date createTime;
        private String actionCode;
        /**
         * paramJson stays an unparsed string; reading it is left to whoever handles actionCode.
         */
        private String paramJson;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContentText() {
            return contentText;
        }

        public void setContentText(String contentText) {
            this.contentText = contentText;
        }

        public Date getCreateTime() {
            return createTime;
        }

        public void setCreateTime(Date createTime) {
            this.createTime = createTime;
        }

        public String getActionCode() {
            return actionCode;
        }

        public void setActionCode(String actionCode) {
            this.actionCode = actionCode;
        }

        public String getParamJson() {
            return paramJson;
        }

        public void setParamJson(String paramJson) {
            this.paramJson = paramJson;
        }
    }
}
