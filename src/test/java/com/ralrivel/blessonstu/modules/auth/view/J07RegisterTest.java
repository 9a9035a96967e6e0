/*
 * Registers NEW_MOBILE, a phone the backend does not know, by two routes and then checks the saved
 * user through backend.find. The first route reuses J04's code sign-in; there a verified unknown
 * phone leads to ImproveInfoActivity, where the grade comes from a GridView dialog and the area
 * from a RecyclerView dialog of three levels. The second route uses the register screens, which
 * ask for the captcha on the first request, and then AuthImproveInfoActivity with an inline grade
 * grid and an area picker. Both routes end on MainActivity.
 */
package com.ralrivel.blessonstu.modules.auth.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.JobTestSupport.type;
import static com.ralrivel.blessonstu.modules.auth.view.J04CodeLoginTest.answerCaptcha;
import static com.ralrivel.blessonstu.modules.auth.view.J04CodeLoginTest.askCode;
import static com.ralrivel.blessonstu.modules.auth.view.J04CodeLoginTest.awaitStarted;
import static com.ralrivel.blessonstu.modules.auth.view.J04CodeLoginTest.code;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.main.MainActivity;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** J07: a new phone registers by its SMS code (the code sign-in, or 注册's screens) and fills in name, grade, area. */
@RunWith(RobolectricTestRunner.class)
public class J07RegisterTest {

    /**
     * Must be absent from the backend's users, or a verified code would lead straight to
     * MainActivity instead of the info form.
     */
    static final String NEW_MOBILE = "13700000007";
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Picks the row of the area list at the given position once the list has loaded. */
    private static void pickArea(Dialog dialog, int position) {
        RecyclerView list = dialog.findViewById(R.id.rcv_dialog_area);
        // Rows exist only after a layout pass, and the items arrive asynchronously, so each poll
        // measures and lays out the list by hand until the row at position exists.
        await("area list", () -> {
            list.measure(0, 0);
            list.layout(0, 0, 600, 1000);
            return list.getChildCount() > position;
        });
        // The old adapter lets the wait spot the next level: a tap either swaps in a new adapter
        // for the next level or, on the last level, closes the dialog.
        RecyclerView.Adapter<?> before = list.getAdapter();
        tap(list.getChildAt(position));
        await("next level", () -> list.getAdapter() != before || !dialog.isShowing());
    }

    @Test
    public void newPhoneRegistersByTheCodeSignInAndImprovesInfo() {
        askCode(NEW_MOBILE);
        awaitStarted(CheckCodeActivity.class);
        CheckCodeActivity check = startNext(CheckCodeActivity.class);
        type(check, R.id.et_code, code(backend, "smsCodes", NEW_MOBILE));
        awaitStarted(ImproveInfoActivity.class);
        ImproveInfoActivity improve = startNext(ImproveInfoActivity.class);
        type(improve, R.id.edt_improve_userName, "王小红");
        // the area dialog opened and closed before the grade is picked still picks an area after it
        tap(improve, R.id.ll_improve_chooseArea);
        ShadowDialog.getLatestDialog().dismiss();
        tap(improve, R.id.ll_improve_gradeName);
        GridView grades = ShadowDialog.getLatestDialog().findViewById(R.id.grade_gv);
        // The view is taken from the adapter because the dialog's grid may have no laid-out
        // children. Position 1 is the grade whose name and code G-02 are asserted below.
        grades.performItemClick(grades.getAdapter().getView(1, null, grades), 1, 1);
        tap(improve, R.id.ll_improve_chooseArea);
        Dialog areas = ShadowDialog.getLatestDialog();
        // Three levels are picked in turn, taking the first row, then the first row, then the
        // second row; that path yields the county code 110102 and the three-part address asserted
        // below.
        pickArea(areas, 0);
        pickArea(areas, 0);
        pickArea(areas, 1);
        tap(improve, R.id.btn_improve_commit);
        awaitStarted(MainActivity.class);

        JsonObject user = backend.find("users", "validMobile", NEW_MOBILE);
        assertEquals("王小红", user.get("nickName").getAsString());
        assertEquals("二年级", user.get("gradeName").getAsString());
        assertEquals("110102", user.get("countyLogicCode").getAsString());
        assertEquals("北京市 北京市 西城区", user.get("address").getAsString());
        // The grade code must also reach the login context on the phone, not only the backend's
        // record.
        assertEquals("G-02", BLessonContext.getInstance().getLoginInfo().getStudent().getGradeCode());
    }

    @Test
    public void registerByCodeThenImproveInfoOpensMain() {
        RegisterPhoneActivity phone = Robolectric.buildActivity(RegisterPhoneActivity.class).setup().get();
        type(phone, R.id.et_phone, NEW_MOBILE);
        tap(phone, R.id.btn_get_code);
        await("captcha dialog", () -> phone.getSupportFragmentManager().findFragmentByTag("tag_verify_code") != null);
        answerCaptcha(backend, phone, NEW_MOBILE, true);
        awaitStarted(RegisterCodeActivity.class);
        RegisterCodeActivity code = startNext(RegisterCodeActivity.class);
        ViewGroup input = code.findViewById(R.id.codeV_auth_inputVerification);
        ((TextView) input.getChildAt(input.getChildCount() - 1)).setText(code(backend, "smsCodes", NEW_MOBILE));
        awaitStarted(AuthImproveInfoActivity.class);

        AuthImproveInfoActivity improve = startNext(AuthImproveInfoActivity.class);
        GridView grades = improve.findViewById(R.id.grade_gv);
        // This grid sits in the activity's own layout, which setup() lays out, so getChildAt
        // works. Position 2 is the grade with code G-03.
        grades.performItemClick(grades.getChildAt(2), 2, 2);
        type(improve, R.id.edt_auth_improve_info_name, "张小华");
        // The picker's set button is tapped without scrolling, so its initial selection is saved;
        // that gives the address asserted below.
        tap(areaPicker(improve).findViewById(R.id.set));
        tap(improve, R.id.tv_auth_improve_info_commit);
        awaitStarted(MainActivity.class);
        JsonObject user = backend.find("users", "validMobile", NEW_MOBILE);
        assertEquals("G-03", user.get("gradeCode").getAsString());
        // This route stores the address without spaces, unlike the first route.
        assertEquals("北京市北京市东城区", user.get("address").getAsString());
        assertEquals("张小华", BLessonContext.getInstance().getLoginInfo().getStudent().getNickName());
    }

    /**
     * Taps the area row until its picker shows among the dialogs (loading dialogs come and go
     * beside it): the picker opens only once the area tree's answer has been delivered.
     */
    private static Dialog areaPicker(AuthImproveInfoActivity improve) {
        // A one-element array lets the polling lambda assign the result.
        Dialog[] picker = {null};
        await("area picker", () -> {
            for (Dialog shown : ShadowDialog.getShownDialogs()) {
                // Keeps the last showing dialog that has the set button, which skips loading
                // dialogs that lack it.
                picker[0] = shown.isShowing() && shown.findViewById(R.id.set) != null ? shown : picker[0];
            }
            // Once the picker has been found, no further taps are made.
            if (picker[0] == null) {
                tap(improve, R.id.ll_auth_improve_info_area);
            }
            return picker[0] != null;
        });
        return picker[0];
    }
}
