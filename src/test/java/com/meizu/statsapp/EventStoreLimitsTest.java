/*
 * Tests the two stores' size and age limits on the test app's database. Singletons are reset first
 * so each test's app gets fresh helpers. EventStore is filled for package "a" past its cap and
 * given one event for "b". LocalEventStore gets its limits through the static setLimits, so the
 * second call replaces the first.
 */
package com.meizu.statsapp;

import android.app.Application;

import com.meizu.statsapp.v3.lib.plugin.emitter.EmittableEvent;
import com.meizu.statsapp.v3.lib.plugin.emitter.EventBean;
import com.meizu.statsapp.v3.lib.plugin.emitter.local.storage.LocalEventStore;
import com.meizu.statsapp.v3.lib.plugin.payload.TrackerPayload;
import com.meizu.statsapp.v3.lib.plugin.vccoffline.storage.EventStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** The stores' limits: how much is kept, for how long, and how much is read for one post. */
@RunWith(RobolectricTestRunner.class)
public class EventStoreLimitsTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        StatsTestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
    }

    private static TrackerPayload payload(long n) {
        TrackerPayload payload = new TrackerPayload();
        payload.add("n", n);
        return payload;
    }

    @Test
    public void offlineStoreKeepsTheNewestThousandPastTenThousandAndPostsTwoHundredAtOnce() {
        EventStore store = new EventStore(app);
        List<Long> ids = new ArrayList<>();
        List<TrackerPayload> payloads = new ArrayList<>();
        for (long id = 1; id <= 10001; id++) {
            ids.add(id);
            payloads.add(payload(id));
        }
        store.bulkInsertEvent("a", ids, payloads);
        store.insertEvent("b", 1, payload(1));

        List<EmittableEvent> batch = store.getEmittableEvents("a");
        // A post reads the 200 oldest events in id order, ids 1 to 200.
        assertEquals(200, batch.size());
        assertEquals(1, batch.get(0).getId());
        assertEquals(200, batch.get(199).getId());

        store.clearOldEventsIfNecessary("a");
        // Clearing keeps the newest 1000 of 10001, so ids 10001 − 1000 + 1 = 9002 up to 10001, and
        // leaves "b" alone.
        assertEquals(1000, store.getEventsCountForPackageName("a"));
        assertEquals(9002, store.getEmittableEvents("a").get(0).getId());
        assertEquals(1, store.getEventsCountForPackageName("b"));
    }

    @Test
    public void localStoreDropsTheOldestOverTheCountAndTheExpired() throws Exception {
        LocalEventStore store = new LocalEventStore(app);
        // Second argument caps the count (here 2), third the age in ms (here 60000).
        LocalEventStore.setLimits(Long.MAX_VALUE, 2, 60000);
        for (long n = 1; n <= 4; n++) {
            store.insertEvent(payload(n));
        }
        store.clearOldEventsIfNecessary();
        // With 4 events and a cap of 2, events 1 and 2 are dropped.
        assertEquals(3, n(store.getAscEventsLimit(null, 10).get(0)));
        assertEquals(2, store.getAscEventsLimit(null, 10).size());

        // After 300 ms, events 3 and 4 are older than the 150 ms limit set next, while 5 is new; a
        // count of 10 no longer limits.
        Thread.sleep(300);
        store.insertEvent(payload(5));
        LocalEventStore.setLimits(Long.MAX_VALUE, 10, 150);
        store.clearOldEventsIfNecessary();
        List<EventBean> kept = store.getAscEventsLimit(null, 10);
        assertEquals(1, kept.size());
        assertEquals(5, n(kept.get(0)));
    }

    private static long n(EventBean bean) {
        // Reads back the "n" entry added by payload.
        return ((Number) EventBean.toPayload(bean).getMap().get("n")).longValue();
    }
}
