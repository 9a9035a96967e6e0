package com.meizu.statsapp;

import android.os.Looper;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Shared by the stats tests: fresh singletons per test (each test has its own app) and waiting. */
final class StatsTestSupport {

    private StatsTestSupport() {
    }

    static void resetSingletons() throws Exception {
        for (String name : new String[] {
                "com.meizu.statsapp.v3.lib.plugin.vccoffline.storage.EventStoreHelper",
                "com.meizu.statsapp.v3.lib.plugin.vccoffline.RemoteServiceRequester",
                "com.meizu.statsapp.v3.lib.plugin.sdk.UmidFetcher",
                "com.meizu.statsapp.v3.lib.plugin.receiver.EnvironmentReceiver" }) {
            Field field = Class.forName(name).getDeclaredField("sInstance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
        }
        fail("condition not met in time");
    }
}
