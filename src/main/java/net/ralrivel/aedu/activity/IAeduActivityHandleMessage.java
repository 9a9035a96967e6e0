/*
 * Callback that receives a message together with the activity it is delivered to.
 */
package net.ralrivel.aedu.activity;

import android.app.Activity;
import android.os.Message;

/**
 * AeduActivityHandler收到消息后的回调，activity为仍然存活的宿主
 */
public interface IAeduActivityHandleMessage {

    void handleMessage(Message msg, Activity activity);
}
