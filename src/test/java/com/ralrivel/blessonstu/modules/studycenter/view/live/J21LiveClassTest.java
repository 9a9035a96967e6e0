/*
 * Runs a live class against BackendStandIn and a LiveMessageRelay websocket server. Teacher is a
 * second socket client that registers as a teacher, sends base64-wrapped commands addressed to
 * student U-1001 and records each frame it gets back. setUp starts everything and connects the
 * teacher before any live page opens. tearDown stops the app's shared socket engine, then the
 * teacher, relay and backend. joinLive is the common entry for the socket tests: it opens the room
 * and waits for the join, the relay registration and the heartbeat service.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static com.ralrivel.blessonstu.modules.studycenter.view.J20StudyCenterTest.find;
import static com.ralrivel.blessonstu.modules.studycenter.view.J20StudyCenterTest.openCourse;
import static com.ralrivel.blessonstu.modules.studycenter.view.J20StudyCenterTest.row;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.modules.studycenter.view.CourseLessonActivity;
import com.ralrivel.blessonstu.modules.studycenter.LiveHeartbeatService;
import com.ralrivel.blessonstu.modules.studycenter.LiveWebSocketEngine;
import com.ralrivel.blessonstu.modules.studycenter.view.LiveEvaluateActivity;
import com.ralrivel.blessonstu.modules.studycenter.widget.OptionViewGroup;

import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import backend.BackendStandIn;
import livemsg.LiveMessageRelay;
import okhttp3.HttpUrl;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.util.Base64;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * J21: a live class - the room and its chat, the message socket with its heartbeat, the teacher's
 * roll call and question answered over it, the evaluation.
 */
@RunWith(RobolectricTestRunner.class)
public class J21LiveClassTest {

    private BackendStandIn backend;
    private LiveMessageRelay relay;
    private Teacher teacher;

    /** The teacher's side of the live message socket. */
    static class Teacher extends WebSocketClient {
        /**
         * onMessage fills this list on the websocket client's own thread while the test's await
         * conditions read it, so a copy-on-write list is used; it can be iterated while frames
         * arrive.
         */
        final List<String> received = new CopyOnWriteArrayList<>();

        Teacher(URI uri) {
            super(uri);
        }

        void sendJson(String json) {
            // Frames on the message socket are base64 text of UTF-8 JSON; onMessage reverses the
            // same encoding.
            send(Base64.encodeBytes(json.getBytes(StandardCharsets.UTF_8)));
        }

        /** A command of the action class to the student, the method call as a JSON string. */
        void command(String actionClass, JsonObject call) {
            JsonObject data = new JsonObject();
            data.addProperty("action", actionClass);
            data.addProperty("toUserId", "U-1001");
            data.addProperty("data", call.toString());
            JsonObject message = new JsonObject();
            message.addProperty("action", "commonMessage");
            message.add("data", data);
            sendJson(message.toString());
        }

        @Override
        public void onOpen(ServerHandshake handshake) {
            // Registers this connection as teacher TCH-01 as soon as the handshake completes; the
            // roll command's teacherId reuses this id.
            sendJson("{\"action\":\"configUserinfo\",\"data\":{\"id\":\"TCH-01\",\"nickName\":\"王老师\",\"roleType\":2}}");
        }

        @Override
        public void onMessage(String message) {
            try {
                // A frame that is not valid base64 raises an AssertionError on the client's
                // thread.
                received.add(new String(Base64.decode(message), StandardCharsets.UTF_8));
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
        }

        @Override
        public void onError(Exception ex) {
        }
    }

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
        JobTestSupport.signIn();
        // The relay listens on the port of the same string resource the app connects to, so the
        // app's live engine reaches it without further setup.
        URI server = URI.create(RuntimeEnvironment.getApplication().getString(R.string.live_message_server_url));
        relay = LiveMessageRelay.start(server.getPort());
        teacher = new Teacher(server);
        // connectBlocking returns once the handshake has finished, so the teacher is connected
        // before any test opens the live room. The camera permission is also granted before any
        // live page opens.
        teacher.connectBlocking();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        // the live page's onStop (the engine is the process's one)
        LiveWebSocketEngine.getInstance().stop();
        teacher.closeBlocking();
        relay.stop();
        backend.stop();
    }

    /** Taps the live lesson in the course's live group. */
    private static void tapLive(String name) {
        // Same path as J22's tapLesson with group 0, the live group: the train row's first group
        // opens a popup that lists the live lessons by name.
        CourseLessonActivity course = openCourse("三年级数学同步课");
        View train = row(course.findViewById(R.id.lv_lesson_lesson), "数学提高班");
        tap(((ViewGroup) train.findViewById(R.id.ll_itemUserTopics_activityGroup)).getChildAt(0));
        tap(find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), name));
    }

    /** The student joins the live lesson from the course. */
    private GSLiveActivity joinLive() {
        tapLive("两位数乘法直播课");
        await("the live room", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        GSLiveActivity live = startNext(GSLiveActivity.class);
        await("joined", () -> "加入成功".equals(ShadowToast.getTextOfLatestToast()));
        await("on the message socket", () -> relay.isOnline("U-1001"));
        Intent service;
        // getNextStartedService removes each started service from the queue. The loop drains the
        // queue until LiveHeartbeatService turns up, or until the queue is empty, which leaves
        // service null.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && !service.getComponent().getClassName().equals(LiveHeartbeatService.class.getName()));
        assertEquals("the heartbeat started", true, service != null);
        return live;
    }

    private static void touch(View view, int action, float x) {
        // Both the down time and the event time are now; the event sits at x on row y = 1 with no
        // meta state.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 1, 0));
    }

    /** The second answer button of the question's option group. */
    private static View optionB(View view) {
        // Searches depth first and returns the second child (index 1) of the first OptionViewGroup
        // found. A view that is not a ViewGroup ends the loop at once, and null means there is no
        // option group below the view.
        if (view instanceof OptionViewGroup) {
            return ((OptionViewGroup) view).getChildAt(1);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = optionB(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aLiveNotOpenYetTellsWhenAndOneOnTheWebServiceOpensItsPage() {
        // A live that is not yet open only shows its opening time as a toast, and zero hits on
        // live/index.do confirm no room was requested. A live served as a web page then opens
        // PolyvLiveActivity with that page's URL.
        tapLive("两位数乘法练习课（待开放）");
        assertEquals("12/25 09:00开放", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.hits("mobile/study/activity/live/index.do"));

        tapLive("口算速练直播");
        await("the live page", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("http://127.0.0.1:18765/live/polyv-10002.html",
                startNext(PolyvLiveActivity.class).getIntent().getStringExtra("url"));
    }

    @Test
    public void theRoomChats() {
        GSLiveActivity live = joinLive();
        tap(live, R.id.btn_gslive_popSendMsg);
        JobTestSupport.type(live, R.id.et_gslive_chatMsg, "老师好");
        tap(live, R.id.btn_gslive_sendMsg);
        RecyclerView chat = live.findViewById(R.id.rcv_gslive_chat);
        // 现在允许聊天！ and the message
        await("the message shown", () -> chat.getAdapter().getItemCount() == 2);
        // A RecyclerView creates its item views only when it is laid out, and find skips views
        // that are not shown, so the list is laid out at 600 by 1000 before the search.
        chat.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        chat.layout(0, 0, 600, 1000);
        assertEquals(true, find(chat, "老师好") != null);
    }

    @Test
    public void aRollCallIsAnsweredAndTheClassEvaluated() {
        GSLiveActivity live = joinLive();

        JsonObject roll = new JsonObject();
        roll.addProperty("action", "roll");
        roll.addProperty("teacherId", "TCH-01");
        roll.addProperty("teacherLiveRollId", "ROLL-1");
        roll.addProperty("trainActivityId", "A-LIVE-1");
        roll.addProperty("timeLength", 60);
        // The roll call is a smipleAction with a 60 timeLength. Signing in the dialog must both
        // reach the teacher as addRollCount for ROLL-1 and be stored in the backend's liveRolls.
        teacher.command("smipleAction", roll);
        await("the roll call", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        tap(dialog.findViewById(R.id.btn_gsLiveRoll_sign));
        await("signed in", () -> teacher.received.stream().anyMatch(m -> m.contains("addRollCount") && m.contains("ROLL-1")));
        assertEquals("签到成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("ROLL-1", backend.state.getAsJsonArray("liveRolls").get(0).getAsJsonObject().get("teacherLiveRollId").getAsString());

        JsonObject question = new JsonObject();
        question.addProperty("action", "start");
        question.addProperty("examQuestionId", "Q-01");
        question.addProperty("teacherLiveTestId", "TLT-1");
        // The question arrives as an allQuestion start for Q-01. Picking option B and submitting
        // sends notifyAnswer back, and the await expects isCorrect true, so B must be judged the
        // right answer to Q-01.
        teacher.command("allQuestion", question);
        await("the question", () -> live.sharedViewSet.getQuestionPw() != null && live.sharedViewSet.getQuestionPw().isShowing());
        View pop = live.sharedViewSet.getQuestionPw().getContentView();
        tap(optionB(pop));
        tap(pop.findViewById(R.id.btn_popLive_submitAnswer));
        await("the answer", () -> teacher.received.stream().anyMatch(m -> m.contains("notifyAnswer") && m.contains("\"isCorrect\":true")));

        JsonObject end = new JsonObject();
        end.addProperty("action", "comment");
        end.addProperty("teacherActivityId", "TA-01");
        end.addProperty("trainActivityId", "A-LIVE-1");
        end.addProperty("trainId", "T-01");
        // A comment action from the teacher ends the class and shows the finish exit button, which
        // leads to LiveEvaluateActivity.
        teacher.command("smipleAction", end);
        await("the class over", () -> live.findViewById(R.id.btn_gsliveFinish_exit) != null);
        tap(live.findViewById(R.id.btn_gsliveFinish_exit));
        LiveEvaluateActivity evaluate = startNext(LiveEvaluateActivity.class);
        View decor = evaluate.getWindow().getDecorView();
        await("the tags", () -> {
            // find needs laid-out, shown views, and the tags appear only after the page has
            // opened, so each poll re-measures the decor view at 1080 by 1920 before looking for
            // 刚好.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            return find(decor, "刚好") != null;
        });

        // a rating is required first
        tap(evaluate.getRightTv());
        assertEquals("老师讲课效果是必填项哦", ShadowToast.getTextOfLatestToast());

        for (int id : new int[]{R.id.tuss_live_evaluate_teacher_expression, R.id.tuss_live_evaluate_class_expression}) {
            View stars = evaluate.findViewById(id);
            // Presses and releases at the right edge of each star bar, width minus one; after the
            // submit, the stored teacher score is 5.
            touch(stars, MotionEvent.ACTION_DOWN, stars.getWidth() - 1);
            touch(stars, MotionEvent.ACTION_UP, stars.getWidth() - 1);
        }
        tap(find(evaluate.findViewById(R.id.gv_live_evaluate_progress), "刚好"));
        tap(find(evaluate.findViewById(R.id.gv_live_evaluate_difficulty), "适中"));
        tap(evaluate.getRightTv());
        // A single liveComments entry marks the submit. teacherActivityId matches the comment
        // command, while klassId appears in no command sent here.
        await("the evaluation", () -> backend.state.getAsJsonArray("liveComments").size() == 1);
        JsonObject comment = backend.state.getAsJsonArray("liveComments").get(0).getAsJsonObject();
        assertEquals("5", comment.get("teacherScore").getAsString());
        assertEquals("TA-01", comment.get("teacherActivityId").getAsString());
        assertEquals("K-01", comment.get("klassId").getAsString());
        assertEquals("22", comment.get("liveCommentTag").getAsString());
    }
}
