/*
 * Checks the course-selection home on the main screen. After sign-in, opening that tab loads the
 * grade's banners and products from BackendStandIn, and picking another grade in a popup reloads
 * the home with that grade's products only. The static helpers texts, find and openTakeCourseTab
 * lay out and read view trees so other tests can reuse them. The backend is started inside the
 * test and stopped in the @After method.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.startBackend;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.main.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J11: the 选课 tab's home shows the student's grade's banners and products; another grade shows its own. */
@RunWith(RobolectricTestRunner.class)
public class J11CourseHomeTest {

    private BackendStandIn backend;

    @After
    public void stop() {
        backend.stop();
    }

    /** The stand-in started, and the app past its start (the splash screen ran), as when a user reaches these screens. */
    public static BackendStandIn start() throws java.io.IOException {
        return startBackend();
    }

    /** The texts the view shows, laid out as on a phone's screen. */
    public static List<String> texts(View root) {
        // The width is fixed at 1080 and the height is unspecified, so the view takes its full
        // natural height and every row is laid out, not only the rows that fit a screen.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        // Texts come depth first, each parent before its children in child order. Some callers use
        // this only to lay a view out and ignore the returned list.
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** The shown text view with this text, or null. */
    static TextView find(View view, String text) {
        // Needs an exact match of the whole text and a shown view, and returns the first match in
        // depth-first order.
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Signs in, opens the main screen's 选课 tab and waits for the home's products. */
    static MainActivity openTakeCourseTab() {
        signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(main, R.id.rl_mainactivity_takecourse_tab);
        // The container may not exist until the tab's home has been inflated, so its presence is
        // checked before its texts.
        await("home products", () -> main.findViewById(R.id.ll_recommended_course) != null
                && texts(main.findViewById(R.id.ll_recommended_course)).contains("三年级数学培优（秋季）"));
        return main;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view's text is skipped, but its children are still visited. Their texts are not
        // collected either, since isShown checks every ancestor.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    @Test
    public void homeShowsTheChosenGradesProducts() throws Exception {
        backend = start();
        MainActivity main = openTakeCourseTab();
        View home = main.findViewById(R.id.ll_recommended_course);
        assertEquals("三年级", ((TextView) main.findViewById(R.id.tv_takecourse_selected_grade)).getText().toString());
        assertTrue(texts(home).contains("推荐公开课"));
        assertFalse(texts(home).contains("四年级数学培优（秋季）"));
        // idle on the home, the rows keep their teachers' pictures, each fetched once (or kept from before)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(backend.hits("static/teacher-1.png") <= 1);
        // This texts call only re-lays the home out. After it, the left teacher image must hold a
        // bitmap 160 pixels wide.
        texts(home);
        assertEquals(160, ((BitmapDrawable) ((ImageView) home.findViewById(R.id.iv_product_teacher_left)).getDrawable()).getBitmap().getWidth());

        tap(main, R.id.ll_takecourse_selected_grade);
        await("grade picker", () -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView grades = picker.getContentView().findViewById(R.id.rcv_grades);
        // Laying out the popup's content makes the grade RecyclerView create its rows, so
        // getChildAt(1), the second grade, exists and can be clicked.
        texts(picker.getContentView());
        grades.getChildAt(1).findViewById(R.id.tv_take_course_grade).performClick();
        // Waits for the new grade's product first, then checks the grade label and that the
        // previous grade's product is gone.
        await("四年级's home", () -> texts(main.findViewById(R.id.ll_recommended_course)).contains("四年级数学培优（秋季）"));
        assertEquals("四年级", ((TextView) main.findViewById(R.id.tv_takecourse_selected_grade)).getText().toString());
        assertFalse(texts(main.findViewById(R.id.ll_recommended_course)).contains("三年级数学培优（秋季）"));
    }
}
