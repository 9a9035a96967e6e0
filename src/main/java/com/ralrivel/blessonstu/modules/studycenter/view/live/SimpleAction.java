/*
 * Handles live-class signalling messages that need only UI work. Each string handler parses its
 * JSON payload with fastjson into a small value class or RollDataBean, then acts on the shared
 * liveActivity: dialogs, toasts, chat messages, the not-started panel and the live status state.
 * The break handlers share restDialog and restCountDownTimer: sleep creates them, while daLing and
 * endRest dismiss or cancel them. The roll-call handlers share signAlertDialog, rollCdTimer and
 * timeLength. A successful sign-in closes the dialog, stops the timer and reports back to the
 * teacher over LiveWebSocketEngine. comment only wires the exit button; its payload is parsed when
 * the button is clicked.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.LiveWebSocketEngine;
import com.ralrivel.blessonstu.modules.studycenter.config.LiveConfig;
import com.ralrivel.blessonstu.modules.studycenter.entity.RollDataBean;
import com.ralrivel.blessonstu.modules.studycenter.model.LiveModel;
import com.ralrivel.blessonstu.modules.studycenter.view.LiveEvaluateActivity;
import com.ralrivel.blessonstu.utils.DateUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.gensee.entity.ChatMsg;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;

import retrofit2.Response;

/**
 * 不需要业务处理，可直接进行UI处理的信令
 */
public class SimpleAction extends StudentFragRequest {
    private String TAG = "SimpleAction";
    /**
     * Countdown for the roll call on screen; it is cancelled when a new roll call replaces it or
     * when sign-in succeeds.
     */
    private CountDownTimer rollCdTimer;
    /**
     * Roll-call length in seconds, taken from the latest RollDataBean; roll multiplies it by 1000
     * to get milliseconds for the timer.
     */
    private int timeLength;
    /**
     * Latest break dialog and its timer. sleep replaces them on each call, and daLing and endRest
     * close whatever is current.
     */
    private AlertDialog restDialog;
    private CountDownTimer restCountDownTimer;
    /**
     * Latest roll-call dialog; the sign-in callback and the timer's onFinish both dismiss it.
     */
    private AlertDialog signAlertDialog;

    /**
     * 上课打铃
     *
     * @param data
     */
    public void daLing(String data) {
        Log.i(TAG,data);
        DaLingVO daLingVO = JSON.parseObject(data, DaLingVO.class);
        // A true isSleep means the bell ends a break; false means the bell starts the class
        // itself.
        if(daLingVO.isSleep){
            //休息打铃
            Log.i(TAG,"休息打铃上课");
            //隐藏休息窗口
            if(restDialog != null && restDialog.isShowing()){
                restDialog.dismiss();
            }

            // Both branches set state 2, while sleep sets state 3, so the status toggles between
            // class and break.
            liveActivity.liveGSIndexVO.getLiveStatus().setState(2);
            if (restCountDownTimer != null) {
                restCountDownTimer.cancel();
            }
            // endRest dismisses only if the dialog is still showing, so after the dismiss above it
            // just shows the end-of-break toast.
            endRest();
        }else {
            //开始上课
            Log.i(TAG,"打铃开始上课");
            // Assumes the current live state is a CountDownState; with any other state object this
            // cast throws. Its pre-class timer is stopped so it cannot fire after class starts.
            CountDownTimer cancelCountTimer = ((CountDownState) liveActivity.mCurrentLiveState).countDownTimer;
            if (cancelCountTimer != null) {
                cancelCountTimer.cancel();
            }
            //提示上课并隐藏未开课ui
            ToastUtil.show("开始上课了！");
            liveActivity.sharedViewSet.getNotStartRl().setVisibility(View.GONE);

            // Joins the live session with the shared init parameters only after the not-started
            // panel is hidden.
            liveActivity.joinLive(LiveConfig.getIns().getInitParam());

            liveActivity.liveGSIndexVO.getLiveStatus().setState(2);
        }
    }

    @Override
    public String getActionName() {
        // Also used by sendAddRollCount as the outer action name of the socket message, so
        // changing it changes what the teacher side receives.
        return "smipleAction";
    }

    /**
     * 课间休息
     *
     * @param data
     */
    public void sleep(String data) {
        Log.i(TAG,"课间休息："+data);
        SleepVO sleepVO = JSON.parseObject(data, SleepVO.class);
        //剩余时间，单位毫秒
        int haveTime = sleepVO.getSleepHaveTime();
        sleep(haveTime);

        // Set after the dialog is built, so a failure while building the dialog leaves the old
        // state.
        liveActivity.liveGSIndexVO.getLiveStatus().setState(3);
    }


    /**
     * 课间休息计时
     */
    public void sleep(int haveTime) {
        // Builds a new dialog and timer on every call; a break still running is replaced, its timer
        // cancelled and its dialog closed. daLing and endRest later dismiss or cancel the latest.
        if (restCountDownTimer != null) {
            restCountDownTimer.cancel();
        }
        if (restDialog != null && restDialog.isShowing()) {
            restDialog.dismiss();
        }
        // Not cancelable, so back or an outside tap cannot close it; only the close icon, daLing,
        // endRest or a newer break can.
        restDialog = new AlertDialog.Builder(liveActivity)
                .setView(R.layout.dialog_live_rest).setCancelable(false).create();
        restDialog.show();
        // The window is available once show() has run; the transparent background lets the
        // layout's own shape show through.
        restDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        final TextView haveTimeTv = restDialog.findViewById(R.id.tv_liveRestDialog_haveTime);
        //转换成秒
        int secondTime = haveTime / 1000;
        //转换成分：秒格式
        haveTimeTv.setText(DateUtil.toMinuteSecondFormat(secondTime));

        TextView tipTv = restDialog.findViewById(R.id.tv_liveRestDialog_tip);
        // The tip text embeds the class duration from liveGSIndexVO through a format string
        // resource.
        tipTv.setText(liveActivity.getString(R.string.live_rest_dialog_tip, liveActivity.liveGSIndexVO.getKlassDuration()));

        // The close icon only hides the dialog. The timer keeps running, so endRest's toast still
        // appears when the break ends.
        restDialog.findViewById(R.id.iv_liveRestDialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restDialog.dismiss();
            }
        });

        // Ticks once per second. The label uses this timer's own haveTimeTv, so a replaced break
        // cannot write into the new dialog.
        restCountDownTimer = new CountDownTimer(haveTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (haveTimeTv != null) {
                    // The cast applies before the division, so 59999 ms becomes 59999 and then 59
                    // seconds.
                    String timeStr = DateUtil.toMinuteSecondFormat((int) millisUntilFinished / 1000);
                    haveTimeTv.setText(timeStr);
                }
            }

            @Override
            public void onFinish() {
                // The last tick usually fires before zero, so the label is forced to 00:00 before
                // the break is closed.
                haveTimeTv.setText("00:00");
                endRest();
            }
        };

        restCountDownTimer.start();
    }

    /**
     * The toast is shown on every call, even when no dialog exists or it is already hidden.
     */
    private void endRest() {
        ToastUtil.show("休息结束，马上上课喽");
        if (restDialog != null) {
            if (restDialog.isShowing()) {
                restDialog.dismiss();
            }
        }
    }

    /**
     * 老师端发起课堂点名
     *
     * @param data
     */
    public void roll(String data) {
        // The parsed bean goes straight to roll(RollDataBean), which ignores a null bean.
        final RollDataBean rollDataBean = JSON.parseObject(data, RollDataBean.class);
        roll(rollDataBean);
    }

    public void roll(final RollDataBean rollDataBean){
        if (rollDataBean != null) {
            //获取剩余时间
            timeLength = rollDataBean.getTimeLength();
            // A roll call still running is replaced: its timer is cancelled and its dialog closed.
            if (rollCdTimer != null) {
                rollCdTimer.cancel();
            }
            if (signAlertDialog != null && signAlertDialog.isShowing()) {
                signAlertDialog.dismiss();
            }

            //显示点名dialog
            signAlertDialog = new AlertDialog.Builder(liveActivity)
                    .setView(R.layout.dialog_gslive_roll)
                    .setCancelable(false)
                    .create();

            signAlertDialog.show();
            // The window size is set after show() to fixed dimension resources; the dialog keeps
            // this size for its lifetime.
            WindowManager.LayoutParams params = signAlertDialog.getWindow().getAttributes();
            params.width = liveActivity.getResources().getDimensionPixelSize(R.dimen.dp296);
            params.height = liveActivity.getResources().getDimensionPixelSize(R.dimen.dp211);

            signAlertDialog.getWindow().setAttributes(params);
            signAlertDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // For example, timeLength 60 is formatted as 60 seconds for the initial label, before
            // the first tick.
            String rollTime = DateUtil.toMinuteSecondFormat(timeLength);
            ((TextView) signAlertDialog.findViewById(R.id.tv_gsLiveRoll_time)).setText(rollTime);
            (signAlertDialog.findViewById(R.id.btn_gsLiveRoll_sign)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> params = new HashMap<>();
                    params.put("trainActivityId", rollDataBean.getTrainActivityId());
                    // The parent roll id wins. The teacher's own roll id is used only when
                    // parentRollId is null or empty.
                    String teacherLiveRollId = rollDataBean.getParentRollId();
                    if (TextUtils.isEmpty(teacherLiveRollId)) {
                        teacherLiveRollId = rollDataBean.getTeacherLiveRollId();
                    }
                    params.put("teacherLiveRollId", teacherLiveRollId);
                    params.put("trainId", liveActivity.liveGSIndexVO.getTrainId());
                    params.put("klassId", liveActivity.liveGSIndexVO.getNowUser().getKlassId());
                    // Final copy so the async callback reports the same id that was sent to the
                    // server.
                    final String tmpRollId = teacherLiveRollId;
                    // The server update runs first; the dialog, timer and socket message are
                    // handled only in onResponse.
                    new LiveModel().updateRollState(params, new CommonCallback() {
                        @Override
                        public void onResponse(Response response) {
                            //隐藏签到框
                            signAlertDialog.dismiss();
                            //取消倒计时
                            rollCdTimer.cancel();
                            // Runs only after the dialog has closed and the timer has stopped, so
                            // the timer's missed-roll toast cannot follow a successful sign-in.
                            ToastUtil.show("签到成功！");

                            //发送给老师端一个签到信令
                            sendAddRollCount(tmpRollId, rollDataBean.getTeacherId());
                        }

                        @Override
                        public void onRequestDataError(Throwable t) {
                            // On error the default handling runs and the dialog and timer are left
                            // as they are, so the student can tap sign again while time remains.
                            super.onRequestDataError(t);
                        }
                    });

                }
            });
            (signAlertDialog.findViewById(R.id.iv_gsLiveRoll_close)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Hiding the dialog does not stop rollCdTimer, so the missed-roll toast still
                    // appears when time runs out.
                    signAlertDialog.dismiss();
                }
            });

            // The multiplication happens in int arithmetic and is only then widened to long.
            long alTimeLong = timeLength * 1000;
            rollCdTimer = new CountDownTimer(alTimeLong, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Each tick reads the label through signAlertDialog, the dialog current at
                    // that moment.
                    String rollTime = DateUtil.toMinuteSecondFormat((int) millisUntilFinished / 1000);
                    ((TextView) signAlertDialog.findViewById(R.id.tv_gsLiveRoll_time)).setText(rollTime);
                }

                @Override
                public void onFinish() {
                    // The timer is cancelled on successful sign-in, so reaching this point means
                    // the roll call expired unanswered.
                    if (signAlertDialog != null && signAlertDialog.isShowing()) {
                        signAlertDialog.dismiss();
                    }
                    ToastUtil.show("您错过了当次点名");
                }
            };
            rollCdTimer.start();
        }
    }

    /**
     * 发送给老师端一个签到信令
     *
     * @param teacherLiveRollId
     * @param teacherId         ToTarget对象
     */
    public void sendAddRollCount(String teacherLiveRollId, String teacherId) {
        // The inner action addRollCount and the student's id and nickname let the teacher side
        // update its roll count.
        JSONObject cmdObj = new JSONObject();
        cmdObj.put("action", "addRollCount");
        cmdObj.put("studentId", liveActivity.liveGSIndexVO.getNowUser().getId());
        cmdObj.put("nickName", liveActivity.liveGSIndexVO.getNowUser().getNickName());
        cmdObj.put("rollId", teacherLiveRollId);
        // Sent only to the teacher given by teacherId, under this class's action name.
        LiveWebSocketEngine.getInstance().sendToTarget(getActionName(), cmdObj, teacherId);
    }

    /**
     * 课程结束，显示结课页面
     *
     * @param data
     */
    public void comment(final String data) {
        //点击“exit”，跳转评价页面并结束本页面
        liveActivity.mLiveFinishVs.inflate();
        // The finish panel can be looked up only after the inflate above has added it to the
        // activity.
        RelativeLayout liveFinishRl = liveActivity.findViewById(R.id.rl_gslive_liveFinish);
        Button exitBtn = liveFinishRl.findViewById(R.id.btn_gsliveFinish_exit);
        exitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The payload is parsed only when exit is clicked, with org.json. A missing
                    // key throws JSONException, which is printed, and then no navigation happens.
                    org.json.JSONObject jsonObj = new org.json.JSONObject(data);

                    String teacherActivityId = jsonObj.getString("teacherActivityId");
                    String trainActivityId = jsonObj.getString("trainActivityId");
                    String trainId = jsonObj.getString("trainId");

                    Intent intent = new Intent(liveActivity, LiveEvaluateActivity.class);
                    intent.putExtra("teacherActivityId", teacherActivityId);
                    intent.putExtra("trainActivityId", trainActivityId);
                    intent.putExtra("trainId", trainId);
                    intent.putExtra("klassId", liveActivity.liveGSIndexVO.getNowUser().getKlassId());
                    // The live page is finished after the evaluation screen starts, so back does
                    // not return to the ended class.
                    liveActivity.startActivity(intent);
                    liveActivity.finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 增加积分
     *
     * @param data
     */
    public void addScore(String data) {
        Log.i(TAG,data);
        //展示成信息在聊天窗口
        AddScoreVO addScoreVO = JSON.parseObject(data, AddScoreVO.class);
        // Builds a system-type chat message with a random UUID id, so repeated awards do not share
        // an id.
        ChatMsg chatMsg = new ChatMsg();
        chatMsg.setId(UUID.randomUUID().toString());
        chatMsg.setChatMsgType(GSLiveActivity.CHAT_MSG_TYPE_SYSTEM);
        // For example, a score of 3 inserts 3 at %d; both nicknames are inserted as they are.
        String content = String.format("“%s老师”给“%s同学”送了%d朵小红花", addScoreVO.getTeacherNickName(), addScoreVO.getStudentNickName(), addScoreVO.getScore());
        chatMsg.setContent(content);
        // The rich-text version wraps the same content in a span with fixed styling for the chat
        // view.
        String richText = String.format("<SPAN style=\"FONT-SIZE: 10pt; FONT-WEIGHT: normal; COLOR: #000000; FONT-STYLE: normal\">%s</SPAN>", content);
        chatMsg.setRichText(richText);
        liveActivity.addMsgToChatView(chatMsg);
        //改变获得的小红花数量
        if(addScoreVO.getStudentId().equals(liveActivity.liveGSIndexVO.getNowUser().getId())){
            liveActivity.addFlower();
        }
    }

    /**
     * 提示信息
     *
     * @param data
     */
    public void tips(String data) {
        // Shows the payload's data field as a toast and nothing else.
        TipsVO tipsVO = JSON.parseObject(data, TipsVO.class);
        ToastUtil.show(tipsVO.getData());
    }

    /**
     * Payload of addScore. teacherId is parsed but not read by this class.
     */
    public static class AddScoreVO {

        private String studentId;
        private String teacherId;
        private int score;
        private String teacherNickName;
        private String studentNickName;

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStudentNickName() {
            return studentNickName;
        }

        public void setStudentNickName(String studentNickName) {
            this.studentNickName = studentNickName;
        }

        public String getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherNickName() {
            return teacherNickName;
        }

        public void setTeacherNickName(String teacherNickName) {
            this.teacherNickName = teacherNickName;
        }
    }

    /**
     * Payload of sleep; sleepHaveTime is the remaining break time in milliseconds.
     */
    public static class SleepVO {

        private int sleepHaveTime;

        public int getSleepHaveTime() {
            return sleepHaveTime;
        }

        public void setSleepHaveTime(int sleepHaveTime) {
            this.sleepHaveTime = sleepHaveTime;
        }
    }

    /**
     * Payload of tips; only data is used.
     */
    public static class TipsVO {
        //消息内容
        private String data;

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }


    /**
     * Bell payload. daLing reads only isSleep, and the remaining fields are parsed but unused
     * here.
     */
    static class DaLingVO {

        //是否休息打铃
        private boolean isSleep;

        private String data;

        private String action;

        private LiveStatusVO liveStatus;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public boolean isIsSleep() {
            return isSleep;
        }

        public void setIsSleep(boolean isSleep) {
            this.isSleep = isSleep;
        }

        public LiveStatusVO getLiveStatus() {
            return liveStatus;
        }

        public void setLiveStatus(LiveStatusVO liveStatus) {
            this.liveStatus = liveStatus;
        }

        /**
         * Nested live status carried in the bell payload. No field of it is read in this class.
         */
        static public class LiveStatusVO {

            private long courseStartTime;
            private int courseHaveTime;
            private int teacherLiveTestState;
            private int state;
            private int sleepMinute;
            private int sleepHaveTime;
            private int duration;
            private int learnMode;
            private String trainActivityId;

            public long getCourseStartTime() {
                return courseStartTime;
            }

            public void setCourseStartTime(long courseStartTime) {
                this.courseStartTime = courseStartTime;
            }

            public int getCourseHaveTime() {
                return courseHaveTime;
            }

            public void setCourseHaveTime(int courseHaveTime) {
                this.courseHaveTime = courseHaveTime;
            }

            public int getTeacherLiveTestState() {
                return teacherLiveTestState;
            }

            public void setTeacherLiveTestState(int teacherLiveTestState) {
                this.teacherLiveTestState = teacherLiveTestState;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getSleepMinute() {
                return sleepMinute;
            }

            public void setSleepMinute(int sleepMinute) {
                this.sleepMinute = sleepMinute;
            }

            public int getSleepHaveTime() {
                return sleepHaveTime;
            }

            public void setSleepHaveTime(int sleepHaveTime) {
                this.sleepHaveTime = sleepHaveTime;
            }

            public int getDuration() {
                return duration;
            }

            public void setDuration(int duration) {
                this.duration = duration;
            }

            public String getTrainActivityId() {
                return trainActivityId;
            }

            public void setTrainActivityId(String trainActivityId) {
                this.trainActivityId = trainActivityId;
            }

            public int getLearnMode() {
                return learnMode;
            }

            public void setLearnMode(int learnMode) {
                this.learnMode = learnMode;
            }
        }


    }
}
