package com.meizu.statsapp;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;

import com.meizu.statsapp.v3.ISDKInstanceInterfaces;
import com.meizu.statsapp.v3.InitConfig;
import com.meizu.statsapp.v3.USPMultiProcessService;
import com.meizu.statsapp.v3.lib.plugin.constants.UxipConstants;
import com.meizu.statsapp.v3.lib.plugin.emitter.local.storage.LocalEventStore;
import com.meizu.statsapp.v3.lib.plugin.vccoffline.RemoteServiceRequester;
import com.meizu.statsapp.v3.lib.plugin.vccoffline.VccOfflineStatsService;
import com.meizu.statsapp.v3.lib.plugin.vccoffline.storage.EventStore;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URI;
import java.util.Collections;
import java.util.List;

import statsserver.StatsServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job L3: an app tracks events through the multi-process service; they reach the stats server. */
@RunWith(RobolectricTestRunner.class)
public class StatsJobTest {

    private StatsServerStandIn server;

    @Before
    public void setUp() throws Exception {
        StatsTestSupport.resetSingletons();
        server = StatsServerStandIn.start(URI.create(UxipConstants.SERVER).getPort());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void trackedEventsAreSentInOrderAndLeaveBothStores() throws Exception {
        final Application app = RuntimeEnvironment.getApplication();
        // the host binds the offline stats service for the app
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, VccOfflineStatsService.class),
                Robolectric.buildService(VccOfflineStatsService.class).create().get().onBind(null));

        // README example: bind USPMultiProcessService with the app key and its settings, then track
        // (here the host's bind is Robolectric's buildService; on a phone, bindService with the intent)
        InitConfig config = new InitConfig();
        config.uploadMaxLines = 3; // send once three events are stored
        Intent intent = new Intent(app, USPMultiProcessService.class)
                .putExtra("pkgKey", "demo-key").putExtra("initconfig", config);
        IBinder binder = Robolectric.buildService(USPMultiProcessService.class, intent).create().get().onBind(intent);
        final ISDKInstanceInterfaces sdk = ISDKInstanceInterfaces.Stub.asInterface(binder);
        StatsTestSupport.waitFor(() -> sdk.getSessionId() != null); // host: the SDK instance is up ...
        // ... and has bound the offline service (a request answers true once it is connected)
        StatsTestSupport.waitFor(() -> RemoteServiceRequester.getInstance(app).emitterFlush(app.getPackageName()));
        for (String course : new String[] { "1", "2", "3" }) {
            sdk.onEvent("open_course", "course_detail", Collections.singletonMap("course", course));
        }
        // end of example

        StatsTestSupport.waitFor(() -> server.events("demo-key").size() == 3);
        List<JSONObject> sent = server.events("demo-key");
        for (int i = 0; i < 3; i++) {
            assertEquals("open_course", sent.get(i).getString("name"));
            assertEquals(String.valueOf(i + 1), sent.get(i).getJSONObject("value").getString("course"));
            assertEquals(sdk.getSessionId(), sent.get(i).getString("sid"));
        }
        assertTrue(sent.get(0).getLong("cseq") < sent.get(2).getLong("cseq"));
        final EventStore offlineStore = new EventStore(app);
        StatsTestSupport.waitFor(() -> offlineStore.getEventsCountForPackageName(app.getPackageName()) == 0);
        assertTrue(new LocalEventStore(app).getAscEventsLimit(null, 10).isEmpty());
    }
}
