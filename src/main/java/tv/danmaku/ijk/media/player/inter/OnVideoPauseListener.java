/*
 * Single-method callback interface with no arguments, for reporting that video playback paused.
 */
package tv.danmaku.ijk.media.player.inter;

public interface OnVideoPauseListener {
    void onVideoPause();
}
