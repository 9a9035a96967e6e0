/*
 * Plays a list of course resources in a full-screen player and lets the user switch between them
 * from a slide-in list. initView parses the list from a JSON intent extra, marks item 0 as
 * playing, wires the player callbacks and starts playback. Watch time is measured in spans:
 * preparing or resuming resets the start time and schedules a repeating task on a single-thread
 * executor. That task posts to timeHandler, which closes the span on the main thread. Pause,
 * completion, onPause and finish also close the span and stop the task. Starting playback first
 * checks for Wi-Fi and asks before using mobile data.
 */
package com.ralrivel.blessonstu.modules.professor.view;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.ralrivel.blessonstu.modules.professor.presenter.IProfessorCoursePresenter;
import com.ralrivel.blessonstu.modules.professor.presenter.ProfessorCoursePresenter;
import com.ralrivel.blessonstu.modules.studycenter.entity.StudyEntity;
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

/**
 *  老师课程电子资源
 */
public class ProfessorCourseActivityCopy extends BaseActivity<IProfessorCourseView, IProfessorCoursePresenter> implements IProfessorCourseView {
    /**
     * Hidden during init; a click replays the current item from position 0.
     */
    @BindView(R.id.iv_professor_course_player)
    ImageView mPlayerIv;
    /**
     * Created in initView over the same root view passed to setContentView.
     */
    private IjkViewPlayer ijkViewPlayer;
    private String TAG = "ProfessorCourseActivity";
    /**
     * URL of the selected item, kept in step with courseName and mOldCheckedPosition.
     */
    private String videoPathUrl = null;
    /**
     * Used by the adapter as the inflation context for list rows.
     */
    private ProfessorCourseActivityCopy mContext;
    /**
     * Static, so these two are shared by all instances of this activity; scheduleTimer replaces
     * them and stopTimer clears them.
     */
    private static TimerTask mWatchLengthTimerTask;
    private static ScheduledFuture mWatchLengthScheduledFuture;
    /**
     * Message code that timeHandler acts on.
     */
    private static int WATCH_LENGTH_TIMER_TASK_TYPE = 2;
    private ScheduledExecutorService mScheduledExecutorService;
    /**
     * Wall-clock milliseconds at the start of the current watch span.
     */
    private long mPlayStartTime = 0;
    private long mPlayEndTime = 0;
    /**
     * Milliseconds of buffering reported during the current span, subtracted from the watch time.
     */
    private long mTotalBufferLengthTime = 0;

    @BindView(R.id.ll_resourceList_root)
    LinearLayout sourceListRootLl;
    @BindView(R.id.view_dimiss_list)
    View dimisListRootV;
    @BindView(R.id.lv_resource_list)
    ListView resourceListLv;
    @BindView(R.id.iv_show_list)
    ImageView showListIv;
    /**
     * Parsed from the RESOURCE_URL extra; the list order is the order shown in the resource list.
     */
    private List<StudyEntity> mList;
    private ResListAdapter mAdapter;
    /**
     * Index of the one item whose haveChecked flag is true.
     */
    private int mOldCheckedPosition;
    /**
     * The extra under this key holds a JSON array of StudyEntity objects, not a single URL.
     */
    public static final String RESOURCE_URL = "resourceUrl";
    private String mResourceUrl;
    private String courseName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated by hand so the same root view can be given to both setContentView and the
        // player.
        View view = View.inflate(this, R.layout.activity_professor_course_copy, null);
        setContentView(view);
        mContext = this;
        // Must follow setContentView, because the binding looks views up in the window decor view.
        ButterKnife.bind(this);
        initView(view);
    }

    @Override
    public void initView(View view) {
        mResourceUrl = getIntent().getStringExtra(RESOURCE_URL);
        // The extra must parse to a non-empty list, since item 0 is read right away.
        mList = JSON.parseArray(mResourceUrl, StudyEntity.class);
        mOldCheckedPosition = 0;
        mList.get(mOldCheckedPosition).setHaveChecked(true);
        videoPathUrl = mList.get(mOldCheckedPosition).getResourceUrl();
        courseName = mList.get(mOldCheckedPosition).getName();
        // One thread, so scheduled watch-time tasks never run in parallel.
        mScheduledExecutorService = new ScheduledThreadPoolExecutor(1);
        ijkViewPlayer = new IjkViewPlayer(this, view);

        ijkViewPlayer.setFullScreenOnly(true);
        // Once prepared, a new span starts now and the periodic task begins.
        ijkViewPlayer.setOnPreparedListener(player -> {
            Log.e(TAG, "video has been prepared");
            resetPlayStartTime();
            scheduleTimer();
        });
        ijkViewPlayer.setOnCompletionListener(player -> {
            Log.e(TAG, "video is over");
            uploadWatchTimeHandle();
            stopTimer();
        });
        ijkViewPlayer.setShowNavIcon(true);
        ijkViewPlayer.setOnVideoPauseListener(() -> {
            Log.e(TAG, "video is pause");
            uploadWatchTimeHandle();
            stopTimer();
        });
        ijkViewPlayer.setOnBackEventListener(() -> {
            Log.e(TAG, "finish btn is clicked");
            finish();
        });

        ijkViewPlayer.setOnStartListener(() -> {
            popWatchingWarnDialog(true);
            Log.e(TAG, "=OnStartListener=");
        });
        // Buffering time builds up until uploadWatchTimeHandle resets it to 0.
        ijkViewPlayer.setOnBufferLengthListener(bufferLength -> {
            mTotalBufferLengthTime += bufferLength;
        });
        mPlayerIv.setVisibility(View.GONE);

        //播放视频
        playVideo(videoPathUrl, courseName, 0);

        // The list stays hidden until the show icon is tapped.
        sourceListRootLl.setVisibility(View.GONE);
        showListIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sourceListRootLl.setVisibility(View.VISIBLE);
                // The adapter and item listener are created on the first open and reused
                // afterwards.
                if (mAdapter == null) {
                    mAdapter = new ResListAdapter();
                    resourceListLv.setAdapter(mAdapter);
                    resourceListLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> adapterView,
                                                View view, int i, long l) {
                            // Tapping the item already playing only closes the list.
                            if (mOldCheckedPosition == i) {
                                sourceListRootLl.setVisibility(View.GONE);
                                return;
                            }
                            // Clears the old flag before setting the new one, so only one row
                            // shows the playing marker; moving from 0 to 2 clears item 0 and sets
                            // item 2.
                            mAdapter.getItem(mOldCheckedPosition).setHaveChecked(false);
                            mList.get(i).setHaveChecked(true);
                            mAdapter.notifyDataSetChanged();
                            videoPathUrl = mAdapter.getItem(i).getResourceUrl();
                            courseName = mAdapter.getItem(i).getName();
                            playVideo(videoPathUrl, courseName, 0);
                            // Updated after playback starts, so the next tap is compared with the
                            // new item.
                            mOldCheckedPosition = i;
                            sourceListRootLl.setVisibility(View.GONE);
                        }
                    });
                }
            }
        });
        dimisListRootV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sourceListRootLl.setVisibility(View.GONE);
            }
        });

    }


    @OnClick(R.id.iv_professor_course_player)
    public void onViewClicked() {
        mPlayerIv.setVisibility(View.GONE);
        playVideo(videoPathUrl, courseName, 0);
    }

    /**
     * Wraps the single URL as the only SD resolution entry; a null or empty URL returns early and
     * leaves the player as it is.
     */
    private void playVideo(String url, String courseName, int startPosition) {
        Log.e(TAG, "=playVideo=url=" + url);
        List<ResolutionEntity> resolutionEntityList = new ArrayList<>();
        if (url != null && url.length() > 0) {
            resolutionEntityList.add(new ResolutionEntity(ResolutionTypeEnum.SD.getValue(), ResolutionTypeEnum.SD.getLabel(), url, true));
        }
        if (resolutionEntityList.size() == 0) {
            return;
        }

        if (TextUtils.isEmpty(courseName)) {
            ijkViewPlayer.setTitle("");
        } else {
            ijkViewPlayer.setTitle(courseName);
        }
        ijkViewPlayer.play(resolutionEntityList, startPosition);
    }

    /**
     * With isResume true, the paused player resumes and a new span and timer start; with false,
     * the current item restarts from 0. Off Wi-Fi, both paths wait for the continue button; cancel
     * only dismisses the dialog.
     */
    private void popWatchingWarnDialog(final boolean isResume) {
        if(!NetWorkUtils.checkWifiNetWork(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialog);
            builder.setMessage("您正在使用2G/3G/4G网络");
            builder.setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (isResume) {
                        ijkViewPlayer.onPauseOrResume();
                        resetPlayStartTime();
                        scheduleTimer();
                    } else
                        playVideo(videoPathUrl, courseName, 0);

                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AlertDialog mCustomDialog = builder.create();
            // Not cancelable by back or outside touch, so only one of its two buttons closes it.
            mCustomDialog.setCancelable(false);
            mCustomDialog.setCanceledOnTouchOutside(false);
            mCustomDialog.show();
        }else {
            if (isResume) {
                ijkViewPlayer.onPauseOrResume();
                resetPlayStartTime();
                scheduleTimer();
            } else
                playVideo(videoPathUrl, courseName, 0);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
        MobclickAgent.onPause(this);
        // onPauseOrResume both pauses and resumes, so it is called only while playing; the span is
        // closed before pausing.
        if (null != ijkViewPlayer && ijkViewPlayer.isPlaying()) {
            uploadWatchTimeHandle();
            stopTimer();
            ijkViewPlayer.onPauseOrResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != ijkViewPlayer && ijkViewPlayer.isPlaying()) {
            ijkViewPlayer.onPauseOrResume();
        }
        // The timer is stopped even when nothing was playing.
        stopTimer();
    }

    @Override
    protected void onDestroy() {
        // The player is released first; shutdownNow then cancels any remaining scheduled task.
        if (null != ijkViewPlayer) {
            ijkViewPlayer.onDestroy();
        }
        if (null != mScheduledExecutorService) {
            mScheduledExecutorService.shutdownNow();
        }
        super.onDestroy();
    }

    @Override
    protected IProfessorCoursePresenter createPresenter() {
        return new ProfessorCoursePresenter(this, this);
    }

    @Override
    public void onBackPressed() {
        // If the player handles the back press, the activity stays open.
        if (null != ijkViewPlayer && ijkViewPlayer.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Finishing also closes the current span; the player's back listener calls this.
     */
    @Override
    public void finish() {
        super.finish();
        uploadWatchTimeHandle();
        stopTimer();
    }

    /**
     * watchTime = (end - start - buffering) / 1000, truncated to whole seconds; start 0, end
     * 130000, buffering 10000 gives 120. The start is then reset to now and buffering to 0, so the
     * next call measures only from here. Results of 0 or less return early.
     */
    private void uploadWatchTimeHandle() {
        resetPlayEndTime();
        int watchTime = (int) ((mPlayEndTime - mPlayStartTime - mTotalBufferLengthTime) / 1000);
        resetPlayStartTime();
        resetTotalBufferLengthTime();
        if (watchTime <= 0) {
            return;
        }
    }

    /**
     * Built on the thread that constructs the activity, so messages sent from the executor thread
     * are handled there and the time fields are touched from a single thread.
     */
    final Handler timeHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == WATCH_LENGTH_TIMER_TASK_TYPE) {
                uploadWatchTimeHandle();
            }
        }
    };

    private void resetPlayStartTime() {
        mPlayStartTime = new Date().getTime();
    }

    private void resetPlayEndTime() {
        mPlayEndTime = new Date().getTime();
    }

    private void resetTotalBufferLengthTime() {
        mTotalBufferLengthTime = 0;
    }

    /**
     * Any earlier task is stopped first, so only one is ever scheduled; the first run comes after
     * 10 s, then 120 s after each run ends.
     */
    private void scheduleTimer() {
        stopTimer();
        mWatchLengthTimerTask = new TimerTask() {
            @Override
            public void run() {
                Thread currentThread = Thread.currentThread();
                timeHandler.sendEmptyMessage(WATCH_LENGTH_TIMER_TASK_TYPE);
            }
        };

        //10s后开始第一次时长上传，120s为间隔
        mWatchLengthScheduledFuture = mScheduledExecutorService.scheduleWithFixedDelay(
                mWatchLengthTimerTask, 10000, 120000, TimeUnit.MILLISECONDS);
    }

    /**
     * cancel(true) interrupts a task that is running; nulling the fields makes repeated calls
     * no-ops.
     */
    private void stopTimer(){
        if (mWatchLengthScheduledFuture != null) {
            mWatchLengthScheduledFuture.cancel(true);
            mWatchLengthScheduledFuture = null;
        }

        if (mWatchLengthTimerTask != null) {
            mWatchLengthTimerTask.cancel();
            mWatchLengthTimerTask = null;
        }
    }

    /**
     * Presenter callbacks; each only logs the outcome.
     */
    @Override
    public void uploadVideoLengthSuccess() {
        LogUtils.i("上传视频时长成功");
    }

    @Override
    public void uploadVideoLengthFail() {
        LogUtils.i("上传视频时长失败");
    }

    /**
     * Caps a length at 120: 150 becomes 120 and 45 stays 45.
     */
    private int getWatchLength(int lengthTime) {
        if (lengthTime > 120) {
            return 120;
        }
        return lengthTime;
    }

    @Override
    protected IProfessorCourseView createView() {
        return this;
    }

    /**
     * Reads mList directly, so it reflects the haveChecked flags set by the item listener after
     * notifyDataSetChanged.
     */
    class ResListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // Returns 0 when the list is null, so the ListView shows no rows.
            return mList != null ? mList.size() : 0;
        }

        @Override
        public StudyEntity getItem(int i) {
            return mList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            MViewHolder holder;
            // New rows get a holder stored in the tag; recycled rows reuse it instead of calling
            // findViewById again.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_res_list, null);
                holder = new MViewHolder();
                holder.nameTv = (TextView) convertView.findViewById(R.id.tv_item_resName);
                holder.playingIv = (ImageView) convertView.findViewById(R.id.iv_item_playing);
                convertView.setTag(holder);

            } else {
                holder = (MViewHolder) convertView.getTag();
            }
            // Both branches set the icon and text color, so a recycled row never keeps the
            // previous row's state.
            if (getItem(position).isHaveChecked()) {
                holder.playingIv.setVisibility(View.VISIBLE);
                holder.nameTv.setTextColor(Color.parseColor("#1ED49D"));
            } else {
                holder.playingIv.setVisibility(View.GONE);
                holder.nameTv.setTextColor(Color.parseColor("#FFFFFF"));
            }
            holder.nameTv.setText(getItem(position).getName());
            return convertView;
        }

        class MViewHolder {
            TextView nameTv;
            ImageView playingIv;
        }

    }
}
