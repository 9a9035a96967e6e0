/*
 * Stands in for the live message server (the string resource live_message_server_url, which points
 * at 127.0.0.1): a WebSocket relay on Java-WebSocket's server. Each text frame is a Base64 JSON
 * message, as LiveWebSocketEngine sends them. "configUserinfo" names the connection's user (its
 * "id"; roleType 2 is a teacher); a "commonMessage" goes to the user its data.toUserId names, or to
 * every teacher for "ALL_TEACHER"; a heartbeat keeps the connection and goes nowhere.
 */
package livemsg;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;
import org.java_websocket.util.Base64;

public class LiveMessageRelay extends WebSocketServer {

    public static final String ALL_TEACHER = "ALL_TEACHER";
    private static final int TEACHER = 2;

    /** The configured user of each open connection. */
    private final Map<WebSocket, JsonObject> users = new ConcurrentHashMap<>();
    private final CountDownLatch listening = new CountDownLatch(1);

    public LiveMessageRelay(int port) {
        super(new InetSocketAddress("127.0.0.1", port));
        setReuseAddr(true);
    }

    /** Starts the relay and waits until it listens. */
    public static LiveMessageRelay start(int port) throws InterruptedException {
        LiveMessageRelay relay = new LiveMessageRelay(port);
        relay.start();
        relay.listening.await(5, TimeUnit.SECONDS);
        return relay;
    }

    /** Whether the user's connection is open and configured. */
    public boolean isOnline(String userId) {
        for (JsonObject user : users.values()) {
            if (userId.equals(user.get("id").getAsString())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        listening.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        JsonObject message;
        try {
            message = new Gson().fromJson(new String(Base64.decode(text), StandardCharsets.UTF_8), JsonObject.class);
        } catch (Exception e) {
            return;
        }
        String action = message.get("action").getAsString();
        if ("configUserinfo".equals(action)) {
            users.put(conn, message.getAsJsonObject("data"));
        } else if ("commonMessage".equals(action)) {
            String to = message.getAsJsonObject("data").get("toUserId").getAsString();
            users.forEach((target, user) -> {
                boolean teacher = user.has("roleType") && user.get("roleType").getAsInt() == TEACHER;
                if (target != conn && target.isOpen()
                        && (ALL_TEACHER.equals(to) ? teacher : to.equals(user.get("id").getAsString()))) {
                    target.send(text);
                }
            });
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }
}
