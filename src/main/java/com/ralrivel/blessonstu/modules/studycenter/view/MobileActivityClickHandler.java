/*
 * Routes a tap on a training activity to the screen that shows it. handleClick first checks
 * publish state: an activity that is neither published nor finished only gets a toast with its
 * opening time. Otherwise ActivityGroupTypeEnum.parse turns the group type into a switch case.
 * Exam and Question start a screen at once. Live, Homework, Expert and most Material items first
 * ask a model for data, and the screen is started later from the async callback. The two static
 * date formats and the static preference helper are shared by every call.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.dict.ActivityGroupTypeEnum;
import com.ralrivel.blessonstu.dict.ActivityTypeEnum;
import com.ralrivel.blessonstu.modules.homework.model.HomeworkModel;
import com.ralrivel.blessonstu.modules.homework.view.HwkDetailActivity;
import com.ralrivel.blessonstu.modules.homework.view.HwkQuestionActivity;
import com.ralrivel.blessonstu.modules.homework.vo.HwkDetailVO;
import com.ralrivel.blessonstu.modules.homework.vo.HwkDetailWrapVO;
import com.ralrivel.blessonstu.modules.main.MainActivity;
import com.ralrivel.blessonstu.modules.professor.view.ProfessorCourseActivity;
import com.ralrivel.blessonstu.modules.professor.view.ProfessorCourseActivityCopy;
import com.ralrivel.blessonstu.modules.studycenter.model.ExpertModel;
import com.ralrivel.blessonstu.modules.studycenter.model.LiveModel;
import com.ralrivel.blessonstu.modules.studycenter.model.StudyAudioAndVideoModel;
import com.ralrivel.blessonstu.modules.studycenter.model.StudySmalllessonModel;
import com.ralrivel.blessonstu.modules.studycenter.view.live.GSLiveActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.live.PolyvLiveActivity;
import com.ralrivel.blessonstu.modules.studycenter.vo.LiveGSIndexVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyDocumentVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyExpertVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.UserTrainActivityEntity;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

import retrofit2.Response;

public class MobileActivityClickHandler {
    /**
     * Parses the start time sent by the server. Together with target it shortens that time for the
     * toast: a value in the form year-month-day hour:minute:second is shown as month/day
     * hour:minute, so the year and the seconds are dropped.
     */
    private static SimpleDateFormat source = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private static SimpleDateFormat target = new SimpleDateFormat("MM/dd HH:mm");
    /**
     * Reassigned on every Homework tap and only used there, to store the chosen activity id in the
     * homework preference file.
     */
    private static AeduPreferenceUtils preferenceUtils;

    /**
     * Expects a non-null activity. The anonymous callbacks capture context and use it after the
     * request returns, to start screens and read string resources.
     */
    public static void handleClick(final Context context, final UserTrainActivityEntity activity){
        // The activity counts as locked only when it is both unpublished and unfinished. A
        // finished but unpublished activity still opens normally through the switch.
        if(!activity.isPublished() && !activity.isFinished()) {
            String startTime = activity.getStartTime();
            try {
                Date date = source.parse(startTime);
                ToastUtil.show(target.format(date) + "开放");
            }catch (ParseException e){
                e.printStackTrace();
                // If the start time does not match the source pattern, the raw string is shown
                // unchanged with the same suffix.
                ToastUtil.show(activity.getStartTime() + "开放");
            }
        }else {
            ActivityGroupTypeEnum agte = ActivityGroupTypeEnum.parse(activity.getGroupType());
            switch (agte) {
                case Live:
                    // The dialog shown here is hidden only in the outer onComplete below, which
                    // covers both the live path and the replay path of the first request.
                    BLessonStuLoadingDialog.show(context);
                    //得到直播信息：正在直播则进入直播页，否则查看回顾
                    Map<String, String> map = new HashMap<String, String>(2);
                    map.put("trainActivityId", activity.getActivityId());
                    new LiveModel().getLiveIndexInfo(map, new CommonCallback<LiveGSIndexVO>() {
                        @Override
                        public void onResponse(Response<LiveGSIndexVO> response) {
                            LiveGSIndexVO vo = response.body();
                            // A running broadcast opens a player chosen by the service type. A
                            // value of 2 goes to PolyvLiveActivity with only the live URL; any
                            // other value passes the whole VO to GSLiveActivity under
                            // liveGSIndexVO.
                            if (vo.isIsLive()) {
                                if (2 == vo.getLiveServiceType()) {
                                    PolyvLiveActivity.start(context,vo.getLiveUrl());

                                } else {
                                    Intent intent = new Intent(context, GSLiveActivity.class);
                                    intent.putExtra("liveGSIndexVO", vo);
                                    context.startActivity(intent);
                                }
                            } else {
                                // A replay lookup needs both the id and the name. If either is
                                // empty, nothing is requested and nothing is shown.
                                if (TextUtils.isEmpty(activity.getActivityId()) || TextUtils.isEmpty(activity.getActivityName())) {
                                    return;
                                }
                                Map<String, String> map = new HashMap<String, String>(1);
                                map.put("trainActivityId", activity.getActivityId());
                                // This second request looks up replay material. Its nested
                                // callback does not touch the loading dialog, which the outer
                                // callback already handles.
                                new LiveModel().study(map, new CommonCallback<StudyVO>() {
                                    @Override
                                    public void onResponse(Response<StudyVO> response) {
                                        StudyVO liveStudyDataVO = response.body();
                                        // A null or empty list ends with the no-data toast,
                                        // whatever the service type.
                                        if (liveStudyDataVO.getList() == null || liveStudyDataVO.getList().size() == 0) {
                                            ToastUtil.show(context.getResources().getString(R.string.live_no_data));
                                        } else {
                                            // When the list has items, service type 2 sends it to
                                            // ProfessorCourseActivityCopy as a JSON string under
                                            // resourceUrl, serialized by fastjson. Any other type
                                            // needs a non-empty video list to open ReplayActivity.
                                            if (2 == liveStudyDataVO.getLiveServiceType()) {
                                                Intent intent = new Intent(context, ProfessorCourseActivityCopy.class);
                                                intent.putExtra("resourceUrl", String.valueOf(JSON.toJSON(liveStudyDataVO.getList())));
                                                context.startActivity(intent);
                                            } else {
                                                if (null != liveStudyDataVO.getVideoList() && liveStudyDataVO.getVideoList().size() > 0) {
                                                    Intent intent = new Intent(context, ReplayActivity.class);
                                                    // The video list is cast to a raw ArrayList, so at
                                                    // run time it has to be an ArrayList of parcelable
                                                    // items for this extra to be written.
                                                    intent.putParcelableArrayListExtra("videoList", (ArrayList) liveStudyDataVO.getVideoList());
                                                    context.startActivity(intent);
                                                } else {
                                                    //暂无回顾数据
                                                    ToastUtil.show(context.getResources().getString(R.string.live_no_data));
                                                }
                                            }
                                        }
                                    }
                                });
                            }
                        }

                        @Override
                        protected void onComplete() {
                            super.onComplete();
                            BLessonStuLoadingDialog.dismiss();
                        }
                    });
                    break;
                case Homework:
                    BLessonStuLoadingDialog.show(context);
                    Map argu = new HashMap(2);
                    argu.put("trainActivityId", activity.getActivityId());
                    // Writes the activity id under trainActivityId to the homework preference file
                    // before the request is sent, so the value is stored even if the request
                    // fails.
                    preferenceUtils = new AeduPreferenceUtils(context,
                            "com.ralrivel.blessonstu.homework");
                    preferenceUtils.save("trainActivityId", activity.getActivityId());
                    new HomeworkModel().queryDetail(argu, new CommonCallback<HwkDetailWrapVO>() {
                        @Override
                        public void onResponse(Response<HwkDetailWrapVO> response) {
                            // The dialog is hidden here, in onRequestDataError and in onComplete,
                            // so it closes as soon as data arrives.
                            BLessonStuLoadingDialog.dismiss();
                            HwkDetailVO detail = response.body().getObject();
                            if (detail.getResourceType() == 3) {
                                // 音视频的作业，暂不支持
                                ToastUtil.show("暂不支持音视频作业，请前往电脑上查看");
                                return;
                            }
                            // Homework with a null or empty content list opens the question screen
                            // directly and also passes whether the activity has finished. Homework
                            // with content opens the detail screen with only the detail VO.
                            if (detail.getContentList() == null || detail.getContentList().isEmpty()) {
                                Intent intent = new Intent();
                                intent.setClass(context, HwkQuestionActivity.class);
                                intent.putExtra("hwk_detail_vo", detail);
                                intent.putExtra("is_activity_finished", activity.isFinished());
                                context.startActivity(intent);
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(context, HwkDetailActivity.class);
                                intent.putExtra("hwk_detail_vo", detail);
                                context.startActivity(intent);
                            }
                        }

                        @Override
                        public void onRequestDataError(Throwable e) {
                            BLessonStuLoadingDialog.dismiss();
                            super.onRequestDataError(e);
                        }

                        @Override
                        protected void onComplete() {
                            BLessonStuLoadingDialog.dismiss();
                        }
                    });
                    break;
                case Exam:
                    // No request is made here. PracticeBeginActivity reads these three extras by
                    // the same keys and loads the exam on its own.
                    Intent intent = new Intent(context, PracticeBeginActivity.class);
                    intent.putExtra("trainActivityId", activity.getActivityId());
                    intent.putExtra("activityName", activity.getActivityName());
                    intent.putExtra("trainId", activity.getTrainId());
                    context.startActivity(intent);
                    break;
                case Expert:
                    BLessonStuLoadingDialog.show(context);
                    Map expertMap = new HashMap(2);
                    expertMap.put("trainActivityId", activity.getActivityId());
                    // The error path shows a failure toast, and onComplete hides the dialog in
                    // either case.
                    new ExpertModel().study(expertMap, new CommonCallback<StudyExpertVO>() {
                        @Override
                        public void onRequestDataError(Throwable e) {
                            super.onRequestDataError(e);
                            ToastUtil.show("获取导师课信息失败");
                        }

                        @Override
                        public void onResponse(Response<StudyExpertVO> response) {
                            StudyExpertVO.StudyExpert studyExpert = response.body().getObject();
                            // When the response holds a null object, no screen opens and no toast
                            // is shown.
                            if (studyExpert != null) {
                                Intent intent1 = new Intent(context, ProfessorCourseActivity.class);
                                intent1.putExtra("videoPathUrl", studyExpert.getResourceUrl());
                                intent1.putExtra("courseName", studyExpert.getTrainActivityName());
                                intent1.putExtra("userTrainId", studyExpert.getUserTrainId());
                                intent1.putExtra("trainActivityId", studyExpert.getTrainActivityId());
                                intent1.putExtra("studentResourceId", studyExpert.getStudentResourceId());

                                context.startActivity(intent1);
                            }
                        }

                        @Override
                        protected void onComplete() {
                            BLessonStuLoadingDialog.dismiss();
                        }
                    });
                    break;
                case Material:
                    // A Material item picks its screen from the activity type. Types 3 and 4 ask
                    // different models for a resource URL and open ProfessorCourseActivity with
                    // it. Type 5 opens StudyDocumentActivity with only the id, and any other type
                    // does nothing. The three checks are separate ifs, but at most one can match.
                    // No loading dialog is shown for these requests.
                    int type = activity.getActivityType();

                    if (type == ActivityTypeEnum.Micro.getValue()) {

                        Map SmalllessonMap = new HashMap(2);
                        SmalllessonMap.put("trainActivityId", activity.getActivityId());
                        new StudySmalllessonModel().getStudySmalllessonUrl(SmalllessonMap, new CommonCallback<StudyDocumentVO>() {
                            @Override
                            public void onResponse(Response<StudyDocumentVO> response) {
                                // The body and its object are used directly, without a null check,
                                // to fill the course name and the resource URL.
                                StudyDocumentVO studyDocumentVO = response.body();

                                Intent intent2 = new Intent();
                                intent2.setClass(context, ProfessorCourseActivity.class);
                                intent2.putExtra("courseName", studyDocumentVO.getObject().getTrainActivityName());
                                intent2.putExtra("videoPathUrl", studyDocumentVO.getObject().getResourceUrl());
                                intent2.putExtra("userTrainId", studyDocumentVO.getObject().getUserTrainId());
                                intent2.putExtra("trainActivityId", studyDocumentVO.getObject().getTrainActivityId());
                                intent2.putExtra("studentResourceId", studyDocumentVO.getObject().getStudentResourceId());
                                context.startActivity(intent2);
                            }
                        });
                    }
                    if (type == ActivityTypeEnum.Video.getValue()) {

                        Map StudyAudioAndVideoMap = new HashMap(2);
                        StudyAudioAndVideoMap.put("trainActivityId", activity.getActivityId());

                        new StudyAudioAndVideoModel().getStudyAudioAndVedioUrl(StudyAudioAndVideoMap, new CommonCallback<StudyDocumentVO>() {
                            @Override
                            public void onResponse(Response<StudyDocumentVO> response) {
                                StudyDocumentVO studyDocumentVO = response.body();

                                Intent intent3 = new Intent();
                                intent3.setClass(context, ProfessorCourseActivity.class);
                                intent3.putExtra("courseName", studyDocumentVO.getObject().getTrainActivityName());
                                intent3.putExtra("videoPathUrl", studyDocumentVO.getObject().getResourceUrl());
                                intent3.putExtra("userTrainId", studyDocumentVO.getObject().getUserTrainId());
                                intent3.putExtra("trainActivityId", studyDocumentVO.getObject().getTrainActivityId());
                                intent3.putExtra("studentResourceId", studyDocumentVO.getObject().getStudentResourceId());
                                context.startActivity(intent3);
                            }
                        });
                    }
                    if (type == ActivityTypeEnum.Etext.getValue()) {
                        Intent intent1 = new Intent(context, StudyDocumentActivity.class);
                        intent1.putExtra("trainActivityId", activity.getActivityId());
                        context.startActivity(intent1);
                    }
                    break;
                case Question:
                    // A Question item passes no activity data. MainActivity is opened with a from
                    // flag and has to act on that flag itself.
                    Intent intentToQuestion = new Intent(context, MainActivity.class);
                    intentToQuestion.putExtra("from", "from_question_activity");
                    context.startActivity(intentToQuestion);
                    break;
                // Group types without a case of their own land here and do nothing, so the tap has
                // no visible effect.
                default:
            }
        }
    }
}
