/*
 * Single-method callback interface that passes implementers a buffer length as a long.
 */
package tv.danmaku.ijk.media.player.inter;

/**
 * 缓冲区空间
 */

public interface OnBufferLengthListener {

    void onBufferLength(long bufferLength);
}
