package com.ralrivel.blessonstu.modules.studycenter.vo;

/**
 * A message from the live web socket, once Base64-decoded:
 * {"action":"commonMessage","data":{"action":"fastAnswer","toUserId":"","data":{"action":"start",...}}}
 * For a commonMessage the inner data names the IAction class (data.action) and carries the method
 * call as a JSON string (data.data), whose own "action" is the method to run.
 */
public class ActionObjectVO {

    private String action;
    private ActionData data;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public ActionData getData() {
        return data;
    }

    public void setData(ActionData data) {
        this.data = data;
    }

    public static class ActionData {
        private String action;
        private String toUserId;
        /**
         * Kept as text: the receiving action parses it again.
         */
        private String data;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getToUserId() {
            return toUserId;
        }

        public void setToUserId(String toUserId) {
            this.toUserId = toUserId;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }
}
