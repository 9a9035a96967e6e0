/*
 * Package-private pass-through that forwards each call, with its arguments unchanged, to the
 * SDKInstanceImpl given at construction, and returns its results. setAttributes is the only method
 * that adds anything: it stores the map as a subject property under
 * Constants.EVENT_ATTRIB_SUBJECT_KEY. The class keeps no state other than the wrapped instance. It
 * performs no checks of its own, so it passes on whatever the implementation does with nulls or
 * bad values.
 */
package com.meizu.statsapp.v3;

import com.meizu.statsapp.v3.lib.plugin.sdk.SDKInstanceImpl;

import java.util.Map;

class SDKInstanceReflector {
    /**
     * Must not be null: every method dereferences it without a check, so a null here makes each
     * call throw NullPointerException.
     */
    private SDKInstanceImpl sdkInstanceImpl;
    private static final String TAG = "SDKInstanceReflector";

    SDKInstanceReflector(SDKInstanceImpl sdkInstanceImpl) {
        this.sdkInstanceImpl = sdkInstanceImpl;
    }

    void onEvent(String idStr, String key, Map attrs) {
        this.sdkInstanceImpl.onEvent(idStr, key, attrs);
    }

    void onEventRealtime(String idStr, String key, Map attrs) {
        this.sdkInstanceImpl.onEventRealtime(idStr, key, attrs);
    }

    void onEventNeartime(String idStr, String key, Map attrs) {
        this.sdkInstanceImpl.onEventNeartime(idStr, key, attrs);
    }

    /**
     * The Lib and Framework variants differ from onEvent only in the extra name string they pass
     * through.
     */
    void onEventLib(String idStr, String key, Map attrs, String libName) {
        this.sdkInstanceImpl.onEventLib(idStr, key, attrs, libName);
    }

    void onEventRealtimeLib(String idStr, String key, Map attrs, String libName) {
        this.sdkInstanceImpl.onEventRealtimeLib(idStr, key, attrs, libName);
    }

    void onEventFramework(String idStr, String key, Map attrs, String frameworkName) {
        this.sdkInstanceImpl.onEventFramework(idStr, key, attrs, frameworkName);
    }

    void onEventRealtimeFramework(String idStr, String key, Map attrs, String frameworkName) {
        this.sdkInstanceImpl.onEventRealtimeFramework(idStr, key, attrs, frameworkName);
    }

    void onLog(String logId, Map logMap) {
        this.sdkInstanceImpl.onLog(logId, logMap);
    }

    void onLogRealtime(String logId, Map logMap) {
        this.sdkInstanceImpl.onLogRealtime(logId, logMap);
    }

    /**
     * The three times are forwarded separately; the code does not check that durationMs equals
     * endTimeMs minus startTimeMs.
     */
    void onBackgroundUse(long startTimeMs, long endTimeMs, long durationMs) {
        this.sdkInstanceImpl.onBackgroundUse(startTimeMs, endTimeMs, durationMs);
    }

    void onPageStart(String pageName) {
        this.sdkInstanceImpl.onPageStart(pageName);
    }

    void onPageStop(String pageName) {
        this.sdkInstanceImpl.onPageStop(pageName);
    }

    void setSource(String source) {
        this.sdkInstanceImpl.setSource(source);
    }

    String getSource() {
        return this.sdkInstanceImpl.getSource();
    }

    /**
     * Later calls pass a new map under the same subject key; whether they replace or merge with
     * earlier ones depends on addSubjectPropertyMap.
     */
    void setAttributes(Map attributes) {
        this.sdkInstanceImpl.addSubjectPropertyMap(Constants.EVENT_ATTRIB_SUBJECT_KEY, attributes);
    }

    String getSessionId() {
        return this.sdkInstanceImpl.getSessionId();
    }

    String getUMID() {
        return this.sdkInstanceImpl.getUMID();
    }

    String getFlymeUID() {
        return this.sdkInstanceImpl.getFlymeUID();
    }

    /**
     * The page name should match the one passed to onPageStart and onPageStop, since the lookup is
     * by that name.
     */
    long getPageDuration(String pageName) {
        return this.sdkInstanceImpl.getPageDuration(pageName);
    }

    void onForeground() {
        this.sdkInstanceImpl.onForeground();
    }

    void onBackground() {
        this.sdkInstanceImpl.onBackground();
    }
}
