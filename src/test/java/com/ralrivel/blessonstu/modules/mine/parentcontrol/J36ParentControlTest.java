/*
 * Tests parent control from the settings screen: setting a supervision code, choosing a learning
 * time, toggling the switches, changing the code, and the lock screen when time runs out.
 * openWithNewCode types the same code twice into one dialog. It then waits until the backend user
 * record holds parentalCode and the control screen has started, and builds that screen. student()
 * reads record U-1001, so checks cover what the server stored, not just the screen. The lock test
 * advances the main looper by fake minutes to trigger the time-length service.
 */
package com.ralrivel.blessonstu.modules.mine.parentcontrol;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.mine.view.MineSettingActivity;
import com.ralrivel.blessonstu.modules.mine.view.ParentControlActivitiy;

import java.time.Duration;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J36: parent control - supervision code, time length, switches, and the lock when time is up. */
@RunWith(RobolectricTestRunner.class)
public class J36ParentControlTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
        signIn();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private JsonObject student() {
        // Looked up fresh on every call, so the polling waits see later updates.
        return backend.find("users", "id", "U-1001");
    }

    /** Types the code into the open code dialog (or screen) and confirms it. */
    private static void enterCode(android.view.View root, String code) {
        ((TextView) root.findViewById(R.id.edt_code_input)).setText(code);
        // The code dialog and the lock screen use the same ids, so one helper serves both.
        tap(root.findViewById(R.id.btn_dialog_sure));
    }

    /** Settings - parent control with no code yet: the code is set (twice) and the screen opens. */
    private ParentControlActivitiy openWithNewCode(String code) {
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        tap(settings, R.id.rl_setting_parent_control);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Two entries into the same dialog: the first sets the code and the second confirms it.
        enterCode(dialog.getWindow().getDecorView(), code);
        enterCode(dialog.getWindow().getDecorView(), code);
        // The code is stored by a request before the control screen starts, so both waits are
        // needed, in this order.
        await("code set", () -> student().has("parentalCode"));
        await("parent control", () -> shadowOf(settings).peekNextStartedActivity() != null);
        return startNext(ParentControlActivitiy.class);
    }

    @Test
    public void timeUpLocksTheAppUntilTheRightCode() {
        ParentControlActivitiy control = openWithNewCode("1234");
        tap(control, R.id.tv_control_timeShow);
        Dialog times = ShadowDialog.getLatestDialog();
        GridView grid = times.findViewById(R.id.grv_time_control);
        // Position 3 of the time grid; the checks below tie that choice to 30 minutes.
        grid.performItemClick(null, 3, 3);
        // Closing the dialog saves the choice; the label and the backend's learningTime should
        // then both read 30.
        tap(times.findViewById(R.id.iv_dialog_dimiss));
        await("time length saved", () -> "30分钟".equals(((TextView) control.findViewById(R.id.tv_control_timeShow)).getText().toString()));
        assertEquals(30, student().getAsJsonObject("parental").get("learningTime").getAsInt());

        // MainActivity binds the time-length service; the system runs it as bound
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Created and bound by hand, because the service runs bound, as the comment above
        // explains.
        Robolectric.buildService(TimeLengthControlService.class, new Intent(main, TimeLengthControlService.class)).create().bind();
        // Clears earlier starts so the check after 29 minutes sees only what the service launched.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(29));
        // After 29 of the 30 minutes nothing has been started. The expression yields the started
        // class name, if any, so a failure shows what opened.
        assertEquals(null, shadowOf(main.getApplication()).peekNextStartedActivity() == null ? null
                : shadowOf(main.getApplication()).peekNextStartedActivity().getComponent().getClassName());
        // Three more minutes brings the total to 32, past the 30-minute limit, and the lock screen
        // is launched.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3));
        ParentControlLockActivity lock = startNext(ParentControlLockActivity.class);
        // The "from" extra marks the lock as caused by the time limit.
        assertEquals("TipLength", lock.getIntent().getStringExtra("from"));

        enterCode(lock.getWindow().getDecorView(), "9999");
        await("refused", () -> "验证失败".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the lock screen open.
        assertFalse(lock.isFinishing());
        enterCode(lock.getWindow().getDecorView(), "1234");
        await("unlocked", lock::isFinishing);
        // Unlocking with the right code clears the time-limit tip flag in the login info.
        assertFalse(BLessonContext.getInstance().getLoginInfo().getParental().isAlreadyTipLength());
    }

    @Test
    public void codeIsCheckedAndChangedAndSwitchesAreStored() {
        ParentControlActivitiy control = openWithNewCode("1234");
        tap(control, R.id.iv_time_clock_changer);
        tap(control, R.id.iv_pay_changer);
        // Both switches are stored: the test waits for orderFlag to become 1, then expects
        // learningStatus to be 1 as well.
        await("switches saved", () -> student().getAsJsonObject("parental").get("orderFlag").getAsInt() == 1);
        assertEquals(1, student().getAsJsonObject("parental").get("learningStatus").getAsInt());

        tap(control, R.id.rl_control_changeParentCode);
        Dialog dialog = ShadowDialog.getLatestDialog();
        enterCode(dialog.getWindow().getDecorView(), "5678");
        // Same two-step entry as when the code was first set: enter, then confirm.
        enterCode(dialog.getWindow().getDecorView(), "5678");
        await("code changed", () -> "5678".equals(student().get("parentalCode").getAsString()));

        // signed in again, the settings ask for the code before parent control opens
        signIn();
        assertEquals(1, BLessonContext.getInstance().getLoginInfo().getParental().getOrderFlag());
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        tap(settings, R.id.rl_setting_parent_control);
        // The old code no longer matches and is refused with a toast.
        enterCode(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "1234");
        await("old code refused", () -> "验证失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal, the row is tapped again to get a fresh code dialog.
        tap(settings, R.id.rl_setting_parent_control);
        enterCode(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "5678");
        await("parent control", () -> shadowOf(settings).peekNextStartedActivity() != null);
        // The code that was verified is passed to the control screen as "parentPwd".
        assertEquals("5678", startNext(ParentControlActivitiy.class).getIntent().getStringExtra("parentPwd"));
    }
}
