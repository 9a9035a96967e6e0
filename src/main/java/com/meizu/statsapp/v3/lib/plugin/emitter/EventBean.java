/*
 * Converts between a tracker payload and a stored event row. fromPayload copies the session id and
 * source into columns of their own and stores the payload's JSON, encrypted or not. toPayload
 * reverses this and puts the row's source back into the payload. fromPayload leaves id and
 * dateCreated unset; they are filled in through the setters, as are the other fields when a bean
 * is built from a row.
 */
package com.meizu.statsapp.v3.lib.plugin.emitter;

import com.meizu.statsapp.v3.lib.plugin.constants.UxipConstants;
import com.meizu.statsapp.v3.lib.plugin.payload.TrackerPayload;
import com.meizu.statsapp.v3.lib.plugin.secure.SimpleCryptoAES;

import org.json.JSONException;

/**
 * One stored event row: the payload's JSON as event data (AES-encrypted when encrypt is not 0),
 * with its session id and source in columns of their own.
 */
public class EventBean {

    private long id;
    private String sessionId;
    private String eventSource;
    /**
     * 0 means eventData is plain JSON; any other value means it went through
     * SimpleCryptoAES.encrypt.
     */
    private int encrypt;
    private String eventData;
    private String dateCreated;

    public static EventBean fromPayload(int encrypt, TrackerPayload payload) {
        EventBean bean = new EventBean();
        // A missing key leaves the column null rather than holding the text "null".
        Object sessionId = payload.getMap().get(UxipConstants.KEY_SESSION_ID);
        Object source = payload.getMap().get(UxipConstants.KEY_SOURCE);
        bean.sessionId = sessionId != null ? sessionId.toString() : null;
        bean.eventSource = source != null ? source.toString() : null;
        bean.encrypt = encrypt;
        // The whole payload, session id and source included, goes into eventData; the two columns
        // are copies kept beside it.
        String json = payload.toString();
        bean.eventData = encrypt != 0 ? SimpleCryptoAES.encrypt(json) : json;
        return bean;
    }

    /**
     * @return the payload, with the source column (which may have been updated since), or null
     * when the data can't be decrypted or parsed
     */
    public static TrackerPayload toPayload(EventBean bean) {
        // Each row's own flag decides whether to decrypt, so changing the encrypt setting does not
        // break reading rows that were stored earlier.
        String json = bean.encrypt != 0 ? SimpleCryptoAES.decrypt(bean.eventData) : bean.eventData;
        if (json == null) {
            return null;
        }
        try {
            TrackerPayload payload = TrackerPayload.fromJson(json);
            // The source column replaces the source inside the JSON, so updating the column
            // changes what is sent without rewriting eventData.
            payload.add(UxipConstants.KEY_SOURCE, bean.eventSource);
            return payload;
        } catch (JSONException e) {
            return null;
        }
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getEventSource() {
        return eventSource;
    }

    public void setEventSource(String eventSource) {
        this.eventSource = eventSource;
    }

    public int getEncrypt() {
        return encrypt;
    }

    public void setEncrypt(int encrypt) {
        this.encrypt = encrypt;
    }

    public String getEventData() {
        return eventData;
    }

    public void setEventData(String eventData) {
        this.eventData = eventData;
    }

    /**
     * fromPayload never sets this field; it is empty until a setter fills it.
     */
    public String getDateCreated() {
        return dateCreated;
    }

    public void setDateCreated(String dateCreated) {
        this.dateCreated = dateCreated;
    }
}
