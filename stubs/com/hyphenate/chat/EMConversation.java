// Stand-in for the Hyphenate (Easemob) chat SDK: the messages of one conversation, in memory, in
// the order they were added.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

public class EMConversation {
    public enum EMConversationType { Chat, GroupChat, ChatRoom }

    private final String id;
    private final EMConversationType type;
    private final List<EMMessage> messages = new ArrayList<>();

    EMConversation(String id, EMConversationType type) {
        this.id = id;
        this.type = type;
    }

    public String conversationId() { return id; }
    public EMConversationType getType() { return type; }
    public boolean isGroup() { return type == EMConversationType.GroupChat; }

    /**
     * This returns a copy of every message the conversation holds, whereas the SDK returns only
     * the messages loaded into memory, so callers there must load older ones before they see them.
     */
    public synchronized List<EMMessage> getAllMessages() {
        return new ArrayList<>(messages);
    }

    public synchronized int getAllMsgCount() {
        return messages.size();
    }

    public synchronized EMMessage getLastMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public synchronized EMMessage getMessage(String msgId, boolean markAsRead) {
        for (EMMessage m : messages) {
            if (m.getMsgId().equals(msgId)) {
                if (markAsRead) m.setUnread(false);
                return m;
            }
        }
        return null;
    }

    public synchronized void appendMessage(EMMessage m) {
        messages.add(m);
    }

    public synchronized void insertMessage(EMMessage m) {
        int i = 0;
        while (i < messages.size() && messages.get(i).getMsgTime() <= m.getMsgTime()) i++;
        messages.add(i, m);
    }

    public synchronized void removeMessage(String msgId) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i).getMsgId().equals(msgId)) {
                messages.remove(i);
                return;
            }
        }
    }

    public synchronized int getUnreadMsgCount() {
        int n = 0;
        for (EMMessage m : messages) if (m.isUnread()) n++;
        return n;
    }

    public synchronized void markAllMessagesAsRead() {
        for (EMMessage m : messages) m.setUnread(false);
    }

    public synchronized void markMessageAsRead(String msgId) {
        getMessage(msgId, true);
    }

    public synchronized void clearAllMessages() {
        messages.clear();
    }
}
