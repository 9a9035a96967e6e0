/*
 * Plays one course video full screen through IjkViewPlayer, taking its URL and title from intent
 * extras. onCreate inflates and binds the layout, then initView reads the extras, wires the player
 * listeners and starts playback from the beginning straight away. When the player reports a start,
 * the user is asked to confirm before playback continues on a non-Wi-Fi connection. The lifecycle
 * methods pause playback when the screen leaves the foreground, release the player on destroy, and
 * let the player handle back presses first. Page time is tracked with MobclickAgent between
 * onResume and onPause.
 */
package com.ralrivel.blessonstu.modules.professor;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aedu.mvp.AeduBasePresenter;
import net.ralrivel.aedu.mvp.IAeduMvpModel;
import net.ralrivel.aedu.mvp.IAeduMvpPresenter;
import net.ralrivel.aedu.mvp.IAeduMvpView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.widget.media.IjkViewPlayer;
import tv.danmaku.ijk.media.player.widget.media.network.NetWorkUtils;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionEntity;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionTypeEnum;

/**
 * 模块：学生端-教授课程主界面（移动端）
 * 功能：教授课程主界面
 */

public class ProfessorCourseActivity extends BaseActivity<IAeduMvpView, IAeduMvpPresenter> implements IAeduMvpView {

    /**
     * Intent extra keys the caller uses for the video URL and the course title.
     */
    public static final String VIDEOPATHURL = "videoPathUrl";
    public static final String COURSENAME = "courseName";
    /**
     * Play button over the player; it is hidden whenever playback starts, and clicking it restarts
     * from position 0.
     */
    @BindView(R.id.iv_professor_course_player)
    ImageView mPlayerIv;
    private String TAG = "ProfessorCourseActivity";
    private IjkViewPlayer ijkViewPlayer;

    private String videoPathUrl = null;
    private String courseName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root view is inflated by hand so the same instance can go to setContentView and to
        // the IjkViewPlayer constructor in initView.
        View view = View.inflate(this, R.layout.activity_professor_course, null);
        setContentView(view);
        // Binding must come before initView, which reads mPlayerIv.
        ButterKnife.bind(this);
        initView(view);
    }

    @Override
    public void initView(View mRootView) {
        videoPathUrl = getIntent().getStringExtra(VIDEOPATHURL);
        courseName = getIntent().getStringExtra(COURSENAME);
        ijkViewPlayer = new IjkViewPlayer(this, mRootView);
        ijkViewPlayer.setFullScreenOnly(true);
        ijkViewPlayer.setOnPreparedListener(mp -> Log.e(TAG, "video has been prepared"));
        ijkViewPlayer.setOnCompletionListener(mp -> Log.e(TAG, "video is over"));
        ijkViewPlayer.setOnVideoPauseListener(() -> Log.e(TAG, "video is pause"));
        ijkViewPlayer.setOnBackEventListener(() -> {
            Log.e(TAG, "finish btn is clicked");
            finish();
        });
        // Passing true means the dialog's continue button toggles pause/resume instead of
        // restarting from the beginning.
        ijkViewPlayer.setOnStartListener(() -> {
            popWatchingWarnDialog(true);
            Log.e(TAG, "=OnStartListener=");
        });
        mPlayerIv.setVisibility(View.GONE);
        playVideo(videoPathUrl, courseName, 0);
    }

    @OnClick(R.id.iv_professor_course_player)
    public void onViewClicked() {
        mPlayerIv.setVisibility(View.GONE);
        playVideo(videoPathUrl, courseName, 0);
    }

    private void playVideo(String url, String videotitle, int position) {
        Log.e(TAG, "=playVideo=url=" + url);
        List<ResolutionEntity> mResolutionList = new ArrayList<>();
        // A list entry is created only for a non-null, non-empty URL, as a single SD entry flagged
        // true. With a missing URL the list stays empty and the method returns without touching
        // the player.
        if (url != null && url.length() > 0) {
            mResolutionList.add(new ResolutionEntity(ResolutionTypeEnum.SD.getValue(), ResolutionTypeEnum.SD.getLabel(), url, true));
        }
        if (mResolutionList == null || mResolutionList.size() == 0)
            return;
        // A null or empty title is shown as an empty string rather than passed through.
        if (TextUtils.isEmpty(videotitle)) {
            ijkViewPlayer.setTitle("");
        } else {
            ijkViewPlayer.setTitle(videotitle);
        }
        ijkViewPlayer.play(mResolutionList, position);
    }

    private void popWatchingWarnDialog(final boolean isResume) {
        // Off Wi-Fi the user must confirm first. On Wi-Fi the same isResume choice runs at once:
        // true toggles pause/resume, false restarts playback at 0.
        if (!NetWorkUtils.checkWifiNetWork(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.alertDialog);
            builder.setMessage("您正在使用2G/3G/4G网络");
            builder.setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (isResume) {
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
                    // Cancel only closes the dialog and does not change the player's state.
                    dialog.dismiss();
                }
            });
            AlertDialog dialog = builder.create();
            // With back press and outside taps both disabled, only one of the two buttons can
            // close the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            if (isResume) {
                ijkViewPlayer.onPauseOrResume();
            } else {
                playVideo(videoPathUrl, courseName, 0);
            }
        }
    }

    @Override
    protected IAeduMvpPresenter createPresenter() {
        // Anonymous presenter whose model declares no members; this screen issues no requests of
        // its own.
        return new AeduBasePresenter<IAeduMvpView, IAeduMvpModel>(this, this) {
            @Override
            public IAeduMvpModel createModel() {
                return new IAeduMvpModel() {
                };
            }
        };
    }

    @Override
    protected IAeduMvpView createView() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);          //统计时长
        // Page name must match the onPageEnd call in onPause so the two calls pair up for time
        // tracking.
        MobclickAgent.onPageStart("ProfessorCourseActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ProfessorCourseActivity");
        MobclickAgent.onPause(this);
        // The isPlaying check means the toggle is called only while playing, so here it can only
        // pause and never resumes a paused video.
        if (ijkViewPlayer != null && ijkViewPlayer.isPlaying()) {
            ijkViewPlayer.onPauseOrResume();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Same guard as in onPause, for a stop that comes while the video is still playing.
        if (ijkViewPlayer != null && ijkViewPlayer.isPlaying()) {
            ijkViewPlayer.onPauseOrResume();
        }
    }

    @Override
    protected void onDestroy() {
        if (ijkViewPlayer != null) {
            // Player resources are released before the activity's own teardown.
            ijkViewPlayer.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The player gets the back press first; only when there is no player or it returns false
        // does the default behaviour finish the activity.
        if ((ijkViewPlayer == null) || !ijkViewPlayer.onBackPressed()) {
            super.onBackPressed();
        }
    }

}
