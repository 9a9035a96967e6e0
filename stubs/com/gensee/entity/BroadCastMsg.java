// Stand-in for the Gensee live/replay SDK: a room's broadcast (system) message.
package com.gensee.entity;

public class BroadCastMsg {
    private final String content;

    public BroadCastMsg(String content) { this.content = content; }

    public String getContent() { return content; }
}
