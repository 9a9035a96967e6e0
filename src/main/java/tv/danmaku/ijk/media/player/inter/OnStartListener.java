package tv.danmaku.ijk.media.player.inter;

/**
 * 开始播放监听事件
 */

public interface OnStartListener {
    /**
     * 检查是否允许播放
     */
    void checkPlayIsPermit();
}
