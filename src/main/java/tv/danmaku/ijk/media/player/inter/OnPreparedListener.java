package tv.danmaku.ijk.media.player.inter;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Called once the source is ready, so playback can begin after this.
 */
public interface OnPreparedListener {
    /**
     * Called when the media file is ready for playback.
     *
     * @param mp the player that is ready for playback
     */
    void onPrepared(IMediaPlayer mp);
}
