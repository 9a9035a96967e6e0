/*
 * Plays a list of recorded lessons one at a time in a full-screen activity, with a document pane
 * and a video pane driven by a VOD player. The list and the selected index come from the launching
 * intent or from saved state. setParam builds init parameters for the selected entry and starts an
 * initer whose resolved VOD object comes back as a mHandler message and is handed to the player.
 * Player callbacks are likewise turned into mHandler messages that update the seek bar, the time
 * labels and the play/pause icons. A once-a-second runnable on handler hides the control overlay
 * after about five idle seconds, and taps on the document or video view bring it back. When a
 * recording stops, the next entry is loaded, or the activity exits after the last one.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.SimpleBaseActivity;
import com.ralrivel.blessonstu.common.BLessonContext;
import com.ralrivel.blessonstu.modules.studycenter.view.replay.AbsVodInfoIniter;
import com.ralrivel.blessonstu.modules.studycenter.view.replay.DemoConfig;
import com.ralrivel.blessonstu.modules.studycenter.vo.ReplayEntity;
import com.ralrivel.blessonstu.modules.studycenter.widget.ListViewForScrollView;
import com.ralrivel.blessonstu.utils.ToastUtil;
import com.gensee.common.ServiceType;
import com.gensee.doc.OnDocViewEventListener;
import com.gensee.entity.BroadCastMsg;
import com.gensee.entity.ChatMsg;
import com.gensee.entity.DocInfo;
import com.gensee.entity.InitParam;
import com.gensee.media.VODPlayer;
import com.gensee.pdu.IGSDocView;
import com.gensee.utils.GenseeLog;
import com.gensee.utils.StringUtil;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoViewEx;

import java.util.ArrayList;
import java.util.List;

/**
 * 回放界面
 */
public class ReplayActivity extends SimpleBaseActivity implements OnDocViewEventListener, VODPlayer.OnVodPlayListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private static final String TAG = "ReplayActivity";

    /**
     * Message codes for mHandler. Codes 1 to 10 mirror player callbacks, and 100 carries the VOD
     * object string resolved by the initer. STOP, PAGE and VIDEOSIZE are received but do nothing,
     * and AUDIOLEVEL falls to the default branch.
     */
    public interface RESULT {
        int MSG_ON_INIT = 1;
        int MSG_ON_STOP = 2;
        int MSG_ON_POSITION = 3;
        int MSG_ON_VIDEOSIZE = 4;
        int MSG_ON_PAGE = 5;
        int MSG_ON_SEEK = 6;
        int MSG_ON_AUDIOLEVEL = 7;
        int MSG_ON_ERROR = 8;
        int MSG_ON_PAUSE = 9;
        int MSG_ON_RESUME = 10;
        int ON_GET_VODOBJ_FOR_PLAY = 100;
    }

    /**
     * At most one initer is kept: createVodInfoIniters shuts down the previous one before
     * replacing it, and onDestroy shuts down the last.
     */
    private AbsVodInfoIniter playInfoIniter;
    /**
     * Null until the first initPlayer. Each later initPlayer releases the current instance and
     * creates a fresh one.
     */
    private VODPlayer mPlayer;

    /**
     * Recreated in every initPlayer. docMax and videoMax move this view and mVideoView between
     * mDocRl and mVideoRl.
     */
    private GSDocViewGx mDocView;
    private GSVideoViewEx mVideoView;
    private ReplayActivity mContext;

    private LinearLayout mTitleLl;
    private ImageView mDownArrowIv;
    /**
     * Overlay holding the playback controls. hideControl and showControl animate it and toggle its
     * visibility.
     */
    private RelativeLayout mControlRl;
    /**
     * Sits over the small pane. A click swaps the two panes and a long click resizes the small
     * pane.
     */
    private RelativeLayout mVideoControlRl;
    private RelativeLayout mDocRl;
    private RelativeLayout mVideoRl;
    private TextView mAllTimeTv;
    private TextView mNowTimeTv;
    /**
     * Its max is set to the duration in milliseconds by MSG_ON_INIT, so its progress is also in
     * milliseconds.
     */
    private SeekBar mRepalySkb;
    private ImageView mPlayTagIv;
    private ImageView mCenterControlIv;
    private TextView mVideoNameTv;


    /**
     * Shared with the picker adapter. The entry at seleteVideoPosition is marked checked, and the
     * picker uses that flag to highlight it.
     */
    private List<ReplayEntity> videoList;//回放列表视频
    /**
     * True while the recording picker popup is open, which holds back auto-hide of the controls.
     */
    private boolean popShowing = false;
    private boolean controlShowing = true;
    /**
     * Ticks of mCounterRunnable since the last reset. The overlay hides when this reaches a
     * non-zero multiple of 5.
     */
    private int counter = 0;
    private static final int DURTIME = 2000;
    /**
     * Index into videoList of the recording being played. It is saved and restored across
     * recreation.
     */
    private int seleteVideoPosition = 0;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags and requestWindowFeature must be set before setContentView, so they come
        // before it here.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        mContext = this;
        if (savedInstanceState != null) {
            videoList = savedInstanceState.getParcelableArrayList("videoList");
            seleteVideoPosition = savedInstanceState.getInt("seleteVideoPosition", 0);
        } else {
            // The caller must supply a non-empty list under "videoList", because
            // get(seleteVideoPosition) below needs an entry at that index.
            videoList = getIntent().getParcelableArrayListExtra("videoList");
        }
        // seleteVideoPosition is restored with the list, so after recreation the same entry is
        // marked checked again.
        videoList.get(seleteVideoPosition).setChecked(true);
        // The layout must be inflated before initWidget, which looks up every view with
        // findViewById.
        setContentView(R.layout.activity_repaly);
        initWidget();
        // setParam needs mVideoNameTv from initWidget. The VOD object it requests arrives as a
        // mHandler message, which is processed on the main queue only after onCreate returns, so
        // initPlayer has created mPlayer by the time replayStart runs.
        setParam(videoList.get(seleteVideoPosition));
        initPlayer();
        //控制界面显示
        handler.post(mCounterRunnable);
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The cast holds because both getParcelableArrayList and getParcelableArrayListExtra
        // return an ArrayList.
        outState.putParcelableArrayList("videoList", (ArrayList<? extends Parcelable>) videoList);
        outState.putInt("seleteVideoPosition", seleteVideoPosition);
    }

    /**
     * Shows the entry's name and builds init parameters from it: host as domain, video number, the
     * logged-in student's nickname, token as join password, empty login account and training
     * service type. The parameters are stored in the DemoConfig singleton, where
     * createVodInfoIniters reads them back. The player itself is not rebuilt here; onPlayStop and
     * the picker call initPlayer afterwards.
     */
    private void setParam(ReplayEntity replayEntity) {
        mVideoNameTv.setText(replayEntity.getVideoName());
        InitParam param = new InitParam();
        param.setDomain(replayEntity.getHost());
        param.setNumber(replayEntity.getVideoNumber());
        param.setNickName(BLessonContext.getInstance().getLoginInfo().getStudent().getNickName());
        param.setJoinPwd(replayEntity.getToken());
        param.setLoginAccount("");
        param.setServiceType(ServiceType.TRAINING);
        DemoConfig.getIns().setInitParam(param);
        createVodInfoIniters();
    }


    /**
     * 时钟，用于定时隐藏控制界面
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Reposts itself first, so the tick continues whatever branch runs below. From a fresh start
     * at counter 0 it posts immediately, and counter reaches 5 on the sixth run, about five
     * seconds later, which triggers hideControl. hideControl removes callbacks, which also cancels
     * the postDelayed just queued, so ticking stops until showControl posts again.
     */
    private Runnable mCounterRunnable = new Runnable() {
        @Override
        public void run() {
            //每秒一次调用
            handler.postDelayed(this, 1000);
            if (controlShowing && !popShowing && !isTouch) {
                if (counter != 0 && counter % 5 == 0) {
                    hideControl();
                }
            }
            // While the user drags the seek bar, the picker is open or the controls are hidden,
            // the count restarts. After the interaction ends, the full five seconds must pass
            // again.
            if (isTouch || popShowing || !controlShowing) {
                counter = 0;
            }
            counter++;
        }
    };


    /**
     * Stops the tick, disables the overlay and plays its out-animation. After 400 ms a background
     * thread posts to the UI thread to set it GONE, but only if controlShowing is still false, so
     * a showControl within that window keeps the overlay visible.
     */
    private void hideControl() {
        handler.removeCallbacks(mCounterRunnable);
        controlShowing = false;
        counter = 0;
        mControlRl.setEnabled(false);
        Animation out = AnimationUtils.loadAnimation(mContext, R.anim.root_control_out);
        mControlRl.startAnimation(out);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The delay runs in finally, so the visibility update is posted even if the
                    // sleep is interrupted.
                    Thread.sleep(400);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (!controlShowing) {
                                mControlRl.setVisibility(View.GONE);
                                mControlRl.postInvalidate();
                            }
                        }
                    });
                }

            }
        }).start();
    }


    private void showControl() {
        controlShowing = true;
        // Removing before posting keeps exactly one tick chain running. Two chains would double
        // the count rate and hide the controls early.
        handler.removeCallbacks(mCounterRunnable);
        handler.post(mCounterRunnable);
        mControlRl.setVisibility(View.VISIBLE);
        mControlRl.setEnabled(true);
        Animation in = AnimationUtils.loadAnimation(mContext, R.anim.root_control_in);
        mControlRl.startAnimation(in);
    }

    /**
     * Set when a drag on the seek bar starts. While true, MSG_ON_POSITION updates are dropped so
     * the thumb does not jump under the finger, and auto-hide is held. Only a processed
     * MSG_ON_SEEK clears it.
     */
    private boolean isTouch = false;

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTouch = true;
    }

    /**
     * A release below the max seeks to that progress in milliseconds. Releasing at the max counts
     * as reaching the end: it rewinds to 0 and loads the next entry's parameters, or the current
     * entry's again if it is the last. For example, with three entries and position 0, dragging to
     * the end calls setParam(entry 1) and moves the checked mark and seleteVideoPosition to 1.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        Log.d(TAG, seekBar.getProgress() + "");
        if (mPlayer != null && seekBar.getProgress() < seekBar.getMax()) {
            int pos = seekBar.getProgress();
            GenseeLog.d(TAG, "onStopTrackingTouch pos = " + pos);
            mPlayer.seekTo(pos);
        } else {
            mPlayer.seekTo(0);
            if (seleteVideoPosition + 1 < videoList.size()) {
                setParam(videoList.get(seleteVideoPosition + 1));
                // The flags are moved only after setParam has read the next entry, so the old
                // index is still correct when unchecking it.
                videoList.get(seleteVideoPosition).setChecked(false);
                seleteVideoPosition = seleteVideoPosition + 1;
                videoList.get(seleteVideoPosition).setChecked(true);
            } else {
                setParam(videoList.get(seleteVideoPosition));
            }
        }
    }

    @Override
    public void onRecordInfo(long startTime, long endTime, long duration) {

    }

    @Override
    public void onInit(int err, boolean isShare, int duration, List<DocInfo> docInfos) {
        // Duration (milliseconds) goes into the bundle under "DURATION" and the document list into
        // obj, so the UI update happens on mHandler's thread.
        Message msg = new Message();
        msg.what = RESULT.MSG_ON_INIT;
        msg.obj = docInfos;
        Bundle bundle = new Bundle();
        bundle.putInt("DURATION", duration);
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    @Override
    public void onBroadCastMsg(List<BroadCastMsg> list) {

    }

    @Override
    public void onDocInfo(List<DocInfo> list) {

    }

    @Override
    public void onChat(List<ChatMsg> list) {

    }

    @Override
    public void onChatCensor(String s, String s1) {

    }

    @Override
    public void onVideoStart() {

    }

    /**
     * Runs on the UI thread. It advances to the next entry and rebuilds the player, so recordings
     * play back to back. After the last one it leaves through onBackPressed, which releases the
     * player.
     */
    @Override
    public void onPlayStop() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (seleteVideoPosition + 1 < videoList.size()) {
                    setParam(videoList.get(seleteVideoPosition + 1));
                    videoList.get(seleteVideoPosition).setChecked(false);
                    seleteVideoPosition = seleteVideoPosition + 1;
                    videoList.get(seleteVideoPosition).setChecked(true);
                    initPlayer();
                } else {
                    onBackPressed();
                }
            }
        });

    }

    private static final String DURATION = "DURATION";
    /**
     * 0 means playing and 1 means paused. It is set only from the pause and resume callbacks, so
     * the buttons act on what the player confirmed, not on the last tap.
     */
    private int VIEDOPAUSEPALY = 0;
    /**
     * Created while the activity is constructed on the main thread, so it handles messages on the
     * main looper. All player callbacks and the initer's result are routed through it.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RESULT.MSG_ON_INIT:
                    // The seek bar works in milliseconds and the label in seconds. For example,
                    // 3725000 ms sets max 3725000 and shows getTime(3725) = "01:02:05".
                    int duration = msg.getData().getInt("DURATION");
                    mRepalySkb.setMax(duration);
                    duration = duration / 1000;
                    GenseeLog.i(TAG, "MSG_ON_INIT duration = " + duration);
                    mAllTimeTv.setText(getTime(duration));
                    mPlayTagIv.setImageResource(R.drawable.ic_replay_bottom_pause);
                    mCenterControlIv.setImageResource(R.drawable.ic_replay_pause);
                    break;
                case RESULT.MSG_ON_STOP:
                    break;
                case RESULT.MSG_ON_POSITION:
                    // Position updates are dropped while dragging. Otherwise they fall through to
                    // the seek case on purpose.
                    if (isTouch) {
                        return;
                    }
                    // 跳转结果与播放位置一样刷新进度
                case RESULT.MSG_ON_SEEK:
                    // A seek result, or a position update that arrives while not dragging, means
                    // no drag is in progress.
                    isTouch = false;
                    // obj holds the boxed Integer passed to obtainMessage, so this cast unboxes
                    // it.
                    int pos = (int) msg.obj;
                    mRepalySkb.setProgress(pos);
                    pos = pos / 1000;
                    mNowTimeTv.setText(getTime(pos));
                    break;
                case RESULT.MSG_ON_PAGE:
                    break;
                case RESULT.MSG_ON_VIDEOSIZE:
                    break;
                case RESULT.MSG_ON_ERROR:
                    int errCode = (int) msg.obj;
                    // Error codes other than these five show no toast.
                    switch (errCode) {
                        case VODPlayer.ERR_PLAY:
                            Toast.makeText(getApplicationContext(), "播放失败", Toast.LENGTH_SHORT).show();
                            break;
                        case VODPlayer.ERR_PAUSE:
                            Toast.makeText(getApplicationContext(), "暂停失败", Toast.LENGTH_SHORT).show();
                            break;
                        case VODPlayer.ERR_RESUME:
                            Toast.makeText(getApplicationContext(), "恢复失败", Toast.LENGTH_SHORT).show();
                            break;
                        case VODPlayer.ERR_STOP:
                            Toast.makeText(getApplicationContext(), "停止失败", Toast.LENGTH_SHORT).show();
                            break;
                        case VODPlayer.ERR_SEEK:
                            Toast.makeText(getApplicationContext(), "进度变化失败", Toast.LENGTH_SHORT).show();
                            break;
                    }
                    break;
                case RESULT.MSG_ON_PAUSE:
                    VIEDOPAUSEPALY = 1;
                    mPlayTagIv.setImageResource(R.drawable.ic_replay_bottom_play);
                    mCenterControlIv.setImageResource(R.drawable.ic_replay_play);
                    break;
                case RESULT.MSG_ON_RESUME:
                    VIEDOPAUSEPALY = 0;
                    mPlayTagIv.setImageResource(R.drawable.ic_replay_bottom_pause);
                    mCenterControlIv.setImageResource(R.drawable.ic_replay_pause);
                    break;
                case RESULT.ON_GET_VODOBJ_FOR_PLAY:
                    String vodObj = (String) msg.obj;
                    // The VOD object string produced by the initer's onVodObject is passed
                    // straight to the player.
                    replayStart(vodObj);
                    break;
                default:
                    break;

            }
        }
    };

    @Override
    public void onPosition(int pos) {
        GenseeLog.d(TAG, "onPosition pos = " + pos);
        // Each player callback only wraps its value in a message, leaving all view changes to
        // mHandler.
        mHandler.sendMessage(mHandler.obtainMessage(RESULT.MSG_ON_POSITION, pos));
    }

    @Override
    public void onVideoSize(int width, int height, int totalrotation) {
        mHandler.sendMessage(mHandler.obtainMessage(RESULT.MSG_ON_VIDEOSIZE, 0));
    }

    @Override
    public void onPageSize(int pageId, int width, int height) {
        GenseeLog.d(TAG, "onPage pos = " + pageId);
        mHandler.sendMessage(mHandler.obtainMessage(RESULT.MSG_ON_PAGE, pageId));
    }

    @Override
    public void onSeek(int pos) {
        mHandler.sendMessage(mHandler.obtainMessage(RESULT.MSG_ON_SEEK, pos));
    }

    @Override
    public void onCaching(boolean bCaching) {

    }

    @Override
    public void onAudioLevel(int nAudioLevel) {
        mHandler.sendMessage(mHandler.obtainMessage(RESULT.MSG_ON_AUDIOLEVEL, nAudioLevel));
    }

    @Override
    public void onError(int errCode) {
        mHandler.sendMessage(mHandler.obtainMessage(RESULT.MSG_ON_ERROR, errCode));
    }

    @Override
    public void onPlayPause() {
        mHandler.sendMessage(mHandler.obtainMessage(RESULT.MSG_ON_PAUSE, 0));
    }

    @Override
    public void onPlayResume() {
        mHandler.sendMessage(mHandler.obtainMessage(RESULT.MSG_ON_RESUME, 0));
    }

    /**
     * Shows a toast naming the layout for docNxtSeq values 0 to 3. Any other value shows the
     * prefix with an empty label.
     */
    @Override
    public void onLayoutSet(int docNmlSeq, int docNxtSeq) {
        GenseeLog.d(TAG, "onRoomWebLayoutChange weblayout = " + docNxtSeq);
        String weblayoutStr = "";
        switch (docNxtSeq) {
            case 0:
                weblayoutStr = "文档为主";
                break;
            case 1:
                weblayoutStr = "视频最大化";
                break;
            case 2:
                weblayoutStr = "文档最大化";
                break;
            case 3:
                weblayoutStr = "视频为主";
                break;
        }
        ToastUtil.show("当前布局：" + weblayoutStr);
    }


    /**
     * Shuts down any previous initer, then creates one whose getVodObject first clears the
     * listener on the inherited vodSite, if there is one, before delegating. The result comes back
     * through onVodObject as an ON_GET_VODOBJ_FOR_PLAY message.
     */
    private void createVodInfoIniters() {
        if (playInfoIniter != null) {
            playInfoIniter.shutdown();
        }
        playInfoIniter = new AbsVodInfoIniter(this, mHandler) {
            @Override
            public void getVodObject(InitParam param) {
                if (vodSite != null) {
                    vodSite.setVodListener(null);
                }
                super.getVodObject(param);
            }

            @Override
            public void onVodObject(String vodObject) {
                mHandler.sendMessage(mHandler.obtainMessage(RESULT.ON_GET_VODOBJ_FOR_PLAY, vodObject));
            }
        };
        playInfoIniter.getVodObject(DemoConfig.getIns().getInitParam());
    }

    private void replayStart(String vodOObject) {
        // The activity is passed as the play listener, so the callbacks in this class receive this
        // recording's events.
        mPlayer.play(vodOObject, this, "", false);
    }

    /**
     * These activity-level document handlers return false. The doc view created in initPlayer gets
     * its own listener instead.
     */
    @Override
    public boolean onSingleClicked(IGSDocView igsDocView) {
        return false;
    }

    @Override
    public boolean onEndHDirection(IGSDocView igsDocView, int i, int i1) {
        return false;
    }

    @Override
    public boolean onDoubleClicked(IGSDocView igsDocView) {
        return false;
    }

    /**
     * 初始化播放器
     */
    private void initPlayer() {
        // The previous player is stopped and released before new views and a new player are
        // created. docMax later clears the old views out of the containers.
        release();
        mVideoView = new GSVideoViewEx(mContext);
        mDocView = new GSDocViewGx(mContext);
        // A single tap on the document brings the controls back. Returning true consumes the tap.
        mDocView.setOnDocViewClickedListener(new OnDocViewEventListener() {
            @Override
            public boolean onSingleClicked(IGSDocView igsDocView) {

                showControl();
                return true;
            }

            @Override
            public boolean onEndHDirection(IGSDocView igsDocView, int i, int i1) {

                return false;
            }

            @Override
            public boolean onDoubleClicked(IGSDocView igsDocView) {
                return false;
            }
        });
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showControl();
            }
        });
        mPlayer = new VODPlayer();
        // docMax() reads mDocView and mVideoView, so it must run after both are created. It resets
        // the layout to doc-in-main-area, and the docMax flag is reset to match.
        docMax();
        docMax = true;
        mDocView.forbidZoomGestrue(false);
        // Both views must be attached before replayStart calls play, so the player has somewhere
        // to render.
        mPlayer.setGSVideoView(mVideoView);
        mPlayer.setGSDocViewGx(mDocView);
        // A click toggles which pane holds the document and which holds the video. docMax records
        // the current arrangement.
        mVideoControlRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (docMax) {
                    videoMax();
                } else {
                    docMax();
                }
                docMax = !docMax;
            }
        });
        // Toggles the small pane between the dp30 and dp96 sizes. The same LayoutParams instance
        // is set on mVideoRl and on mVideoControlRl, so the click area keeps the pane's size. When
        // videoRlNomal is true, the next long press applies dp30.
        mVideoControlRl.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mVideoRl.getLayoutParams();
                if (videoRlNomal) {
                    layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp30);
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp30);
                } else {
                    layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp96);
                    layoutParams.height = getResources().getDimensionPixelSize(R.dimen.dp96);
                }
                mVideoRl.setLayoutParams(layoutParams);
                mVideoControlRl.setLayoutParams(layoutParams);
                videoRlNomal = !videoRlNomal;
                return true;
            }
        });
    }

    /**
     * True while the document view is in mDocRl and the video view is in mVideoRl.
     */
    private boolean docMax = true;

    private boolean videoRlNomal = true;

    /**
     * Both containers are emptied first because a view can have only one parent. Adding a view
     * that is still attached elsewhere throws an IllegalStateException.
     */
    private void docMax() {
        mDocRl.removeAllViews();
        mVideoRl.removeAllViews();
        mDocView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mDocRl.addView(mDocView);

        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mVideoRl.addView(mVideoView);
    }

    private void videoMax() {
        mDocRl.removeAllViews();
        mVideoRl.removeAllViews();
        mDocView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        mVideoView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // The same views are swapped: the video goes into the large container and the document
        // into the small one.
        mDocRl.addView(mVideoView);
        mVideoRl.addView(mDocView);
    }


    /**
     * 获取点播id或本地路径
     *
     * @return 本地路径优先，都为空时返回null
     */
    private String getVodIdOrLocalPath() {
        // The local path wins whenever it is non-empty. For example, if only "play_param" is set,
        // that value is returned, and if neither is set, the result is null.
        String vodIdOrPath = getIntent().getStringExtra("play_param");
        String localPath = getIntent().getStringExtra("play_path");
        GenseeLog.d(TAG, "path = " + localPath + " vodId = "
                + vodIdOrPath);
        if (!StringUtil.isEmpty(localPath)) {
            vodIdOrPath = localPath;
        } else if (StringUtil.isEmpty(vodIdOrPath)) {
            vodIdOrPath = null;
        }
        return vodIdOrPath;
    }

    /**
     * 初始化控件
     */
    private void initWidget() {
        // Must run after setContentView. Both play buttons check VIEDOPAUSEPALY, so their icons
        // change only once the player's pause or resume callback arrives.
        mVideoControlRl = findViewById(R.id.rl_replay_videoControl);
        mDocRl = findViewById(R.id.rl_replay_docView);
        mVideoRl = findViewById(R.id.rl_replay_videoView);
        mAllTimeTv = findViewById(R.id.tv_repaly_allTime);
        mNowTimeTv = findViewById(R.id.tv_repaly_nowTime);
        mRepalySkb = findViewById(R.id.skb_repaly);
        // The activity is the seek bar listener, which handles drag start and release.
        mRepalySkb.setOnSeekBarChangeListener(this);
        mPlayTagIv = findViewById(R.id.iv_replay_bottom_palytag);
        findViewById(R.id.tv_replay_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mPlayTagIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VIEDOPAUSEPALY == 0) {
                    mPlayer.pause();
                } else if (VIEDOPAUSEPALY == 1) {
                    mPlayer.resume();
                }
            }
        });
        mCenterControlIv = findViewById(R.id.iv_center);
        mCenterControlIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VIEDOPAUSEPALY == 0) {
                    mPlayer.pause();
                } else if (VIEDOPAUSEPALY == 1) {
                    mPlayer.resume();
                }
            }
        });
        mControlRl = findViewById(R.id.rl_replay_control);
        // A tap on the overlay hides it right away instead of waiting for the timer.
        mControlRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideControl();
            }
        });
        mVideoNameTv = findViewById(R.id.tv_video_name);
        mTitleLl = (LinearLayout) findViewById(R.id.ll_choose_replay);
        mDownArrowIv = (ImageView) findViewById(R.id.iv_arrow_down);
        // The picker title is shown only when there is more than one recording to choose from.
        mTitleLl.setVisibility((videoList == null || videoList.size() <= 1) ? View.GONE : View.VISIBLE);
        mTitleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTitleClick();
            }
        });
    }

    /**
     * 点击title选择
     */
    private void onTitleClick() {
        if (videoList != null && videoList.size() > 1) {
            // A new popup and adapter are built on every open. popShowing holds off auto-hide
            // until the dismiss listener clears it.
            popShowing = true;
            ListViewForScrollView view = (ListViewForScrollView) LayoutInflater.from(mContext).inflate(R.layout.layout_choose_replay, null);
            final PopupWindow popupWindow = new PopupWindow(view, getResources().getDimensionPixelSize(R.dimen.dp50), LinearLayout.LayoutParams.WRAP_CONTENT);
            view.setAdapter(new BaseAdapter() {
                @Override
                public int getCount() {
                    return videoList != null ? videoList.size() : 0;
                }

                @Override
                public ReplayEntity getItem(int position) {
                    return videoList.get(position);
                }

                @Override
                public long getItemId(int position) {
                    return position;
                }

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // Recycled rows reuse the TextView stored in their tag instead of looking it
                    // up again.
                    MViewHolder mViewHolder = null;
                    if (convertView == null) {
                        convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choose_replay, null);
                        mViewHolder = new MViewHolder();
                        mViewHolder.videoNameTv = (TextView) convertView.findViewById(R.id.tv_item_gradeShow);
                        convertView.setTag(mViewHolder);
                    } else {
                        mViewHolder = (MViewHolder) convertView.getTag();
                    }
                    mViewHolder.videoNameTv.setText(getItem(position).getVideoName());
                    // The checked entry, the one playing, is drawn with highlight colours. All
                    // other rows get the plain colours back, since rows are recycled.
                    if (getItem(position).isChecked()) {
                        mViewHolder.videoNameTv.setTextColor(Color.parseColor("#FF5E2E"));
                        mViewHolder.videoNameTv.setBackgroundColor(Color.parseColor("#FFF1ED"));
                    } else {
                        mViewHolder.videoNameTv.setTextColor(Color.parseColor("#333333"));
                        mViewHolder.videoNameTv.setBackgroundColor(Color.parseColor("#ffffff"));

                    }
                    return convertView;
                }

                class MViewHolder {
                    TextView videoNameTv;
                }
            });
            view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Exactly one entry is left checked: the clicked one. Playback then restarts
                    // with new parameters and a fresh player.
                    for (int i = 0; i < videoList.size(); i++) {
                        videoList.get(i).setChecked(i == position);
                    }
                    seleteVideoPosition = position;
                    setParam(videoList.get(seleteVideoPosition));
                    initPlayer();
                    popupWindow.dismiss();
                }
            });
            // Styling is applied before showing. The dismiss listener is set right after
            // showAsDropDown, on the same thread, so it is in place before any dismiss can be
            // handled.
            initBasePop(popupWindow);
            popupWindow.showAsDropDown(mTitleLl, 0, 0);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popShowing = false;
                }
            });
        }
    }

    /**
     * 初始化弹窗
     */
    private void initBasePop(PopupWindow popupWindow) {
        // A non-null background together with focusable and outside-touchable settings lets a tap
        // outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.TaskPopupWindowAnimation);
        popupWindow.update();
    }

    /**
     * 格式化时间为 时:分:秒
     *
     * @param time 秒
     */
    private String getTime(int time) {
        // Example: 3725 gives hour 1, then 125 remains, giving min 2 and sec 5, so the result is
        // "01:02:05". Hours are not capped, so values of 100 hours or more print three digits.
        int hour = time / (3600);//小时
        time %= 3600;
        int min = time / 60;//分钟
        int sec = time % 60;//秒
        return String.format("%02d", hour) + ":" + String.format("%02d", min) + ":" + String.format("%02d", sec);
    }

    /**
     * 停止播放
     */
    private void stopPlay() {
        // mPlayer is null before the first initPlayer, so stop is skipped then.
        if (mPlayer != null) {
            mPlayer.stop();
        }

    }

    /**
     * 释放播放器
     */

    private void release() {
        // Stops before releasing. The field keeps the released instance until initPlayer replaces
        // it.
        stopPlay();
        if (mPlayer != null) {
            mPlayer.release();
        }
    }


    @Override
    public void onBackPressed() {
        // The player is released before the activity finishes.
        release();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The initer is shut down so it delivers no VOD object to a destroyed activity. Pending
        // timer ticks are removed so they no longer touch its views.
        if (playInfoIniter != null) {
            playInfoIniter.shutdown();
            playInfoIniter = null;
        }
        release();
        handler.removeCallbacks(mCounterRunnable);
        handler = null;
    }

    /**
     * The time label is updated from player callbacks, not from drag progress, so nothing happens
     * here.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }
}
