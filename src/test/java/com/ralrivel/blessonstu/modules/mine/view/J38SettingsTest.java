/*
 * Covers the settings screen and the help center for the student that setUp signs in. The logout
 * test confirms the alert, then expects one logout call and the after-splash screen. It then sees
 * the mine tab's sign-in prompt instead of the student's name. The other test checks the
 * up-to-date version toast, the law screen and the app-details shortcut. It also turns
 * personalised recommendations off, which the backend stores and the next sign-in returns, and
 * checks the help center's address.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.provider.Settings;
import com.tencent.smtt.sdk.WebView;
import android.widget.TextView;

import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.auth.view.AfterSplashActivity;
import com.ralrivel.blessonstu.modules.main.MainActivity;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** J38: settings (version, laws, personalised recommendations), help center, and logout. */
@RunWith(RobolectricTestRunner.class)
public class J38SettingsTest {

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

    private static String text(MainActivity main, int id) {
        // Reads a TextView's text, looked up by id in the main activity, as a String.
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    @Test
    public void logoutReturnsTheMineTabToSignIn() {
        MainActivity main = J32PersonalDataTest.mineTab();
        assertEquals("小明", text(main, R.id.tv_my_name_show));
        tap(main, R.id.rl_mine_setting);
        MineSettingActivity settings = startNext(MineSettingActivity.class);
        assertEquals("V2.1.30", ((TextView) settings.findViewById(R.id.tv_setting_version)).getText().toString());

        tap(settings, R.id.tv_setting_logout);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button is clicked directly and the main looper idled, so the work queued by
        // the click runs before the await.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        await("logged out", () -> shadowOf(settings).peekNextStartedActivity() != null);
        startNext(AfterSplashActivity.class);
        // Exactly one logout request reaches the backend.
        assertEquals(1, backend.hits("login/logout.do"));

        main = J32PersonalDataTest.mineTab();
        // A new mine tab after logout shows the sign-in prompt in place of the student's name.
        assertEquals("点击注册或登录", text(main, R.id.tv_my_name_show));
    }

    @Test
    public void versionLawsPersonalisationAndHelpCenter() {
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        tap(settings, R.id.rl_setting_version);
        await("version checked", () -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        tap(settings, R.id.rl_setting_law);
        startNext(LawActivity.class);

        tap(settings, R.id.rl_setting_personalize);
        PersionalSetActivity personal = startNext(PersionalSetActivity.class);
        tap(personal, R.id.rl_clean);
        // The clean row opens the system's application-details settings.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(personal).getNextStartedActivity().getAction());
        tap(personal, R.id.iv_time_clock_changer);
        // Toggling the switch stores personalizeStatus 2 in the user's eyehelp object, and signing
        // in again must bring that value into the login info.
        await("personalisation off", () -> backend.find("users", "id", "U-1001")
                .getAsJsonObject("eyehelp").get("personalizeStatus").getAsInt() == 2);
        signIn();
        assertEquals(2, com.ralrivel.blessonstu.common.BLessonContext.getInstance().getLoginInfo().getEyehelp().getPersonalizeStatus());

        MainActivity main = J32PersonalDataTest.mineTab();
        // Earlier recorded starts are cleared so the peek sees only the activity started by the
        // after-sales row.
        shadowOf(main.getApplication()).clearNextStartedActivities();
        tap(main, R.id.rl_mine_after_sales);
        await("help address", () -> shadowOf(main).peekNextStartedActivity() != null);
        HelpCenterActivity help = startNext(HelpCenterActivity.class);
        // The help page address is built on the test backend's address with index 3.
        assertEquals("http://127.0.0.1:18765/help/index.html?index=3",
                ((WebView) help.findViewById(R.id.wb_help_center)).getUrl());
    }
}
