// Stand-in for the ijk player widget's controller: plays a video in the page's IjkVideoView through
// AndroidMediaPlayer (the platform's player standing in for ijkplayer) and tells the page's
// listeners what happens, as the widget does: prepared, paused, completed, time spent buffering,
// back tapped, and play tapped (the page checks it may play, then calls onPauseOrResume).
package tv.danmaku.ijk.media.player.widget.media;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import tv.danmaku.ijk.media.player.AndroidMediaPlayer;
import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.inter.OnBackEventListener;
import tv.danmaku.ijk.media.player.inter.OnBufferLengthListener;
import tv.danmaku.ijk.media.player.inter.OnCompletionListener;
import tv.danmaku.ijk.media.player.inter.OnErrorListener;
import tv.danmaku.ijk.media.player.inter.OnInfoListener;
import tv.danmaku.ijk.media.player.inter.OnPreparedListener;
import tv.danmaku.ijk.media.player.inter.OnStartListener;
import tv.danmaku.ijk.media.player.inter.OnVideoPauseListener;
import tv.danmaku.ijk.media.player.widget.media.resolution.ResolutionEntity;

public class IjkViewPlayer {
    private final Activity activity;
    private final IjkVideoView view;
    private IMediaPlayer player;
    private boolean fullScreenOnly;
    private boolean portrait = true;
    private long startPosition;
    private long bufferingSince;
    private OnPreparedListener onPrepared;
    private OnCompletionListener onCompletion;
    private OnVideoPauseListener onVideoPause;
    private OnBackEventListener onBack;
    private OnStartListener onStart;
    private OnBufferLengthListener onBufferLength;

    public IjkViewPlayer(Activity activity, View root) {
        this.activity = activity;
        IjkVideoView found = find(root);
        if (found == null) {
            found = new IjkVideoView(activity);
            int width = activity.getResources().getDisplayMetrics().widthPixels;
            if (root instanceof ViewGroup) {
                ((ViewGroup) root).addView(found, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 9 / 16));
            }
        }
        view = found;
        view.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onBack != null) onBack.onActivityFinish();
            }
        });
        view.playPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPlaying()) {
                    onPauseOrResume();
                } else if (onStart != null) {
                    onStart.checkPlayIsPermit();
                } else {
                    onPauseOrResume();
                }
            }
        });
    }

    private static IjkVideoView find(View v) {
        if (v instanceof IjkVideoView) return (IjkVideoView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                IjkVideoView f = find(g.getChildAt(i));
                if (f != null) return f;
            }
        }
        return null;
    }

    public void setFullScreenOnly(boolean only) {
        fullScreenOnly = only;
        if (only) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            portrait = false;
        }
    }

    public void setShowNavIcon(boolean show) {
        view.back.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setTitle(String title) {
        view.title.setText(title);
    }

    public void setOnPreparedListener(OnPreparedListener l) { onPrepared = l; }
    public void setOnCompletionListener(OnCompletionListener l) { onCompletion = l; }
    public void setOnVideoPauseListener(OnVideoPauseListener l) { onVideoPause = l; }
    public void setOnBackEventListener(OnBackEventListener l) { onBack = l; }
    public void setOnStartListener(OnStartListener l) { onStart = l; }
    public void setOnBufferLengthListener(OnBufferLengthListener l) { onBufferLength = l; }

    /** Plays the selected source of the list (else the first), from startPosition (ms). */
    public void play(List<ResolutionEntity> sources, long startPosition) {
        if (sources == null || sources.isEmpty()) {
            return;
        }
        ResolutionEntity source = sources.get(0);
        for (ResolutionEntity e : sources) {
            if (e.isSelected()) {
                source = e;
                break;
            }
        }
        release();
        this.startPosition = startPosition;
        final IMediaPlayer p = new AndroidMediaPlayer();
        player = p;
        view.setPlayer(p);
        view.status.setText("加载中");
        p.setOnPreparedListener(new OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                if (IjkViewPlayer.this.startPosition > 0) {
                    mp.seekTo(IjkViewPlayer.this.startPosition);
                }
                mp.start();
                showState();
                if (onPrepared != null) onPrepared.onPrepared(mp);
            }
        });
        p.setOnCompletionListener(new OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                showState();
                if (onCompletion != null) onCompletion.onCompletion(mp);
            }
        });
        p.setOnInfoListener(new OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    bufferingSince = SystemClock.elapsedRealtime();
                } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END && bufferingSince > 0) {
                    long length = SystemClock.elapsedRealtime() - bufferingSince;
                    bufferingSince = 0;
                    if (onBufferLength != null) onBufferLength.onBufferLength(length);
                }
                return true;
            }
        });
        p.setOnErrorListener(new OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                view.status.setText("播放失败");
                view.playPause.setText("播放");
                return true;
            }
        });
        p.setDataSource(source.getUrl());
        p.prepareAsync();
    }

    /** Pauses a playing video (telling the pause listener), else plays on. */
    public void onPauseOrResume() {
        if (player == null) {
            return;
        }
        if (player.isPlaying()) {
            player.pause();
            showState();
            if (onVideoPause != null) onVideoPause.onVideoPause();
        } else {
            player.start();
            showState();
        }
    }

    /** Pauses without telling the pause listener (the page's own pause). */
    public void onPause() {
        if (player != null && player.isPlaying()) {
            player.pause();
            showState();
        }
    }

    public boolean isPlaying() {
        return player != null && player.isPlaying();
    }

    public int getCurrentPosition() {
        return player == null ? 0 : (int) player.getCurrentPosition();
    }

    public void onConfigurationChanged(Configuration config) {
        portrait = config.orientation == Configuration.ORIENTATION_PORTRAIT;
    }

    /** True when back only left full screen; false when the page should handle it. */
    public boolean onBackPressed() {
        if (!fullScreenOnly && !portrait) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            portrait = true;
            return true;
        }
        return false;
    }

    public void onDestroy() {
        release();
    }

    private void release() {
        if (player != null) {
            view.setPlayer(null);
            player.release();
            player = null;
        }
    }

    private void showState() {
        boolean playing = isPlaying();
        view.playPause.setText(playing ? "暂停" : "播放");
        view.status.setText(player == null ? "" : (player.getCurrentPosition() / 1000) + "s / " + (player.getDuration() / 1000) + "s");
    }
}
