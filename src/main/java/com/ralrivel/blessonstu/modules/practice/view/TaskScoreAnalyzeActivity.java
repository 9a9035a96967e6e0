/*
 * Shows the score analysis for one submitted practice task, built entirely from the
 * ExamStatisticsVO passed in the launching Intent. onCreate reads the extras and opens the
 * preferences, and initView looks up the views and hands the VO to updateViewWithData, which fills
 * the score ring, level icon, time used, teacher comment and answer card. Taps lead onward: the
 * comment row opens TeacherCommentActivity with the comment text, and each answer-card cell opens
 * ExerciseCheckAnalysisActivity at that question. The auto-submit notice dialog is shown at most
 * once per student and activity, tracked in shared preferences.
 */
package com.ralrivel.blessonstu.modules.practice.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.practice.entity.QuestionInfoEntity;
import com.ralrivel.blessonstu.modules.practice.vo.ExamStatisticsVO;
import com.ralrivel.blessonstu.utils.LearnDialogUtil;
import com.ralrivel.blessonstu.widget.ExerciseProgressCircle;
import com.ralrivel.blessonstu.widget.ScrollGridView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;
import net.ralrivel.aedu.utils.AeduPreferenceUtils;

/**
 * 成绩分析页
 *
 */
public class TaskScoreAnalyzeActivity extends BaseActivity {

    /**
     * Page name reported to Umeng, so onResume and onPause start and end the same page.
     */
    private static String TAG = "TaskScoreAnalyzeActivity";

    /**
     * Extra key under which the caller must put a Parcelable ExamStatisticsVO; every value on this
     * page is read from it.
     */
    public static String EXAM_STATISTICS_VO_KEY = "exam_statistics_vo_key";

    private TaskScoreAnalyzeActivity mContext;
    private ScrollView scrollView;

    /**
     * 答题卡GridView
     */
    @BindView(R.id.gv_analyze_question)
    ScrollGridView mQuestionGv;

    /**
     * 成绩圆环View
     */
    private ExerciseProgressCircle mProgressCircleView;

    /**
     * 分数TextView
     */
    private TextView scoreTv;

    /**
     * 分数图标ImageView
     */
    private ImageView scoreLevelIv;

    /**
     * 用时
     */
    private TextView useTimeTv;

    /**
     * 提交时间
     */
    private TextView submitTimeTv;


    /**
     * 老师评语
     */
    private TextView contentTv;
    private RelativeLayout teacherCommentRl;
    private ImageView goNextIv;
    private TextView tagAutoSubmitTv;
    private TextView unReadTv;

    private ExamStatisticsVO mVo;
    private String trainId;
    private String trainActivityId;

    private TextView questionCountTv;
    private LinearLayout showAnswerLl;
    private RelativeLayout cantShowRl;
    private AeduPreferenceUtils preferenceUtils;

    /**
     * Prefix of the preference key that records the auto-submit dialog. It is static, so all
     * instances share it, and it keeps the last value assigned if a later lookup fails.
     */
    private static String TASKDIALOG_SP = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全局变量
        mContext = this;
        // These are read before setContentView because initView and updateViewWithData depend on
        // mVo, the two ids and the preferences.
        trainId = getIntent().getStringExtra("trainId");
        trainActivityId = getIntent().getStringExtra("trainActivityId");
        mVo = getIntent().getParcelableExtra(EXAM_STATISTICS_VO_KEY);
        preferenceUtils = new AeduPreferenceUtils(mContext, "com.ralrivel.blessonstu.learn");

        //加载布局文件
        setContentView(R.layout.activity_analyze_score);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause so Umeng records the time spent on this page.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(TAG);
    }

    /**
     * 初始化View，加载默认数据
     */
    @Override
    protected void initView(View view) {

        scrollView = (ScrollView) findViewById(R.id.scrv_activity_analyze_score);
        //finish页面
        findViewById(R.id.iv_exercise_grade_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //取消GridView焦点
        mQuestionGv.setFocusable(false);

        //分数条
        mProgressCircleView = (ExerciseProgressCircle) findViewById(R.id.progresscircle_exercise_grade);

        //分数
        scoreTv = (TextView) findViewById(R.id.tv_analyze_score);
        scoreLevelIv = (ImageView) findViewById(R.id.a1_img);

        //用时
        useTimeTv = (TextView) findViewById(R.id.use_time_tv);

        //提交时间
        contentTv = (TextView) findViewById(R.id.content_tv);
        questionCountTv = (TextView) findViewById(R.id.question_count_tv);
        submitTimeTv = (TextView) findViewById(R.id.submit_time_tv);

        //老师评语
        teacherCommentRl = (RelativeLayout) findViewById(R.id.teacher_comment_rl);
        teacherCommentRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty comment gives a toast instead of opening an empty comment page. A
                // non-empty one is passed as the "content" extra, which TeacherCommentActivity
                // displays.
                if (TextUtils.isEmpty(mVo.getJudgeContent())) {
                    Toast.makeText(TaskScoreAnalyzeActivity.this, getResources().getString(R.string.teacher_no_comment), Toast.LENGTH_SHORT).show();
                }else {
                    Intent intent = new Intent(mContext, TeacherCommentActivity.class);
                    intent.putExtra("content", mVo.getJudgeContent());
                    startActivity(intent);
                }
            }
        });
        goNextIv = (ImageView) findViewById(R.id.comment_go_next_iv);
        tagAutoSubmitTv = (TextView) findViewById(R.id.tag_autoSubmit_tv);
        unReadTv = (TextView) findViewById(R.id.unRead_tv);

        showAnswerLl = (LinearLayout) findViewById(R.id.show_answer_ll);
        cantShowRl = (RelativeLayout) findViewById(R.id.cant_show_answer_rl);

        // First render, using the VO taken from the Intent in onCreate.
        updateViewWithData(mVo);
    }

    /**
     * Replaces the stored VO and redraws every score view from it, so it can be called again with
     * fresh statistics. The views must already be looked up by initView.
     */
    public void updateViewWithData(ExamStatisticsVO mVo) {
        this.mVo = mVo;

        if (1 == mVo.getAutoSubmit()){
            tagAutoSubmitTv.setVisibility(View.VISIBLE);

            try {
                // The key prefix is the logged-in student's real name, so each student on the
                // device gets their own once-only flag. A failure here is only logged.
                TASKDIALOG_SP = BLessonContext.getInstance().getLoginInfo().getStudent().getRealName();
            }catch (Exception e){
                e.printStackTrace();
            }

            // The flag is saved as 1 before the dialog is shown, so the dialog appears only the
            // first time for a given prefix and trainActivityId.
            if (preferenceUtils.getInt(TASKDIALOG_SP + trainActivityId,0) == 0){
                preferenceUtils.save(TASKDIALOG_SP + trainActivityId, 1);
                LearnDialogUtil.showLearnDialog(mContext, mContext.getResources().getString(R.string.autoSubmit_dialog_show), 0);
            }

        }else {
            tagAutoSubmitTv.setVisibility(View.GONE);
        }

        //设置分数及进度条
        int finalScore = (int) (mVo.getFinalScore() * 10);
        int fullScore = (int) (mVo.getFullScore() * 10);
        mProgressCircleView.setCount(finalScore);
        mProgressCircleView.setCountAll(fullScore);

        // Integer percentage that picks the icon. For example, 85 * 100 / 100 = 85 gives the top
        // icon, 59 gives the bad one, and 60 to 84 gives the good one.
        int scorePercent = finalScore * 100 / fullScore;
        if (scorePercent >= 85) {
            scoreLevelIv.setImageResource(R.mipmap.analyze_score_time);
        } else if (scorePercent >= 60) {
            scoreLevelIv.setImageResource(R.mipmap.analyze_score_good);
        } else {
            scoreLevelIv.setImageResource(R.mipmap.analyze_score_bad);
        }

        scoreTv.setText(mVo.getFinalScore()+"");//得分

        // Times above 60 seconds are shown as minutes and seconds: 125 gives 2′5″. Exactly 60
        // takes the else branch and shows 60″.
        if (mVo.getTimeConsume()>60){
            useTimeTv.setText("用时："+mVo.getTimeConsume()/60+"′"+mVo.getTimeConsume()%60+"″");
        }else {
            useTimeTv.setText("用时："+mVo.getTimeConsume()+"″");//用时
        }


        // Reset on every call so a previous render's unread state does not carry over. The loop
        // below may then switch it back.
        unReadTv.setVisibility(View.GONE);
        contentTv.setVisibility(View.VISIBLE);
        contentTv.setText(TextUtils.isEmpty(mVo.getJudgeContent())?getResources().getText(R.string.teacher_no_comment):mVo.getJudgeContent());//老师评语

        /**
         * 存在批改状态为4的题目时，显示未读提示并隐藏老师评语
         */
        if (mVo.getList() != null && mVo.getList().size() >0) {
            // Stops at the first question with correct == 4; one such question is enough to show
            // the unread hint and hide the comment row.
            for (int i = 0;i<mVo.getList().size();i++){
                if (4 == mVo.getList().get(i).getCorrect()) {
                    unReadTv.setVisibility(View.VISIBLE);
                    teacherCommentRl.setVisibility(View.GONE);
                    break;
                }
            }
        }

        if (mVo.isCanShowAnswer()){
            showAnswerLl.setVisibility(View.VISIBLE);
            cantShowRl.setVisibility(View.GONE);

            //答题卡
            questionCountTv.setText("答题卡 （" + mVo.getQuestionCount() + "题）");//题数
            // Drops the first five characters of the submit-time string before appending the
            // label.
            submitTimeTv.setText(mVo.getSubmitTime().substring(5)+" 交卷");//提交时间

            // A new adapter on each call, so the grid always reflects the current VO's question
            // list.
            AnalyzeAdapter analyzeAdapter = new AnalyzeAdapter(mVo.getList());
            mQuestionGv.setAdapter(analyzeAdapter);
            mQuestionGv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    /**
                     * 跳转答题解析页面
                     */
                    Intent intent = new Intent(mContext,ExerciseCheckAnalysisActivity.class);
                    intent.putExtra("trainId", trainId);
                    intent.putExtra("trainActivityId", trainActivityId);
                    // The grid position doubles as the question index, so the analysis page opens
                    // on the tapped question.
                    intent.putExtra("slideTo", position);

                    startActivity(intent);
                }
            });
        }else {
            showAnswerLl.setVisibility(View.GONE);
            cantShowRl.setVisibility(View.VISIBLE);
        }
        // Jumps back to the top after content height changes, for example when the answer card
        // becomes visible.
        scrollView.fullScroll(ScrollView.FOCUS_UP);
    }

    @Override
    protected IAeduMvpPresenter createPresenter() {
        // The page has no presenter or MVP view; everything is drawn from the VO.
        return null;
    }

    @Override
    protected IAeduMvpView createView() {
        return null;
    }

    /**
     * Feeds the answer card: one cell per question, numbered from 1, with an icon chosen by the
     * question's correct value.
     */
    private class AnalyzeAdapter extends BaseAdapter {
        private List<QuestionInfoEntity> mList;
        /**
         * Icon order matters: index = correct - 1, so correct values 1 to 4 map to right, wrong,
         * halfright and no_sub in that order.
         */
        private int[] imgIds = {R.mipmap.exercise_grade_right, R.mipmap.exercise_grade_wrong, R.mipmap.exercise_grade_halfright, R.mipmap.exercise_no_sub};

        public AnalyzeAdapter(List<QuestionInfoEntity> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            // A null list gives an empty grid rather than a failure.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public QuestionInfoEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            QuestionInfoEntity questionStatisticsEntity = getItem(position);
            AnalyzeViewHolder analyzeViewHolder;
            // Recycled cells reuse the holder stored in the tag, so the child lookups only happen
            // when a cell is first inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(TaskScoreAnalyzeActivity.this).inflate(R.layout.adapter_task_analyze, null);
                analyzeViewHolder = new AnalyzeViewHolder(convertView);
                convertView.setTag(analyzeViewHolder);
            } else {
                analyzeViewHolder = (AnalyzeViewHolder) convertView.getTag();
            }
            analyzeViewHolder.mAnalyzeTv.setText("" + (position + 1));

            // For example, correct == 3 selects imgIds[2], the halfright icon.
            analyzeViewHolder.mAnalyzeIv.setImageResource(imgIds[questionStatisticsEntity.getCorrect() - 1]);

            return convertView;
        }

    }

    class AnalyzeViewHolder {
        public AnalyzeViewHolder(View view) {
            mAnalyzeTv = (TextView) view.findViewById(R.id.tv_item_analyze);
            mAnalyzeIv = (ImageView) view.findViewById(R.id.iv_item_analyze);
        }

        TextView mAnalyzeTv;
        ImageView mAnalyzeIv;
    }
}
