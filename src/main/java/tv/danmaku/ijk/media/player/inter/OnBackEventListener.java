/*
 * Single-method callback interface; implementers decide what happens when the activity finishes.
 */
package tv.danmaku.ijk.media.player.inter;

/**
 * Activity控制
 */

public interface OnBackEventListener {
    void onActivityFinish();
}
