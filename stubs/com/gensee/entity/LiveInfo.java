// Stand-in for the Gensee live/replay SDK: facts about a live room.
package com.gensee.entity;

public class LiveInfo {
    private final String subject;

    public LiveInfo(String subject) { this.subject = subject; }

    public String getSubject() { return subject; }
}
