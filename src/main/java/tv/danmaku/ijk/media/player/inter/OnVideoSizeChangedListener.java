package tv.danmaku.ijk.media.player.inter;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Display aspect needs the sample ratio as well: width 720, sarNum 4, sarDen 3 gives an effective
 * width of 960.
 */
public interface OnVideoSizeChangedListener {
    /**
     * Called to indicate the video size
     *
     * @param mp        the IMediaPlayer associated with this callback
     * @param width     the width of the video
     * @param height    the height of the video
     * @param sarNum    video sample aspect ratio numerator
     * @param sarDen    video sample aspect ratio denominator
     */
    void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen);
}
