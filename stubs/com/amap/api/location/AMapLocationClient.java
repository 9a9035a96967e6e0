// Stand-in for the AMap location SDK: asks the platform's LocationManager for its last known fix
// (a location device can't be had here) and hands each fix it finds to the listener on the main
// thread. No fix, no call. There is no AMap geocoding server, so a fix carries no area code.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private boolean started;

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        started = true;
        // posted, as the SDK reports asynchronously: a listener set right after start still hears
        main.post(new Runnable() {
            @Override
            public void run() {
                Location fix = lastFix();
                if (started && listener != null && fix != null) {
                    listener.onLocationChanged(new AMapLocation(fix));
                    if (option.isOnceLocation()) {
                        started = false;
                    }
                }
            }
        });
    }

    public void stopLocation() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public void onDestroy() {
        started = false;
        listener = null;
    }

    private Location lastFix() {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return null;
        }
        Location best = null;
        try {
            for (String provider : lm.getProviders(true)) {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) {
                    best = l;
                }
            }
        } catch (SecurityException e) {
            return null; // no location permission: no fix
        }
        return best;
    }
}
