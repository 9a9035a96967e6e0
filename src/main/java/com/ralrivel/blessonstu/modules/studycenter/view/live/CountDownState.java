/*
 * Shows the live lesson's not-started panel and counts down to the scheduled start, ticking once
 * per second. init must be called before doAction, because doAction reads the stored duration and
 * activity. The begin button fetches the live index info again. When the returned live state is
 * above 1, it hides the panel and the activity joins the live session; otherwise a toast asks the
 * student to retry. When the countdown runs out, the display is set to 00:00 and the begin button
 * is made visible.
 */
package com.ralrivel.blessonstu.modules.studycenter.view.live;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.CommonCallback;
import com.ralrivel.blessonstu.modules.studycenter.config.LiveConfig;
import com.ralrivel.blessonstu.modules.studycenter.model.LiveModel;
import com.ralrivel.blessonstu.modules.studycenter.vo.LiveGSIndexVO;
import com.ralrivel.blessonstu.utils.DateUtil;
import com.ralrivel.blessonstu.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class CountDownState implements ILiveState {
    /**
     * A new timer is assigned here on each doAction call.
     */
    CountDownTimer countDownTimer;
    private GSLiveActivity gsLiveActivity;
    /**
     * Length of the countdown in milliseconds, as passed to init.
     */
    private long countDownMilliSecond;


    public void init(long countDownMilliSecond, GSLiveActivity gsLiveActivity) {
        this.countDownMilliSecond=countDownMilliSecond;
        this.gsLiveActivity=gsLiveActivity;

    }

    @Override
    public void doAction() {
        final RelativeLayout notStartRl=gsLiveActivity.findViewById(R.id.rl_gslive_notStart);
        gsLiveActivity.sharedViewSet.setNotStartRl(notStartRl);

        notStartRl.setVisibility(View.VISIBLE);
        final TextView timeRemainTv=notStartRl.findViewById(R.id.tv_gslive_time);
        //开始上课按钮，重新查询直播状态信息，如果为进行中，隐藏倒计时，直接进入(直播状态大于1)
        final Button beginLessonBtn=notStartRl.findViewById(R.id.btn_gslive_beginLesson);
        beginLessonBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Map<String,String> params=new HashMap<String,String>(2);
                // The request is keyed only by the train activity id taken from the activity's
                // current index info.
                params.put("trainActivityId",gsLiveActivity.liveGSIndexVO.getTrainActivityId());
                new LiveModel().getLiveIndexInfo(params, new CommonCallback<LiveGSIndexVO>() {
                    @Override
                    public void onResponse(Response<LiveGSIndexVO> response) {
                        LiveGSIndexVO liveIndexVO= response.body();
                        //更新liveActivity状态
                        gsLiveActivity.liveGSIndexVO=liveIndexVO;
                        if(liveIndexVO.getLiveStatus().getState()>1){
                            //开始上课
                            notStartRl.setVisibility(View.GONE);
                            gsLiveActivity.joinLive(LiveConfig.getIns().getInitParam());
                        }else{
                            ToastUtil.show("老师偷懒了，请稍候重试");
                        }
                    }
                });
            }
        });
        countDownTimer=new CountDownTimer(countDownMilliSecond,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if(timeRemainTv != null){

                    // The remaining milliseconds are cut to whole seconds before formatting; for
                    // example, 125400 ms becomes 125 seconds.
                    String timeStr = DateUtil.toMinuteSecondFormat(((int)millisUntilFinished/1000));
                    timeRemainTv.setText(timeStr);
                }

            }

            @Override
            public void onFinish() {
                // Set explicitly because with a 1000 ms step the last tick fires while at least a
                // second remains, so the ticks alone never show zero.
                timeRemainTv.setText("00:00");
                Toast.makeText(gsLiveActivity,"老师偷懒了，请稍候重试",Toast.LENGTH_SHORT).show();
                // The begin button is revealed only after the countdown ends, though its click
                // listener was attached when the panel was shown.
                beginLessonBtn.setVisibility(View.VISIBLE);
            }
        };

        countDownTimer.start();
    }
}
