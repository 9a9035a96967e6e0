// Stand-in for the Gensee live/replay SDK: one server (IDC) the room can be reached through, with its ping time.
package com.gensee.entity;

public class PingEntity {
    private final String code;
    private final long speed;

    public PingEntity(String code, long speed) {
        this.code = code;
        this.speed = speed;
    }

    public String getCode() { return code; }
    public long getSpeed() { return speed; }
}
