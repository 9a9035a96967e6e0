/*
 * Opens a course's detail screen directly with a product id. It checks what the screen shows and
 * where its buy button leads, once for a signed-in student and once for a visitor. A fresh backend
 * is started before each test and stopped after it. The tests read the backend's request counts
 * and the screens that open to tell what the detail screen asked for.
 */
package com.ralrivel.blessonstu.modules.takecourse.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.modules.takecourse.view.J11CourseHomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.auth.view.IntroduceActivity;
import com.ralrivel.blessonstu.modules.pay.view.CreateOrderActivity;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J13: a course's detail (price, teachers, related courses) and its 立即报名 button. */
@RunWith(RobolectricTestRunner.class)
public class J13CourseInfoTest {

    private BackendStandIn backend;

    @Before
    public void start() throws Exception {
        backend = J11CourseHomeTest.start();
    }

    @After
    public void stop() {
        backend.stop();
    }

    @Test
    public void signedInStudentGoesOnToTheOrder() {
        // Signing in first decides where the buy button leads: here it opens the order screen,
        // while the unsigned test below is sent to sign-in.
        signIn();
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class).putExtra("productId", "P-301")).setup().get();
        // The detail arrives after the screen is set up, so the test waits for the related-courses
        // list to have an adapter before it reads any counts or texts.
        await("related courses", () -> related(info) != null && related(info).getAdapter() != null);
        // P-301 is expected to have two related courses in the backend's data.
        assertEquals(2, related(info).getAdapter().getItemCount());
        View page = info.getWindow().getDecorView();
        assertEquals("299", ((TextView) info.findViewById(R.id.tv_activity_courseinfo_price)).getText().toString());
        assertTrue(texts(page).contains("王老师"));
        assertEquals("立即报名", ((TextView) info.findViewById(R.id.btn_activity_courseinfo_buy)).getText().toString());

        tap(info, R.id.btn_activity_courseinfo_buy);
        // Waiting for a started activity keeps startNext from being called before the buy tap has
        // led anywhere.
        await("order screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CreateOrderActivity order = startNext(CreateOrderActivity.class);
        // The order screen receives the same product id, and its class-type text shows that
        // product's name.
        assertEquals("P-301", order.getIntent().getStringExtra("productId"));
        assertEquals("三年级数学培优（秋季）", ((TextView) order.findViewById(R.id.tv_pay_classStype)).getText().toString());
    }

    @Test
    public void notSignedInIsSentToSignIn() {
        CourseInfoActivity info = Robolectric.buildActivity(CourseInfoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CourseInfoActivity.class).putExtra("productId", "P-311")).setup().get();
        // P-311 has a price of 0, so seeing that price shows the detail has loaded before the
        // button is tapped.
        await("detail", () -> "0".equals(((TextView) info.findViewById(R.id.tv_activity_courseinfo_price)).getText().toString()));
        tap(info, R.id.btn_activity_courseinfo_buy);
        await("sign-in screen", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        startNext(IntroduceActivity.class);
        // The purchase endpoint is still called once without a sign-in, while the sign-in screen
        // is the one that opens.
        assertEquals(1, backend.hits("mobile/order/purchasePro.do"));
    }

    private static RecyclerView related(CourseInfoActivity info) {
        // Null until the layout with rcv_course_relation is in place, which the wait above allows
        // for.
        return info.findViewById(R.id.rcv_course_relation);
    }
}
