package com.meizu.statsapp.v3.lib.plugin.vccoffline;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hosts the offline stats service: apps bind it (see RemoteServiceRequester) to hand over their
 * events, which it keeps and sends.
 */
public class VccOfflineStatsService extends Service {

    private RemoteServiceStub stub;

    @Override
    public synchronized IBinder onBind(Intent intent) {
        if (stub == null) {
            stub = new RemoteServiceStub(this);
        }
        return stub;
    }
}
