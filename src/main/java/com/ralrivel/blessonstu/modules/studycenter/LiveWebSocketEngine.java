/*
 * Keeps one shared WebSocket connection to the live message server and wraps every frame in
 * Base64. start stores the context and reads the server URL from resources but does not connect;
 * resume opens the connection, and stop closes it and drops the client so the next resume builds a
 * new one. Incoming frames are decoded to UTF-8 text and passed to the single registered callback,
 * while opening the socket starts LiveHeartbeatService and a close or error stops it. Outgoing
 * messages are wrapped in an action/data JSON envelope, encoded, and sent only while the socket is
 * open.
 */
package com.ralrivel.blessonstu.modules.studycenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ralrivel.blessonstu.R;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.java_websocket.util.Base64;

public class LiveWebSocketEngine {

    /**
     * Lazily created singleton; start, resume, stop and the send methods all act on this one
     * instance.
     */
    private static LiveWebSocketEngine liveWebSocketEngine;

    /**
     * Only one listener at a time; setting a new one replaces the old, and events that arrive
     * while it is null are still logged and still start or stop the heartbeat service.
     */
    private ILiveWebSocketEngineCallback mLiveWebSocketEngineCallback;

    /**
     * websocket地址（设置 live_message_server_url）
     */
    private String webSocketUrl;

    /**
     * Null before start and after stop; resume treats null as the cue to build and connect a new
     * client.
     */
    private LiveWebSocketClient mWebSocketClient;

    /**
     * Saved by start and used by the client callbacks to start and stop the heartbeat service, so
     * start must run before any connection opens.
     */
    private Context context;

    public static LiveWebSocketEngine getInstance() {
        if (liveWebSocketEngine == null) {
            liveWebSocketEngine = new LiveWebSocketEngine();
        }
        return liveWebSocketEngine;
    }

    /**
     * Must be called before resume, since resume builds its URI from the URL stored here; an
     * existing client is kept, and a malformed URL is logged and leaves the client null.
     */
    public void start(Context context) {
        this.context = context;
        webSocketUrl = context.getString(R.string.live_message_server_url);
        try {
            if (mWebSocketClient == null) {
                mWebSocketClient = new LiveWebSocketClient(new URI(webSocketUrl));
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    public void resume() {
        mLiveWsEngineState = LiveWsEngineState.RUNNING;
        // A client that exists but is neither open nor connecting has already closed, so a fresh
        // client is built rather than reused, as Java-WebSocket allows connect only once per
        // client.
        if (mWebSocketClient != null && !mWebSocketClient.isOpen() && !mWebSocketClient.isConnecting()) {
            try {
                mWebSocketClient = new LiveWebSocketClient(new URI(webSocketUrl));
                mWebSocketClient.connect();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (mWebSocketClient == null) {
            try {
                mWebSocketClient = new LiveWebSocketClient(new URI(webSocketUrl));
                mWebSocketClient.connect();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

        }
    }

    public void stop() {
        mLiveWsEngineState = LiveWsEngineState.STOP;
        // close is called only on a live or pending socket, and the reference is cleared either
        // way so a later resume takes the null branch.
        if (mWebSocketClient != null && (mWebSocketClient.isOpen() || mWebSocketClient.isConnecting())) {
            mWebSocketClient.close();
        }
        mWebSocketClient = null;
    }

    /**
     * NOT_START until the first resume, then RUNNING or STOP as resume and stop are called; it
     * does not track whether the socket is actually open.
     */
    private LiveWsEngineState mLiveWsEngineState = LiveWsEngineState.NOT_START;
    private String TAG = LiveWebSocketEngine.class.getSimpleName();

    public LiveWsEngineState getState() {
        return mLiveWsEngineState;
    }

    public enum LiveWsEngineState {
        NOT_START,
        RUNNING,
        STOP,
    }

    class LiveWebSocketClient extends WebSocketClient {
        public LiveWebSocketClient(URI serverUri) {
            super(serverUri);
        }

        @Override
        public void onOpen(ServerHandshake handshakedata) {
            Log.d(TAG, "onOpen()");
            if (mLiveWebSocketEngineCallback != null) {
                mLiveWebSocketEngineCallback.onOpen(handshakedata);
            }
            // 启动心跳保持服务
            Intent intent = new Intent(context, LiveHeartbeatService.class);
            context.startService(intent);
        }

        @Override
        public void onMessage(String message) {
            // Each frame is Base64 text; a frame that fails to decode is logged and dropped
            // without calling the callback.
            try {
                String data = new String(Base64.decode(message), "UTF-8");
                Log.d(TAG, "onMessage()===" + data);
                if (mLiveWebSocketEngineCallback != null) {
                    mLiveWebSocketEngineCallback.onMessage(data);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            Log.d("GSLiveActivity", "onClose()");
            if (mLiveWebSocketEngineCallback != null) {
                mLiveWebSocketEngineCallback.onClose(code, reason, remote);
            }
            // 关闭心跳保持服务
            Intent intent = new Intent(context, LiveHeartbeatService.class);
            context.stopService(intent);
        }

        @Override
        public void onError(Exception ex) {
            Log.d("GSLiveActivity", "onError()");
            // 关闭心跳保持服务
            Intent intent = new Intent(context, LiveHeartbeatService.class);
            context.stopService(intent);

            if (mLiveWebSocketEngineCallback != null) {
                mLiveWebSocketEngineCallback.onError(ex);
            }
        }
    }

    /**
     * 向目标人发送消息
     */
    public void sendToTarget(String action, Object data, String toUserId) {
        JSONObject message = new JSONObject();
        message.put("action", action);
        message.put("toUserId", toUserId);
        message.put("data", data);
        sendCommonMessage(message);
    }

    public void sendCommonMessage(Object data) {
        sendMsg("commonMessage", data);
    }


    public void sendMsg(String action, Object data) {
        // Envelope example: sendToTarget("x", d, "u1") arrives here as action commonMessage with
        // data {action:x, toUserId:u1, data:d}, so the target's own action sits one level down.
        String json = "{\"action\":\"" + action + "\", \"data\":" + JSON.toJSONString(data) + "}";
        sendMsg(json);
    }

    /**
     * Messages sent while the client is null or not open are silently discarded, with no queue or
     * retry.
     */
    public void sendMsg(String data) {
        Log.i(TAG, "sendMsg() === " + data);
        String encodeStr = null;
        try {
            encodeStr = Base64.encodeBytes(data.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        if (mWebSocketClient != null && mWebSocketClient.isOpen()) {
            mWebSocketClient.send(encodeStr);
        }
    }

    public ILiveWebSocketEngineCallback getLiveWebSocketEngineCallback() {
        return mLiveWebSocketEngineCallback;
    }

    public void setLiveWebSocketEngineCallback(ILiveWebSocketEngineCallback mLiveWebSocketEngineCallback) {
        this.mLiveWebSocketEngineCallback = mLiveWebSocketEngineCallback;
    }

    /**
     * Called from the client's callbacks, which Java-WebSocket runs on its own connection thread,
     * so any UI work must be posted to the main thread.
     */
    public interface ILiveWebSocketEngineCallback {
        //实时群房间内容 相关
        void onOpen(ServerHandshake handshakedata);

        void onMessage(String message);

        void onError(Exception ex);

        void onClose(int code, String reason, boolean remote);

    }


}
