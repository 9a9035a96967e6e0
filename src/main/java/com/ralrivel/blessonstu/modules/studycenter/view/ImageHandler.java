/*
 * Drives a timed carousel for UserTopicInfoActivity. It posts MSG_UPDATE_IMAGE to itself every
 * MSG_DELAY milliseconds and advances currentItem, wrapping it once it reaches size.
 * MSG_KEEP_SILENT pauses simply by not reposting, because any pending update has just been
 * removed. MSG_BREAK_SILENT restarts the cycle. The activity is held weakly, and messages that
 * arrive after it has been collected are dropped.
 */
package com.ralrivel.blessonstu.modules.studycenter.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

import net.ralrivel.aedu.manager.AeduActivityManager;

public class ImageHandler extends Handler {

    /**
     * 请求更新显示的View。
     */
    protected static final int MSG_UPDATE_IMAGE  = 1;
    /**
     * 请求暂停轮播。
     */
    protected static final int MSG_KEEP_SILENT   = 2;
    /**
     * 请求恢复轮播。
     */
    protected static final int MSG_BREAK_SILENT  = 3;
    /**
     * 记录当前的页号。
     */
    private int currentItem = 0;

    /**
     * 消息延迟5秒截止，5秒内如果又有新的消息加入，则会重新计算延迟时间
     */
    protected static final long MSG_DELAY = 5000;   // 5秒后刷新一次

    private WeakReference<UserTopicInfoActivity> weakReference;
    /**
     * Page count. With size 3, successive updates leave currentItem at 1, 2, 3; the fourth update
     * resets it to 0 and then increments it to 1.
     */
    private int size;

    protected ImageHandler(WeakReference<UserTopicInfoActivity> wk, int size) {
        weakReference = wk;
        this.size = size;
    }

    @Override
    public void handleMessage(Message msg){
        super.handleMessage(msg);
        UserTopicInfoActivity activity = weakReference.get();
        if (activity == null){
            //Activity已经回收，无需再处理UI了
            return ;
        }
        //清除已有的延时消息，注意是清除此Looper所辖的MessageQueue中符合条件的消息，并非清除所有消息和回调
        if (hasMessages(MSG_UPDATE_IMAGE)){
            // Removing pending updates first keeps at most one MSG_UPDATE_IMAGE queued, so each
            // incoming message restarts the five-second wait.
            removeMessages(MSG_UPDATE_IMAGE);
        }
        switch (msg.what) {
            case MSG_UPDATE_IMAGE:
                if (currentItem == size) {
                    currentItem = 0;
                }
                //准备下次播放
                Activity topActivity = AeduActivityManager.getInstance().getCurrentActivity();
                // Reschedules only while UserTopicInfoActivity is the current activity. Otherwise
                // the loop stops without advancing until MSG_BREAK_SILENT restarts it.
                if (topActivity instanceof UserTopicInfoActivity) {
                    sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                    currentItem ++;
                }
                break;
            case MSG_KEEP_SILENT:
                //只要不发送消息就暂停了
                break;
            case MSG_BREAK_SILENT:
                sendEmptyMessageDelayed(MSG_UPDATE_IMAGE, MSG_DELAY);
                break;
            default:
                break;
        }
    }
}
