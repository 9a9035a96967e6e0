/*
 * Stands in for the stats server (com.meizu.statsapp.v3's UxipConstants.SERVER): a plain JDK HTTP
 * server on 127.0.0.1 that keeps what it accepts in memory. It gives each device a UMID, and takes
 * posted event batches (gzipped JSON in a multipart file part, its MD5 in the query): it answers
 * {"code":200} when the data is whole and readable, {"code":415} when it is not.
 */
package statsserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.GZIPInputStream;

public class StatsServerStandIn {

    private final HttpServer server;
    private final Map<String, List<JSONObject>> events = new HashMap<>();
    private final Map<String, String> umids = new HashMap<>();

    public static StatsServerStandIn start(int port) throws IOException {
        return new StatsServerStandIn(port);
    }

    private StatsServerStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/uxip/v3/umid", exchange -> answer(exchange, () -> umid(part(exchange))));
        server.createContext("/uxip/v3/upload/", exchange -> answer(exchange, () -> upload(exchange)));
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /** @return the events accepted for the app key, in the order they came */
    public synchronized List<JSONObject> events(String pkgKey) {
        List<JSONObject> list = events.get(pkgKey);
        return list != null ? new ArrayList<>(list) : new ArrayList<JSONObject>();
    }

    private synchronized JSONObject umid(byte[] body) throws JSONException {
        String deviceId = new JSONObject(new String(body, StandardCharsets.UTF_8)).optString("deviceId", "");
        if (deviceId.isEmpty()) {
            return new JSONObject().put("code", 400).put("message", "no deviceId");
        }
        String umid = umids.get(deviceId);
        if (umid == null) {
            umid = UUID.randomUUID().toString().replace("-", "");
            umids.put(deviceId, umid);
        }
        return new JSONObject().put("code", 200).put("value", new JSONObject().put("umid", umid));
    }

    /** Path: /uxip/v3/upload/{pkgKey}/batch (an array of events) or /realtime (one event). */
    private JSONObject upload(HttpExchange exchange) throws IOException, JSONException {
        String[] path = exchange.getRequestURI().getPath().substring("/uxip/v3/upload/".length()).split("/");
        String query = exchange.getRequestURI().getRawQuery();
        byte[] data = part(exchange);
        String md5 = null;
        for (String param : query != null ? query.split("&") : new String[0]) {
            if (param.startsWith("md5=")) {
                md5 = param.substring(4);
            }
        }
        if (path.length != 2 || !hex(data).equals(md5)) {
            return new JSONObject().put("code", 415).put("message", "bad path or md5");
        }
        List<JSONObject> received = new ArrayList<>();
        try {
            String json = new String(read(new GZIPInputStream(new ByteArrayInputStream(data))), StandardCharsets.UTF_8);
            if (path[1].equals("batch")) {
                JSONArray array = new JSONArray(json);
                for (int i = 0; i < array.length(); i++) {
                    received.add(array.getJSONObject(i));
                }
            } else {
                received.add(new JSONObject(json));
            }
        } catch (IOException | JSONException e) {
            return new JSONObject().put("code", 415).put("message", "unreadable data");
        }
        synchronized (this) {
            List<JSONObject> list = events.get(path[0]);
            if (list == null) {
                events.put(path[0], list = new ArrayList<>());
            }
            list.addAll(received);
        }
        return new JSONObject().put("code", 200).put("message", "ok");
    }

    /** The content of the first part of a multipart/form-data body. */
    private static byte[] part(HttpExchange exchange) throws IOException {
        byte[] body = read(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n", text.indexOf(boundary)) + 4;
        int end = text.indexOf("\r\n" + boundary, start);
        return text.substring(start, end).getBytes(StandardCharsets.ISO_8859_1);
    }

    private interface Handler {
        JSONObject handle() throws IOException, JSONException;
    }

    /** Answers what the handler returns; a request it can't read gets {"code":400}. */
    private static void answer(HttpExchange exchange, Handler handler) throws IOException {
        String result;
        try {
            result = handler.handle().toString();
        } catch (JSONException | RuntimeException e) {
            result = "{\"code\":400,\"message\":\"bad request\"}";
        }
        byte[] out = result.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static String hex(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
