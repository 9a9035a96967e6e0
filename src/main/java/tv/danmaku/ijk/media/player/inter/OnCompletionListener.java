package tv.danmaku.ijk.media.player.inter;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Receives end-of-source notification once playback reaches the end of the media.
 */
public interface OnCompletionListener {
    /**
     * Called when the end of a media source has been reached during playback.
     *
     * @param mp
     *            The IMediaPlayer that reached the end of the file
     */
    void onCompletion(IMediaPlayer mp);
}
