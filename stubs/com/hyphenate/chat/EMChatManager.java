// Stand-in for the Hyphenate (Easemob) chat SDK: one user's conversations, in memory. Sending a
// message files it in its conversation and ends with the message's status callback.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final EMClient client;
    private final Map<String, EMConversation> conversations = new LinkedHashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener l) {
        if (!listeners.contains(l)) listeners.add(l);
    }

    public void removeMessageListener(EMMessageListener l) {
        listeners.remove(l);
    }

    /** Conversations live in memory only: there is nothing stored to load. */
    public void loadAllConversations() {
    }

    public synchronized EMConversation getConversation(String id) {
        return conversations.get(id);
    }

    public synchronized EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        EMConversation c = conversations.get(id);
        if (c == null && createIfNotExists && id != null) {
            c = new EMConversation(id, type);
            conversations.put(id, c);
        }
        return c;
    }

    /** The message with the id, from whichever conversation holds it, or null. */
    public synchronized EMMessage getMessage(String msgId) {
        for (EMConversation c : conversations.values()) {
            EMMessage m = c.getMessage(msgId, false);
            if (m != null) return m;
        }
        return null;
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(conversations);
    }

    /** Those of the type, the one with the latest message first. */
    public synchronized List<EMConversation> getConversationsByType(EMConversation.EMConversationType type) {
        List<EMConversation> list = new ArrayList<>();
        for (EMConversation c : conversations.values()) {
            if (c.getType() == type) list.add(c);
        }
        Collections.sort(list, (a, b) -> Long.compare(last(b), last(a)));
        return list;
    }

    private static long last(EMConversation c) {
        EMMessage m = c.getLastMessage();
        return m == null ? 0 : m.getMsgTime();
    }

    /**
     * deleteMessages is ignored here: the conversation and its messages simply leave the in-memory
     * map either way, whereas the SDK uses the flag to decide whether the stored messages are
     * deleted as well.
     */
    public synchronized boolean deleteConversation(String id, boolean deleteMessages) {
        return conversations.remove(id) != null;
    }

    public synchronized int getUnreadMessageCount() {
        int n = 0;
        for (EMConversation c : conversations.values()) n += c.getUnreadMsgCount();
        return n;
    }

    public synchronized void markAllConversationsAsRead() {
        for (EMConversation c : conversations.values()) c.markAllMessagesAsRead();
    }

    /**
     * Here the message is filed and reported as SUCCESS through onSuccess before this call
     * returns, on the calling thread, and nothing leaves the process; the Hyphenate SDK sends it
     * to its server and reports the outcome to the status callback later, off the calling thread.
     */
    public void sendMessage(EMMessage message) {
        EMCallBack cb = message.getMessageStatusCallback();
        if (client.getCurrentUser() == null) {
            message.setStatus(EMMessage.Status.FAIL);
            if (cb != null) cb.onError(EMError.USER_NOT_LOGIN, "not logged in");
            return;
        }
        if (message.getTo() == null || message.getTo().isEmpty()) {
            message.setStatus(EMMessage.Status.FAIL);
            if (cb != null) cb.onError(EMError.MESSAGE_INVALID, "no receiver");
            return;
        }
        message.setFrom(client.getCurrentUser());
        EMConversation.EMConversationType type = message.getChatType() == EMMessage.ChatType.GroupChat
                ? EMConversation.EMConversationType.GroupChat
                : message.getChatType() == EMMessage.ChatType.ChatRoom
                ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.Chat;
        message.setStatus(EMMessage.Status.INPROGRESS);
        getConversation(message.conversationId(), type, true).appendMessage(message);
        message.setStatus(EMMessage.Status.SUCCESS);
        if (cb != null) cb.onSuccess();
    }

    /** Files messages that arrived and tells the listeners; command messages are not kept. */
    public void onMessagesArrived(List<EMMessage> messages) {
        List<EMMessage> chat = new ArrayList<>();
        List<EMMessage> cmd = new ArrayList<>();
        for (EMMessage m : messages) {
            if (m.getType() == EMMessage.Type.CMD) {
                cmd.add(m);
                continue;
            }
            EMConversation.EMConversationType type = m.getChatType() == EMMessage.ChatType.GroupChat
                    ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.Chat;
            getConversation(m.conversationId(), type, true).insertMessage(m);
            chat.add(m);
        }
        for (EMMessageListener l : listeners) {
            if (!chat.isEmpty()) l.onMessageReceived(chat);
            if (!cmd.isEmpty()) l.onCmdMessageReceived(cmd);
        }
    }
}
