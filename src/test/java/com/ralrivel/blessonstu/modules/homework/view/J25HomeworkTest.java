/*
 * Drives homework from a lesson tap through to an upload: question screen, camera-and-crop screen,
 * picture grid, photo viewer and detail screen. Robolectric only records intents, so each next
 * screen is built from its recorded intent, and results are passed back by hand with
 * receiveResult. setUp starts the backend, signs in and grants the camera permission before any
 * camera screen exists. One test checks that the uploaded bytes equal the kept photo file; the
 * other checks the grid's nine-picture limit.
 */
package com.ralrivel.blessonstu.modules.homework.view;

import static com.ralrivel.blessonstu.JobTestSupport.await;
import static com.ralrivel.blessonstu.JobTestSupport.startNext;
import static com.ralrivel.blessonstu.JobTestSupport.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrivel.blessonstu.JobTestSupport;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.dict.ActivityGroupTypeEnum;
import com.ralrivel.blessonstu.modules.studycenter.view.J20StudyCenterTest;
import com.ralrivel.blessonstu.modules.studycenter.view.MobileActivityClickHandler;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainActivityEntity;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import backend.BackendStandIn;

/** J25: homework from its lesson: the question, photos taken and cropped, the picture square, the upload. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class J25HomeworkTest {
    private BackendStandIn backend;

    @Before
    public void setUp() throws Exception {
        backend = JobTestSupport.startBackend();
        JobTestSupport.signIn();
        // Granted up front so the camera screen does not stop at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The study center's tap on a homework lesson: MobileActivityClickHandler asks for the detail. */
    static <T extends Activity> T openHomework(String trainActivityId, Class<T> screen) {
        // Only the group type, published flag and activity id are set on the lesson passed to the
        // click handler.
        UserTrainActivityEntity lesson = new UserTrainActivityEntity();
        lesson.setGroupType(ActivityGroupTypeEnum.Homework.getValue());
        lesson.setPublished(true);
        lesson.setActivityId(trainActivityId);
        // Cleared so that the await in opened sees the start caused by this click, not one left
        // from earlier.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The handler needs a live Activity as its context, so a bare one is built and set up just
        // for this call.
        MobileActivityClickHandler.handleClick(Robolectric.buildActivity(Activity.class).setup().get(), lesson);
        return opened(screen);
    }

    private static <T extends Activity> T opened(Class<T> screen) {
        // Polls because the handler fetches the homework detail before it starts the screen.
        await("homework detail", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return startNext(screen);
    }

    /** The camera screen the caller opened: take the picture, confirm the crop, hand the result back. */
    private static void takePhoto(Activity caller) {
        // The caller must have just started the camera for a result; this takes that pending
        // request.
        ShadowActivity.IntentForResult request = shadowOf(caller).getNextStartedActivityForResult();
        HwkCameraCropActivity camera = Robolectric.buildActivity(HwkCameraCropActivity.class, request.intent).setup().get();
        // The same button first takes the picture and then confirms the crop, so it is tapped
        // twice.
        tap(camera, R.id.iv_camera_take_picture_or_confirm_crop);
        tap(camera, R.id.iv_camera_take_picture_or_confirm_crop);
        // The camera finishes itself once the crop is saved, which may happen later, hence the
        // wait.
        await("crop", camera::isFinishing);
        // Delivers the camera's result code and intent to the caller, as the system would after
        // the camera finishes.
        shadowOf(caller).receiveResult(request.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    @Test
    public void aSubmittedHomeworkWithAPhotoReachesTheStandInAndShowsAsSubmitted() throws Exception {
        J20StudyCenterTest.tapLesson(J20StudyCenterTest.openTopic(), "口算练习（一）");
        HwkQuestionActivity question = opened(HwkQuestionActivity.class);
        assertEquals("口算练习（一）", question.getTitleTv().getText().toString());
        // the question is a PDF: the document viewer (a setting) names and links it
        WebView doc = (WebView) ((com.tencent.smtt.sdk.WebView) question.findViewById(R.id.wv_hwkquestiondoc_content)).getView();
        String docViewer = shadowOf(doc).getLastLoadedUrl();
        // Stripping %s leaves the setting's text before the placeholder, and the loaded URL must
        // begin with it. For example, a setting "V%s" accepts any URL starting with "V".
        assertTrue(docViewer, docViewer.startsWith(question.getString(R.string.homework_doc_viewer_url).replace("%s", "")));
        // The viewer page is really fetched over the network, so the backend must serve it; its
        // body must show the title and the PDF link.
        try (InputStream page = new URL(docViewer).openStream()) {
            String text = new String(page.readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(text, text.contains("<h1>口算练习（一）</h1>") && text.contains("HW-01.pdf</a>"));
        }
        tap(question, R.id.btn_hwkquestion_submit);
        takePhoto(question);

        HwkPicSquareActivity square = startNext(HwkPicSquareActivity.class);
        ViewGroup grid = square.findViewById(R.id.cgv_hwkPicSquare_image);
        // After one photo the grid holds that photo at index 0 and the "+" cell at index 1.
        tap(grid.getChildAt(1)); // the "+" cell: one more photo
        takePhoto(square);
        // Three cells: two photos and the "+" cell.
        assertEquals(3, grid.getChildCount());

        tap(grid.getChildAt(0)); // review the photos and delete the first one
        Intent view = shadowOf(square).getNextStartedActivityForResult().intent;
        HwkPicSquareViewActivity viewer = Robolectric.buildActivity(HwkPicSquareViewActivity.class, view).setup().get();
        // The counter reads "1/2" because the viewer opened on the first of two photos.
        assertEquals("1/2", viewer.getCenterTv().getText().toString());
        // The right title control deletes the photo currently shown.
        tap(viewer.getRightTv());
        viewer.onBackPressed();
        // Pressing back finishes the viewer with the remaining photos as its result, which is
        // forwarded to the grid below.
        Intent kept = shadowOf(viewer).getResultIntent();
        shadowOf(square).receiveResult(view, shadowOf(viewer).getResultCode(), kept);
        // After the delete, this is the one photo left; its file is later compared with the
        // uploaded bytes.
        String photo = kept.getStringArrayListExtra(HwkPicSquareViewActivity.URLS).get(0);
        // The grid is looked up again after the result arrives; it holds the remaining photo and
        // the "+" cell.
        assertEquals(2, ((ViewGroup) square.findViewById(R.id.cgv_hwkPicSquare_image)).getChildCount());

        tap(square.getRightTv()); // 提交
        // Submitting starts the detail screen, which is built here so the upload flow can
        // continue.
        startNext(HwkDetailActivity.class);
        await("submitted", () -> "数据提交成功".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray answers = backend.state.getAsJsonArray("homeworkAnswers");
        // The newest answer record; its first attachment is the single photo that was submitted.
        JsonObject attach = answers.get(answers.size() - 1).getAsJsonObject().getAsJsonArray("attachList").get(0).getAsJsonObject();
        try (InputStream stored = new URL(attach.get("url").getAsString()).openStream()) {
            // Byte equality shows that the uploaded file is the kept photo, not the deleted one.
            assertArrayEquals(Files.readAllBytes(new File(photo).toPath()), stored.readAllBytes());
        }

        // Opening the lesson again is expected to lead to the detail screen this time, with the
        // submit button reading "继续提交".
        HwkDetailActivity detail = openHomework("TA-HWK-01", HwkDetailActivity.class);
        assertEquals("继续提交", ((TextView) detail.findViewById(R.id.btn_hwkdetail_submit)).getText().toString());
        RecyclerView versions = detail.findViewById(R.id.asrv_hwkDetail_commitRecord);
        // One commit record, for the one submission.
        assertEquals(1, versions.getAdapter().getItemCount());
        assertTrue(attach.get("name").getAsString().endsWith(".jpg"));
    }

    @Test
    public void theSquareTakesAtMostNinePictures() {
        HwkQuestionActivity question = openHomework("TA-HWK-01", HwkQuestionActivity.class);
        tap(question, R.id.btn_hwkquestion_submit);
        takePhoto(question);
        HwkPicSquareActivity square = startNext(HwkPicSquareActivity.class);
        ViewGroup grid = square.findViewById(R.id.cgv_hwkPicSquare_image);
        // The "+" cell always sits right after the photos, so index i is "+" when i photos exist.
        // Starting from one photo, eight rounds bring the total to nine.
        for (int i = 1; i < 9; i++) {
            tap(grid.getChildAt(i));
            takePhoto(square);
        }
        // With nine photos, index 9 is the "+" cell; tapping it only raises the limit toast.
        tap(grid.getChildAt(9));
        assertEquals("最多只能上传9张图片", ShadowToast.getTextOfLatestToast());
        // Ten cells: nine photos plus the "+" cell, which remains even at the limit.
        assertEquals(10, grid.getChildCount());
    }
}
