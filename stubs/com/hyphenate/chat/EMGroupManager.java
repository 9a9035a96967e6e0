// Stand-in for the Hyphenate (Easemob) chat SDK's groups. With no chat server, the groups the user
// is in are those of the user's group conversations; a group's name is the one the operator's server
// gave it (nameGroup), else its id.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
    private final EMClient client;
    private final Map<String, EMGroup> known = new HashMap<>();
    private final Map<String, String> names = new HashMap<>();

    EMGroupManager(EMClient client) {
        this.client = client;
    }

    /** Groups live in memory only: there is nothing stored to load. */
    public void loadAllGroups() {
    }

    public synchronized List<EMGroup> getAllGroups() {
        List<EMGroup> list = new ArrayList<>();
        for (EMConversation c : client.chatManager().getConversationsByType(EMConversation.EMConversationType.GroupChat)) {
            EMGroup g = known.get(c.conversationId());
            if (g == null) {
                g = new EMGroup(c.conversationId(), names.getOrDefault(c.conversationId(), c.conversationId()));
                known.put(g.getGroupId(), g);
            }
            list.add(g);
        }
        return list;
    }

    /** The chat server's side, not the SDK's: the operator's server names a group it keeps there. */
    public synchronized void nameGroup(String groupId, String groupName) {
        names.put(groupId, groupName);
        known.remove(groupId);
    }

    public synchronized EMGroup getGroup(String groupId) {
        for (EMGroup g : getAllGroups()) {
            if (g.getGroupId().equals(groupId)) return g;
        }
        return null;
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        if (client.getCurrentUser() == null) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "not logged in");
        }
        return getAllGroups();
    }
}
