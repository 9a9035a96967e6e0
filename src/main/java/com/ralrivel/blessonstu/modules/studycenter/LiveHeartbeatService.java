package com.ralrivel.blessonstu.modules.studycenter;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

/**
 * 心跳保持服务
 * Started by LiveWebSocketEngine when the live web socket opens and stopped when it closes or
 * fails. While it runs it sends a heartbeat over the socket every HEARTBEAT_INTERVAL ms, so the
 * server keeps the student in the live room.
 */
public class LiveHeartbeatService extends Service {

    private static final String TAG = "LiveHeartbeatService";
    private static final long HEARTBEAT_INTERVAL = 30 * 1000;

    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final Runnable mHeartbeatRunnable = new Runnable() {
        @Override
        public void run() {
            LiveWebSocketEngine engine = LiveWebSocketEngine.getInstance();
            // Only a running engine is kept alive; after stop() the beats end by themselves.
            if (engine.getState() == LiveWebSocketEngine.LiveWsEngineState.RUNNING) {
                engine.sendMsg("heartbeat", System.currentTimeMillis());
                mHandler.postDelayed(this, HEARTBEAT_INTERVAL);
            } else {
                stopSelf();
            }
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand()");
        // A second start (the socket reopened) restarts the beat instead of adding another loop.
        mHandler.removeCallbacks(mHeartbeatRunnable);
        mHandler.postDelayed(mHeartbeatRunnable, HEARTBEAT_INTERVAL);
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mHeartbeatRunnable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
