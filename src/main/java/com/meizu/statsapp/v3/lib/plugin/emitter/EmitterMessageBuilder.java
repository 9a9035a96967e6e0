package com.meizu.statsapp.v3.lib.plugin.emitter;

import com.meizu.statsapp.v3.lib.plugin.payload.TrackerPayload;

import org.json.JSONArray;

import java.util.List;

/**
 * Builds the JSON text posted to the stats server: a batch is an array of events, a realtime
 * post one event object.
 */
public class EmitterMessageBuilder {

    public static String buildEvents(List<TrackerPayload> payloads) {
        JSONArray array = new JSONArray();
        for (TrackerPayload payload : payloads) {
            array.put(payload.toJson());
        }
        return array.toString();
    }

    public static String buildOneEvent(TrackerPayload payload) {
        return payload.toString();
    }
}
