/*
 * Hosts the statistics SDK inside a service and exposes it to callers in other processes through a
 * binder interface. The first bind builds one stub from the intent's extras. The stub's
 * constructor queues creation of the SDK instance on a single worker thread. Each write-style call
 * is queued on that same thread, so it runs after creation and in the order it arrived. Getters
 * answer at once on the calling binder thread and return null until creation ends. Destroying the
 * service shuts the worker down.
 */
package com.meizu.statsapp.v3;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.meizu.statsapp.v3.lib.plugin.sdk.SDKInstanceImpl;
import com.meizu.statsapp.v3.utils.log.Logger;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/**
 * 多进程 Service
 */
public class USPMultiProcessService extends Service {
    /**
     * Shared with the inner stub, whose worker and binder methods log under the same tag.
     */
    private String TAG = USPMultiProcessService.class.getSimpleName();
    /**
     * Declared as IInterface, so onDestroy casts it back to reach the stub's executor. Both reads
     * and writes of it sit inside the class-level lock.
     */
    private IInterface sDKInstanceInterfaceStub;

    /**
     * Builds the stub lazily under a class-wide lock, so concurrent binds produce one stub. Only
     * the first binding intent's extras are used. A later bind with different pkgType, pkgKey or
     * initconfig extras still gets the existing stub.
     */
    @Override
    public IBinder onBind(Intent intent) {
        Logger.d(TAG, "onBind intent: " + intent);
        synchronized (USPMultiProcessService.class) {
            if (sDKInstanceInterfaceStub == null) {
                // A missing extra yields 0 here. A missing pkgKey or initconfig extra yields null,
                // which is passed on unchecked.
                int pkgType = intent.getIntExtra("pkgType", 0);
                String pkgKey = intent.getStringExtra("pkgKey");
                InitConfig initConfig = intent.getParcelableExtra("initconfig");
                sDKInstanceInterfaceStub = new SDKInstanceInterfaceStub(pkgType, pkgKey, initConfig);
            }
        }
        // Non-null at this point, because the block above either found a stub or just assigned
        // one.
        IBinder binder = sDKInstanceInterfaceStub.asBinder();
        Logger.d(TAG, "onBind return binder: " + binder);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Logger.d(TAG, "onCreate");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "onStartCommand intent: " + intent);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Shutting down lets tasks already queued, including pending events, still run. The executor
     * takes no new tasks after this, and submitting one would be rejected.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d(TAG, "onDestroy");
        synchronized (USPMultiProcessService.class) {
            if (sDKInstanceInterfaceStub != null) {
                ((SDKInstanceInterfaceStub) sDKInstanceInterfaceStub).executorService.shutdown();
            }
        }
    }

    /**
     * 多进程 SDKInstanceInterface
     */
    class SDKInstanceInterfaceStub extends ISDKInstanceInterfaces.Stub {

        /**
         * Volatile so binder threads see the reference once the worker assigns it. If the
         * SDKInstanceImpl constructor throws, it stays null, and every later task and getter
         * quietly does nothing.
         */
        private volatile SDKInstanceReflector sdkInstanceReflector;

        private int pkgType;
        private String pkgKey;
        private InitConfig initConfig;

        /**
         * Owned by the stub and shut down by the enclosing service's onDestroy.
         */
        private ScheduledExecutorService executorService;

        /**
         * Stores the config and returns at once. The slow SDK construction is handed to the
         * worker, so onBind does not block on it.
         */
        SDKInstanceInterfaceStub(int pkgType, String pkgKey, InitConfig initConfig) {
            this.pkgType = pkgType;
            this.pkgKey = pkgKey;
            this.initConfig = initConfig;
            // One thread runs tasks in submission order. Because creation is queued first, every
            // later queued call sees the reflector already set, unless creation failed.
            executorService = Executors.newScheduledThreadPool(1);
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Both timings are measured from this start. The second log shows how long
                    // SDKInstanceImpl construction and wrapping took.
                    long start = System.currentTimeMillis();
                    Logger.d(TAG, "##### sdkInstanceImpl 1, " + (System.currentTimeMillis() - start));
                    // The field is written on the worker thread and read without locking by the
                    // getters on binder threads, so those getters see null until the write.
                    sdkInstanceReflector = new SDKInstanceReflector(new SDKInstanceImpl(USPMultiProcessService.this, pkgType, pkgKey, initConfig));
                    Logger.d(TAG, "##### sdkInstanceImpl 2, " + (System.currentTimeMillis() - start));
                }
            });
        }

        /**
         * These deprecated members no longer affect the SDK. The getters return fixed values and
         * the setters ignore their argument.
         */
        @Override
        @Deprecated
        public boolean isActive() throws RemoteException {
            return true;
        }

        @Override
        @Deprecated
        public void setActive(boolean isActive) throws RemoteException {

        }

        @Override
        @Deprecated
        public boolean isDebug() throws RemoteException {
            return false;
        }

        @Override
        @Deprecated
        public void setDebug(boolean isDebug) throws RemoteException {

        }

        @Override
        @Deprecated
        public void setBulkLimit(int bulkSize) throws RemoteException {

        }

        /**
         * All event and log methods below follow this pattern. The arguments are captured as
         * finals and queued, so the binder call returns before the SDK processes the event.
         */
        @Override
        public void onEvent(final String eventId, final String label, final Map attributes) throws RemoteException {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    // Skips the call when construction left the reflector null, and the event is
                    // dropped instead of raising an error.
                    if (sdkInstanceReflector != null) {
                        sdkInstanceReflector.onEvent(eventId, label, attributes);
                    }
                }
            });
        }

        @Override
        public void onEventRealtime(final String eventId, final String label, final Map attributes) throws RemoteException {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    if (sdkInstanceReflector != null) {
                        sdkInstanceReflector.onEventRealtime(eventId, label, attributes);
                    }
                }
            });
        }

        @Override
        public void onEventNeartime(final String eventId, final String label, final Map attributes) throws RemoteException {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    if (sdkInstanceReflector != null) {
                        sdkInstanceReflector.onEventNeartime(eventId, label, attributes);
                    }
                }
            });
        }

        /**
         * The Lib variants also forward the library package name unchanged alongside the event
         * data.
         */
        @Override
        public void onEventLib(final String eventId, final String label, final Map attributes, final String libPackageName) throws RemoteException {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    if (sdkInstanceReflector != null) {
                        sdkInstanceReflector.onEventLib(eventId, label, attributes, libPackageName);
                    }
                }
            });
        }

        @Override
        public void onEventRealtimeLib(final String eventId, final String label, final Map attributes, final String libPackageName) throws RemoteException {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    if (sdkInstanceReflector != null) {
                        sdkInstanceReflector.onEventRealtimeLib(eventId, label, attributes, libPackageName);
                    }
                }
            });
        }

        @Override
        public void onLog(final String msg, final Map attributes) throws RemoteException {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    if (sdkInstanceReflector != null) {
                        sdkInstanceReflector.onLog(msg, attributes);
                    }
                }
            });
        }

        @Override
        public void onLogRealtime(final String msg, final Map attributes) throws RemoteException {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    if (sdkInstanceReflector != null) {
                        sdkInstanceReflector.onLogRealtime(msg, attributes);
                    }
                }
            });
        }

        /**
         * The three longs are forwarded as given, with no check that the end is after the start or
         * that the duration matches.
         */
        @Override
        public void onBackgroundUse(final long start_time, final long end_time, final long duration) throws RemoteException {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    if (sdkInstanceReflector != null) {
                        sdkInstanceReflector.onBackgroundUse(start_time, end_time, duration);
                    }
                }
            });
        }

        @Override
        public void onPageStart(final String pageId) throws RemoteException {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    if (sdkInstanceReflector != null) {
                        sdkInstanceReflector.onPageStart(pageId);
                    }
                }
            });
        }

        @Override
        public void onPageStop(final String pageId) throws RemoteException {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    if (sdkInstanceReflector != null) {
                        sdkInstanceReflector.onPageStop(pageId);
                    }
                }
            });
        }

        /**
         * Queued like the events. A getSource call that arrives right after it can still return
         * the old value if this task has not run yet.
         */
        @Override
        public void setSource(final String source) throws RemoteException {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    if (sdkInstanceReflector != null) {
                        sdkInstanceReflector.setSource(source);
                    }
                }
            });
        }

        /**
         * Runs on the binder thread and skips the queue. For example, setSource("a") followed at
         * once by getSource() may return the previous source, or null during startup.
         */
        @Override
        public String getSource() throws RemoteException {
            return sdkInstanceReflector != null ? sdkInstanceReflector.getSource() : null;
        }

        @Override
        public void setAttributes(final Map attributes) throws RemoteException {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    if (sdkInstanceReflector != null) {
                        sdkInstanceReflector.setAttributes(attributes);
                    }
                }
            });
        }

        /**
         * Like getSource, these identity getters read the reflector directly and return null until
         * the worker has finished creating the SDK instance.
         */
        @Override
        public String getSessionId() throws RemoteException {
            return sdkInstanceReflector != null ? sdkInstanceReflector.getSessionId() : null;
        }

        @Override
        public String getUMID() throws RemoteException {
            return sdkInstanceReflector != null ? sdkInstanceReflector.getUMID() : null;
        }

        @Override
        public String getFlymeUID() throws RemoteException {
            return sdkInstanceReflector != null ? sdkInstanceReflector.getFlymeUID() : null;
        }

        @Override
        public void onForeground() throws RemoteException {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    if (sdkInstanceReflector != null) {
                        sdkInstanceReflector.onForeground();
                    }
                }
            });
        }

        /**
         * Lifecycle signals share the single queue with events, so an event sent before
         * onBackground is processed before it.
         */
        @Override
        public void onBackground() throws RemoteException {
            executorService.execute(new Runnable() {
                @Override
                public void run() {
                    if (sdkInstanceReflector != null) {
                        sdkInstanceReflector.onBackground();
                    }
                }
            });
        }

        /**
         * Reads a constant and does not depend on the reflector, so it gives a value even before
         * initialization finishes.
         */
        @Override
        public String getSdkVersion() throws RemoteException {
            return SdkVer.verName;
        }

        /**
         * Accepts the call and does no work.
         */
        @Override
        public void checkPluginUpdate() throws RemoteException {
        }
    }
}
