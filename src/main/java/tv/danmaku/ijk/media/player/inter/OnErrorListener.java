package tv.danmaku.ijk.media.player.inter;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Returning true marks the error handled; what and extra codes are implementation dependent and
 * carry no fixed meaning here.
 */
public interface OnErrorListener {
    /**
     * Called to indicate an error.
     *
     * @param mp
     *            the IMediaPlayer the error pertains to
     * @param what
     *            the type of error that has occurred
     * @param extra
     *            an extra code, specific to the error. Typically implementation dependent.
     * @return True if the method handled the error, false if it didn't.
     */
    boolean onError(IMediaPlayer mp, int what, int extra);
}
