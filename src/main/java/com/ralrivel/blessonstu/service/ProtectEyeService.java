/*
 * Keeps an eye-protection overlay alive as a started service. onCreate initialises the singleton
 * ProtectEyeWindowManager with this service, each start command calls add on it, and onDestroy
 * calls remove before the superclass teardown. START_REDELIVER_INTENT asks the system to restart a
 * killed service with its last intent, which runs add again.
 */
package com.ralrivel.blessonstu.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.ralrivel.blessonstu.modules.mine.manager.ProtectEyeWindowManager;

/**
 * 护眼模式
 */

public class ProtectEyeService extends Service {
    
    private static final String TAG = ProtectEyeService.class.getSimpleName();
    
    @Override
    public void onCreate() {
        super.onCreate();
        // init runs once per service instance and must come before any add or remove call that
        // uses the manager.
        ProtectEyeWindowManager.getInstance().init(this);
    }
    
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand()");
        openProtectEyeMode();
        return Service.START_REDELIVER_INTENT;
    }
    
    @Override
    public IBinder onBind(Intent intent) {
        throw null;
    }
    
    @Override
    public void onDestroy() {
        closeProtectEyeMode();
        super.onDestroy();
    }
    
    private void openProtectEyeMode() {
        ProtectEyeWindowManager.getInstance().add();
    }
    
    private void closeProtectEyeMode() {
        ProtectEyeWindowManager.getInstance().remove();
    }
}
