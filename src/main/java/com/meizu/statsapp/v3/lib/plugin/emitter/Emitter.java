package com.meizu.statsapp.v3.lib.plugin.emitter;

import android.content.Context;

import com.meizu.statsapp.v3.lib.plugin.emitter.local.storage.LocalEventStore;
import com.meizu.statsapp.v3.lib.plugin.payload.TrackerPayload;
import com.meizu.statsapp.v3.utils.log.Logger;

/**
 * Takes a tracker's events and sees that they reach the stats server.
 */
public abstract class Emitter {

    protected Context mContext;
    protected String namespace;
    protected EmitterConfig emitterConfig;

    /**
     * @param namespace the app's key on the stats server; its events are posted under it
     */
    public Emitter(Context context, String namespace) {
        this.mContext = context;
        this.namespace = namespace;
        this.emitterConfig = new EmitterConfig(namespace);
    }

    public abstract void init();

    /**
     * Applies the tracker's settings. A realtime emitter sends each event as it comes, so its
     * batch is one event; otherwise a batch is uploadMaxLines events. maxSize (bytes), maxCount
     * and maxAge (ms) bound the events kept locally.
     */
    public void updateConfig(boolean active, boolean encrypt, boolean realtime, boolean debug, long maxSize,
                             int maxCount, long maxAge, int uploadMaxLines) {
        Logger.setDebug(debug);
        emitterConfig.setActive(active);
        emitterConfig.setFlushCacheLimit(realtime ? 1 : uploadMaxLines);
        LocalEventStore.setLimits(maxSize, maxCount, maxAge);
        setEncrypt(encrypt);
    }

    public EmitterConfig getEmitterConfig() {
        return emitterConfig;
    }

    public abstract void add(TrackerPayload payload);

    public abstract void addRealtime(TrackerPayload payload);

    public abstract void addNeartime(TrackerPayload payload);

    public abstract void flush();

    public abstract String getUmid();

    public abstract void updateEventSource(String sessionId, String eventSource);

    public abstract void setEncrypt(boolean encrypt);
}
