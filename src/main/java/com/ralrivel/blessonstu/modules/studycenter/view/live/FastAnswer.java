/*
 * Runs the student side of a fast-answer round in the live lesson. A start message is parsed into
 * startVO and its question is fetched and shown. An animated countdown dialog of about three
 * seconds then runs before the answer button is enabled; a restored round skips the countdown and
 * enables the button at once. Pressing the button sends a qiang request over the live web socket
 * to all teachers and disables the button. The end message updates the shared teacher test id. In
 * fast-answer mode it then shows the answer area to the chosen student, and a toast plus the
 * alternative area to everyone else.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.dict.LearnModeEnum;
import com.ralrivel.blessonstu.modules.studycenter.LiveWebSocketEngine;
import com.ralrivel.blessonstu.modules.studycenter.vo.EndQiangVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.OtsExamQuestionVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.QueryQuestionVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StartVO;
import com.ralrivel.blessonstu.modules.studycenter.vo.StudentsBean;
import com.ralrivel.blessonstu.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class FastAnswer extends  StudentFragRequest {
    private String TAG="Live-FastAnswer";
    /**
     * Full-screen dialog holding the countdown number; it is created anew on each countDown call
     * and dismissed when the timer finishes.
     */
    private AlertDialog countDownDialog;
    /**
     * Total countdown length in ms; with DURATION as the tick step, the timer ticks three times
     * and shows 3, 2, 1 (see onTick).
     */
    private static final int TIME_COUNT=2800;
    /**
     * Used both as the timer tick interval and as the length of each number animation, so each
     * number's fade and scale lasts one tick.
     */
    private static final int DURATION =800;
    /**
     * Looked up from the dialog in countDown and read by the timer and animation code, so the
     * dialog must exist before the timer starts.
     */
    private TextView mCountDownNumTv;

    private static String AZStr="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private Button qiangBtn;
    /**
     * 恢复抢答时使用的试题；正常收到start时不维护question，维护startVO
     */

    private OtsExamQuestionVO question;
    public void start(String startJsonStr){
        Log.d(TAG,"收到抢答 start() === "+startJsonStr+"=SystemTime="+System.currentTimeMillis());
        // startVO is kept for the whole round: the button click reads its question id, and end()
        // writes the final test id back into it.
        startVO= JSON.parseObject(startJsonStr,StartVO.class);
        //根据examQuestionId查询question信息，然后展示
        Map<String,String> params=new HashMap<>(3);
        params.put("examQuestionId",startVO.getExamQuestionId());
        params.put("trainId",liveActivity.liveGSIndexVO.getTrainId());
        mLiveModel.queryQuestionInfo(params, new CommonCallback<QueryQuestionVO>() {
            @Override
            public void onResponse(Response<QueryQuestionVO> response) {
                QueryQuestionVO queryQuestionVO=response.body();
                //同步teacherLiveTestId到整个流程
                liveActivity.setTeacherLiveTestId(startVO.getTeacherLiveTestId());

                displayQuestionInfo(queryQuestionVO.getQuestion());

                // The button is wired but left disabled; the countdown timer enables it in
                // onFinish, so students cannot press it during the countdown.
                initQiangBtn(false);
                countDown();
            }
        });
    }

    /**
     * 恢复抢答
     * @param question
     */
    public void start(OtsExamQuestionVO question){
        Log.d(TAG,"抢答状态恢复用 start() === 16842798=SystemTime="+System.currentTimeMillis());
        //展示答题界面
        this.question=question;
        // Clearing startVO makes the click handler fall back to the restored question's id and
        // makes end() skip writing into startVO.
        startVO=null;
        displayQuestionInfo(question);
        //抢答按钮亮起
        initQiangBtn(true);
    }

    /**
     * 初始化抢答按钮
     * @param status
     */
    private void initQiangBtn(boolean status){
        Log.d(TAG,"初始化抢答按钮 initQiangBtn() === "+status+"=SystemTime="+System.currentTimeMillis());
        //抢答按钮
        qiangBtn=(Button)questionPw.getContentView().findViewById(R.id.btn_live_qiang);
        qiangBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Id preference: a non-empty id from startVO first, then the restored question's
                // id; if neither is present, an empty string is sent.
                String examQuestionId="";
                if(startVO!=null&&!TextUtils.isEmpty(startVO.getExamQuestionId())){
                    examQuestionId=startVO.getExamQuestionId();
                }else if(question!=null&&!TextUtils.isEmpty(question.getId())){
                    examQuestionId=question.getId();
                }
                qiang(examQuestionId);
                // Disabled right after sending, so one press yields one qiang message for the
                // round.
                qiangBtn.setEnabled(false);
            }
        });

        qiangBtn.setEnabled(status);
    }

    //倒记时
    private void countDown() {

        Log.i(TAG, "countDown()");
        countDownDialog = new AlertDialog.Builder(liveActivity, R.style.Translucent_NoTitle).setView(R.layout.dialog_live_countdown).create();
        countDownDialog.show();
        // Sized after show() so the translucent dialog covers the whole window.
        countDownDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mCountDownNumTv = (TextView) countDownDialog.findViewById(R.id.tv_live_countDown);

        // The button is handed to the timer so onFinish can enable it; initQiangBtn must run
        // before countDown so that qiangBtn is set.
        CountDownTimer countDownTimer=new QiangCountDownTimer(TIME_COUNT,DURATION,qiangBtn);
        countDownTimer.start();


    }

    /**
     * client段发送qiang指令
     * @param examQuestionId
     */
    public void qiang(String examQuestionId){
        //向老师发起抢答
        Log.d(TAG,"抢答动作 qiang() === "+examQuestionId+"=SystemTime="+System.currentTimeMillis());
        com.alibaba.fastjson.JSONObject qiangData=new com.alibaba.fastjson.JSONObject();
        qiangData.put("action","qiang");
        qiangData.put("examQuestionId",examQuestionId);
        // The sender is identified by the current user's id from the activity's index info.
        qiangData.put("studentId",liveActivity.liveGSIndexVO.getNowUser().getId());
        // Sent under this class's action name, fastAnswer, to the ALL_TEACHER target.
        LiveWebSocketEngine.getInstance().sendToTarget(this.getActionName(),qiangData,"ALL_TEACHER");
    }

    /**
     * 抢答结束信息触发
     * @param data
     */
    public void end(String data) {
        Log.d(TAG,"抢答结束，收到抢答结果 end() === "+data+"SystemTime"+System.currentTimeMillis());
        EndQiangVO endQiangVO= JSONObject.parseObject(data,EndQiangVO.class);

        // The id from the end message replaces the one set at start, both in startVO and in the
        // activity.
        String teacherLiveTestId=endQiangVO.getTeacherLiveTestId();
        // After a restore-only start startVO is null.
        if(startVO!=null){
            startVO.setTeacherLiveTestId(teacherLiveTestId);
        }
        liveActivity.setTeacherLiveTestId(teacherLiveTestId);

        int learnMode=endQiangVO.getLearnMode();
        //抢答结果展示
        boolean success=false;
        List<StudentsBean> students=endQiangVO.getStudents();
        // Only fast-answer mode picks winners; any other learn mode shows the answer area to every
        // student.
        if(learnMode==LearnModeEnum.FastAnswer.getValue()){
            //自由，不展示抽到XX
            if(students==null||students.isEmpty()){
                // With no students listed, nothing is shown and the answer button is left as it
                // was.
                return;
            }
            for(int i=0;i<students.size();i++){
                StudentsBean student=students.get(i);
                // A student wins only on an exact equals match with the current user's id; the
                // loop stops at the first match.
                if(student.getStudentId().equals(liveActivity.liveGSIndexVO.getNowUser().getId())){
                    Log.d(TAG,"=liveActivity.liveGSIndexVO.getNowUser().getId()="+liveActivity.liveGSIndexVO.getNowUser().getId());
                    //老师点名自己，成功抢答
                    success=true;
                    //弹出小红花
                    flowerTips();
                    showAnswerArea();
                    break;
                }
            }
            //老师点名他人
            if(!success){
                ToastUtil.show("手慢了，别灰心，后面还有机会哦~");
                showAnswerChangeArea(null);

            }
            // Hidden for the winner and for everyone else once results arrive in this mode.
            qiangBtn.setVisibility(View.GONE);
        }else{
            //回答页面都显示
            showAnswerArea();
        }
    }

    @Override
    public String getActionName() {
        return "fastAnswer";
    }

    /**
     * 弹出小红花提示
     */
    private void flowerTips(){
        Log.d(TAG,"弹出小红花 flowerTips()");
        ToastUtil.show("好腻害，抢到了耶！答对可得小红花哦～");
        liveActivity.addFlower();
    }




    public class QiangCountDownTimer extends CountDownTimer{
        private Button mQiangBtn;
        /**
         * Counts ticks for this timer only; each countdown builds a new timer, so counting starts
         * at zero every round.
         */
        private int countTick=0;
        /**
         *
         * @param millisInFuture    The number of millis in the future from the call
         *   to {@link #start()} until the countdown is done and {@link #onFinish()}
         *   is called.
         * @param countDownInterval The interval along the way to receive
         *   {@link #onTick(long)} callbacks.
         * @param qiangBtn 倒计时结束后启用的抢答按钮
         */
        public QiangCountDownTimer(long millisInFuture, long countDownInterval,Button qiangBtn) {
            super(millisInFuture, countDownInterval);
            mQiangBtn=qiangBtn;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            countTick++;
            // Ticks come at 2800, 2000 and 1200 ms remaining, so countTick 1, 2 and 3 display 3, 2
            // and 1. At 400 ms left no tick fires, since less than one interval remains.
            executeAnimationOnce(4-countTick);
        }

        @Override
        public void onFinish() {
            // Hides the number before closing the dialog; the dialog is dismissed only if it is
            // still showing.
            mCountDownNumTv.setVisibility(View.GONE);
            if (countDownDialog != null && countDownDialog.isShowing()) {
                countDownDialog.dismiss();
            }
            // Enabling the button here ends the wait begun by initQiangBtn(false).
            mQiangBtn.setEnabled(true);
        }
    }
    /**
     * 执行一次缩放动画，由小变大
     * @param countNum
     */
    private void executeAnimationOnce(int countNum){
        mCountDownNumTv.setText(countNum+"");
        AlphaAnimation alphaAnimation=new AlphaAnimation(0,1);
        alphaAnimation.setDuration(DURATION);
        mCountDownNumTv.startAnimation(alphaAnimation);

        // Grows from one tenth to four times its size around the view's centre over one tick.
        ScaleAnimation scaleAnimation=new ScaleAnimation(0.1f,4.0f,0.1f,4.0f
                ,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        scaleAnimation.setDuration(DURATION);
        //保持动画的最后一帧的效果
        scaleAnimation.setFillAfter(true);
        mCountDownNumTv.startAnimation(scaleAnimation);
    }
}
