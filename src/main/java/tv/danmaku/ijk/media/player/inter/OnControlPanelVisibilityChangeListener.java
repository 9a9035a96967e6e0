package tv.danmaku.ijk.media.player.inter;

/**
 * 操作面板
 */

public interface OnControlPanelVisibilityChangeListener {
    /**
     * 操作面板是否可见
     * @param isVisible 是否可见
     */
    void change(boolean isVisible);
}
