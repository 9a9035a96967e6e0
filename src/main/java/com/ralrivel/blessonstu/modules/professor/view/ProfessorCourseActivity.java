/*
 * Plays one course video full screen and reports how long it was actually watched. A measured
 * interval starts when the video is prepared or resumed. It ends on pause, completion, finish,
 * pausing in onPause, or a timer tick. Each interval's wall-clock time, minus the time spent
 * buffering, is converted to seconds and capped at 120. It is then sent through the presenter
 * along with the current playback position. After each report the start time and the buffer total
 * are reset, so no time is counted twice. The ticks run on a single-thread executor and are posted
 * to a main-thread Handler.
 */
package com.ralrivel.blessonstu.modules.professor.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.professor.presenter.IProfessorCoursePresenter;
import com.ralrivel.blessonstu.modules.professor.presenter.ProfessorCoursePresenter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimerTask;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import net.ralrivel.aedu.utils.LogUtils;

import tv.danmaku.ijk.media.player.widget.media.IjkViewPlayer;
import tv.danmaku.ijk.media.player.widget.media.network.NetWorkUtils;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionEntity;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionTypeEnum;

public class ProfessorCourseActivity extends BaseActivity<IProfessorCourseView, IProfessorCoursePresenter> implements IProfessorCourseView {
    private String TAG = "ProfessorCourseActivity";
    @BindView(R.id.iv_professor_course_player)
    ImageView mPlayerIv;
    private IjkViewPlayer ijkViewPlayer;// ijk视频播放器
    private String videoPathUrl = null; // 视频播放地址
    private String courseName;
    /**
     * Intent extra keys read in initView; the launching code supplies the URL, the title and the
     * three ids sent with every upload.
     */
    public static final String VIDEOPATHURL = "videoPathUrl";
    public final static String COURSENAME = "courseName";
    /**
     * Wall-clock milliseconds at which the current interval began; reset on prepare, on resume and
     * after every report attempt.
     */
    private long mPlayStartTime = 0;
    private long mPlayEndTime = 0;
    /**
     * Sum of the values from the buffer listener since the last report; it is subtracted straight
     * from the millisecond difference, so those values are treated as milliseconds.
     */
    private long mTotalBufferLengthTime = 0;
    private String mUserTrainId;
    private String mTrainActivityId;
    private String mStudentResourceId;

    /**
     * 观看时长上传定时器
     */
    private static ScheduledFuture mWatchLengthScheduledFuture;
    /**
     * Static, so the task and its future are shared by every instance of this activity;
     * scheduleTimer cancels any earlier pair before storing a new one.
     */
    private static TimerTask mWatchLengthTimerTask;
    /**
     * Message code that the timer thread sends to timeHandler.
     */
    private static int WATCH_LENGTH_TIMER_TASK_TYPE = 2;
    /**
     * Created in initView and shut down in onDestroy.
     */
    private ScheduledExecutorService mScheduledExecutorService;

    public static final String USER_TRAIN_ID = "userTrainId";
    public static final String TRAIN_ACTIVITY_ID = "trainActivityId";
    public static final String STUDENT_RESOURCE_ID = "studentResourceId";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(this, R.layout.activity_professor_course, null);
        setContentView(view);
        ButterKnife.bind(this);
        initView(view);
    }

    @Override
    public void initView(View view) {
        videoPathUrl = getIntent().getStringExtra(VIDEOPATHURL);// 获取视频播放地址
        courseName = getIntent().getStringExtra(COURSENAME);
        mUserTrainId = getIntent().getStringExtra(USER_TRAIN_ID);
        mTrainActivityId = getIntent().getStringExtra(TRAIN_ACTIVITY_ID);
        mStudentResourceId = getIntent().getStringExtra(STUDENT_RESOURCE_ID);

        // One worker thread is enough because scheduleTimer keeps only one repeating task at a
        // time.
        mScheduledExecutorService = new ScheduledThreadPoolExecutor(1);

        ijkViewPlayer = new IjkViewPlayer(this, view);
        ijkViewPlayer.setFullScreenOnly(true);
        ProfessorCourseActivity activity = this;
        /**
         * 视频已准备就绪，可以播放
         */
        ijkViewPlayer.setOnPreparedListener(mp -> {
            Log.e(TAG, "video has been prepared");
            activity.resetPlayStartTime();
            activity.scheduleTimer();
        });
        /**
         * 视频播放完毕
         */
        ijkViewPlayer.setOnCompletionListener(mp -> {
            Log.e(TAG, "video is over");
            activity.uploadWatchTimeHandle();
            activity.stopTimer();
        });

        ijkViewPlayer.setShowNavIcon(true);

        /**
         * 视频暂停
         */
        ijkViewPlayer.setOnVideoPauseListener(() -> {
            Log.e(TAG, "video is pause");
            activity.uploadWatchTimeHandle();
            activity.stopTimer();
        });

        /**
         * 视频点击返回
         */
        ijkViewPlayer.setOnBackEventListener(() -> {
            Log.e(TAG, "finish btn is clicked");
            activity.finish();
        });

        /**
         * 视频播放
         */
        ijkViewPlayer.setOnStartListener(() -> {
            activity.popWatchingWarnDialog(true);
            Log.e(TAG, "=OnStartListener=");
        });

        // Stalls are not counted as watching. For example, 95.5 s elapsed with 5.5 s buffered
        // counts as 90 s.
        ijkViewPlayer.setOnBufferLengthListener((length) -> {
            activity.mTotalBufferLengthTime = activity.mTotalBufferLengthTime + length;
        });

        // The image is hidden and playback starts at position 0 without waiting for a tap.
        mPlayerIv.setVisibility(View.GONE);
        playVideo(videoPathUrl, courseName, 0);

    }

    @OnClick(R.id.iv_professor_course_player)
    public void onViewClicked() {
        mPlayerIv.setVisibility(View.GONE);
        playVideo(videoPathUrl, courseName, 0);
    }


    /**
     * 播放视频
     *
     * @param url   视频播放路径
     * @param title 视频的标题
     */
    private void playVideo(String url, String title, int startPosition) {
        Log.e(TAG, "=playVideo=url=" + url);
        List<ResolutionEntity> videoEntities = new ArrayList<>();
        // Only a non-null, non-empty URL yields one SD entry; otherwise the list stays empty and
        // the method returns without touching the player.
        if (url != null && url.length() > 0) {
            videoEntities.add(new ResolutionEntity(ResolutionTypeEnum.SD.getValue(),
                    ResolutionTypeEnum.SD.getLabel(), url, true));
        }

        if (videoEntities.size() == 0) {
            return;
        }

        if (TextUtils.isEmpty(title)) {
            ijkViewPlayer.setTitle("");
        } else {
            ijkViewPlayer.setTitle(title);
        }

        // 起始播放位置
        ijkViewPlayer.play(videoEntities, startPosition);
    }

    /**
     * 弹出播放警告框
     * 非wifi的状态下提示
     *
     * @param isResume 是否是恢复
     */
    private void popWatchingWarnDialog(boolean isResume) {
        //非wifi的状态下需要提示
        if (!NetWorkUtils.checkWifiNetWork(ProfessorCourseActivity.this)) {
            // Off Wi-Fi, the action waits for the user's confirmation, and the dialog cannot be
            // dismissed by back or outside taps.
            AlertDialog.Builder builder = new AlertDialog.Builder(ProfessorCourseActivity.this, R.style.alertDialog);

            builder.setMessage("您正在使用2G/3G/4G网络");

            builder.setPositiveButton("继续播放", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Resuming resets the start time and the timer before the player toggles; a
                    // non-resume call starts playback from the beginning.
                    if (isResume) {
                        resetPlayStartTime();
                        scheduleTimer();
                        ijkViewPlayer.onPauseOrResume();
                    } else {
                        playVideo(videoPathUrl, courseName, 0);
                    }
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling leaves the player as it is, and no interval or timer is started.
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            // On Wi-Fi the same action runs at once, with no dialog.
            if (isResume) {
                resetPlayStartTime();
                scheduleTimer();
                ijkViewPlayer.onPauseOrResume();
            } else {
                playVideo(videoPathUrl, courseName, 0);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking that is paired with the calls in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("ProfessorCourseActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ProfessorCourseActivity");
        MobclickAgent.onPause(this);
        // Only while playing: the interval up to now is reported before pausing. If the pause
        // listener then also fires, the start time was just reset, so that second interval rounds
        // to 0 s and is not sent.
        if (ijkViewPlayer != null) {
            if (ijkViewPlayer.isPlaying()) {
                uploadWatchTimeHandle();
                stopTimer();
                ijkViewPlayer.onPauseOrResume();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is paused and the timer always stopped here, but no interval is reported.
        if (ijkViewPlayer != null) {
            if (ijkViewPlayer.isPlaying()) {
                ijkViewPlayer.onPauseOrResume();
            }
        }
        stopTimer();
    }

    @Override
    protected void onDestroy() {
        if (ijkViewPlayer != null) {
            ijkViewPlayer.onDestroy();
        }
        if (mScheduledExecutorService != null) {
            // shutdownNow discards pending ticks; any scheduleTimer call after this would be
            // rejected by the executor.
            mScheduledExecutorService.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    protected IProfessorCoursePresenter createPresenter() {
        return new ProfessorCoursePresenter(this, this);
    }

    @Override
    protected IProfessorCourseView createView() {
        return this;
    }

    /**
     * 处理返回按钮
     */
    @Override
    public void onBackPressed() {
        // The player gets the back press first; if it does not consume it, the default handling
        // finishes the activity, which reports the interval.
        if (ijkViewPlayer != null && ijkViewPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        super.finish();
        // Every exit through finish reports the open interval and stops the timer.
        uploadWatchTimeHandle();
        stopTimer();
    }

    /**
     * 视频时长上传处理
     */
    private void uploadWatchTimeHandle() {
        // With start 1,000,000, end 1,095,500 and buffer 5,500, the result is 90,000 ms, or 90 s.
        // The int division truncates, so an interval of 999 ms gives 0.
        resetPlayEndTime();
        int WatchTime = (int) ((mPlayEndTime - mPlayStartTime - mTotalBufferLengthTime) / 1000);
        // The resets happen before the zero check, so a skipped or failed interval is dropped
        // rather than carried into the next one.
        resetPlayStartTime();
        resetTotalBufferLengthTime();

        if (WatchTime <= 0) {
            return;
        }
        // The position is divided by 1000 like the elapsed time, and the length passes through
        // getWatchLength, so 150 s is sent as 120.
        getPresenter().uploadVideoLength(mUserTrainId, String.valueOf(ijkViewPlayer.getCurrentPosition() / 1000), mTrainActivityId, String.valueOf(getWatchLength(WatchTime)), mStudentResourceId);
    }

    /**
     * 重置初始播放时间
     */
    private void resetPlayStartTime() {
        mPlayStartTime = new Date().getTime();
    }

    /**
     * 重置结束播放时间
     */
    private void resetPlayEndTime() {
        mPlayEndTime = new Date().getTime();
    }

    /**
     * 重置缓冲时间
     */
    private void resetTotalBufferLengthTime() {
        mTotalBufferLengthTime = 0;
    }

    /**
     * 上传计时器初始化
     */
    private void scheduleTimer() {
        // Stopping first keeps a single repeating task, even when prepare and resume happen close
        // together.
        stopTimer();
        mWatchLengthTimerTask = new TimerTask() {
            @Override
            public void run() {
                Thread.currentThread();
                // Runs on the executor thread, so the message is posted and the upload itself runs
                // on timeHandler's thread.
                timeHandler.sendEmptyMessage(WATCH_LENGTH_TIMER_TASK_TYPE);
            }
        };
        // The first tick comes after 10 s, then 120 s after each tick ends. For example, prepared
        // at 0 gives reports of about 10 s and then about 120 s each, which fits the 120 s cap.
        mWatchLengthScheduledFuture = mScheduledExecutorService.scheduleWithFixedDelay(
                mWatchLengthTimerTask, 10 * 1000, 120 * 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * 定时任务停止
     */
    private void stopTimer() {
        if (mWatchLengthScheduledFuture != null) {
            // Cancelling with true interrupts a tick that is running; the references are cleared
            // so that a repeated stopTimer does nothing.
            mWatchLengthScheduledFuture.cancel(true);
            mWatchLengthScheduledFuture = null;
        }
        if (mWatchLengthTimerTask != null) {
            mWatchLengthTimerTask.cancel();
            mWatchLengthTimerTask = null;
        }
    }

    /**
     * 任务执行处理
     */
    final Handler timeHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only the timer's message code triggers a report.
            if (msg.what == WATCH_LENGTH_TIMER_TASK_TYPE) {
                uploadWatchTimeHandle();
            }
        }
    };

    /**
     * 上传视频时长成功
     */
    @Override
    public void uploadVideoLengthSuccess() {
        // Only logged; the interval was already reset before sending.
        LogUtils.i("上传视频时长成功");
    }

    /**
     * 上传视频时长失败
     */
    @Override
    public void uploadVideoLengthFail() {
        // A failed upload is not retried, because its interval was reset before the request was
        // sent.
        LogUtils.i("上传视频时长失败");
    }

    /**
     * 上传的观看时长最多为120秒
     *
     * @param secondWatch
     * @return
     */
    private int getWatchLength(int secondWatch) {
        // For example, 45 returns 45, and 300 returns 120.
        if (secondWatch > 120) {
            return 120;
        }
        return secondWatch;
    }
}
