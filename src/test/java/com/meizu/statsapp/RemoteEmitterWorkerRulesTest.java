/*
 * Drives RemoteServiceStub directly against a local stats server on UxipConstants.SERVER's port.
 * It adds events for PKG with a flush cache limit of 3, then checks what the server received and
 * what EventStore still holds. The service works asynchronously, so drain registers a config for a
 * fresh marker package and waits until EventStore holds it, and add supplies increasing ids with
 * names e1, e2 and so on. setUp resets the singletons, starts the server and registers the config
 * for PKG before any test adds events.
 */
package com.meizu.statsapp;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.meizu.statsapp.v3.lib.plugin.constants.UxipConstants;
import com.meizu.statsapp.v3.lib.plugin.emitter.EmitterConfig;
import com.meizu.statsapp.v3.lib.plugin.payload.TrackerPayload;
import com.meizu.statsapp.v3.lib.plugin.sdk.UmidFetcher;
import com.meizu.statsapp.v3.lib.plugin.vccoffline.RemoteServiceStub;
import com.meizu.statsapp.v3.lib.plugin.vccoffline.storage.EventStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.net.URI;

import statsserver.StatsServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The offline service's sending rules: batch size, network, and what a failed post leaves. */
@RunWith(RobolectricTestRunner.class)
public class RemoteEmitterWorkerRulesTest {

    private static final String PKG = "com.example.tracked";
    /**
     * The service posts to UxipConstants.SERVER, so the server must listen on that URL's port.
     */
    private static final int PORT = URI.create(UxipConstants.SERVER).getPort();

    private Application app;
    private StatsServerStandIn server;
    private RemoteServiceStub service;
    private EventStore store;
    /**
     * Counts drain calls so each marker is new and an earlier marker's config cannot end a later
     * wait.
     */
    private int barriers;
    private long nextId = 1;

    @Before
    public void setUp() throws Exception {
        StatsTestSupport.resetSingletons();
        app = RuntimeEnvironment.getApplication();
        server = StatsServerStandIn.start(PORT);
        service = new RemoteServiceStub(app);
        store = new EventStore(app);
        EmitterConfig config = new EmitterConfig("rules-key");
        // A batch goes out once 3 events are stored for PKG.
        config.setFlushCacheLimit(3);
        service.emitterUpdateConfig(PKG, config);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void add(int count) throws Exception {
        for (int i = 0; i < count; i++) {
            TrackerPayload payload = new TrackerPayload();
            payload.add("name", "e" + nextId);
            service.emitterAddEvent(PKG, nextId++, payload);
        }
    }

    /** Waits until the service has run everything queued before this call. */
    private void drain() throws Exception {
        // e.g. the second drain uses "barrier2" as both package name and key.
        final String marker = "barrier" + (++barriers);
        service.emitterUpdateConfig(marker, new EmitterConfig(marker));
        StatsTestSupport.waitFor(() -> store.getEmitterConfig(marker) != null);
    }

    private void setNetwork(boolean up) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // null means no active network; up installs a connected Wi-Fi network.
        shadowOf(manager).setActiveNetworkInfo(up ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    @Test
    public void aBatchIsSentOnlyOnceTheLimitIsStored() throws Exception {
        add(2);
        drain();
        // Two events are below the limit of 3, so nothing is posted and both stay stored.
        assertEquals(0, server.events("rules-key").size());
        assertEquals(2, store.getEventsCountForPackageName(PKG));

        add(1);
        // The third event reaches the limit; once the store is empty the server holds all 3,
        // oldest first.
        StatsTestSupport.waitFor(() -> store.getEventsCountForPackageName(PKG) == 0);
        assertEquals(3, server.events("rules-key").size());
        assertEquals("e1", server.events("rules-key").get(0).getString("name"));
    }

    @Test
    public void offlineEventsWaitAndGoWhenTheNetworkReturns() throws Exception {
        setNetwork(false);
        add(3);
        drain();
        assertEquals(3, store.getEventsCountForPackageName(PKG));

        setNetwork(true);
        // The connectivity broadcast tells the service the network is back, and it then sends the
        // 3 waiting events.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        StatsTestSupport.waitFor(() -> server.events("rules-key").size() == 3);
        StatsTestSupport.waitFor(() -> store.getEventsCountForPackageName(PKG) == 0);
    }

    @Test
    public void aFailedPostKeepsTheEventsForTheNextFlush() throws Exception {
        // Runs the UMID request while the server still answers, so the event post is what meets
        // the stopped server.
        UmidFetcher.getInstance(app).fetchOrRequestUMID();
        server.stop();
        add(3);
        drain();
        assertEquals(3, store.getEventsCountForPackageName(PKG));

        // Restarts on the same port, and emitterFlush then sends the 3 events kept after the
        // failed post.
        server = StatsServerStandIn.start(PORT);
        service.emitterFlush(PKG);
        StatsTestSupport.waitFor(() -> store.getEventsCountForPackageName(PKG) == 0);
        assertEquals(3, server.events("rules-key").size());
    }
}
