package com.meizu.statsapp.v3.lib.plugin.emitter;

import com.meizu.statsapp.v3.lib.plugin.payload.TrackerPayload;

/**
 * A stored event read back for sending: its package, its id in the store and its payload.
 */
public class EmittableEvent {

    private final String packageName;
    private final long id;
    private final TrackerPayload payload;

    public EmittableEvent(String packageName, long id, TrackerPayload payload) {
        this.packageName = packageName;
        this.id = id;
        this.payload = payload;
    }

    public String getPackageName() {
        return packageName;
    }

    public long getId() {
        return id;
    }

    public TrackerPayload getPayload() {
        return payload;
    }
}
