package tv.danmaku.ijk.media.player.inter;

/**
 * 网络改变监听事件
 */

public interface NetworkNotifyListener {

    /**
     * 无网络
     */
    void nothingConnected();

    /**
     * wifi
     */
    void wifiConnected();

    /**
     * 移动网络
     */
    void mobileConnected();

}
