/*
 * Drives the student through the mine tab and the personal-data screen, against the backend that
 * setUp starts and signs into and that tearDown stops. The single test changes three things: the
 * area through a wheel dialog, the gender through a choice dialog, and the avatar through a camera
 * result delivered by hand. After each change it checks both the screen and the backend's stored
 * user. It then signs in again and opens a new mine tab to see that the area and the avatar come
 * back from the server. mineTab is static so other tests can reuse it, and the two helpers judge
 * what is drawn by pixels and sizes rather than by view text.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.drawn;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.mine.widget.WheelView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** J32: the mine tab shows the student; personal data changes the area, the gender and the avatar. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J32PersonalDataTest {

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

    /**
     * Builds and sets up a new MainActivity, then taps the mine tab, so every caller starts from
     * that tab.
     */
    static MainActivity mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rl_mainactivity_mine_tab);
        return main;
    }

    /** Whether the wheel draws something dark (its text) inside its middle row, between the row's lines. */
    private static boolean showsMiddleName(WheelView wheel) {
        Bitmap shown = drawn(wheel);
        // One row's height is the wheel's height divided by its visible rows, and the middle row
        // starts halfway down the remaining height; with a 250-pixel wheel and 5 visible rows, row
        // is 50 and top is 100.
        int row = wheel.getHeight() / wheel.getVisibleItems();
        int top = (wheel.getHeight() - row) / 2;
        // Two pixels are skipped at each edge of the row so the lines around it are not counted;
        // in that example, rows 102 to 147 are scanned.
        for (int y = top + 2; y < top + row - 2; y++) {
            for (int x = 0; x < shown.getWidth(); x++) {
                // A pixel counts as text when it is mostly opaque (alpha above 128) and has little
                // red, which leaves a white or transparent background out.
                if (Color.alpha(shown.getPixel(x, y)) > 128 && Color.red(shown.getPixel(x, y)) < 128) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The avatar circle shows the picture fetched from the address the upload answered (40 x 40), not the placeholder. */
    private boolean showsUploadedPicture(Activity screen) {
        Drawable avatar = ((ImageView) screen.findViewById(R.id.circle_iv_mine_photo)).getDrawable();
        // All three parts must hold: the upload address was fetched at least once, the view holds
        // a bitmap, and that bitmap is 40 pixels wide like the JPEG the test writes, so a drawable
        // of another kind or width fails.
        return backend.hits("ocfile/upload/1.jpg") > 0 && avatar instanceof BitmapDrawable
                && ((BitmapDrawable) avatar).getBitmap().getWidth() == 40;
    }

    @Test
    public void changedAreaAndAvatarComeBackAfterSignIn() throws Exception {
        MainActivity main = mineTab();
        assertEquals("小明", ((TextView) main.findViewById(R.id.tv_my_name_show)).getText().toString());
        assertEquals("北京市东城区", ((TextView) main.findViewById(R.id.tv_min_address)).getText().toString());
        tap(main, R.id.rl_mine_data);
        MinePersonalDataActivity data = startNext(MinePersonalDataActivity.class);
        // The area list must have been fetched exactly once before the picker is opened.
        await("areas", () -> backend.hits("mobile/area/getAllArea.do") == 1);
        // The tap is repeated on each poll until the latest dialog is the area picker, which is
        // recognised by its day wheel.
        await("area picker", () -> {
            tap(data, R.id.rl_adress);
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.day) != null;
        });

        Dialog picker = ShadowDialog.getLatestDialog();
        WheelView province = picker.findViewById(R.id.year);
        // The first wheel's current item is read from its adapter's item view, and the wheel must
        // also draw that name in its middle row.
        assertEquals("北京市", ((TextView) province.getViewAdapter().getItem(province.getCurrentItem(), null, null)).getText().toString());
        assertTrue(showsMiddleName(province));
        ((WheelView) picker.findViewById(R.id.day)).setCurrentItem(1);
        // The day wheel is moved to its second item before confirming; the new address text is
        // awaited because saving it goes through the backend.
        tap(picker.findViewById(R.id.set));
        await("area saved", () -> "北京市北京市西城区".equals(((TextView) data.findViewById(R.id.tv_adress)).getText().toString()));

        tap(data, R.id.rl_sex);
        ArrayList<View> female = new ArrayList<>();
        // The option is located by its visible text inside the dialog window, and the first match
        // is tapped.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(female, "女", View.FIND_VIEWS_WITH_TEXT);
        tap(female.get(0));
        await("gender saved", () -> "女".equals(((TextView) data.findViewById(R.id.tv_sex_show)).getText().toString()));
        // The backend's stored user records the female choice as gender 2.
        assertEquals(2, backend.find("users", "id", "U-1001").get("gender").getAsInt());

        // Camera permission is granted before the avatar row is tapped, and the intent started for
        // a result is then taken as the camera request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(data, R.id.rl_mine_data);
        Intent camera = shadowOf(data).getNextStartedActivityForResult().intent;
        // A 40 x 40 JPEG is written to the cache directory, and its path is returned with
        // RESULT_OK as a one-item list under EXTRA_RESULT.
        File photo = new File(data.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(data).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("EXTRA_RESULT", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        // Both the update call and the student's stored image path must show the upload before the
        // screen is checked for the new picture.
        await("avatar saved", () -> backend.hits("mobile/usercenter/updateImagePath.do") == 1
                && BLessonContext.getInstance().getLoginInfo().getStudent().getAbsImagePath().endsWith("upload/1.jpg"));
        await("avatar shown", () -> showsUploadedPicture(data));

        // After a second sign-in and a new mine tab, the changed area and the uploaded avatar
        // address on the test backend's port must still be there.
        signIn();
        main = mineTab();
        assertEquals("北京市北京市西城区", ((TextView) main.findViewById(R.id.tv_min_address)).getText().toString());
        assertEquals("http://127.0.0.1:18765/ocfile/upload/1.jpg",
                BLessonContext.getInstance().getLoginInfo().getStudent().getAbsImagePath());
        // The lambda below needs an effectively final variable, and main was reassigned above, so
        // it is copied into tab.
        MainActivity tab = main;
        await("avatar on the mine tab", () -> showsUploadedPicture(tab));
    }
}
