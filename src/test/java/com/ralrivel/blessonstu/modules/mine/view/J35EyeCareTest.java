/*
 * Exercises the eye-care settings screen reached from the mine tab. The eye-care switch starts and
 * stops a service that adds an overlay window. The timed-rest switch starts a service that
 * schedules a repeating alarm, and the alarm's firing opens the rest tip. Robolectric only records
 * service starts, so runStarted takes the recorded intent and runs the service by hand; the tests
 * clear recorded starts just before the tap, so the next one belongs to that tap. setUp signs in,
 * grants the camera and allows overlays, and one test denies the camera again to go through the
 * permission request.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import static com.ralrivel.blessonstu.JobTestSupport.drawn;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.mine.dict.StateEnum;
import com.ralrivel.blessonstu.service.ProtectEyeService;
import com.ralrivel.blessonstu.service.TimingRestService;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.List;

/** J35: eye care puts its overlay over the app; timed rest's alarm opens the rest tip. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J35EyeCareTest {

    private Application app;
    private BackendStandIn backend;

    @After
    public void tearDown() {
        backend.stop();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        backend = JobTestSupport.startBackend();
        JobTestSupport.signIn(); // signed out, the tabs' answers send the app back to its introduction
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowSettings.setCanDrawOverlays(true);
    }

    private MineProtectEyeSettingsActivity openSettings() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rl_mainactivity_mine_tab);
        tap(main, R.id.rl_mine_health);
        return startNext(MineProtectEyeSettingsActivity.class);
    }

    /**
     * Checks that the recorded intent names the expected class, builds the service from that exact
     * intent, then calls onCreate and onStartCommand with flags 0 and start id 1.
     */
    private static <T extends android.app.Service> ServiceController<T> runStarted(Class<T> type) {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(type.getName(), started.getComponent().getClassName());
        return Robolectric.buildService(type, started).create().startCommand(0, 1);
    }

    @Test
    public void eyeCareShowsItsOverlayUntilTurnedOff() {
        MineProtectEyeSettingsActivity settings = openSettings();
        shadowOf(app).clearStartedServices();
        tap(settings, R.id.ibtn_protect_eye);
        runStarted(ProtectEyeService.class);
        // The overlay is taken as the last view added to the window manager, and it must have the
        // application-overlay window type.
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE))).getViews();
        View overlay = windows.get(windows.size() - 1);
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                ((WindowManager.LayoutParams) overlay.getLayoutParams()).type);
        // the switch shows its on image
        View eye = settings.findViewById(R.id.ibtn_protect_eye);
        Bitmap on = BitmapFactory.decodeResource(app.getResources(), R.mipmap.switch_on_green);
        // The switch's drawn centre pixel must match the centre pixel of the on image decoded from
        // resources.
        assertEquals(on.getPixel(on.getWidth() / 2, on.getHeight() / 2), drawn(eye).getPixel(eye.getWidth() / 2, eye.getHeight() / 2));

        // Tapping again must stop the same service and store the Off state in the app context.
        tap(settings, R.id.ibtn_protect_eye);
        assertEquals(ProtectEyeService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(StateEnum.Off.getValue(), BLessonContext.getInstance().getProtectEyeModeState());
    }

    @Test
    public void eyeCareOpensWhenTheCameraIsAllowedAtItsRequest() {
        // Camera permission is withdrawn so the first tap has to request it before the service is
        // started.
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        MineProtectEyeSettingsActivity settings = openSettings();
        shadowOf(app).clearStartedServices();
        tap(settings, R.id.ibtn_protect_eye);
        // The request is answered as granted, after which the eye-care service start must be
        // recorded.
        JobTestSupport.grantRequestedPermissions(settings, 8);
        ServiceController<ProtectEyeService> eyeCare = runStarted(ProtectEyeService.class);
        // turned off again, the stopped service ends as the system would end it
        tap(settings, R.id.ibtn_protect_eye);
        eyeCare.destroy();
    }

    @Test
    public void timedRestAlarmOpensTheTip() throws Exception {
        MineProtectEyeSettingsActivity settings = openSettings();
        tap(settings, R.id.ibtn_timing_rest);
        RecyclerView times = settings.findViewById(R.id.time_rv);
        // The list is measured and laid out by hand so its rows exist as children; index 1 is the
        // second time choice.
        times.measure(0, 0);
        times.layout(0, 0, 1080, 600);
        shadowOf(app).clearStartedServices();
        tap(times.getChildAt(1).findViewById(R.id.timing_rest_time_rbtn));
        runStarted(TimingRestService.class);

        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The chosen option schedules an alarm that repeats every 20 minutes: 20 x 60 x 1000 =
        // 1,200,000 ms.
        assertEquals(20 * 60 * 1000L, alarm.getIntervalMs());
        // Earlier recorded activity starts are dropped, so startNext finds the tip that the fired
        // pending intent starts once the main looper is idled.
        shadowOf(app).clearNextStartedActivities();
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        MineTimingRestTipActivity tip = startNext(MineTimingRestTipActivity.class);
        assertEquals("你已经连续学习20分钟了，休息一下，保护眼睛吧",
                ((TextView) tip.findViewById(R.id.timing_rest_tip_tv)).getText().toString());

        tap(settings, R.id.ibtn_timing_rest);
        // The expression is null only when no alarm remains scheduled; otherwise its message names
        // the failure.
        assertNull(alarms.getNextScheduledAlarm() == null ? null : "still scheduled");
    }
}
