// Stand-in for ijkplayer's IMediaPlayer: the player interface the listeners in
// tv.danmaku.ijk.media.player.inter are handed. AndroidMediaPlayer implements it.
package tv.danmaku.ijk.media.player;

import android.view.Surface;

import tv.danmaku.ijk.media.player.inter.OnBufferingUpdateListener;
import tv.danmaku.ijk.media.player.inter.OnCompletionListener;
import tv.danmaku.ijk.media.player.inter.OnErrorListener;
import tv.danmaku.ijk.media.player.inter.OnInfoListener;
import tv.danmaku.ijk.media.player.inter.OnPreparedListener;
import tv.danmaku.ijk.media.player.inter.OnSeekCompleteListener;
import tv.danmaku.ijk.media.player.inter.OnVideoSizeChangedListener;

/**
 * Declares only part of ijkplayer's IMediaPlayer, and its setDataSource declares no checked
 * exception, while ijkplayer's throws IOException.
 */
public interface IMediaPlayer {
    int MEDIA_ERROR_UNKNOWN = 1;
    int MEDIA_ERROR_IO = -1004;
    int MEDIA_INFO_BUFFERING_START = 701;
    int MEDIA_INFO_BUFFERING_END = 702;

    void setDataSource(String path);
    void prepareAsync();
    void start();
    void pause();
    void stop();
    void seekTo(long msec);
    void release();
    boolean isPlaying();
    long getCurrentPosition();
    long getDuration();
    int getVideoWidth();
    int getVideoHeight();
    void setSurface(Surface surface);

    void setOnPreparedListener(OnPreparedListener l);
    void setOnCompletionListener(OnCompletionListener l);
    void setOnBufferingUpdateListener(OnBufferingUpdateListener l);
    void setOnSeekCompleteListener(OnSeekCompleteListener l);
    void setOnVideoSizeChangedListener(OnVideoSizeChangedListener l);
    void setOnErrorListener(OnErrorListener l);
    void setOnInfoListener(OnInfoListener l);
}
