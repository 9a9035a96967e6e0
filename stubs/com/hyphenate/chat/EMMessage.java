// Stand-in for the Hyphenate (Easemob) chat SDK: one chat message, kept in memory.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }
    public enum ChatType { Chat, GroupChat, ChatRoom }
    public enum Direct { SEND, RECEIVE }
    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    private final Type type;
    private final Direct direct;
    private String msgId = UUID.randomUUID().toString();
    private String from;
    private String to;
    private long msgTime = System.currentTimeMillis();
    private ChatType chatType = ChatType.Chat;
    private EMMessageBody body;
    private Status status = Status.CREATE;
    private boolean unread;
    private EMCallBack statusCallback;
    private final Map<String, Object> attributes = new HashMap<>();

    private EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.SEND);
        m.from = EMClient.getInstance().getCurrentUser();
        return m;
    }

    public static EMMessage createReceiveMessage(Type type) {
        EMMessage m = new EMMessage(type, Direct.RECEIVE);
        m.to = EMClient.getInstance().getCurrentUser();
        m.unread = true;
        return m;
    }

    public static EMMessage createTxtSendMessage(String content, String to) {
        EMMessage m = createSendMessage(Type.TXT);
        m.body = new EMTextMessageBody(content);
        m.to = to;
        return m;
    }

    /** Null when the picture file isn't there. */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginal, String to) {
        java.io.File f = new java.io.File(filePath);
        if (!f.exists()) return null;
        EMMessage m = createSendMessage(Type.IMAGE);
        m.body = new EMImageMessageBody(f, sendOriginal);
        m.to = to;
        return m;
    }

    /** Null when the recording file isn't there. */
    public static EMMessage createVoiceSendMessage(String filePath, int timeLength, String to) {
        java.io.File f = new java.io.File(filePath);
        if (!f.exists()) return null;
        EMMessage m = createSendMessage(Type.VOICE);
        m.body = new EMVoiceMessageBody(f, timeLength);
        m.to = to;
        return m;
    }

    public Type getType() { return type; }
    public Direct direct() { return direct; }
    public String getMsgId() { return msgId; }
    public void setMsgId(String id) { msgId = id; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public long getMsgTime() { return msgTime; }
    public void setMsgTime(long t) { msgTime = t; }
    public ChatType getChatType() { return chatType; }
    public void setChatType(ChatType t) { chatType = t; }
    public EMMessageBody getBody() { return body; }
    public void addBody(EMMessageBody b) { body = b; }
    public Status status() { return status; }
    public void setStatus(Status s) { status = s; }
    public boolean isUnread() { return unread; }
    public void setUnread(boolean u) { unread = u; }
    public void setMessageStatusCallback(EMCallBack cb) { statusCallback = cb; }
    EMCallBack getMessageStatusCallback() { return statusCallback; }

    /** The conversation this message belongs to: the other party, or the group. */
    public String conversationId() {
        if (chatType != ChatType.Chat || direct == Direct.SEND) {
            return to;
        }
        return from;
    }

    /**
     * Only String, int and boolean values are kept in this stub, and int and boolean come back
     * only through getters with a default; the Hyphenate SDK also takes long, JSONObject and
     * JSONArray values, and has getters without a default that throw HyphenateException.
     */
    public void setAttribute(String key, String value) { attributes.put(key, value); }
    public void setAttribute(String key, int value) { attributes.put(key, value); }
    public void setAttribute(String key, boolean value) { attributes.put(key, value); }

    public String getStringAttribute(String key) throws HyphenateException {
        Object v = attributes.get(key);
        if (!(v instanceof String)) {
            throw new HyphenateException(EMError.ATTRIBUTE_NOT_FOUND, "attribute " + key + " not found");
        }
        return (String) v;
    }

    public String getStringAttribute(String key, String def) {
        Object v = attributes.get(key);
        return v instanceof String ? (String) v : def;
    }

    public int getIntAttribute(String key, int def) {
        Object v = attributes.get(key);
        return v instanceof Integer ? (Integer) v : def;
    }

    public boolean getBooleanAttribute(String key, boolean def) {
        Object v = attributes.get(key);
        return v instanceof Boolean ? (Boolean) v : def;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }
}
