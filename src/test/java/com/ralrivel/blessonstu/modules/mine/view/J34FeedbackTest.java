/*
 * Walks from settings through more settings to the feedback screen and checks the order of
 * validation there. A missing type is reported before the content, and content made only of spaces
 * counts as empty. Only when both are given does the screen submit and close, leaving one feedback
 * in the backend with the user id, the content and the type code.
 */
package com.ralrivel.blessonstu.modules.mine.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.signIn;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.JobTestSupport.type;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;

import backend.BackendStandIn;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** J34: feedback from settings - more settings, with its type and content checked first. */
@RunWith(RobolectricTestRunner.class)
public class J34FeedbackTest {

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

    @Test
    public void feedbackIsStoredOnceTypeAndContentAreGiven() {
        MineSettingActivity settings = Robolectric.buildActivity(MineSettingActivity.class).setup().get();
        tap(settings, R.id.rl_setting_more);
        MineSettingMoreActivity more = startNext(MineSettingMoreActivity.class);
        tap(more, R.id.rl_setting_public_feedback);
        MineFeedBackActivity feedback = startNext(MineFeedBackActivity.class);

        type(feedback, R.id.edit_feedback_content, "视频有时加载很慢");
        // Content alone is not enough, and the toast is asserted right after the tap, so this
        // check is made before any request.
        tap(feedback, R.id.tv_sure);
        assertEquals(feedback.getString(R.string.please_choose_update_type), ShadowToast.getTextOfLatestToast());
        tap(feedback, R.id.tv_product_function);
        // After a type is chosen, three spaces still fail the content check.
        type(feedback, R.id.edit_feedback_content, "   ");
        tap(feedback, R.id.tv_sure);
        assertEquals(feedback.getString(R.string.please_input_content), ShadowToast.getTextOfLatestToast());

        type(feedback, R.id.edit_feedback_content, "视频有时加载很慢");
        tap(feedback, R.id.tv_sure);
        await("feedback saved", feedback::isFinishing);
        assertEquals(feedback.getString(R.string.mine_feedback_commit_success), ShadowToast.getTextOfLatestToast());
        JsonObject saved = backend.state.getAsJsonArray("feedbacks").get(0).getAsJsonObject();
        assertEquals("U-1001", saved.get("userId").getAsString());
        assertEquals("视频有时加载很慢", saved.get("content").getAsString());
        // The product-function choice is stored as type 3.
        assertEquals("3", saved.get("type").getAsString());
    }
}
