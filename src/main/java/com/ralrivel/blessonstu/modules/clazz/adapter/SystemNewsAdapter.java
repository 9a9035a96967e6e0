/*
 * Shows system notices in a swipeable recycler list and turns each notice's action code into a
 * button that opens a matching screen. The adapter only creates view holders. Each holder fills in
 * the title, a relative time and the content with newlines removed, then labels the button from
 * the raw action code. On tap, the code is mapped through NoticeTypeEnum, and the notice's JSON
 * parameter string supplies the ids. Some actions start a screen at once; the live, expert,
 * homework, material and score actions first call a model and start the screen from the async
 * callback, and all of these but material show a loading dialog meanwhile.
 */
package com.ralrivel.blessonstu.modules.clazz.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.common.CommonBaseTextView;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.clazz.vo.SystemMessageVO;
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
import com.ralrivel.blessonstu.modules.professor.view.ProfessorCourseActivityCopy;
import com.ralrivel.blessonstu.modules.bdpush.dict.BaiDuPushVO;
import com.ralrivel.blessonstu.modules.push.NoticeTypeEnum;
import com.ralrivel.blessonstu.modules.studycenter.model.ExpertModel;
import com.ralrivel.blessonstu.modules.studycenter.model.LiveModel;
import com.ralrivel.blessonstu.modules.studycenter.model.StudySmalllessonModel;
import com.ralrivel.blessonstu.modules.studycenter.view.PracticeBeginActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.ReplayActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.StudyAudioAndVideoActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.StudyDocumentActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.live.GSLiveActivity;
import com.ralrivel.blessonstu.modules.studycenter.view.live.PolyvLiveActivity;
import com.ralrivel.blessonstu.modules.studycenter.vo.LiveGSIndexVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyDocumentVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyExpertVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudyVO;
import com.ralrivel.blessonstu.modules.takecourse.view.ActivateVipActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.CourseInfoActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.PreviewWebActivity;
import com.ralrivel.blessonstu.modules.takecourse.view.TrailCoursesActivity;
import com.ralrivel.blessonstu.utils.ClazzTimeUtil;
import com.ralrivel.blessonstu.utils.GsonUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aeduui.widget.recyclerview.AeduRecyclerViewBaseViewHolder;
import net.ralrivel.aeduui.widget.recyclerview.AeduSwipeAdapter;

import org.apache.commons.lang.StringUtils;

import retrofit2.Response;

/**
 * ClassName:      SystemNewsAdapter
 * Description:    系统消息适配器
 */
public class SystemNewsAdapter extends AeduSwipeAdapter<SystemMessageVO.SystemnNews, SystemNewsAdapter.SystemNewsViewHolder> {
    /**
     * Context passed in by either constructor; it is handed to every holder, which uses it for
     * dialogs, resources and every startActivity call.
     */
    private Context mContext;

    /**
     * Builds the adapter with no initial items; both constructors keep the context because the
     * holders cannot launch screens without it.
     */
    public SystemNewsAdapter(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Builds the adapter with the given list as the starting item source for the base adapter.
     */
    public SystemNewsAdapter(@NonNull Context context, @NonNull List<SystemMessageVO.SystemnNews> list) {
        super(context, list);
        mContext = context;
    }

    /**
     * Every view type gets the same item layout, so viewType is ignored; passing false for attach
     * lets the recycler view attach the row itself.
     */
    @Override
    @NonNull
    protected SystemNewsViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        return new SystemNewsViewHolder(mContext, inflate(R.layout.activity_clazz_system_detail_item, parent, false));
    }

    /**
     * Holds one notice row; it both fills in the views and owns the click behaviour of the action
     * button, so all navigation logic for a notice lives here.
     */
    public class SystemNewsViewHolder extends AeduRecyclerViewBaseViewHolder<SystemMessageVO.SystemnNews> {
        @BindView(R.id.activity_clazz_news_detail_news_tv)
        CommonBaseTextView titleTv;
        @BindView(R.id.activity_clazz_news_timer_tv)
        CommonBaseTextView timerTv;
        @BindView(R.id.activity_clazz_news_detail_content_tv)
        CommonBaseTextView contentTv;
        @BindView(R.id.activity_clazz_btn)
        Button clazzBtn;
        /**
         * Action code of the bound notice; it is set on each bind and set again inside the click
         * handler at tap time.
         */
        private String mItemType;
        private Context mContext;
        /**
         * 索引
         */
        private int position;
        /**
         * Last bound notice; the click listener reads the final update parameter of the same name,
         * which shadows this field inside update.
         */
        private SystemMessageVO.SystemnNews data;

        public SystemNewsViewHolder(Context context, View view) {
            super(view);
            mContext = context;
            ButterKnife.bind(this, view);
        }

        @Override
        public void update(final int position, final SystemMessageVO.SystemnNews data) {
            this.position = position;
            this.data = data;
            titleTv.setText(data.getTitle());
            // Passes the elapsed milliseconds since creation plus the creation Date to
            // ClazzTimeUtil, which writes the formatted time into timerTv; for example, a notice
            // created 90,000 ms ago passes 90000. getCreateTime must be non-null.
            ClazzTimeUtil.chatTimeChange(System.currentTimeMillis() - data.getCreateTime().getTime(), timerTv, new Date(data.getCreateTime().getTime()));
            // Removes newlines so the content shows as one run of text; for example, "a\nb"
            // becomes "ab".
            contentTv.setText(data.getContentText().replace("\n",""));
            mItemType = data.getActionCode();
            // isNotBlank treats null, empty and whitespace-only codes alike, so a code of "  "
            // hides the button.
            if (StringUtils.isNotBlank(mItemType)) {
                clazzBtn.setVisibility(View.VISIBLE);
                clazzBtn.setClickable(true);
                // The label is chosen from the raw string here, while the tap is dispatched
                // through NoticeTypeEnum.parse below, so any new action code must be added in both
                // places. Unknown non-blank codes still show the button, with the default label.
                switch (mItemType) {
                    case "liveStudy":
                        clazzBtn.setText("去上课");
                        break;
                    case "expertStudy":
                        clazzBtn.setText("去上课");
                        break;
                    case "microStudy":
                        clazzBtn.setText("去学习");
                        break;
                    case "etextStudy":
                        clazzBtn.setText("去学习");
                        break;
                    case "homeworkStudy":
                        clazzBtn.setText("去学习");
                        break;
                    case "videoStudy":
                        clazzBtn.setText("去学习");
                        break;
                    case "startExam":
                        clazzBtn.setText("去学习");
                        break;
                    case "viewExamStatistics":
                        clazzBtn.setText("去查看");
                        break;
                    case "viewHomework":
                        clazzBtn.setText("去订正");
                        break;
                    case "productList":
                        clazzBtn.setText("去查看");
                        break;
                    case "productDetail":
                        clazzBtn.setText("去查看");
                        break;
                    case "inviteActivate":
                        clazzBtn.setText("去激活");
                        break;
                    case "inviteTrainList":
                        clazzBtn.setText("去领取");
                        break;
                    case "userTrainList":
                        clazzBtn.setText("去学习");
                        break;
                    default:
                        clazzBtn.setText("去查看");
                        break;
                }
            } else {
                // Hidden and not clickable. The listener below is still attached, but a GONE view
                // receives no taps.
                clazzBtn.setVisibility(View.GONE);
                clazzBtn.setClickable(false);
            }
            // A new listener is set on every bind and replaces the previous one, so a recycled
            // holder always acts on the notice it currently shows.
            clazzBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the action code from the captured notice at tap time rather than
                    // relying on the field, which a later bind may have changed.
                    mItemType = data.getActionCode();
                    // The parameter JSON is parsed into the push VO for every action, but only the
                    // WebPage and ProductDetail branches read it. The other branches parse the
                    // same string again with fastjson.
                    BaiDuPushVO baiDuPushVO = GsonUtil.fromJson(data.getParamJson(), BaiDuPushVO.class);
                    // Constants of NoticeTypeEnum not listed below fall to the default branch,
                    // which does nothing.
                    switch (NoticeTypeEnum.parse(mItemType)) {
                        case LiveActivity: { // 直播
                            // The dialog stays up across the first request and is dismissed in
                            // this callback's onComplete; in the replay path the nested request's
                            // onComplete also dismisses it.
                            BLessonStuLoadingDialog.show(mContext);
                            Map params = new HashMap(1);
                            JSONObject jsonObject = JSON.parseObject(data.getParamJson());
                            // Declared final so the callbacks can read them; a key missing from
                            // the JSON yields null here.
                            final String liveTrainActivityId = jsonObject.getString("trainActivityId");
                            final String liveTrainAcivieyName = jsonObject.getString("activityName");
                            params.put("trainActivityId", liveTrainActivityId);
                            LiveModel liveModel = new LiveModel();
                            liveModel.getLiveIndexInfo(params, new CommonCallback<LiveGSIndexVO>() {
                                @Override
                                public void onResponse(Response<LiveGSIndexVO> response) {
                                    LiveGSIndexVO liveIndexVO = response.body();
                                    // A session that is live now is played directly. Service type
                                    // 2 opens PolyvLiveActivity with just the URL; any other value
                                    // opens GSLiveActivity with the whole index VO as an extra.
                                    if (liveIndexVO.isIsLive()) {
                                        if (2 == liveIndexVO.getLiveServiceType()) {
                                            PolyvLiveActivity.start(mContext, liveIndexVO.getLiveUrl());
                                        } else {
                                            Intent gsLiveIntent = new Intent(mContext, GSLiveActivity.class);
                                            gsLiveIntent.putExtra("liveGSIndexVO", liveIndexVO);
                                            mContext.startActivity(gsLiveIntent);
                                        }
                                    } else {
                                        // When not live, the code falls back to a replay lookup
                                        // only when both the id and the name are present. The name
                                        // serves only as this gate, and returning here leaves
                                        // dismissal to the outer onComplete.
                                        if (TextUtils.isEmpty(liveTrainActivityId) || TextUtils.isEmpty(liveTrainAcivieyName)) {
                                            return;
                                        }
                                        Map params = new HashMap(1);
                                        params.put("trainActivityId", liveTrainActivityId);
                                        LiveModel model = new LiveModel();
                                        // Second request that fetches study content for the same
                                        // activity id to decide which replay screen to open.
                                        model.study(params, new CommonCallback<StudyVO>() {
                                            @Override
                                            protected void onComplete() {
                                                super.onComplete();
                                                BLessonStuLoadingDialog.dismiss();
                                            }

                                            @Override
                                            public void onResponse(Response<StudyVO> response) {
                                                StudyVO studyVO = response.body();
                                                // A null or empty list means there is nothing to
                                                // replay, so only the no-data toast is shown.
                                                if (studyVO.getList() == null || studyVO.getList().size() == 0) {
                                                    String noData = mContext.getResources().getString(R.string.live_no_data);
                                                    ToastUtil.show(noData);
                                                } else {
                                                    // For service type 2, the list is serialized to a
                                                    // JSON string and passed as "resourceUrl" to
                                                    // ProfessorCourseActivityCopy. Otherwise replay
                                                    // needs a non-empty videoList, passed as a
                                                    // parcelable array list; if it is empty, the same
                                                    // no-data toast is shown.
                                                    if (2 == studyVO.getLiveServiceType()) {
                                                        Intent intent = new Intent(mContext, ProfessorCourseActivityCopy.class);
                                                        intent.putExtra("resourceUrl", String.valueOf(JSON.toJSON(studyVO.getList())));
                                                        mContext.startActivity(intent);
                                                    } else {
                                                        if (studyVO.getVideoList() != null && studyVO.getVideoList().size() > 0) {
                                                            Intent intent = new Intent(mContext, ReplayActivity.class);
                                                            intent.putParcelableArrayListExtra("videoList", (ArrayList) studyVO.getVideoList());
                                                            mContext.startActivity(intent);
                                                        } else {
                                                            String noData = mContext.getResources().getString(R.string.live_no_data);
                                                            ToastUtil.show(noData);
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
                        }
                        // Opens the main screen and tags the launch source in the "from" extra so
                        // MainActivity can tell where it was started from.
                        case StudyHome: {

                            Intent intents = new Intent(mContext, MainActivity.class);
                            intents.putExtra("from", "from_clazz_system_news");
                            mContext.startActivity(intents);
                            break;
                        }
                        // No request is made: three values from the parameter JSON go straight
                        // into the intent, and any missing key becomes a null extra.
                        case BeginPractice: { //开始练习
                            JSONObject jsonObject = JSON.parseObject(data.getParamJson());
                            String trainId = jsonObject.getString("trainId");
                            String trainActivityId = jsonObject.getString("trainActivityId");
                            String activityName = jsonObject.getString("activityName");
                            Intent intent = new Intent(mContext, PracticeBeginActivity.class);
                            intent.putExtra("trainId", trainId);
                            intent.putExtra("trainActivityId", trainActivityId);
                            intent.putExtra("activityName", activityName);
                            mContext.startActivity(intent);
                            break;
                        }
                        // Fetches the expert session first. Only a non-null object opens
                        // ProfessorCourseActivity, with its resource URL and activity name; a
                        // failed request shows a toast in addition to the base error handling.
                        case Expert: { //专家点播
                            BLessonStuLoadingDialog.show(mContext);
                            JSONObject jsonObject = JSON.parseObject(data.getParamJson());
                            String trainActivityId = jsonObject.getString("trainActivityId");
                            Map<String, String> params = new HashMap<>(1);
                            params.put("trainActivityId", trainActivityId);
                            ExpertModel model = new ExpertModel();
                            model.study(params, new CommonCallback<StudyExpertVO>() {
                                @Override
                                public void onResponse(Response<StudyExpertVO> response) {
                                    StudyExpertVO.StudyExpert object = response.body().getObject();
                                    if (object != null) {
                                        Intent intent = new Intent(mContext, ProfessorCourseActivity.class);
                                        intent.putExtra("videoPathUrl", object.getResourceUrl());
                                        intent.putExtra("courseName", object.getTrainActivityName());
                                        mContext.startActivity(intent);
                                    }
                                }

                                @Override
                                protected void onComplete() {
                                    BLessonStuLoadingDialog.dismiss();
                                }

                                @Override
                                public void onRequestDataError(Throwable throwable) {
                                    super.onRequestDataError(throwable);
                                    ToastUtil.show("获取导师课信息失败");
                                }
                            });
                            break;
                        }
                        // Both codes fall through to the same homework lookup by activity id.
                        case HomeWork: //作业
                        case ViewHomework: {
                            BLessonStuLoadingDialog.show(mContext);
                            JSONObject jsonObject = JSON.parseObject(data.getParamJson());
                            String trainActivityId = jsonObject.getString("trainActivityId");
                            Map params = new HashMap(1);
                            params.put("trainActivityId", trainActivityId);
                            HomeworkModel model = new HomeworkModel();
                            model.queryDetail(params, new CommonCallback<HwkDetailWrapVO>() {
                                @Override
                                public void onResponse(Response<HwkDetailWrapVO> response) {
                                    HwkDetailVO hwkDetailVO = response.body().getObject();
                                    // Resource type 3 is rejected with a toast saying such
                                    // homework must be viewed on a computer. Otherwise, a null or
                                    // empty content list opens the question screen and a non-empty
                                    // one opens the detail screen; both receive the detail VO
                                    // under "hwk_detail_vo".
                                    if (hwkDetailVO.getResourceType() == 3) {
                                        ToastUtil.show("暂不支持音视频作业，请前往电脑上查看");
                                    } else {
                                        if (hwkDetailVO.getContentList() == null || hwkDetailVO.getContentList().isEmpty()) {
                                            Intent it = new Intent();
                                            it.setClass(mContext, HwkQuestionActivity.class);
                                            it.putExtra("hwk_detail_vo", hwkDetailVO);
                                            mContext.startActivity(it);
                                        } else {
                                            Intent it = new Intent();
                                            it.setClass(mContext, HwkDetailActivity.class);
                                            it.putExtra("hwk_detail_vo", hwkDetailVO);
                                            mContext.startActivity(it);
                                        }
                                    }
                                }

                                @Override
                                protected void onComplete() {
                                    BLessonStuLoadingDialog.dismiss();
                                }
                            });
                            break;
                        }
                        // Unlike the other request branches, this one shows no loading dialog. The
                        // response's object supplies the name and URL for ProfessorCourseActivity
                        // under the same extra keys that the expert branch uses.
                        case Material: { //资料
                            JSONObject jsonObject = JSON.parseObject(data.getParamJson());
                            String trainActivityId = jsonObject.getString("trainActivityId");
                            Map<String, String> params = new HashMap<>(1);
                            params.put("trainActivityId", trainActivityId);
                            StudySmalllessonModel model = new StudySmalllessonModel();
                            model.getStudySmalllessonUrl(params, new CommonCallback<StudyDocumentVO>() {
                                @Override
                                public void onResponse(Response<StudyDocumentVO> response) {
                                    StudyDocumentVO documentVO = response.body();
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, ProfessorCourseActivity.class);
                                    intent.putExtra("courseName", documentVO.getObject().getTrainActivityName());
                                    intent.putExtra("videoPathUrl", documentVO.getObject().getResourceUrl());
                                    mContext.startActivity(intent);
                                }
                            });
                            break;
                        }

                        // The URL comes from the push VO parsed before the switch, and the page
                        // title is fixed rather than taken from the notice.
                        case WebPage: { //web页

                            String appUrl = baiDuPushVO.getAppUrl();
                            Intent intent = new Intent(mContext, PreviewWebActivity.class);
                            intent.putExtra("KEY_URL", appUrl);
                            intent.putExtra("Title", "专题活动");
                            mContext.startActivity(intent);
                            break;
                        }
                        // The product id also comes from the pre-parsed push VO; if it is absent,
                        // a null id is passed on.
                        case ProductDetail: { //产品详情
                            String productId = baiDuPushVO.getProductId();
                            Intent intent = new Intent(mContext, CourseInfoActivity.class);
                            intent.putExtra("productId", productId);
                            mContext.startActivity(intent);
                            break;
                        }
                        // Opens the activation screen with no extras, so the notice's parameters
                        // play no part here.
                        case InviteActivate: { //激活VIP页面
                            Intent intent = new Intent(mContext, ActivateVipActivity.class);
                            mContext.startActivity(intent);
                            break;
                        }
                        // Passes only the activity id and makes no request; the opened screen
                        // receives nothing else from the notice.
                        case EtextStudy: { //电子教材
                            JSONObject jsonObject = JSON.parseObject(data.getParamJson());
                            // The value is sent under the key "trainActivityId".
                            String trainActivityId = jsonObject.getString("trainActivityId");
                            Intent it = new Intent();
                            it.setClass(mContext, StudyDocumentActivity.class);
                            it.putExtra("trainActivityId", trainActivityId);
                            mContext.startActivity(it);
                            break;
                        }
                        // Same pattern as the textbook branch: only the activity id is forwarded,
                        // here to the audio and video screen.
                        case VideoStudy: { //音视频
                            JSONObject jsonObject = JSON.parseObject(data.getParamJson());
                            String trainActivityId = jsonObject.getString("trainActivityId");
                            Intent it = new Intent();
                            it.setClass(mContext, StudyAudioAndVideoActivity.class);
                            it.putExtra("trainActivityId", trainActivityId);
                            mContext.startActivity(it);
                            break;
                        }
                        case ScoreAnaly: {

                            // Needs both trainId and trainActivityId. Both are sent with the
                            // request and then forwarded to the result screen, together with the
                            // response body under EXAM_STATISTICS_VO_KEY.
                            BLessonStuLoadingDialog.show(mContext);
                            AnalyzeModel model = new AnalyzeModel();
                            Map params = new HashMap(2);
                            JSONObject jsonObject = JSON.parseObject(data.getParamJson());
                            final String trainId = jsonObject.getString("trainId");
                            final String trainActivityId = jsonObject.getString("trainActivityId");
                            params.put("trainId", trainId);
                            params.put("trainActivityId", trainActivityId);
                            model.queryAnalyze(params, new CommonCallback<ExamStatisticsVO>() {
                                @Override
                                public void onResponse(Response<ExamStatisticsVO> response) {
                                    // Only a body status of 0 opens the analysis screen; any other
                                    // status shows a retry toast.
                                    if (response.body().getStatus() == 0 && response != null) {
                                        Intent intent = new Intent(mContext, TaskScoreAnalyzeActivity.class);
                                        intent.putExtra(TaskScoreAnalyzeActivity.EXAM_STATISTICS_VO_KEY, response.body());
                                        intent.putExtra("trainId", trainId);
                                        intent.putExtra("trainActivityId", trainActivityId);
                                        mContext.startActivity(intent);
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
                        }
                        case InviteTrainList: { //免费课列表
                            // 不录入校区时
                            SharedPreferences sharedPreferences = BLessonStuApp.getInstance().getSharedPreferences("CrystalContextSharedPreferences", Context.MODE_PRIVATE);
                            String organizationCode = sharedPreferences.getString("organizationCode", "001");
                            String trailcourse_gradename = sharedPreferences.getString("trailcourse_gradename", "");
                            String trailcourse_gradecode = sharedPreferences.getString("trailcourse_gradecode", "");
                            // If any one of the three values is empty, all three are replaced from
                            // the logged-in student, even those already stored. For example, a
                            // stored grade code with no stored grade name makes the code use the
                            // student's organization, grade name and grade code.
                            if (organizationCode.isEmpty() || trailcourse_gradecode.isEmpty() || trailcourse_gradename.isEmpty()) {
                                organizationCode = BLessonContext.getInstance().getLoginInfo().getStudent().getOrganizationCode();
                                trailcourse_gradename = BLessonContext.getInstance().getLoginInfo().getStudent().getGradeName();
                                trailcourse_gradecode = BLessonContext.getInstance().getLoginInfo().getStudent().getGradeCode();
                            }

                            // After the fallback, any value still empty blocks navigation with a
                            // toast asking the user to choose the campus and grade. Otherwise all
                            // three are passed to the trial course list.
                            if (organizationCode.isEmpty() || trailcourse_gradecode.isEmpty() || trailcourse_gradename.isEmpty()) {
                                ToastUtil.show("请选择正确的校区和年级。");
                            } else {
                                Intent intent1 = new Intent(mContext, TrailCoursesActivity.class);
                                intent1.putExtra("trailcourse_organization_code", organizationCode);
                                intent1.putExtra("trailcourse_gradecode", trailcourse_gradecode);
                                intent1.putExtra("trailcourse_gradename", trailcourse_gradename);
                                mContext.startActivity(intent1);
                            }

                            break;
                        }
                        // Opens the main screen like StudyHome, but with a different "from" tag so
                        // MainActivity can tell this source apart.
                        case ProductList: { //产品列表
                            Intent intent = new Intent(mContext, MainActivity.class);
                            intent.putExtra("from", "from_web_to_take_class");
                            mContext.startActivity(intent);
                            break;
                        }


                        // Parsed types with no branch above are ignored, and the tap has no
                        // visible effect.
                        default: {
                            break;
                        }
                    }
                }
            });
        }
    }
}
