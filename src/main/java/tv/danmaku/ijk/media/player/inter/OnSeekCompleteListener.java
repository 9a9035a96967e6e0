package tv.danmaku.ijk.media.player.inter;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Called when a seek finishes; the position may differ from the requested one.
 */
public interface OnSeekCompleteListener {
    /**
     * Called to indicate the completion of a seek operation.
     *
     * @param mp the IMediaPlayer that issued the seek operation
     */
    void onSeekComplete(IMediaPlayer mp);
}
