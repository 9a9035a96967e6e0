/*
 * Single-method callback interface with no arguments, for reporting that video playback started.
 */
package tv.danmaku.ijk.media.player.inter;

public interface OnVideoStartListener {
    void onVideoStart();
}
