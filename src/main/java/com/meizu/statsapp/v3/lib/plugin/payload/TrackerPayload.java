/*
 * Holds the named values of an event in a HashMap that add fills, skipping null keys and values.
 * toJson and toString turn the map into a JSON object. fromJson parses such text back, turning
 * nested objects into maps and arrays into lists. Parceling writes the JSON text, and the creator
 * parses it back the same way.
 */
package com.meizu.statsapp.v3.lib.plugin.payload;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * One tracked event: a map of named values, sent as a JSON object and carried across processes
 * as a Parcelable.
 */
public class TrackerPayload implements Parcelable {

    private final HashMap<String, Object> map = new HashMap<>();

    public TrackerPayload() {
    }

    /** Adds a value; a null value is left out. */
    public void add(String key, Object value) {
        // A repeated key replaces the earlier value, while a null value never removes an existing
        // one.
        if (key != null && value != null) {
            map.put(key, value);
        }
    }

    public Map<String, Object> getMap() {
        // This is the live map, not a copy: changes made through it show up in every later toJson
        // and parcel.
        return map;
    }

    public JSONObject toJson() {
        return new JSONObject(map);
    }

    /** Rebuilds a payload from the JSON text toString() wrote. */
    public static TrackerPayload fromJson(String json) throws JSONException {
        TrackerPayload payload = new TrackerPayload();
        payload.map.putAll(toMap(new JSONObject(json)));
        return payload;
    }

    private static Map<String, Object> toMap(JSONObject object) throws JSONException {
        Map<String, Object> result = new HashMap<>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            result.put(key, unwrap(object.get(key)));
        }
        return result;
    }

    private static Object unwrap(Object value) throws JSONException {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(unwrap(array.get(i)));
            }
            return list;
        }
        // Anything else, such as strings, numbers, booleans and JSONObject.NULL, is kept as the
        // parser gave it.
        return value;
    }

    @Override
    public String toString() {
        return toJson().toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toString());
    }

    public static final Creator<TrackerPayload> CREATOR = new Creator<TrackerPayload>() {
        @Override
        public TrackerPayload createFromParcel(Parcel source) {
            try {
                return fromJson(source.readString());
            } catch (JSONException e) {
                // Unreadable text yields an empty payload instead of an exception, so a bad parcel
                // becomes an event with no values.
                return new TrackerPayload();
            }
        }

        @Override
        public TrackerPayload[] newArray(int size) {
            return new TrackerPayload[size];
        }
    };
}
