// Stand-in for the Gensee live/replay SDK: a user in a room.
package com.gensee.routine;

public class UserInfo {
    private final long userId;
    private final String name;

    public UserInfo(long userId, String name) {
        this.userId = userId;
        this.name = name;
    }

    public long getUserId() { return userId; }
    public String getName() { return name; }

    @Override
    public String toString() {
        return "UserInfo{" + userId + ", " + name + "}";
    }
}
