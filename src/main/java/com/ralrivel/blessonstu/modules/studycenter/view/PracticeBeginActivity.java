/*
 * Shows an exam's summary and lets the student start the exam or see the result. The train id and
 * activity id arrive as intent extras. On each onResume the activity asks the presenter for exam
 * info, which comes back through initPracticeInfo to fill the text views and set up the button.
 * Pressing the button either starts PracticeDoActivity or asks the presenter for a score analysis,
 * and the answer arrives in onPracticeResultGot or onPracticeNoResult. Page start and end are
 * reported to MobclickAgent under TAG.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.Res;
import com.ralrivel.blessonstu.modules.practice.view.PracticeDoActivity;
import com.ralrivel.blessonstu.modules.practice.view.PracticeDoneActivity;
import com.ralrivel.blessonstu.modules.practice.view.TaskScoreAnalyzeActivity;
import com.ralrivel.blessonstu.modules.practice.vo.ExamStatisticsVO;
import com.ralrivel.blessonstu.modules.studycenter.presenter.IPracticeBeginPresenter;
import com.ralrivel.blessonstu.modules.studycenter.presenter.PracticeBeginPresenter;
import com.ralrivel.blessonstu.modules.studycenter.vo.ExamInfoVO;
import com.ralrivel.blessonstu.widget.BLessonStuLoadingDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * 考试页面（包含开始考试和查看结果功能）
 */
public class PracticeBeginActivity extends BaseActivity<IPracticeBeginView, IPracticeBeginPresenter> implements
    IPracticeBeginView {
    /**
     * Page name reported to MobclickAgent in both onResume and onPause. The two calls must use the
     * same value so the page start and end pair up.
     */
    private static String TAG= "PracticeBeginActivity";
    @BindView(R.id.tv_practiceBegin_startEndTime)
    TextView mStartEndTimeTv;

    @BindView(R.id.tv_practiceBegin_questionCount)
    TextView mQuestionCountTv;

    @BindView(R.id.tv_practiceBegin_totalScore)
    TextView mTotalScoreTv;

    @BindView(R.id.tv_practiceBegin_paperTimeLength)
    TextView mPaperTimeLengthTv;

    @BindView(R.id.btn_practiceBegin_begin)
    Button mBeginBtn;

    /**
     * Both ids come only from the launching intent. They are sent with every request and passed on
     * to every screen started from here.
     */
    private String trainActivityId;
    private String trainId;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_begin);
    }

    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // These keys match the extras put by the Exam branch of MobileActivityClickHandler. A
        // missing extra leaves the field null, and it is sent as null.
        this.trainActivityId = getIntent().getStringExtra("trainActivityId");
        this.trainId = getIntent().getStringExtra("trainId");
        String activityName = getIntent().getStringExtra("activityName");
        setHeaderTemplate(HEADER_TEMPLATE_NORMAL1);
        setTitle(activityName);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        //统计页面
        MobclickAgent.onPageStart(TAG);
        // Exam info is fetched on every resume, not just once, so the summary and the button
        // reflect any change after returning from the exam screens.
        Map map = new HashMap(1);
        map.put("trainActivityId", trainActivityId);
        getPresenter().getExamInfo(map);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        //统计页面
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void initPracticeInfo(ExamInfoVO examInfo) {

        // Kept final so the click listener set below uses the state from this response. Each later
        // response replaces the listener with a new one.
        final int taskState = examInfo.getState();
        mStartEndTimeTv.setText(Res.getString(R.string.practiceBegin_startEndTime, examInfo.getStartTime(), examInfo.getEndTime()));
        mQuestionCountTv.setText(Res.getString(R.string.practiceBegin_questionCount, examInfo.getQuestionCount()));
        mTotalScoreTv.setText(Res.getString(R.string.practiceBegin_totalScore, examInfo.getTotalScore()));
        // Only an isLimit value of 1 shows a minute count; for example, a paper length of 60
        // becomes 60分钟. Any other value shows the no-limit text.
        if (examInfo.getIsLimit() == 1) {
            mPaperTimeLengthTv.setText(Res.getString(R.string.practiceBegin_paperTimeLength, examInfo.getPaperTimeLength() + "分钟"));
        } else {
            mPaperTimeLengthTv.setText(Res.getString(R.string.practiceBegin_paperTimeLength, "不限时"));
        }
        //按钮状态：state为1时“开始测试”，否则“查看”
        mBeginBtn.setText(taskState == 1 ? "开始测试" : "查看");
        mBeginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (taskState == 1) {
                    Intent intent = new Intent(PracticeBeginActivity.this, PracticeDoActivity.class);
                    intent.putExtra("trainActivityId", PracticeBeginActivity.this.trainActivityId);
                    intent.putExtra("trainId", PracticeBeginActivity.this.trainId);
                    PracticeBeginActivity.this.startActivity(intent);
                } else {
                    getGradeResult();
                }
            }
        });
    }

    private void getGradeResult() {
        // Shows the loading dialog, then asks the presenter for the analysis of this train and
        // activity.
        BLessonStuLoadingDialog.show(this);
        Map params = new HashMap(2);
        params.put("trainId", this.trainId);
        params.put("trainActivityId", this.trainActivityId);

        getPresenter().queryAnalyze(params);
    }

    @Override
    public void onPracticeResultGot(ExamStatisticsVO statisticsVO) {
        // finish removes this page, so going back from the analysis skips it. onPracticeNoResult
        // below keeps this page on the back stack instead.
        Intent intent = new Intent(this, TaskScoreAnalyzeActivity.class);
        intent.putExtra(TaskScoreAnalyzeActivity.EXAM_STATISTICS_VO_KEY, statisticsVO);
        intent.putExtra("trainId", this.trainId);
        intent.putExtra("trainActivityId", this.trainActivityId);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPracticeNoResult() {
        //没有成绩分析数据时进入已做页面
        Intent intent = new Intent(this, PracticeDoneActivity.class);
        intent.putExtra("trainActivityId", this.trainActivityId);
        intent.putExtra("trainId", this.trainId);
        startActivity(intent);
    }

    @Override
    protected IPracticeBeginPresenter createPresenter() {
        // This activity is passed as both constructor arguments.
        return new PracticeBeginPresenter(this, this);
    }

    @Override
    protected IPracticeBeginView createView() {
        return this;
    }
}
