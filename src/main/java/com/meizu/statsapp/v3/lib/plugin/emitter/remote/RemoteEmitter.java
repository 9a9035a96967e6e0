/*
 * Forwards tracker events to a remote statistics service while keeping a local copy of each event
 * until the service confirms it. Each added event is first written to LocalEventStore, then sent
 * with its store id through RemoteServiceRequester. The service later reports the ids it really
 * inserted through VccOfflineStatsCallback, and those rows are removed from the local store. When
 * the remote connection comes up, the callback is registered and a background thread replays
 * events still in the store in batches of 50.
 */
package com.meizu.statsapp.v3.lib.plugin.emitter.remote;

import android.content.Context;
import android.os.RemoteException;

import com.meizu.statsapp.v3.lib.plugin.IVccOfflineStatsCallback;
import com.meizu.statsapp.v3.lib.plugin.emitter.Emitter;
import com.meizu.statsapp.v3.lib.plugin.emitter.EventBean;
import com.meizu.statsapp.v3.lib.plugin.emitter.local.storage.LocalEventStore;
import com.meizu.statsapp.v3.lib.plugin.payload.TrackerPayload;
import com.meizu.statsapp.v3.lib.plugin.utils.log.Logger;
import com.meizu.statsapp.v3.lib.plugin.vccoffline.RemoteServiceRequester;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * remote emitter, which will notify remote vccoffline processing all commands.
 */
public class RemoteEmitter extends Emitter implements RemoteServiceRequester.IRemoteConnCallback {

    private static final String TAG = "RemoteEmitter";
    private String packageName;

    private LocalEventStore eventStore;
    /**
     * Guards the replay thread so only one runs its work at a time; a thread started while another
     * is replaying exits without doing anything.
     */
    private AtomicBoolean addCachedRunning;
    private VccOfflineStatsCallback callback;

    // whether update config is success
    private boolean updateConfigSucc = false;

    public RemoteEmitter(final Context context, String namespace) {
        super(context, namespace);
        packageName = context.getPackageName();

        eventStore = new LocalEventStore(context);
        addCachedRunning = new AtomicBoolean(false);

        // A single callback instance is kept for the emitter's lifetime; it is handed to the
        // service in onServiceConnected, not here.
        callback = new VccOfflineStatsCallback();
        // set remote connection status callback
        RemoteServiceRequester.getInstance(context).setRemoteConnCallback(this);
    }

    @Override
    public void init() {
        Logger.d(TAG, "remoteInit, packageName; " + packageName + ", config: " + emitterConfig);
        // The result is kept so that add can push the config again if the service could not take
        // it now.
        updateConfigSucc = RemoteServiceRequester.getInstance(mContext).emitterUpdateConfig(packageName, emitterConfig);
    }

    @Override
    public void updateConfig(boolean active, boolean encrypt, boolean realtime, boolean debug, long maxSize,
                             int maxCount, long maxAge, int uploadMaxLines) {
        // The superclass updates emitterConfig first, so the config sent to the service already
        // holds the new values.
        super.updateConfig(active, encrypt, realtime, debug, maxSize, maxCount, maxAge, uploadMaxLines);
        Logger.d(TAG, "remoteUpdateConfig, packageName; " + packageName + ", config: " + emitterConfig);
        updateConfigSucc = RemoteServiceRequester.getInstance(mContext).emitterUpdateConfig(packageName, emitterConfig);
    }

    @Override
    public void add(TrackerPayload payload) {
        Logger.d(TAG, "add payload:" + payload.toString());
        if (emitterConfig.isActive()) {
            // The event is stored before sending, so if the remote call fails it stays in the
            // store and is replayed on the next connection; the returned id is what the callback
            // later uses to delete it.
            long id = eventStore.insertEvent(payload);
            if (RemoteServiceRequester.getInstance(mContext).emitterAddEvent(packageName, id, payload)) {
                // A successful add shows the service is reachable, so a config push that failed
                // earlier is retried only then.
                if (!updateConfigSucc) {
                    updateConfigSucc = RemoteServiceRequester.getInstance(mContext).emitterUpdateConfig(packageName, emitterConfig);
                }
            }
        }
    }

    @Override
    public void addRealtime(TrackerPayload payload) {
        Logger.d(TAG, "addRealtime payload:" + payload.toString());
        if (emitterConfig.isActive()) {
            long id = eventStore.insertEvent(payload);
            // Unlike add, a successful realtime send does not retry a failed config push.
            RemoteServiceRequester.getInstance(mContext).emitterAddEventRealtime(packageName, id, payload);
        }
    }

    @Override
    public void addNeartime(TrackerPayload payload) {
        Logger.d(TAG, "addNeartime payload:" + payload.toString());
        if (emitterConfig.isActive()) {
            // Neartime events take the realtime path; addRealtime checks isActive again.
            addRealtime(payload);
        }
    }

    @Override
    public void flush() {
        Logger.d(TAG, "flush");
        RemoteServiceRequester.getInstance(mContext).emitterFlush(packageName);
    }

    private void addCachedEventsToRemote() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // If another replay already holds the flag, this thread skips all work.
                if(addCachedRunning.compareAndSet(false, true)) {
                    try {
                        eventStore.clearOldEventsIfNecessary();
                        List<EventBean> minlist = eventStore.getAscEventsLimit(null, 1);
                        // -1 marks an empty store; the loop below runs only when both the lowest
                        // and highest ids were found.
                        long firstId = minlist.size() > 0 ? minlist.get(0).getId() : -1;

                        List<EventBean> maxlist = eventStore.getDescEventsLimit(null, 1);
                        long lastId = maxlist.size() > 0 ? maxlist.get(0).getId() : -1;
                        if (firstId >= 0 && lastId >= 0) {
                            // Each pass asks the store for a batch from startId with a limit of
                            // 50, and on success moves startId past the batch's last id, e.g. a
                            // batch ending at id 59 makes the next pass start at 60. The loop ends
                            // on an empty batch, a failed remote call, or once startId passes
                            // lastId.
                            for (long startId = firstId; startId <= lastId;) {
                                List<EventBean> list = eventStore.getEvents(startId, 50);
                                if(list.size() > 0) {
                                    List<Long> eventIds = new ArrayList<Long>();
                                    List<TrackerPayload> cachedEvents = new ArrayList<TrackerPayload>();
                                    for (EventBean event : list) {
                                        TrackerPayload payload = EventBean.toPayload(event);
                                        long eventId = event.getId();
                                        cachedEvents.add(payload);
                                        eventIds.add(eventId);
                                    }

                                    Logger.d(TAG, "addCachedEventToRemote, eventIds:" + eventIds);
                                    if(RemoteServiceRequester.getInstance(mContext).emitterBulkAddEvents(packageName, eventIds, cachedEvents)) {
                                        startId = list.get(list.size()-1).getId() + 1;
                                    } else {
                                        break; // remote add failed, stop sending
                                    }
                                } else {
                                    break;  // no more events
                                }
                            }
                        }
                    } finally {
                        // Runs even if the store throws, so a later connection can start a new
                        // replay.
                        addCachedRunning.compareAndSet(true, false);
                    }
                }
            }
        }).start();
    }

    @Override
    public String getUmid() {
        return RemoteServiceRequester.getInstance(mContext).emitterGetUmid(packageName);
    }

    @Override
    public void updateEventSource(String sessionId, String eventSource) {
        // The event source is updated in the local store as well as remotely, so stored and replayed
        // events use the same source.
        eventStore.updateEventSource(sessionId, eventSource);
        // The remote call is keyed by session only, not by packageName.
        RemoteServiceRequester.getInstance(mContext).emitterUpdateEventSource(sessionId, eventSource);
    }

    @Override
    public void setEncrypt(boolean encrypt) {
        // Only the local store is told; nothing is sent to the service.
        eventStore.setEncrypt(encrypt);
    }

    @Override
    public void onServiceConnected() {
        RemoteServiceRequester.getInstance(mContext).setCallback(packageName, callback);
        // Replay runs on every connection; events sent earlier but not yet confirmed are still in
        // the store and are sent again.
        addCachedEventsToRemote();
    }

    @Override
    public void onServiceDisconnected() {

    }

    /**
     * Receives the service's confirmations; each confirmed id is deleted from the local store so
     * it is not replayed.
     */
    class VccOfflineStatsCallback extends IVccOfflineStatsCallback.Stub {

        @Override
        public void onRealInsertEvent(String packageName, long eventId) throws RemoteException {
            Logger.d(TAG, "onRealInsertEvent2Remote, eventId:" + eventId);
            eventStore.removeEvent(eventId);
        }

        @Override
        public void onRealBulkInsertEvents(String packageName, List eventIds) throws RemoteException {
            Logger.d(TAG, "onRealBulkInsertEvents, eventIds:" + eventIds);
            // The raw list is cast to Long ids and unboxed, so each element is expected to be a
            // Long.
            for (long eventId : (List<Long>) eventIds)
                eventStore.removeEvent(eventId);
        }

        @Override
        public void onRealInsertH5Event(String packageName, long eventId) throws RemoteException {

        }
    }
}
