// Stand-in for the Hyphenate (Easemob) chat SDK: a chat group the user is in.
package com.hyphenate.chat;

public class EMGroup {
    private final String groupId;
    private String groupName;

    EMGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() { return groupId; }
    public String getGroupName() { return groupName; }
    void setGroupName(String name) { groupName = name; }
}
