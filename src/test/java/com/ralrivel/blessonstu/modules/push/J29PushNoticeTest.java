/*
 * Checks the push flow: on a signed-in start the push SDK's client id reaches the server, a
 * transmitted message becomes a notification whose tap opens the system message detail and counts
 * a click, and a notification-click intent alone counts one. deliver runs DemoIntentService on an
 * intent the way the system would, building, creating and handing it the intent on the test
 * thread. Click counts are read from the backend's systemMessages records. Each test starts the
 * backend and signs in first, and stops the backend afterwards.
 */
package com.ralrivel.blessonstu.modules.push;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.firstStart;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.startBackend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.PushManager;
import com.ralrivel.blessonstu.AppInitializer;
import com.ralrivel.blessonstu.modules.auth.view.SplashActivity;
import com.ralrivel.blessonstu.modules.clazz.view.ClazzSystemDetailActivity;
import com.ralrivel.blessonstu.modules.main.MainActivity;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J29: the push client id reaches the server; a notice shows, opens its detail and is counted. */
@RunWith(RobolectricTestRunner.class)
public class J29PushNoticeTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = startBackend();
        signIn();
    }

    @After
    public void stop() {
        // Runs after every test, passing or failing.
        backend.stop();
    }

    /** What the Getui stand-in hands to the app's push service, run as the system would. */
    private static void deliver(Intent intent) {
        // handleIntent calls the service's intent handling directly on the calling thread, so the
        // service has run before deliver returns.
        Robolectric.buildIntentService(DemoIntentService.class, intent).create().handleIntent();
    }

    private int clicks(String messageId) {
        // A record without clickCount fails here with a NullPointerException instead of counting
        // as zero.
        return backend.find("systemMessages", "id", messageId).get("clickCount").getAsInt();
    }

    @Test
    public void noticeShowsOpensTheSystemMessagesAndIsCounted() throws ReflectiveOperationException {
        // a signed-in start in a new process (AppInitializer starts the SDKs once a process; the tests share one)
        Field initialized = AppInitializer.class.getDeclaredField("sInitialized");
        // Clearing the static sInitialized flag through reflection lets firstStart run the SDK
        // start-up again inside the process the tests share.
        initialized.setAccessible(true);
        initialized.setBoolean(null, false);
        SplashActivity splash = firstStart();
        // The first queued service start is delivered to DemoIntentService; the await then holds
        // until U-1001's record has a cid.
        deliver(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        await("client id at the server", () -> backend.find("users", "id", "U-1001").has("cid"));
        // the splash routes on a delay; let it, so that what it opens is not taken for the notice's
        await("the splash routed", splash::isFinishing);
        // Clears queued starts so the splash's routing is not taken for what the notice opens
        // later.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The stored cid must equal the id PushManager reports for the application.
        assertEquals(PushManager.getInstance().getClientid(RuntimeEnvironment.getApplication()),
                backend.find("users", "id", "U-1001").get("cid").getAsString());

        Robolectric.buildActivity(MainActivity.class).setup();

        // A transmit payload with an empty actionCode and a message id, title and body; the
        // service posts it as notification id 1 with that title and text.
        String payload = "{\"actionCode\":\"\",\"messageId\":\"SM-04\",\"title\":\"期末安排\",\"body\":\"下周一开始期末复习\"}";
        deliver(new Intent(GTIntentService.ACTION_TRANSMIT)
                .putExtra(GTIntentService.EXTRA_PAYLOAD, payload.getBytes(StandardCharsets.UTF_8)));
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("期末安排", shadowOf(notification).getContentTitle().toString());
        assertEquals("下周一开始期末复习", shadowOf(notification).getContentText().toString());

        // Opening the notification's saved content intent as NoticreInfoActivity starts
        // ClazzSystemDetailActivity, finishes the info screen and counts SM-04 once.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        NoticreInfoActivity info = Robolectric.buildActivity(NoticreInfoActivity.class, open).setup().get();
        assertEquals(ClazzSystemDetailActivity.class.getName(),
                shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());
        await("click counted", () -> clicks("SM-04") == 1);
    }

    @Test
    public void aClickedGetuiNotificationIsCounted() {
        // A click intent carrying only the message id is enough for SM-05's count to reach 1.
        deliver(new Intent(GTIntentService.ACTION_NOTIFICATION_CLICKED).putExtra(GTIntentService.EXTRA_MESSAGE_ID, "SM-05"));
        await("click counted", () -> clicks("SM-05") == 1);
    }
}
