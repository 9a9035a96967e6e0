/*
 * Binder-side implementation of IVccOfflineStatsInterface that hands each call to one
 * RemoteEmitterWorker. That worker is built with a single thread, so adds, flushes and config
 * updates run one at a time in the order they arrive, and each of these binder methods returns as
 * soon as its task is queued. emitterGetUmid, emitterUpdateEventSource and setCallback instead do
 * their work on the calling thread.
 */
package com.meizu.statsapp.v3.lib.plugin.vccoffline;

import android.content.Context;
import android.os.RemoteException;

import com.meizu.statsapp.v3.lib.plugin.IVccOfflineStatsCallback;
import com.meizu.statsapp.v3.lib.plugin.IVccOfflineStatsInterface;
import com.meizu.statsapp.v3.lib.plugin.emitter.EmitterConfig;
import com.meizu.statsapp.v3.lib.plugin.net.NetResponse;
import com.meizu.statsapp.v3.lib.plugin.payload.TrackerPayload;
import com.meizu.statsapp.v3.lib.plugin.utils.log.Logger;

import java.util.List;
import java.util.Map;

public class RemoteServiceStub extends IVccOfflineStatsInterface.Stub {
  private static final String TAG = RemoteServiceStub.class.getSimpleName();
  private Context context;
  private RemoteEmitterWorker emitterWorker;

  public RemoteServiceStub(Context context) {
    Logger.d(TAG, "##### RemoteServiceStub 1");
    // Fails fast on null; only the application context is kept and passed to the worker.
    if (context == null) {
      throw new IllegalArgumentException("The context is null.");
    }
    this.context = context.getApplicationContext();
    // The 1 here is what makes the worker's queued tasks run one after another.
    emitterWorker = new RemoteEmitterWorker(this.context, 1);
    Logger.d(TAG, "##### RemoteServiceStub 2");
  }

  @Override
  @Deprecated
  public void emitterInit(String pkg, EmitterConfig config) throws RemoteException {
    Logger.d(TAG, "actually call emitterUpdateConfig packageName:" + pkg + ", config:" + config);
    // Behaves exactly like emitterUpdateConfig.
    emitterWorker.updateConfig(pkg, config);
  }

  @Override
  public void emitterAddEvent(String pkg, long id, TrackerPayload payload) throws RemoteException {
    Logger.d(TAG, "emitterAddEvent packageName:" + pkg + ", id:" + id);
    emitterWorker.add(pkg, id, payload);
  }

  @Override
  public void emitterAddEventRealtime(String pkg, long id, TrackerPayload payload) throws RemoteException {
    Logger.d(TAG, "emitterAddEventRealtime packageName:" + pkg + ", id:" + id);
    emitterWorker.addRealtime(pkg, id, payload);
  }

  @Override
  public void emitterBulkAddEvents(String pkg, List ids, List payloads) throws RemoteException {
    Logger.d(TAG, "emitterBulkAddEvents packageName:" + pkg + "ids:" + ids);
    // The raw lists are passed unchecked into bulkAdd, which is typed for Long ids and
    // TrackerPayload payloads.
    emitterWorker.bulkAdd(pkg, ids, payloads);
  }

  @Override
  public void emitterFlush(String pkg) throws RemoteException {
    Logger.d(TAG, "emitterFlush packageName:" + pkg);
    emitterWorker.flush(pkg);
  }

  @Override
  public void emitterUpdateConfig(String pkg, EmitterConfig config) throws RemoteException {
    Logger.d(TAG, "emitterUpdateConfig packageName:" + pkg + ", config:" + config);
    emitterWorker.updateConfig(pkg, config);
  }

  @Override
  public String emitterGetUmid(String pkg) throws RemoteException {
    Logger.d(TAG, "emitterGetUmid packageName:" + pkg);
    // The pkg argument is forwarded but does not change the result.
    return emitterWorker.getUmid(pkg);
  }


  @Override
  public void emitterUpdateEventSource(String sessionId, String eventSource) throws RemoteException {
    Logger.d(TAG, "emitterUpdateEventSource sessionId:" + sessionId + ", eventSource:" + eventSource);
    // The store's boolean result is dropped, so the client gets no sign of success or failure.
    emitterWorker.updateEventSource(sessionId, eventSource);
  }

  @Override
  @Deprecated
  public NetResponse netRequest(String url, Map headers, String content) throws RemoteException {
    Logger.d(TAG, "### deprecated netRequest url:" + url + ", headers:" + headers + ", content:" + content);
    // Always returns null without making any request.
    return null;
  }

  @Override
  public void setCallback(String pkg, IVccOfflineStatsCallback callback) {
    // Replaces any earlier callback registered for pkg.
    emitterWorker.setCallback(pkg, callback);
  }
}
