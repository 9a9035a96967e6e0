// Stand-in for ijkplayer's native player: an IMediaPlayer that hands on to android.media.MediaPlayer
// and calls the ijk listeners from its callbacks. A source the platform can't open is reported
// through OnErrorListener (MEDIA_ERROR_IO), as a player does.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;
import android.view.Surface;

import tv.danmaku.ijk.media.player.inter.OnBufferingUpdateListener;
import tv.danmaku.ijk.media.player.inter.OnCompletionListener;
import tv.danmaku.ijk.media.player.inter.OnErrorListener;
import tv.danmaku.ijk.media.player.inter.OnInfoListener;
import tv.danmaku.ijk.media.player.inter.OnPreparedListener;
import tv.danmaku.ijk.media.player.inter.OnSeekCompleteListener;
import tv.danmaku.ijk.media.player.inter.OnVideoSizeChangedListener;

public class AndroidMediaPlayer implements IMediaPlayer {
    private final MediaPlayer mp = new MediaPlayer();
    private OnErrorListener onError;
    private boolean prepared;
    private boolean unplayable;

    public AndroidMediaPlayer() {
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer m) {
                prepared = true;
            }
        });
    }

    /**
     * A path the platform cannot open is not thrown here but reported to the error listener, with
     * what MEDIA_ERROR_UNKNOWN and extra MEDIA_ERROR_IO, unlike ijkplayer's AndroidMediaPlayer,
     * whose setDataSource throws; if no error listener is set yet, the failure is lost.
     */
    @Override
    public void setDataSource(String path) {
        try {
            unplayable = false;
            mp.setDataSource(path);
        } catch (Exception e) {
            unplayable = true;
            fail(MEDIA_ERROR_IO);
        }
    }

    @Override
    public void prepareAsync() {
        if (unplayable) {
            return; // already reported by setDataSource
        }
        try {
            mp.prepareAsync();
        } catch (IllegalStateException e) {
            fail(MEDIA_ERROR_UNKNOWN);
        }
    }

    private void fail(int extra) {
        if (onError != null) {
            onError.onError(this, MEDIA_ERROR_UNKNOWN, extra);
        }
    }

    /**
     * Before prepared, start, pause, stop and seekTo do nothing and the getters return 0, whereas
     * ijkplayer's AndroidMediaPlayer hands each call straight to MediaPlayer, which may then throw
     * IllegalStateException.
     */
    @Override public void start() { if (prepared) mp.start(); }
    @Override public void pause() { if (prepared && mp.isPlaying()) mp.pause(); }
    @Override public void stop() { if (prepared) mp.stop(); prepared = false; }
    @Override public void seekTo(long msec) { if (prepared) mp.seekTo((int) msec); }
    @Override public void release() { prepared = false; mp.release(); }
    @Override public boolean isPlaying() { return prepared && mp.isPlaying(); }
    @Override public long getCurrentPosition() { return prepared ? mp.getCurrentPosition() : 0; }
    @Override public long getDuration() { return prepared ? mp.getDuration() : 0; }
    @Override public int getVideoWidth() { return prepared ? mp.getVideoWidth() : 0; }
    @Override public int getVideoHeight() { return prepared ? mp.getVideoHeight() : 0; }
    @Override public void setSurface(Surface surface) { mp.setSurface(surface); }

    @Override
    public void setOnPreparedListener(final OnPreparedListener l) {
        mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer m) {
                prepared = true;
                if (l != null) l.onPrepared(AndroidMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnCompletionListener(final OnCompletionListener l) {
        mp.setOnCompletionListener(l == null ? null : new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer m) {
                l.onCompletion(AndroidMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnBufferingUpdateListener(final OnBufferingUpdateListener l) {
        mp.setOnBufferingUpdateListener(l == null ? null : new MediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(MediaPlayer m, int percent) {
                l.onBufferingUpdate(AndroidMediaPlayer.this, percent);
            }
        });
    }

    @Override
    public void setOnSeekCompleteListener(final OnSeekCompleteListener l) {
        mp.setOnSeekCompleteListener(l == null ? null : new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer m) {
                l.onSeekComplete(AndroidMediaPlayer.this);
            }
        });
    }

    @Override
    public void setOnVideoSizeChangedListener(final OnVideoSizeChangedListener l) {
        mp.setOnVideoSizeChangedListener(l == null ? null : new MediaPlayer.OnVideoSizeChangedListener() {
            @Override
            public void onVideoSizeChanged(MediaPlayer m, int width, int height) {
                l.onVideoSizeChanged(AndroidMediaPlayer.this, width, height, 1, 1);
            }
        });
    }

    @Override
    public void setOnErrorListener(final OnErrorListener l) {
        onError = l;
        mp.setOnErrorListener(l == null ? null : new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer m, int what, int extra) {
                prepared = false;
                return l.onError(AndroidMediaPlayer.this, what, extra);
            }
        });
    }

    @Override
    public void setOnInfoListener(final OnInfoListener l) {
        mp.setOnInfoListener(l == null ? null : new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer m, int what, int extra) {
                return l.onInfo(AndroidMediaPlayer.this, what, extra);
            }
        });
    }
}
