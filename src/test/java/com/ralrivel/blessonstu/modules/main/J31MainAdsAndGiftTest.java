/*
 * Covers two pop-ups of the signed-in main screen. In the first test, gaining window focus shows
 * the ad PopupWindow; tapping its image must open a web page and record one click in the backend.
 * A second focus round must not show a new popup. The second test starts with showRegisterTag,
 * taps through the mask dialog, and waits for the gift AlertDialog, whose positive button opens
 * the gift pack list.
 */
package com.ralrivel.blessonstu.modules.main;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.PopupWindow;


import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.gift.view.GiftPacksActivity;
import com.ralrivel.blessonstu.modules.takecourse.dialog.TaskCourseMaskDialog;
import com.ralrivel.blessonstu.modules.takecourse.view.PreviewWebActivity;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** J31: the main screen's pop-up ad and its click count, and the new user's gift pop-up. */
@RunWith(RobolectricTestRunner.class)
public class J31MainAdsAndGiftTest {

    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static PopupWindow latestPopup() {
        // The application shadow keeps the most recently shown PopupWindow; comparing it before
        // and after reveals whether a new one appeared.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void takeCourseTabPopsItsAdOnceAndATapIsCounted() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, JobTestSupport.signIn()).setup();
        // The ad appears when the window gains focus, not during setup, so focus is given by hand.
        main.windowFocusChanged(true);
        PopupWindow ad = latestPopup();
        tap(ad.getContentView().findViewById(R.id.iv_ad_alert_img));
        // The page may start only after the tap is handled, so the test polls for it.
        await("ad page", () -> shadowOf(main.get()).peekNextStartedActivity() != null);
        Intent page = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(PreviewWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:18765/topic/summer.html", page.getStringExtra("KEY_URL"));
        // One tap gives one click recorded under the ad's id.
        assertEquals(1, backend.state.getAsJsonObject("adClicks").get("AD-43").getAsInt());

        // within its interval the ad isn't shown again
        main.windowFocusChanged(false).windowFocusChanged(true);
        // The same instance means no new popup was shown on the second focus gain.
        assertSame(ad, latestPopup());
    }

    @Test
    public void registeredUserGetsTheGiftPopUp() {
        Intent main = JobTestSupport.signIn().putExtra("showRegisterTag", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, main).setup();
        Dialog mask = null;
        // Keeps the last TaskCourseMaskDialog among the shown dialogs. If none was shown, mask
        // stays null and the tap below fails.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            mask = shown instanceof TaskCourseMaskDialog ? shown : mask;
        }
        // The mask image is tapped twice before the gift dialog is looked for.
        tap(mask.findViewById(R.id.iv_mask));
        tap(mask.findViewById(R.id.iv_mask));
        // the home's own loading dialogs come and go meanwhile: the gift pop-up is found by its title
        AlertDialog[] gifts = {null};
        await("gift dialog", () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                // isShowing skips dialogs that were shown earlier and have since been dismissed.
                if (shown.isShowing() && shown instanceof AlertDialog
                        && "新人礼包".equals(((ShadowAlertDialog) Shadow.extract(shown)).getTitle())) {
                    gifts[0] = (AlertDialog) shown;
                }
            }
            return gifts[0] != null;
        });
        // The first item in the dialog's list is the gift course's name.
        assertEquals("三年级语文直播课", gifts[0].getListView().getAdapter().getItem(0));
        tap(gifts[0].getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(GiftPacksActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
    }
}
