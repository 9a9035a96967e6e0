/*
 * Routes a tapped notification to the screen it names, using the Intent extras copied into fields
 * in onCreate; a notice with a messageId is first counted as clicked at the server. When
 * AppActivityLifecycleManager reports no MainActivity, the extras are written to preferences and
 * the app is restarted through SplashActivity. Otherwise initData maps actionCode
 * to a target and opens it. Some targets open at once; others first run a model request behind a
 * loading dialog and open the target from the callback. The activity sets no layout and finishes
 * itself once a target is started, but stays open on the branches that return early or find no
 * data.
 */
package com.ralrivel.blessonstu.modules.push;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.auth.view.SplashActivity;
import com.ralrivel.blessonstu.modules.bdpush.model.MyPushMessageModel;
import com.ralrivel.blessonstu.modules.clazz.view.ClazzSystemDetailActivity;
import com.ralrivel.blessonstu.modules.homework.model.HomeworkModel;
import com.ralrivel.blessonstu.modules.homework.view.HwkDetailActivity;
import com.ralrivel.blessonstu.modules.homework.view.HwkQuestionActivity;
import com.ralrivel.blessonstu.modules.homework.vo.HwkDetailVO;
import com.ralrivel.blessonstu.modules.homework.vo.HwkDetailWrapVO;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.practice.model.AnalyzeModel;
import com.ralrivel.blessonstu.modules.practice.view.TaskScoreAnalyzeActivity;
import com.ralrivel.blessonstu.modules.practice.vo.ExamStatisticsVO;
import com.ralrivel.blessonstu.modules.professor.view.ProfessorCourseActivity;
import com.ralrivel.blessonstu.modules.studycenter.model.ExpertModel;
import com.ralrivel.blessonstu.modules.studycenter.model.LiveModel;
import com.ralrivel.blessonstu.modules.studycenter.model.StudySmalllessonModel;
import com.ralrivel.blessonstu.modules.studycenter.view.PracticeBeginActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.ReplayActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.StudyAudioAndVideoActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.StudyDocumentActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.live.PolyvLiveActivity;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyDocumentVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyExpertVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyVO;
import com.ralrivel.blessonstu.modules.takecourse.view.ActivateVipActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.CourseInfoActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.PreviewWebActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.TrailCoursesActivity;
import com.ralrivel.blessonstu.utils.AppActivityLifecycleManager;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.ralrivel.http.http.EmptyVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

import retrofit2.Response;

/**
 * 通知详情
 * 从通知栏点击进入APP，如果APP在后台，需要找到在后台的APP，如果没找到，就启动前台
 */
public class NoticreInfoActivity extends Activity {
    /**
     * Always the same object as this; it is kept so the anonymous CommonCallback classes below can
     * pass the activity as a Context, since this inside them is the callback.
     */
    private Context instance;
    /**
     * The extras in these fields may be null when the notification omitted them; initData reads
     * them, so onCreate must fill them before it runs.
     */
    private String trainActivityId;
    private String actionCode;
    private String trainId;
    private String activityName;
    private String productId;
    private String appUrl;

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Assigned before anything else so the preference writes below already have a Context.
        this.instance = this;
        //禁止标题改变应用
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        trainActivityId = getIntent().getStringExtra("trainActivityId");
        // Runs on every open, in both branches, and stores the id even when it is null.
        new AeduPreferenceUtils(instance, "com.ralrivel.blessonstu.homework").save("trainActivityId", trainActivityId);
        trainId = getIntent().getStringExtra("trainId");
        activityName = getIntent().getStringExtra("activityName");
        actionCode = getIntent().getStringExtra("actionCode");
        productId = getIntent().getStringExtra("productId");
        appUrl = getIntent().getStringExtra("appUrl");
        // 点开通知：服务器记一次点击
        String messageId = getIntent().getStringExtra("messageId");
        if (!TextUtils.isEmpty(messageId)) {
            Map<String, String> click = new HashMap<String, String>(1);
            click.put("systemMessageId", messageId);
            new MyPushMessageModel().clickPushMessage(click, new CommonCallback<EmptyVO>() {
                @Override
                public void onResponse(Response<EmptyVO> response) {
                }
            });
        }

        // Without a MainActivity the app cannot show a target screen over its home, so it is
        // restarted from the splash instead of routing here.
        if(!AppActivityLifecycleManager.hasMainActivity()){
            //保存通知相关的数据
            AeduPreferenceUtils mAeduPreferenceUtils = new AeduPreferenceUtils(instance,"com.ralrivel.blessonstu.notify.");
            mAeduPreferenceUtils.save("com.ralrivel.blessonstu.notify.needIntentnotice",true);
            // Reads back the flag just saved and logs it, with false as the default.
            Log.d("NEED_INTENT_NOTICE", mAeduPreferenceUtils.getBoolean("com.ralrivel.blessonstu.notify.needIntentnotice",false) + "");
            mAeduPreferenceUtils.save("com.ralrivel.blessonstu.notify.actionCode",actionCode);
            mAeduPreferenceUtils.save("com.ralrivel.blessonstu.notify.trainActivityId",trainActivityId);
            mAeduPreferenceUtils.save("com.ralrivel.blessonstu.notify.trainId",trainId);
            mAeduPreferenceUtils.save("com.ralrivel.blessonstu.notify.activityName",activityName);
            mAeduPreferenceUtils.save("com.ralrivel.blessonstu.notify.productId",productId);
            mAeduPreferenceUtils.save("com.ralrivel.blessonstu.notify.appUrl",appUrl);
            //启动应用 splash params is need intent notice
            Intent intent = new Intent(BLessonStuApp.getInstance().getApplicationContext(), SplashActivity.class);
            // FLAG_ACTIVITY_CLEAR_TASK only takes effect together with FLAG_ACTIVITY_NEW_TASK,
            // which is also needed to start an activity from a non-activity context; together they
            // make the splash the root of a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BLessonStuApp.getInstance().startActivity(intent);
            finish();
        } else {
            // Only reached when MainActivity exists, so a target screen opens on top of the
            // running app.
            initData();
        }

    }

    /**
     * Each case either starts its target and finishes at once, or starts a request whose callback
     * opens the target and finishes later.
     */
    private void initData(){
        NoticeTypeEnum noticeEnum = NoticeTypeEnum.parse(actionCode);

        // Cases not listed below do nothing, and the activity stays open.
        switch (noticeEnum){
            case SYSTEMNOTICE:
                // 跳转到系统消息界面
                Intent intent = new Intent();
                // NEW_TASK is set only on this branch.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(this, ClazzSystemDetailActivity.class);
                startActivity(intent);
                finish();
                break;
            case Expert:
                // Shown before the request and closed in onComplete, so it is dismissed whether
                // the call succeeds or fails.
                BLessonStuLoadingDialog.show(this);
                Map<String, String> params= new HashMap<String, String>(1);
                params.put("trainActivityId", trainActivityId);
                ExpertModel model = new ExpertModel();
                model.study(params, new CommonCallback<StudyExpertVO>() {
                    @Override
                    public void onResponse(Response<StudyExpertVO> response) {
                        StudyExpertVO studyExpert = response.body();
                        StudyExpertVO.StudyExpert obj = studyExpert.getObject();
                        // With no object in the response nothing is started and finish is skipped,
                        // so this activity stays on screen.
                        if(obj != null){
                            Intent intent = new Intent(instance, ProfessorCourseActivity.class);
                            intent.putExtra("videoPathUrl", obj.getResourceUrl());
                            intent.putExtra("courseName", obj.getTrainActivityName());
                            startActivity(intent);
                            finish();

                        }

                    }

                    @Override
                    public void onRequestDataError(Throwable throwable) {
                        super.onRequestDataError(throwable);
                        // The failure is only reported as a toast; the activity is not finished.
                        ToastUtil.show("获取导师课信息失败");
                    }

                    @Override
                    protected void onComplete() {
                        BLessonStuLoadingDialog.dismiss();
                    }
                });

                break;
            case LiveActivity:
                // If either value is empty the switch falls to break with no request and no
                // dialog, leaving this activity open.
                if (!TextUtils.isEmpty(trainActivityId) && !TextUtils.isEmpty(activityName)) {//trainActivityId和activityName同时存在，才跳转
                    //乐享直播流程
                    BLessonStuLoadingDialog.show(this);
                    Map<String, String> params1= new HashMap<String, String>(1);
                    params1.put("trainActivityId", trainActivityId);
                    LiveModel model1 = new LiveModel();


                    model1.study(params1, new CommonCallback<StudyVO>() {
                        @Override
                        public void onResponse(Response<StudyVO> response) {
                            StudyVO studyVO = response.body();
                            int serviceType = studyVO.getLiveServiceType();
                            // A service type of 2 opens the Polyv player with the live URL. Any
                            // other value, for example 1, goes to the replay screen with the video
                            // list.
                            if (2 == serviceType) {
                                PolyvLiveActivity.start(NoticreInfoActivity.this,studyVO.getLiveUrl());
                            } else {

                                if (studyVO.getVideoList() != null && studyVO.getVideoList().size() > 0) {
                                    Intent intent = new Intent(NoticreInfoActivity.this, ReplayActivity.class);
                                    // The raw cast lets the list go in as a parcelable extra;
                                    // ReplayActivity receives it under the videoList key.
                                    intent.putParcelableArrayListExtra("videoList", (ArrayList) studyVO.getVideoList());
                                    startActivity(intent);
                                } else {
                                    ToastUtil.show(getResources().getString(R.string.live_no_data));
                                    // Returning here skips the finish below, so after the no-data
                                    // toast this activity stays open.
                                    return;
                                }


                            }
                            // Reached from both the Polyv branch and the replay branch.
                            finish();
                        }

                        @Override
                        protected void onComplete() {
                            // Calls the parent onComplete before closing the dialog, unlike the
                            // other callbacks, which override it without calling super.
                            super.onComplete();
                            BLessonStuLoadingDialog.dismiss();
                        }
                    });
                }
                break;
            // With no break, HomeWork falls through to ViewHomework, and both run the same detail
            // query.
            case HomeWork://跳转到文字作业界面

            case ViewHomework://打开作业查看

                //显示进度框
                BLessonStuLoadingDialog.show( instance);
                Map<String, String> params2 = new HashMap<>(1);
                params2.put("trainActivityId", trainActivityId);
                HomeworkModel homeworkModel = new HomeworkModel();
                homeworkModel.queryDetail(params2, new CommonCallback<HwkDetailWrapVO>() {
                    @Override
                    public void onResponse(Response<HwkDetailWrapVO> response) {
                        HwkDetailWrapVO hwkDetailWrapVO = response.body();
                        HwkDetailVO hwkDetailVO = hwkDetailWrapVO.getObject();
                        // Resource type 3 is rejected with a toast, and the return leaves this
                        // activity unfinished.
                        if (hwkDetailVO.getResourceType() == 3) {
                            ToastUtil.show("暂不支持音视频作业，请前往电脑上查看");
                            return;
                        }

                        // A non-empty content list opens HwkDetailActivity. A null or empty list
                        // opens HwkQuestionActivity. Both receive the whole detail object under
                        // hwk_detail_vo.
                        if (hwkDetailVO.getContentList() != null && !hwkDetailVO.getContentList().isEmpty()) {
                            //跳转到Detail
                            Intent intent = new Intent();
                            intent.setClass(instance, HwkDetailActivity.class);
                            intent.putExtra("hwk_detail_vo", hwkDetailVO);
                            startActivity(intent);
                            finish();
                        } else {
                            //跳转到修改过后的Detail
                            Intent intent = new Intent();
                            intent.setClass(instance, HwkQuestionActivity.class);
                            intent.putExtra("hwk_detail_vo", hwkDetailVO);
                            startActivity(intent);
                            finish();
                        }
                    }

                    @Override
                    protected void onComplete() {
                        BLessonStuLoadingDialog.dismiss();
                    }
                });
                break;
            case Material://跳转到学习资料
                // Unlike the other request branches, this one shows no loading dialog and
                // overrides no error or completion handler.
                Map<String, String> params3 = new HashMap<String, String>(1);
                params3.put("trainActivityId", trainActivityId);
                StudySmalllessonModel model3 = new StudySmalllessonModel();
                model3.getStudySmalllessonUrl(params3, new CommonCallback<StudyDocumentVO>() {
                    @Override
                    public void onResponse(Response<StudyDocumentVO> response) {
                        StudyDocumentVO vo = response.body();
                        Intent intent = new Intent();
                        // The result opens the same ProfessorCourseActivity as the Expert branch,
                        // with the same courseName and videoPathUrl extras taken from the response
                        // object.
                        intent.setClass(instance, ProfessorCourseActivity.class);
                        intent.putExtra("courseName", vo.getObject().getTrainActivityName());
                        intent.putExtra("videoPathUrl", vo.getObject().getResourceUrl());
                        startActivity(intent);
                        finish();
                    }
                });
                break;
            case BeginPractice://跳转到微课-练习环节
                // Opens straight away with no request; the practice screen gets trainId,
                // trainActivityId and activityName as they came from the notification.
                Intent intent5 = new Intent(instance, PracticeBeginActivity.class);
                intent5.putExtra("trainId",trainId);
                intent5.putExtra("trainActivityId", trainActivityId);
                intent5.putExtra("activityName", activityName);
                startActivity(intent5);
                finish();
                break;
            case ScoreAnaly://跳转到成绩分析界面
                BLessonStuLoadingDialog.show(instance);
                AnalyzeModel analyzeModel = new AnalyzeModel();
                // The map is sized for the two keys it holds.
                HashMap<String, String> map = new HashMap<>(2);
                map.put("trainId", trainId);
                map.put("trainActivityId", trainActivityId);
                analyzeModel.queryAnalyze(map, new CommonCallback<ExamStatisticsVO>(){

                    @Override
                    public void onResponse(Response<ExamStatisticsVO> response) {
                        // Status 0 means usable statistics. Any other status shows a retry toast
                        // and keeps this activity open.
                        if (response.body().getStatus() == 0) {
                            if (response != null) {
                                //数据已经获取到 直接跳转
                                Intent intent = new Intent(instance, TaskScoreAnalyzeActivity.class);
                                // The whole response body is forwarded, and trainId and
                                // trainActivityId are passed with it as separate extras.
                                intent.putExtra(TaskScoreAnalyzeActivity.EXAM_STATISTICS_VO_KEY, response.body());
                                intent.putExtra("trainId", trainId);
                                intent.putExtra("trainActivityId", trainActivityId);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            ToastUtil.show("请稍后重试");
                        }
                    }

                    @Override
                    public void onComplete() {
                        BLessonStuLoadingDialog.dismiss();
                    }
                });
                break;
            case StudyHome://跳转到首页
                Intent intentHome = new Intent(instance, MainActivity.class);
                // MainActivity tells its entry points apart by the from extra; this value marks
                // the system-news route.
                intentHome.putExtra("from", "from_clazz_system_news");
                startActivity(intentHome);
                finish();
                break;
            case EtextStudy://跳转到电子课本
                Intent productIntent = new Intent();
                // Only trainActivityId is passed; the document screen works out its content from
                // that id.
                productIntent.setClass(instance
                        , StudyDocumentActivity.class);
                productIntent.putExtra("trainActivityId",trainActivityId);
                startActivity( productIntent);
                finish();
                break;
            case VideoStudy://跳转到音视频
                Intent videoIntent = new Intent();
                videoIntent.setClass(instance
                        , StudyAudioAndVideoActivity.class);
                // As with the electronic textbook case, only trainActivityId is passed on.
                videoIntent.putExtra("trainActivityId",trainActivityId);
                startActivity(videoIntent);
                finish();
                break;
            case InviteActivate:
                // Starts the activation screen with no extras.
                startActivity(new Intent(instance, ActivateVipActivity.class));
                finish();
                break;
            case InviteTrainList://去邀听下载课程列表
                // Reads the stored campus and grade from this preference file. The organization
                // code defaults to 001, so it is only empty when an empty string was stored; both
                // grade values default to empty.
                SharedPreferences sp = BLessonStuApp.getInstance().getSharedPreferences("CrystalContextSharedPreferences",Context.MODE_PRIVATE);
                String org = sp.getString("organizationCode", "001");
                String gradeName = sp.getString("trailcourse_gradename", "");
                String gradeCode = sp.getString("trailcourse_gradecode", "");
                // If any one of the three values is empty, all three are replaced together from
                // the logged-in student. A stored grade is then dropped even when only the
                // organization code was missing.
                if(org.isEmpty()||gradeCode.isEmpty()||gradeName.isEmpty()){
                    org = BLessonContext.getInstance().getLoginInfo().getStudent().getOrganizationCode();
                    gradeName = BLessonContext.getInstance().getLoginInfo().getStudent().getGradeName();
                    gradeCode = BLessonContext.getInstance().getLoginInfo().getStudent().getGradeCode();
                }
                // After the fallback, any empty value shows a toast and returns without finishing,
                // so no course list opens with a partial campus and grade.
                if(org.isEmpty()||gradeCode.isEmpty()||gradeName.isEmpty()){
                    ToastUtil.show("请选择正确的校区和年级。");
                    return;
                }
                //邀听
                Intent trailCoursesIntent = new Intent(instance, TrailCoursesActivity.class);
                // The trial-course screen receives the organization code and both grade values
                // under the trailcourse keys.
                trailCoursesIntent.putExtra("trailcourse_organization_code", org);
                trailCoursesIntent.putExtra("trailcourse_gradecode", gradeCode);
                trailCoursesIntent.putExtra("trailcourse_gradename", gradeName);
                startActivity(trailCoursesIntent);
                finish();
                break;
            case ProductDetail://去课程详情
                Intent courseInfoIntent = new Intent(instance, CourseInfoActivity.class);
                // Only productId is passed; it is null when the notification did not carry one.
                courseInfoIntent.putExtra("productId",productId);
                startActivity(courseInfoIntent);
                finish();
                break;
            case ProductList://去选课
                Intent mainIntent = new Intent(instance, MainActivity.class);
                // The from value differs from the StudyHome case, so MainActivity can open course
                // selection instead of its home.
                mainIntent.putExtra("from", "from_web_to_take_class");
                startActivity(mainIntent);
                finish();
                break;
            case WebPage://打开专题详情界面
                Intent subjectIntent = new Intent(instance,PreviewWebActivity.class);
                // The page URL comes from the appUrl extra, and the title is fixed as special
                // event.
                subjectIntent.putExtra("KEY_URL",appUrl);
                subjectIntent.putExtra("Title","专题活动");
                startActivity(subjectIntent);
                finish();
                break;
        }

    }
}
