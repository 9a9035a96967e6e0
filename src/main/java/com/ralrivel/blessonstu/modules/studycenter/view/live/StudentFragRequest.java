/*
 * Shows a live-class question in a popup, then submits the student's chosen options and reports
 * the result to teachers over the web socket. displayQuestionInfo replaces any open popup and
 * fills it with the question type, an HTML title, read-only lettered option rows, a hidden answer
 * picker and a per-option count row. It registers the popup and both containers with the
 * activity's sharedViewSet. init must run first, because it sets the activity and the model that
 * the submit button uses. showAnswerArea makes the picker visible; a successful submit calls
 * showAnswerChangeArea, which swaps the picker for the count row with the chosen letters marked.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSONObject;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.dict.QuestionTypeEnum;
import com.ralrivel.blessonstu.modules.studycenter.LiveWebSocketEngine;
import com.ralrivel.blessonstu.modules.studycenter.model.ILiveModel;
import com.ralrivel.blessonstu.modules.studycenter.model.LiveModel;
import com.ralrivel.blessonstu.modules.studycenter.vo.OtsExamQuestionVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StartVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.SubmitAnswerVO;
import com.ralrivel.blessonstu.modules.studycenter.widget.OptionCountView;
import com.ralrivel.blessonstu.modules.studycenter.widget.OptionView;
import com.ralrivel.blessonstu.modules.studycenter.widget.OptionViewGroup;
import com.ralrivel.blessonstu.utils.ScreenUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.tencent.smtt.sdk.WebView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.ralrivel.aedu.utils.AeduAndroidUtils;

import retrofit2.Response;

public class StudentFragRequest implements IAction {


    protected ILiveModel mLiveModel;
    protected GSLiveActivity liveActivity;
    protected StartVO startVO;
    /**
     * Holds the popup built by the latest displayQuestionInfo call; each call replaces it.
     */
    protected PopupWindow questionPw;
    /**
     * Reassigned for every popup; showAnswerChangeArea uses these fields, while showAnswerArea
     * goes through sharedViewSet instead.
     */
    private RelativeLayout answerContainer;
    private RelativeLayout answerCountContainer;

    /**
     * Option labels are taken by index, so index 0 gives "A" and index 2 gives "C"; only indices 0
     * to 25 have a letter.
     */
    private static String AZStr = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    public void displayQuestionInfo(final OtsExamQuestionVO question) {
        // Dismisses the earlier popup first so that only one question popup is on screen at a
        // time.
        if(null != questionPw && questionPw.isShowing()) {
            questionPw.dismiss();
        }
        questionPw = new PopupWindow(liveActivity);
        View contentView = View.inflate(liveActivity, R.layout.pop_live_question, null);
        questionPw.setContentView(contentView);
        questionPw.setBackgroundDrawable(ContextCompat.getDrawable(liveActivity, R.drawable.bg_common));
        questionPw.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is the screen height minus the pixel value dip2px returns for 54, which
        // leaves a strip of the screen uncovered.
        questionPw.setHeight(ScreenUtil.getScreenHeight(liveActivity) - AeduAndroidUtils.dip2px(liveActivity, 54));
        //点击消失按钮
        questionPw.getContentView().findViewById(R.id.btn_live_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != questionPw && questionPw.isShowing()) {
                    questionPw.dismiss();
                }
            }
        });
        try {
            // The popup is anchored below the activity's exit button; a failure here is only
            // logged, and the views are still filled in afterwards.
            questionPw.showAsDropDown(liveActivity.mExitBtn);
        } catch(Exception e) {
            Log.d("ContentValues", Log.getStackTraceString(e));
        }
        // Registering the popup and containers lets other live actions reach the views of the
        // current question.
        liveActivity.sharedViewSet.setQuestionPw(questionPw);
        TextView tvQuestionType = questionPw.getContentView().findViewById(R.id.tv_popLiveQuestion_questionType);
        WebView wvTitle = questionPw.getContentView().findViewById(R.id.wv_popLiveQuestion_questionTitle);
        LinearLayout optionContainer = questionPw.getContentView().findViewById(R.id.ll_popLiveQuestion_optionContainer);
        answerContainer = questionPw.getContentView().findViewById(R.id.rl_popLive_answerContainer);
        // The picker starts hidden and only appears when showAnswerArea runs.
        answerContainer.setVisibility(View.GONE);
        answerCountContainer = questionPw.getContentView().findViewById(R.id.rl_popLive_answerCountContainer);
        liveActivity.sharedViewSet.setAnswerCountContainer(answerCountContainer);
        liveActivity.sharedViewSet.setAnswerContainer(answerContainer);
        QuestionTypeEnum questionType = QuestionTypeEnum.parse(question.getQuestionType());
        tvQuestionType.setText(questionType.getLabel());
        wvTitle.loadData(question.getContent(), "text/html; charset=UTF-8", null);

        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(AeduAndroidUtils.dip2px(liveActivity, 29), AeduAndroidUtils.dip2px(liveActivity, 19));
        llp.gravity = Gravity.CENTER_VERTICAL;
        LinearLayout.LayoutParams webViewLp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        webViewLp.leftMargin = AeduAndroidUtils.dip2px(liveActivity, 13);
        webViewLp.weight = 1;
        // Each row pairs a read-only letter view with a WebView for that option's HTML; the
        // WebView has weight 1 and width 0, so it fills the width left after the letter and
        // margin.
        for(int i = 0; i < question.getOptions().size(); i++) {
            LinearLayout optionRow = new LinearLayout(liveActivity);
            OptionView ov = new OptionView(liveActivity);
            ov.setChar(AZStr.substring(i, i + 1));
            ov.setReadonly(true);
            optionRow.addView(ov, llp);
            String html = question.getOptions().get(i);
            WebView wv = new WebView(liveActivity);
            wv.loadData(html, "text/html; charset=UTF-8", null);
            optionRow.addView(wv, webViewLp);
            optionContainer.addView(optionRow);
        }

        //添加答案节点    start
        OptionViewGroup ovp = new OptionViewGroup(liveActivity, questionType == QuestionTypeEnum.SingleSelect);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        LinearLayout.LayoutParams llp2 = new LinearLayout.LayoutParams(AeduAndroidUtils.dip2px(liveActivity, 43), AeduAndroidUtils.dip2px(liveActivity, 30));
        llp2.leftMargin = AeduAndroidUtils.dip2px(liveActivity, 33);
        // The picker holds one selectable view per option, with the same letters as the read-only
        // rows.
        for(int i = 0; i < question.getOptions().size(); i++) {
            OptionView ov = new OptionView(liveActivity);
            ov.setChar(AZStr.substring(i, i + 1));
            ov.setSingleSelect(questionType == QuestionTypeEnum.SingleSelect);

            ovp.addView(ov, llp2);
            // The click handler only logs; the selection is read from the group when the submit
            // button is pressed.
            ov.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("ContentValues", "optionView CLICK");
                }
            });
        }
        answerContainer.addView(ovp, rlp);
        //添加答案节点      end

        //添加答案统计
        LinearLayout countLayout = new LinearLayout(liveActivity);
        int countLayoutWidth = AeduAndroidUtils.dip2px(liveActivity, 60);
        int countLayoutHeight = AeduAndroidUtils.dip2px(liveActivity, 40);
        LinearLayout.LayoutParams countNodeLayoutParams = new LinearLayout.LayoutParams(countLayoutWidth, countLayoutHeight);
        countNodeLayoutParams.rightMargin = AeduAndroidUtils.dip2px(liveActivity, 16);
        // One count view per option is built from its letter, 0, false and the same width and
        // height used by its layout params.
        for(int i = 0; i < question.getOptions().size(); i++) {
            OptionCountView ocv = new OptionCountView(liveActivity, AZStr.substring(i, i + 1), 0, false, countLayoutWidth, countLayoutHeight);
            countLayout.addView(ocv, countNodeLayoutParams);
        }
        RelativeLayout.LayoutParams rlp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlp2.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        // showAnswerChangeArea later reads child 0 of this container as this row, so marking
        // depends on this row sitting at that position.
        answerCountContainer.addView(countLayout, rlp2);


        //提交答案
        final String examQuestionId = question.getId();
        Button submitAnswer = answerContainer.findViewById(R.id.btn_popLive_submitAnswer);
        submitAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // clearActivityRef may have cleared the activity by the time of the click; in that
                // case a toast is shown and nothing is sent.
                if(null == liveActivity || null == liveActivity.liveGSIndexVO) {
                    ToastUtil.show("数据错误");
                    return;
                }
                // The initial capacity of 6 matches the six fields put below.
                Map<String, String> params = new HashMap<>(6);
                params.put("trainId", liveActivity.liveGSIndexVO.getTrainId());
                params.put("userTrainId", liveActivity.liveGSIndexVO.getUserTrainId());
                params.put("trainActivityId", liveActivity.liveGSIndexVO.getTrainActivityId());
                params.put("examQuestionId", examQuestionId);
                params.put("answerJson", ovp.getResultSetJson());
                params.put("teacherLiveTestId", liveActivity.getTeacherLiveTestId());
                // The submit response supplies the student test id, duration and correctness,
                // which are forwarded to the teachers together with the chosen letters.
                mLiveModel.submitAnswer(params, new CommonCallback<SubmitAnswerVO>() {
                    @Override
                    public void onResponse(Response<SubmitAnswerVO> response) {
                        SubmitAnswerVO submitAnswerVO = response.body();
                        //再向socket服务器send消息
                        JSONObject answerResult = new JSONObject();
                        answerResult.put("realName", liveActivity.liveGSIndexVO.getNowUser().getNickName());
                        answerResult.put("examQuestionId", examQuestionId);
                        answerResult.put("studentLiveTestId", submitAnswerVO.getStudentLiveTestId());
                        answerResult.put("answer", ovp.getResultCharSequence());    //答案应该为ABC 而不是0,1,2
                        answerResult.put("duration", submitAnswerVO.getStudentLiveTestVO().getDuration());
                        answerResult.put("isCorrect", submitAnswerVO.getStudentLiveTestVO().isCorrect());
                        JSONObject notifyAnswerMsg = new JSONObject();
                        notifyAnswerMsg.put("action", "notifyAnswer");
                        notifyAnswerMsg.put("result", answerResult);
                        notifyAnswerMsg.put("studentId", liveActivity.liveGSIndexVO.getNowUser().getId());
                        notifyAnswerMsg.put("nickName", liveActivity.liveGSIndexVO.getNowUser().getNickName());
                        // The message is tagged with this action's name and sent to the
                        // "ALL_TEACHER" target.
                        LiveWebSocketEngine.getInstance().sendToTarget(getActionName(), notifyAnswerMsg, "ALL_TEACHER");
                        // The result list holds option positions, so the count row can be marked
                        // by index.
                        showAnswerChangeArea(ovp.getResultList());
                    }
                });
            }
        });
    }

    /**
     * This reads the container through sharedViewSet, so it acts on whichever popup registered
     * last.
     */
    protected void showAnswerArea() {
        if(null != liveActivity.sharedViewSet.getAnswerContainer()) {
            liveActivity.sharedViewSet.getAnswerContainer().setVisibility(View.VISIBLE);
        }
    }

    protected void showAnswerChangeArea(List<Integer> answerList) {
        // Hides the picker once an answer is submitted or a result is being shown.
        if(null != answerContainer && answerContainer.getVisibility() == View.VISIBLE) {
            answerContainer.setVisibility(View.GONE);
        }
        answerCountContainer.setVisibility(View.VISIBLE);
        // With a null or empty list, the count row is still shown but nothing in it is marked.
        if(null == answerList || answerList.isEmpty()) {
            return;
        }
        LinearLayout countLayout = (LinearLayout) answerCountContainer.getChildAt(0);
        for(Integer answer : answerList) {
            // Each answer is a position in the count row; for example, [0, 2] marks the views for
            // A and C.
            OptionCountView ocv = (OptionCountView) countLayout.getChildAt(answer);
            ocv.updateChecked(true);
        }
    }

    @Override
    public void init(GSLiveActivity activity) {
        liveActivity = activity;
        mLiveModel = new LiveModel();
    }

    @Override
    public void clearActivityRef() {
        liveActivity = null;
    }

    @Override
    public String getActionName() {
        return "StudentFragRequest";
    }
}
