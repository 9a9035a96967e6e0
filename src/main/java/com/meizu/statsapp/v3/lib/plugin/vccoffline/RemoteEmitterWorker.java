/*
 * Queues tracker events per client package in a local event store and uploads them to the
 * statistics server, doing all storage and network work on a scheduled thread pool. The public
 * entry points only submit tasks. The internal methods insert events, notify the package's
 * registered callback, and then either send one event at once or send every stored event as one
 * compressed, signed batch once the stored count reaches the package's cache limit. A per-package
 * AtomicBoolean keeps two batch sends for the same package from overlapping, and network or
 * charging changes trigger flushes for packages whose config asks for them. Before each send a
 * daily mobile-traffic counter is reset and checked, and events leave the store only after the
 * server answers with code 200 or 415.
 */
package com.meizu.statsapp.v3.lib.plugin.vccoffline;

import android.content.Context;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.meizu.statsapp.v3.lib.plugin.IVccOfflineStatsCallback;
import com.meizu.statsapp.v3.lib.plugin.constants.UxipConstants;
import com.meizu.statsapp.v3.lib.plugin.emitter.EmittableEvent;
import com.meizu.statsapp.v3.lib.plugin.emitter.EmitterConfig;
import com.meizu.statsapp.v3.lib.plugin.emitter.EmitterMessageBuilder;
import com.meizu.statsapp.v3.lib.plugin.emitter.EmitterWorker;
import com.meizu.statsapp.v3.lib.plugin.net.HttpSecureRequester;
import com.meizu.statsapp.v3.lib.plugin.net.NetResponse;
import com.meizu.statsapp.v3.lib.plugin.payload.TrackerPayload;
import com.meizu.statsapp.v3.lib.plugin.receiver.EnvironmentReceiver;
import com.meizu.statsapp.v3.lib.plugin.sdk.UmidFetcher;
import com.meizu.statsapp.v3.lib.plugin.utils.NetInfoUtils;
import com.meizu.statsapp.v3.lib.plugin.utils.NetRequestUtil;
import com.meizu.statsapp.v3.lib.plugin.utils.Utils;
import com.meizu.statsapp.v3.lib.plugin.utils.log.Logger;
import com.meizu.statsapp.v3.lib.plugin.vccoffline.storage.EventStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoteEmitterWorker extends EmitterWorker implements
    EnvironmentReceiver.IEnvListener {

  private static final String TAG = RemoteEmitterWorker.class.getSimpleName();
  /**
   * Runs every queued task; with a single thread, as RemoteServiceStub creates it, tasks run one
   * at a time in submission order.
   */
  private ScheduledExecutorService executorService;
  private EventStore eventStore;

  /**
   * One running flag per package, created on first use by getRunning; this plain HashMap is only
   * touched inside that synchronized method.
   */
  private Map<String, AtomicBoolean> emitterRunnings = new HashMap<>();

  /**
   * Latest callback per package; setCallback writes it on the caller's thread while executor tasks
   * read it, hence the synchronized wrapper.
   */
  private Map<String, IVccOfflineStatsCallback> callbacks =
      Collections.synchronizedMap(new HashMap<String, IVccOfflineStatsCallback>());

  public RemoteEmitterWorker(Context context, int executorCount) {
    super(context);
    // Tasks are only executed, never scheduled with a delay, so the pool acts as a plain worker
    // pool of executorCount threads.
    executorService = Executors.newScheduledThreadPool(executorCount);
    eventStore = new EventStore(context);
    // From here on environmentChanged may be called; each change is re-queued onto the executor
    // rather than handled on the notifying thread.
    EnvironmentReceiver.getInstance(context).addEnvListener(this);
  }

  /**
   * Returns at once; the insert and any batch send happen later on the executor, so no failure
   * reaches the caller.
   */
  public void add(final String pkg, final long id, final TrackerPayload payload) {
    executorService.execute(new Runnable() {
      @Override
      public void run() {
        enqueueEventsInternal(pkg, id, payload);
      }
    });
  }

  /**
   * Like add, but the stored event is also posted on its own right away, without waiting for the
   * cache limit.
   */
  public void addRealtime(final String pkg, final long id, final TrackerPayload payload) {
    executorService.execute(new Runnable() {
      @Override
      public void run() {
        enqueueEventsRealtimeInternal(pkg, id, payload);
      }
    });
  }

  /**
   * ids and payloads go to the store's bulk insert as given; pairing them up is left to that call.
   */
  public void bulkAdd(final String pkg, final List<Long> ids, final List<TrackerPayload> payloads) {
    executorService.execute(new Runnable() {
      @Override
      public void run() {
        enqueueBulkEventsInternal(pkg, ids, payloads);
      }
    });
  }


  /**
   * Sends every stored event of pkg as one batch whatever the count, still subject to the online
   * and traffic checks in sendCheck.
   */
  public void flush(final String pkg) {
    executorService.execute(new Runnable() {
      @Override
      public void run() {
        flushQueueInternalByTimer(pkg);
      }
    });
  }

  @Override
  public void environmentChanged(final String changeName) {
    executorService.execute(new Runnable() {
      @Override
      public void run() {
        environmentChangedInternal(changeName);
      }
    });
  }

  /**
   * The config is written to the event store, which getPkgKey, cacheCheck and sendCheck read, so
   * it affects only tasks that run after this one.
   */
  public void updateConfig(final String pkg, final EmitterConfig config) {
    executorService.execute(new Runnable() {
      @Override
      public void run() {
        updateConfigInternal(pkg, config);
      }
    });


  }

  public String getUmid(String pkg) {
    // pkg is not used; every package gets the value held by the shared UmidFetcher, read on the
    // caller's thread.
    return UmidFetcher.getInstance(context).getUMID();
  }

  public void setCallback(String pkg, IVccOfflineStatsCallback callback) {
    // Stored at once on the calling thread, so it also applies to events already queued but not
    // yet handled.
    callbacks.put(pkg, callback);
  }

  private synchronized void updateConfigInternal(String pkg, EmitterConfig config) {
    Logger.d(TAG, "updateConfigInterval: " + pkg + " config: " + config);
    eventStore.insertEmitterConfig(pkg, config);
  }

  private String getPkgKey(String pkg) {
    EmitterConfig emitterConfig = eventStore.getEmitterConfig(pkg);
    // Null when no config is stored for pkg; both send methods then stop before posting.
    return emitterConfig != null ? emitterConfig.getPkgKey() : null;
  }


  private void environmentChangedInternal(String changeName) {
    Logger.d(TAG, "environmentChanged. changeName: " + changeName);
    List<String> pkgs = eventStore.getPackageNames();
    // Only these two change names cause flushes; any other name is just logged.
    if ("CHANGE_NAME_NETWORKCONNECT".equals(changeName)) {
      for (String pkg : pkgs) {
        EmitterConfig emitterConfig = eventStore.getEmitterConfig(pkg);
        // Packages without a stored config are skipped; the flush here ignores the cache limit.
        if (emitterConfig != null && emitterConfig.isFlushOnReconnect()) {
          flushQueueInternalWhenEnvChanged(pkg);
        }
      }
    } else if ("CHANGE_NAME_POWER".equals(changeName)) {
      for (String pkg : pkgs) {
        EmitterConfig emitterConfig = eventStore.getEmitterConfig(pkg);
        if (emitterConfig != null && emitterConfig.isFlushOnCharge()) {
          flushQueueInternalWhenEnvChanged(pkg);
        }
      }
    }
  }

  /**
   * Path for add: prune, insert, notify the callback, then batch-send only when cacheCheck allows
   * it.
   */
  private void enqueueEventsInternal(String pkg, long id, TrackerPayload payload) {
    if (pkg == null || payload == null) {
      return;
    }
    Logger.d(TAG, "Queuing event for sending later, " + pkg + " eventId:" + id + " payload:" + payload);
    // Ensure we haven't breached our event store size limit.
    eventStore.clearOldEventsIfNecessary(pkg);

    // We've passed the size check. Add this event to the store.
    long rowId = eventStore.insertEvent(pkg, id, payload);

    // -1 means the insert failed; the callback hears only about rows actually written, but a send
    // is still attempted below.
    if (rowId != -1) {
      if (callbacks.containsKey(pkg)) {
        try {
          // A RemoteException from the callback is swallowed so a dead client cannot stop the send
          // below.
          callbacks.get(pkg).onRealInsertEvent(pkg, id);
        } catch (RemoteException e) {
          // the remote callback is gone; ignore
        }
      }
    }
    // Let's try to send this event if we can
    AtomicBoolean running = getRunning(pkg);
    // If another task for this package holds the flag, this call skips sending and its event waits
    // in the store. Example: with a pool of two, an add arriving during a batch post only inserts.
    if (running.compareAndSet(false, true)) {
      try {
        if (cacheCheck(pkg)) {
          ArrayList<EmittableEvent> emittableEvents = eventStore.getEmittableEvents(pkg);
          sendDataBatch(pkg, emittableEvents);
        }
      } finally {
        // Released in finally so an exception in cacheCheck or sendDataBatch does not lock the
        // package out of later sends.
        running.compareAndSet(true, false);
      }
    }
  }


  /**
   * The event is stored before it is posted, so if the post fails it stays for a later batch. No
   * running flag or cache check is used here, so this can post alongside a batch for the same
   * package.
   */
  private void enqueueEventsRealtimeInternal(String pkg, long id, TrackerPayload payload) {
    if (pkg == null || payload == null) {
      return;
    }
    Logger.d(TAG, "Queuing event for sending immediately, " + pkg + " eventId:" + id + " payload:" + payload);
    // Ensure we haven't breached our event store size limit.
    eventStore.clearOldEventsIfNecessary(pkg);
    // We've passed the size check. Add this event to the store.
    long rowId = eventStore.insertEvent(pkg, id, payload);

    if (rowId != -1 && callbacks.containsKey(pkg)) {
      try {
        callbacks.get(pkg).onRealInsertEvent(pkg, id);
      } catch (RemoteException e) {
        // the remote callback is gone; ignore
      }
    }
    // Runs whether or not the insert succeeded.
    sendDataRealtime(pkg, id, payload);
  }

  /**
   * Same flow as enqueueEventsInternal, but with one bulk insert and one bulk callback for the
   * whole list.
   */
  private void enqueueBulkEventsInternal(String pkg, List<Long> ids, List<TrackerPayload> payloads) {
    if (pkg == null || payloads == null) {
      return;
    }
    Logger.d(TAG, "Queuing bulk events for sending immediately, " + pkg + " eventIds:" + ids + " payloads:" + payloads);
    // Ensure we haven't breached our event store size limit.
    eventStore.clearOldEventsIfNecessary(pkg);
    // We've passed the size check. Add this event to the store.
    boolean bulkInsertRet = eventStore.bulkInsertEvent(pkg, ids, payloads);

    // The bulk callback gets the whole id list only when bulkInsertEvent reported success.
    if (bulkInsertRet && callbacks.containsKey(pkg)) {
      try {
        callbacks.get(pkg).onRealBulkInsertEvents(pkg, ids);
      } catch (RemoteException e) {
        // the remote callback is gone; ignore
      }
    }

    // Let's try to send this event if we can
    AtomicBoolean running = getRunning(pkg);
    if (running.compareAndSet(false, true)) {
      try {
        if (cacheCheck(pkg)) {
          ArrayList<EmittableEvent> emittableEvents = eventStore.getEmittableEvents(pkg);
          sendDataBatch(pkg, emittableEvents);
        }
      } finally {
        running.compareAndSet(true, false);
      }
    }
  }

  /**
   * Posts the given events as one batch and removes them from the store when the server accepted them.
   *
   * @param events the stored events to send
   */
  private void sendDataBatch(String pkg, ArrayList<EmittableEvent> events) {
    // Nothing to send: return before the daily reset and the UMID lookup.
    if (events == null || events.size() == 0) {

      return;
    }
    if (TextUtils.isEmpty(pkg)) {
      return;
    }
    // 发送之前的准备(每日流量重置)
    beforeFlush(pkg);

    // get umid
    String umid = UmidFetcher.getInstance(context).fetchOrRequestUMID();

    // Without a UMID nothing is posted; the events stay stored and are retried on the next flush.
    if (TextUtils.isEmpty(umid)) {
      Logger.d(TAG, "Not flushing data to Server because no umid");
      return;
    }

    // pkgKey comes from the stored config and is part of the upload path, so no config means no
    // upload.
    String pkgKey = getPkgKey(pkg);
    if (TextUtils.isEmpty(pkgKey)) {
      Logger.d(TAG, "Not flushing data to Server because no pkgKey");
      return;
    }

    ArrayList<Long> eventIds = new ArrayList<>();
    ArrayList<TrackerPayload> eventPayloads = new ArrayList<>();
    // 组装内容
    for (int i = 0; i < events.size(); i++) {
      EmittableEvent emittableEvent = events.get(i);
      long localId = emittableEvent.getId();
      TrackerPayload payload = emittableEvent.getPayload();
      // The stored payload objects are changed in place: cseq carries the local event id and umid
      // the fetched UMID, both added before serialising.
      payload.add("cseq", localId);//set cseq
      payload.add("umid", umid);//set umid
      eventIds.add(emittableEvent.getId());
      eventPayloads.add(emittableEvent.getPayload());
    }

    Logger.d(TAG, "sendBatch eventIds: " + Arrays.toString(eventIds.toArray()));
    String jsonStr = EmitterMessageBuilder.buildEvents(eventPayloads);
    // This compressed length is what sendCheck counts against the mobile traffic limit, and these
    // bytes are what buildUri hashes.
    byte[] bytes = Utils.compress(jsonStr.getBytes());

    // A failed check returns before any request, leaving all events stored.
    if (!sendCheck(pkg, bytes)) {
      return;
    }

    // Make the request and delete the sent events if it was successful
    boolean deleteSentEvents = false;

    NetResponse response = null;

    // The path is the upload base, then pkgKey, then /batch; buildUri signs this bare URL before
    // adding query parameters.
    String encodeUrl = UxipConstants.UPLOAD_URL + pkgKey + "/batch";

    encodeUrl = buildUri(encodeUrl, bytes);
    Logger.d(TAG, "sendDataBatch buildUri " + encodeUrl);

    response = HttpSecureRequester.getInstance(context).postMultipart(encodeUrl, null, bytes);
    try {
      if (response != null && response.getResponseBody() != null) {
        JSONObject jsonResponse = new JSONObject(response.getResponseBody());
        // getInt throws JSONException when code is missing or not a number; that is caught below
        // and the events are kept.
        int code = jsonResponse.getInt("code");
        if (code == 200) {
          deleteSentEvents = true;
          Logger.d(TAG, "Successfully posted to " + UxipConstants.UPLOAD_URL + pkgKey + "/batch");
          Logger.d(TAG, "Response is: " + response);
        } else if (code == 415) {
          deleteSentEvents = true;
          Logger.d(TAG, "415 data error " + response);
        }
      }

    } catch (JSONException e) {
      Logger.w(TAG, "Exception: " + e.toString() + " - Cause: " + e.getCause());
    }

		/*
         * Delete from the event store if the request was successful
		 */
    if (deleteSentEvents) {
      Logger.d(TAG, "deleting sent events from DB.");
      // Only ids collected before the post are removed, so events inserted meanwhile are
      // untouched.
      for (long eventId : eventIds) {
        eventStore.removeEvent(pkg, eventId);
      }
    } else {
      // Any other code, a null response or an unreadable body leaves every event stored for the
      // next flush.
      Logger.d(TAG, "Response is null or failed, unexpected failure posting to " + UxipConstants.UPLOAD_URL + pkgKey + "/batch");
    }
  }

  /**
   * Posts a single event immediately and removes it from the store when the server accepted it.
   */
  private void sendDataRealtime(String pkg, long id, TrackerPayload payload) {
    // 发送之前的准备(每日流量重置)
    beforeFlush(pkg);

    // get umid
    String umid = UmidFetcher.getInstance(context).fetchOrRequestUMID();

    // Same guards as the batch path; returning here leaves the just-inserted event in the store.
    if (TextUtils.isEmpty(umid)) {
      Logger.d(TAG, "Not flushing data to Server because no umid");
      return;
    }

    String pkgKey = getPkgKey(pkg);
    if (TextUtils.isEmpty(pkgKey)) {
      Logger.d(TAG, "Not flushing data to Server because no pkgKey");
      return;
    }
    // 组装内容
    payload.add("cseq", id);//set cseq
    payload.add("umid", umid);//set umid
    // buildOneEvent serialises a single payload, where the batch path uses buildEvents on a list.
    String jsonStr = EmitterMessageBuilder.buildOneEvent(payload);
    byte[] bytes = Utils.compress(jsonStr.getBytes());
    if (!sendCheck(pkg, bytes)) {
      return;
    }
//		 Delete from the event store if the request was successful
    boolean deleteSentEvents = false;

    NetResponse response = null;

    Logger.d(TAG, "sendDataRealtime packageName:" + pkg + ", eventId:" + id);
    // Same signing and response handling as the batch path, but posted to /realtime.
    String encodeUrl = UxipConstants.UPLOAD_URL + pkgKey + "/realtime";

    encodeUrl = buildUri(encodeUrl, bytes);
    Logger.d(TAG, "sendDataRealtime buildUri " + encodeUrl);
    response = HttpSecureRequester.getInstance(context).postMultipart(encodeUrl, null, bytes);

    try {
      if (response != null && response.getResponseBody() != null) {
        JSONObject jsonResponse = new JSONObject(response.getResponseBody());
        int code = jsonResponse.getInt("code");
        if (code == 200) {
          deleteSentEvents = true;
          Logger.d(TAG, "Successfully posted to " + UxipConstants.UPLOAD_URL + pkgKey + "/realtime");
          Logger.d(TAG, "Response is: " + response);
        } else if (code == 415) {
          deleteSentEvents = true;
          Logger.d(TAG, "415 data error " + response);
        }
      }

    } catch (JSONException e) {
      Logger.w(TAG, "Exception: " + e.toString() + " - Cause: " + e.getCause());
    }

		/*
		 * Delete from the event store if the request was successful
		 */
    if (deleteSentEvents) {
      // Only this event's id is removed; other stored events wait for a batch flush.
      eventStore.removeEvent(pkg, id);
    } else {
      Logger.d(TAG, "Response is null or failed, unexpected failure posting to " + UxipConstants.UPLOAD_URL + pkgKey + "/realtime");
    }
  }

  /**
   * Returns url with md5, ts, nonce and sign appended as query parameters.
   */
  private String buildUri(String url, byte[] contentBytes) {
    Uri.Builder builder = Uri.parse(url).buildUpon();
    Map<String, String> params = new HashMap<>();
    // The hash is over the same compressed bytes that are posted.
    String md5 = Utils.getMD5(contentBytes);
    builder.appendQueryParameter("md5", md5);
    params.put("md5", md5);
    // ts is Unix time in whole seconds, e.g. 1,234,567 ms gives 1234.
    long currentTsSecond = System.currentTimeMillis() / 1000L;
    String ts = String.valueOf(currentTsSecond);
    builder.appendQueryParameter("ts", ts);
    // The nonce is ts plus a random int, added as a long so it cannot overflow; the random part
    // may be negative, e.g. ts 1000 plus -300 gives 700.
    String nonce = String.valueOf((currentTsSecond + new Random().nextInt()));
    builder.appendQueryParameter("nonce", nonce);
    params.put("ts", ts);
    params.put("nonce", nonce);
    // The signature is computed from the method, the bare url and the params map, not from the
    // built query string.
    String sign = NetRequestUtil.sign("POST", url, params, null);
    builder.appendQueryParameter("sign", sign);
    return builder.toString();
  }

  /**
   * Flush all saved events
   */
  private void flushQueueInternalWhenEnvChanged(String pkg) {
    Logger.d(TAG, "flushQueueInternalWhenEnvChanged, packageName: " + pkg);
    if (pkg == null) {
      return;
    }
    // Prunes the store before reading it, as the insert paths do.
    eventStore.clearOldEventsIfNecessary(pkg);
    AtomicBoolean running = getRunning(pkg);
    // Unlike the insert paths there is no cacheCheck: every stored event is read and sent
    // regardless of count, unless a batch for the package is already running.
    if (running.compareAndSet(false, true)) {
      try {
        ArrayList<EmittableEvent> events = eventStore.getEmittableEvents(pkg);
        sendDataBatch(pkg, events);
      } finally {
        running.compareAndSet(true, false);
      }
    }
  }

  /**
   * Flush all saved events
   */
  private void flushQueueInternalByTimer(String pkg) {
    Logger.d(TAG, "flushQueueInternalByTimer, packageName: " + pkg);
    if (pkg == null) {
      return;
    }
    eventStore.clearOldEventsIfNecessary(pkg);
    AtomicBoolean running = getRunning(pkg);
    // A flush that finds the package busy is dropped, not retried.
    if (running.compareAndSet(false, true)) {
      try {
        ArrayList<EmittableEvent> events = eventStore.getEmittableEvents(pkg);
        sendDataBatch(pkg, events);
      } finally {
        running.compareAndSet(true, false);
      }
    }
  }

  /**
   * 检查条数是否达到上限
   *
   * @return 是否可以发送
   */
  private boolean cacheCheck(String pkg) {
    long eventsCount = eventStore.getEventsCountForPackageName(pkg);
    EmitterConfig emitterConfig = eventStore.getEmitterConfig(pkg);
    // The limit defaults to 50 when no config is stored. Example: with 49 stored events nothing is
    // sent; the 50th insert makes eventsCount 50 and, if the device is online, sends all stored
    // events.
    int flushCacheLimit = 50;
    if (emitterConfig != null) {
      flushCacheLimit = emitterConfig.getFlushCacheLimit();
    }
    boolean isOnline = NetInfoUtils.isOnline(context);
    Logger.d(TAG, "cacheCheck packageName:" + pkg + " ------------------ eventSize:" + eventsCount + ", flushCacheLimit:"
        + flushCacheLimit + ", networkAvailable:" + isOnline);

    // Offline, events just accumulate until a later insert while online reaches the limit or a
    // flush is requested.
    return eventsCount >= flushCacheLimit && isOnline;
  }

  /**
   * 发送之前的准备(每日流量重置)
   */
  private void beforeFlush(String pkg) {
    // 每日流量清空
    // reset traffic
    long now = System.currentTimeMillis();
    long lastResetTime = eventStore.getLastResetTime(pkg);
    // abs also counts a clock set backwards as elapsed time, e.g. a last reset 90,000,000 ms in
    // the future still triggers a reset.
    long intervalTime = Math.abs(now - lastResetTime);
    // 86400000 ms is 24 hours, measured from the last reset, not from midnight.
    long resetTrafficInterval = 86400000;
    Logger.d(TAG, "beforeFlush ------------------ now:" + now + ", lastResetTime:" + lastResetTime + ", intervalTime:"
        + intervalTime + ", resetTrafficInterval:" + resetTrafficInterval);

    if (intervalTime >= resetTrafficInterval) {
      Logger.d(TAG, "do reset traffic");
      // Zeroing the counter and storing now starts the next 24-hour window.
      eventStore.updateTraffic(pkg, 0);
      eventStore.updateLastResetTime(pkg, now);
    }
  }

  /**
   * 各种状态检查
   * 1、active check
   * 2、network available check
   * 3、traffic check
   *
   * @param bytes 实际发送的数据
   */
  private boolean sendCheck(String pkg, byte[] bytes) {

    int flushSize = bytes.length;
    boolean active = true;
    boolean isOnline = NetInfoUtils.isOnline(context);
    EmitterConfig emitterConfig = eventStore.getEmitterConfig(pkg);
    Logger.d(TAG, "sendCheck ------------------ flushSize:" + flushSize + ", active:" + active + ", networkAvailable:" + isOnline);
    // An empty body or no network stops the send before any traffic is counted.
    if (flushSize == 0 || !active || !isOnline) {
      Logger.d(TAG, "Not flushing data to Server because no flush data or no flushActive or no network");
      return false;
    }


    boolean isWifi = NetInfoUtils.isWiFiWorking(context);
    int currentTraffic = eventStore.getTraffic(pkg);
    // Default cap, in bytes of compressed data per package per reset window, used when no config
    // is stored.
    long mobileTrafficLimit = 2097152L;
    if (emitterConfig != null) {
      mobileTrafficLimit = emitterConfig.getFlushMobileTrafficLimit();
    }

    Logger.d(TAG, "sendCheck ------------------ isWifi:" + isWifi + ", currentTraffic:" + currentTraffic
        + ", mobileTrafficLimit:" + mobileTrafficLimit);

    if (!isWifi) {// 移动流量
      // A negative limit from the config turns the mobile cap off.
      if (mobileTrafficLimit < 0) {// 不限流量直接发生
        return true;
      }

      // Example: currentTraffic 2,000,000 plus flushSize 100,000 gives 2,100,000, above the
      // default 2,097,152, so the send is refused and the events stay stored.
      int willBeTraffic = currentTraffic + flushSize;
      if (willBeTraffic > mobileTrafficLimit) {
        Logger.d(TAG, "Not flushing data to server because exceed mobileTrafficLimit");
        return false;
      } else {
        // Traffic is counted here, before the request, so a post that later fails still uses up
        // quota.
        eventStore.updateTraffic(pkg, willBeTraffic);
        Logger.d(TAG, "flushing data to server currentTraffic:" + currentTraffic + ", flushSize:" + flushSize);
      }

    } else {
      // On Wi-Fi the counter is neither checked nor raised.
      Logger.d(TAG, "flushing data to server in WiFi mode");
    }

    return true;
  }

  /**
   * Synchronized so two executor threads asking about a new package get the same flag object.
   */
  private synchronized AtomicBoolean getRunning(String pkg) {
    AtomicBoolean running = emitterRunnings.get(pkg);
    if (running == null) {
      running = new AtomicBoolean(false);
      emitterRunnings.put(pkg, running);
    }
    return running;
  }

  /**
   * Runs synchronously on the caller's thread, not on the executor, and returns the store's
   * result.
   */
  boolean updateEventSource(String sessionId, String eventSource) {
    return eventStore.updateEventSource(sessionId, eventSource);
  }

}
