/*
 * Builds one payload per tracked call (actions, logs, page durations and background use) and hands
 * it to the emitter through add, addRealtime or addNeartime. Each payload carries the current
 * session id, the source and every subject property map. onBackground records when the app left
 * the foreground and flushes the emitter. onForeground replaces the session id when that absence
 * lasted longer than SESSION_TIMEOUT. Page visits are timed between onPageStart and onPageStop.
 */
package com.meizu.statsapp.v3.lib.plugin.sdk;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.meizu.statsapp.v3.InitConfig;
import com.meizu.statsapp.v3.lib.plugin.constants.UxipConstants;
import com.meizu.statsapp.v3.lib.plugin.emitter.Emitter;
import com.meizu.statsapp.v3.lib.plugin.emitter.EmitterConfig;
import com.meizu.statsapp.v3.lib.plugin.emitter.remote.RemoteEmitter;
import com.meizu.statsapp.v3.lib.plugin.payload.TrackerPayload;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One app's tracker: turns events, logs, page visits and background use into payloads with the
 * session, source and subject properties, and hands them to the emitter. A session ends when the
 * app has stayed in the background longer than SESSION_TIMEOUT.
 */
public class SDKInstanceImpl {

    /**
     * In ms: more than 30 s in the background ends a session.
     */
    private static final long SESSION_TIMEOUT = 30000L;
    /** Local store bounds: 5 MB, 10000 events, 7 days. */
    private static final long LOCAL_MAX_SIZE = 5L * 1024 * 1024;
    private static final int LOCAL_MAX_COUNT = 10000;
    private static final long LOCAL_MAX_AGE = 7L * 24 * 60 * 60 * 1000;
    private static final String FLYME_ACCOUNT_TYPE = "com.meizu.account";

    private final Context context;
    private final int pkgType;
    private final Emitter emitter;
    /**
     * Each map goes into every payload under its subject key. Concurrent maps let tracking calls
     * on different threads read and change them without extra locking.
     */
    private final Map<String, Map> subjectProperties = new ConcurrentHashMap<>();
    private final Map<String, Long> pageStarts = new ConcurrentHashMap<>();
    private final Map<String, Long> pageDurations = new ConcurrentHashMap<>();
    /**
     * A new random id is made at construction and replaced only in onForeground.
     */
    private volatile String sessionId = UUID.randomUUID().toString();
    private volatile String source;
    /**
     * 0 while in the foreground; otherwise the time of the last onBackground call.
     */
    private volatile long backgroundSince;

    public SDKInstanceImpl(Context context, int pkgType, String pkgKey, InitConfig initConfig) {
        this.context = context;
        this.pkgType = pkgType;
        // A null config falls back to InitConfig's defaults.
        InitConfig config = initConfig != null ? initConfig : new InitConfig();
        emitter = new RemoteEmitter(context, pkgKey);
        emitter.updateConfig(true, config.encrypt, false, config.debug, LOCAL_MAX_SIZE, LOCAL_MAX_COUNT,
                LOCAL_MAX_AGE, config.uploadMaxLines);
        EmitterConfig emitterConfig = emitter.getEmitterConfig();
        if (emitterConfig.isFlushOnStart()) {
            emitter.flush();
        }
        if (emitterConfig.getFlushDelayInterval() > 0) {
            // A daemon thread, so the timer never keeps the process from exiting.
            ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
                Thread thread = new Thread(r, "UsageStats-flush");
                thread.setDaemon(true);
                return thread;
            });
            long interval = emitterConfig.getFlushDelayInterval();
            // Fixed delay: with an interval of 60000 ms, the first flush runs 60 s after
            // construction and each later one 60 s after the previous flush ends, so flushes never
            // overlap.
            timer.scheduleWithFixedDelay(emitter::flush, interval, interval, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * add drops null values, so a log has no page key, and no source key appears until setSource
     * gives one. Subject maps go in last, so a subject named like a built-in key, such as "type",
     * replaces that value.
     */
    private TrackerPayload payload(String type, String name, String page, Map value) {
        TrackerPayload payload = new TrackerPayload();
        payload.add("type", type);
        payload.add("name", name);
        payload.add("page", page);
        payload.add("value", value);
        payload.add("pkgName", context.getPackageName());
        payload.add("pkgType", pkgType);
        payload.add("ts", System.currentTimeMillis());
        payload.add(UxipConstants.KEY_SESSION_ID, sessionId);
        payload.add(UxipConstants.KEY_SOURCE, source);
        for (Map.Entry<String, Map> subject : subjectProperties.entrySet()) {
            payload.add(subject.getKey(), subject.getValue());
        }
        return payload;
    }

    /**
     * Adds one extra key after the common ones; a null value leaves the payload unchanged.
     */
    private TrackerPayload with(TrackerPayload payload, String key, String value) {
        payload.add(key, value);
        return payload;
    }

    public void onEvent(String idStr, String key, Map attrs) {
        emitter.add(payload("action", idStr, key, attrs));
    }

    public void onEventRealtime(String idStr, String key, Map attrs) {
        emitter.addRealtime(payload("action", idStr, key, attrs));
    }

    public void onEventNeartime(String idStr, String key, Map attrs) {
        emitter.addNeartime(payload("action", idStr, key, attrs));
    }

    public void onEventLib(String idStr, String key, Map attrs, String libName) {
        emitter.add(with(payload("action", idStr, key, attrs), "lib", libName));
    }

    public void onEventRealtimeLib(String idStr, String key, Map attrs, String libName) {
        emitter.addRealtime(with(payload("action", idStr, key, attrs), "lib", libName));
    }

    public void onEventFramework(String idStr, String key, Map attrs, String frameworkName) {
        emitter.add(with(payload("action", idStr, key, attrs), "framework", frameworkName));
    }

    public void onEventRealtimeFramework(String idStr, String key, Map attrs, String frameworkName) {
        emitter.addRealtime(with(payload("action", idStr, key, attrs), "framework", frameworkName));
    }

    public void onLog(String logId, Map logMap) {
        emitter.add(payload("log", logId, null, logMap));
    }

    public void onLogRealtime(String logId, Map logMap) {
        emitter.addRealtime(payload("log", logId, null, logMap));
    }

    public void onBackgroundUse(long startTimeMs, long endTimeMs, long durationMs) {
        Map<String, Object> value = new HashMap<>();
        value.put("start", startTimeMs);
        value.put("end", endTimeMs);
        value.put("duration", durationMs);
        emitter.add(payload("background_use", "background_use", null, value));
    }

    public void onPageStart(String pageName) {
        // Starting a page again before it stops moves its start time forward.
        pageStarts.put(pageName, System.currentTimeMillis());
    }

    /** Ends the page's visit and tracks its duration; a page not started is ignored. */
    public void onPageStop(String pageName) {
        // remove means a second stop with no new start tracks nothing. For example, a start at
        // 1000 ms and a stop at 4500 ms give a duration of 3500.
        Long start = pageStarts.remove(pageName);
        if (start != null) {
            long duration = System.currentTimeMillis() - start;
            pageDurations.put(pageName, duration);
            Map<String, Object> value = new HashMap<>();
            value.put("duration", duration);
            emitter.add(payload("page", pageName, pageName, value));
        }
    }

    /** @return the last finished visit's duration in ms, 0 for a page not yet visited */
    public long getPageDuration(String pageName) {
        Long duration = pageDurations.get(pageName);
        return duration != null ? duration : 0;
    }

    /** The source also goes onto the session's events still stored. */
    public void setSource(String source) {
        this.source = source;
        // Only the current session id goes to the emitter with the new source.
        emitter.updateEventSource(sessionId, source);
    }

    public String getSource() {
        return source;
    }

    /** Properties added to every event under the subject's key; a null map removes them. */
    public void addSubjectPropertyMap(String subject, Map properties) {
        if (properties == null) {
            subjectProperties.remove(subject);
        } else {
            subjectProperties.put(subject, properties);
        }
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getUMID() {
        return emitter.getUmid();
    }

    /** @return the signed-in account's name, or null */
    public String getFlymeUID() {
        Account[] accounts = AccountManager.get(context).getAccountsByType(FLYME_ACCOUNT_TYPE);
        return accounts.length > 0 ? accounts[0].name : null;
    }

    public void onForeground() {
        // backgroundSince > 0 only after onBackground, so a first onForeground keeps the initial
        // session. For example, background at 100000 ms and foreground at 131000 gives 31000 >
        // 30000 and a new id; at exactly 130000 the session stays.
        if (backgroundSince > 0 && System.currentTimeMillis() - backgroundSince > SESSION_TIMEOUT) {
            sessionId = UUID.randomUUID().toString();
        }
        // The reset means a repeated onForeground with no new onBackground never starts another
        // session.
        backgroundSince = 0;
    }

    /** Going to the background sends what is stored. */
    public void onBackground() {
        // The time is recorded before the flush, so the timeout counts from the moment of going to
        // the background.
        backgroundSince = System.currentTimeMillis();
        emitter.flush();
    }
}
