// Stand-in for the Gensee live/replay SDK: one chat message of a room.
package com.gensee.entity;

public class ChatMsg {
    private String id;
    private int chatMsgType;
    private String content;
    private String richText;
    private long senderId;
    private String sender;
    private long timeStamp = System.currentTimeMillis();

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getChatMsgType() { return chatMsgType; }
    public void setChatMsgType(int type) { chatMsgType = type; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getRichText() { return richText; }
    public void setRichText(String richText) { this.richText = richText; }
    public long getSenderId() { return senderId; }
    public void setSenderId(long senderId) { this.senderId = senderId; }
    public String getSender() { return sender; }
    public void setSender(String sender) { this.sender = sender; }
    public long getTimeStamp() { return timeStamp; }
}
