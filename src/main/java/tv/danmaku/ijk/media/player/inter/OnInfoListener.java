package tv.danmaku.ijk.media.player.inter;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Receives info or warning events; returning true marks them handled, and extra is implementation
 * dependent.
 */
public interface OnInfoListener {
    /**
     * Called to indicate an info or a warning.
     *
     * @param mp the IMediaPlayer the info pertains to
     * @param what the type of info or warning
     * @param extra an extra code, specific to the info. Typically implementation dependent.
     * @return True if the method handled the info, false if it didn't.
     */
    boolean onInfo(IMediaPlayer mp, int what, int extra);
}
