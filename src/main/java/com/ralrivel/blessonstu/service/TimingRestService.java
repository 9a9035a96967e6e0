/*
 * Schedules a repeating wake-up alarm that broadcasts to TimingRestReceiver every N minutes, where
 * N is the start intent's "minute" extra. A new start replaces the earlier alarm, and destroying
 * the service cancels it.
 */
package com.ralrivel.blessonstu.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.ralrivel.blessonstu.common.Consts;
import com.ralrivel.blessonstu.receiver.TimingRestReceiver;

/**
 * 定时休息
 */

public class TimingRestService extends Service {
    
    @Override
    public void onCreate() {
        super.onCreate();
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A missing extra reads as 0, which makes both the first delay and the repeat interval
        // zero.
        openTimingRest(intent.getIntExtra("minute", 0));
        return Service.START_REDELIVER_INTENT;
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        throw null;
    }
    
    @Override
    public void onDestroy() {
        closeTimingRest();
        super.onDestroy();
    }
    
    private void openTimingRest(int minute) {
        // Cancels the alarm from any earlier start first, so only one repeating alarm exists at a
        // time.
        closeTimingRest();
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // The same value is the delay from now and the repeat interval; with minute 20, the first
        // broadcast and every later one come 20 * Consts.MINUTE apart.
        long minuteMillis = minute * Consts.MINUTE;
        long triggerAtTime = SystemClock.elapsedRealtime() + minuteMillis;
        Intent i = new Intent(this, TimingRestReceiver.class);
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 0);
        // ELAPSED_REALTIME_WAKEUP counts time since boot, including deep sleep, and wakes the
        // device when the alarm fires.
        manager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAtTime, minuteMillis, pi);
    }
    
    private void closeTimingRest() {
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        Intent i = new Intent(this, TimingRestReceiver.class);
        // This is an equal intent with the same request code 0, so it matches the PendingIntent
        // from openTimingRest, and cancel finds that alarm.
        PendingIntent pi = PendingIntent.getBroadcast(this, 0, i, 0);
        manager.cancel(pi);
    }
}
