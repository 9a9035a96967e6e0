/*
 * Checks the update offer shown at a first start, using a fresh backend per test whose version
 * list gains a newer entry before the app starts. publish copies the first version record, raises
 * its version and appends it, so the version check has a higher entry to find. awaitUpdateDialog
 * then waits for the dialog that holds the confirm button. The tests compare the later option's
 * visibility for an optional and a forced update, and one follows the download through to the
 * installer.
 */
package com.ralrivel.blessonstu.modules.version;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.firstStart;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.auth.view.SplashActivity;


import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J10: the version check at the start offers a newer version and downloads it. */
@RunWith(RobolectricTestRunner.class)
public class J10VersionCheckTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The server publishes a newer version of the formal package. */
    private void publish(int mustUpdate) {
        // A deep copy leaves the original entry untouched; only the appended copy carries the new
        // values.
        JsonObject version = backend.state.getAsJsonArray("versions").get(0).getAsJsonObject().deepCopy();
        version.addProperty("versionCode", 2140);
        version.addProperty("mobileVersion", "2.1.40");
        // The dialog title and the downloaded file checked below both come from this copy's name
        // 2.1.40 and its address.
        version.addProperty("mobileVersionUrl", "http://127.0.0.1:18765/download/blessonstu-2.1.40.apk");
        // A value of 0 leaves the later option visible, and 1 hides it, as the two tests check.
        version.addProperty("mustUpdate", mustUpdate);
        version.addProperty("title", "发现新版本 2.1.40");
        backend.state.getAsJsonArray("versions").add(version);
    }

    private static Dialog awaitUpdateDialog() {
        await("update dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_update_sure) != null);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void newerVersionIsOfferedAndDownloaded() {
        publish(0);
        SplashActivity splash = firstStart();
        Dialog update = awaitUpdateDialog();
        assertEquals("发现新版本 2.1.40", ((TextView) update.findViewById(R.id.tv_title_show)).getText().toString());
        assertEquals(View.VISIBLE, update.findViewById(R.id.rl_update_later).getVisibility());

        tap(update.findViewById(R.id.tv_update_sure));
        // the package comes from the stand-in and is handed to the installer
        await("installer", () -> {
            Intent next = shadowOf(splash).peekNextStartedActivity();
            // ACTION_VIEW on the started intent shows that the package was handed to an installer,
            // not just that some screen opened.
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        // getNextStartedActivity takes the intent that peek only looked at.
        Intent install = shadowOf(splash).getNextStartedActivity();
        assertTrue(install.getData().toString().endsWith("blessonstu-2.1.40.apk"));
        // One hit shows the package was downloaded exactly once.
        assertEquals(1, backend.hits("download/blessonstu-2.1.40.apk"));
    }

    @Test
    public void forcedUpdateOffersNoLater() {
        publish(1);
        firstStart();
        assertEquals(View.GONE, awaitUpdateDialog().findViewById(R.id.rl_update_later).getVisibility());
    }
}
