/*
 * Runs once a minute while bound and opens ParentControlLockActivity when a parental limit is
 * reached. onBind restores today's minute count for the logged-in student, or resets it when the
 * stored date is not today, then starts the repeating runnable; onUnbind stops it. Each tick
 * applies two rules from the parental settings, a night-time lock and a daily minute limit, and
 * each lock is shown once until its flag is cleared. The count and date live in the "learningTime"
 * preferences, which the lock activity also resets.
 */
package com.ralrivel.blessonstu.modules.mine.parentcontrol;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.BLessonStuApp;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.utils.AppActivityLifecycleManager;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import net.ralrivel.aedu.utils.AeduPreferenceUtils;

//未登录情况下 不会执行
    public class TimeLengthControlService extends Service implements AppActivityLifecycleManager.ApplicatiOnFrontOrBackListener {
    /**
     * Minutes counted today, one for each tick that did not open the length lock.
     */
    private int timeLength;

    /**
     * Created on the thread that constructs the service, so every tick runs on that thread's
     * looper.
     */
    private Handler handler = new Handler();

    private AeduPreferenceUtils learningTimePrefs;


    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            try {
                // Without parental settings this tick does nothing; the next tick is still
                // scheduled (finally below), so that settings set later are applied.
                if (BLessonContext.getInstance().getLoginInfo().getParental() == null)
                    return;

                if (1 == BLessonContext.getInstance().getLoginInfo().getParental().getLearningStatus() && !BLessonContext.getInstance().getLoginInfo().getParental().isAlreadyTipTime()) {
                    //   开启状态  时间在晚上23点-早上5点
                    int currentHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
                    // The window crosses midnight, so two tests are needed: hour 23 or hours 0 to
                    // 4 lock, so hour 4 locks and hour 5 does not.
                    if (currentHour >= 23 || currentHour < 5) {
                        Intent intent = new Intent();
                        intent.setClass(getBaseContext(), ParentControlLockActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设定的activity是一个task(栈）
                        intent.putExtra("from","TipTime");
                        getBaseContext().startActivity(intent);
                        BLessonContext.getInstance().getLoginInfo().getParental().setAlreadyTipTime(true);
                    }
                }
                //        这种情况时间用完了 而且还没有提示过 才会去弹窗
                if (BLessonContext.getInstance().getLoginInfo().getParental().getLearningTime()!=0&&!BLessonContext.getInstance().getLoginInfo().getParental().isAlreadyTipLength()) {
                    // The test is strictly greater. With a limit of 30, a tick at 30 only raises
                    // the count to 31, and the next tick opens the lock.
                    if (timeLength > BLessonContext.getInstance().getLoginInfo().getParental().getLearningTime()) {
                        //弹窗提示
                        Intent intent = new Intent();
                        intent.setClass(getBaseContext(), ParentControlLockActivity.class);
                        intent.putExtra("from","TipLength");
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//设定的activity是一个task(栈）
                        getBaseContext().startActivity(intent);
                        // Resets only the in-memory count; the stored value is zeroed by the lock
                        // activity once the code is accepted.
                        timeLength = 0;
                        BLessonContext.getInstance().getLoginInfo().getParental().setAlreadyTipLength(true);
                    } else {
                        //时长 + 1
                        if (!BLessonContext.getInstance().getLoginInfo().getParental().isAlreadyTipLength()) {
                            timeLength++;
                            // Saving every minute lets a later bind on the same day resume from
                            // this count.
                            learningTimePrefs.save(BLessonContext.getInstance().getLoginInfo().getStudent().getId() + "date", timeLength);
                        }
                    }
                }
            }catch(Exception e){

            } finally {
//            60秒执行一次
                handler.postDelayed(this, 60*1000);
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        try {
            // The formatted day string, stored under the bare student id, decides whether the
            // saved count still belongs to today.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日");
            Date curDate = new Date(System.currentTimeMillis());
            String date = formatter.format(curDate);
            learningTimePrefs = new AeduPreferenceUtils(BLessonStuApp.getInstance(), "com.ralrivel.blessonstu.learningTime");
            String oldDate = learningTimePrefs.getString(BLessonContext.getInstance().getLoginInfo().getStudent().getId(), "");
            // On a new day both keys are rewritten, so the previous day's minutes never carry
            // over.
            if (oldDate.equals(date)) {
                timeLength = learningTimePrefs.getInt(BLessonContext.getInstance().getLoginInfo().getStudent().getId()+"date", 0);
            } else {
                learningTimePrefs.save(BLessonContext.getInstance().getLoginInfo().getStudent().getId(), date);
                learningTimePrefs.save(BLessonContext.getInstance().getLoginInfo().getStudent().getId() + "date", 0);
                timeLength = 0;
            }
            //第一次进入app延时1s
            handler.postDelayed(runnable, 1 * 1000);
        }catch (Exception e){

        }
        // Returned even when the setup above threw, in which case no tick was scheduled.
        return new Binder();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Stops future ticks; the count already saved to preferences is kept.
        handler.removeCallbacks(runnable);
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppActivityLifecycleManager.getInstance().setApplicatiOnFrontOrBackListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void appBackToFront() {
    }

    @Override
    public void appFrontToBack() {
    }
}
