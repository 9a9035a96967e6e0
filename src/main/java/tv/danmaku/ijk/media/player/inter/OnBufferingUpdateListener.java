package tv.danmaku.ijk.media.player.inter;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Receives buffering progress; percent describes how much of the source has loaded, not the
 * playback position.
 */
public interface OnBufferingUpdateListener {
    /**
     * Called to report the buffering status of a datasource
     * being loaded by a player.
     *
     * @param mp
     *            the IMediaPlayer the call originated from
     * @param percent
     *            determines how much the buffering buffer has loaded from the
     *            datasource into the player
     */
    void onBufferingUpdate(IMediaPlayer mp, int percent);
}
