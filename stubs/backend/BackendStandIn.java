/*
 * Stands in for the app's server (the base URL in res/values/core.xml, api_base_url): a plain JDK
 * HTTP server on 127.0.0.1 that keeps its state in memory, seeded from data.json beside this file,
 * and answers each endpoint from the request and that state in the shape BaseResponseObj parses
 * ("status" 0 for success, "message"). Endpoints are added as the app's jobs need them.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendStandIn {

    public static final File DEFAULT_DATA = new File("stubs/backend/data.json");

    /** One endpoint: answers from the request; the result is merged into the status-0 answer. */
    public interface Endpoint {
        JsonObject handle(Call call) throws Failure;
    }

    /** A file served as it is (not JSON), under a path prefix. */
    public interface FileEndpoint {
        byte[] handle(Call call) throws Failure;
    }

    /** A refusal the endpoint reports with its own status and message. */
    public static class Failure extends Exception {
        final int status;

        public Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * One request: path (without the leading '/'), form, multipart and query parameters (a file
     * part gives its file name), the bytes of the file parts, session header.
     */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, byte[]> files = new HashMap<>();
        public final String session;

        Call(String path, Map<String, String> params, String session) {
            this.path = path;
            this.params = params;
            this.session = session;
        }

        public String param(String name) {
            return params.get(name);
        }
    }

    private final HttpServer server;
    /** The in-memory state, seeded from the data file; endpoints read and change it. */
    public final JsonObject state;
    /** Session id handed out at sign-in -> the user's id. */
    private final Map<String, String> sessions = new HashMap<>();
    private int nextSession = 1;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final Map<String, FileEndpoint> files = new LinkedHashMap<>();
    private final Map<String, AtomicInteger> hits = new HashMap<>();

    public static BackendStandIn start(int port) throws IOException {
        return start(port, DEFAULT_DATA);
    }

    public static BackendStandIn start(int port, File data) throws IOException {
        BackendStandIn backend = new BackendStandIn(port, data);
        backend.server.start();
        return backend;
    }

    private BackendStandIn(int port, File data) throws IOException {
        try (Reader reader = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            state = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::dispatch);
        registerEndpoints();
    }

    /** The app's endpoints (paths as in com.ralrivel.http.http.HttpUrls), one class a module. */
    private void registerEndpoints() {
        // 机构列表
        on("mobile/salecenter/organizationList.do", call -> list(state.getAsJsonArray("organizations")));
        StartEndpoints.register(this);
        ClazzEndpoints.register(this);
        AuthEndpoints.register(this);
        MineEndpoints.register(this);
        PracticeEndpoints.register(this);
        StudyEndpoints.register(this);
        TakeCourseEndpoints.register(this);
        PayEndpoints.register(this);
    }

    /** The signed-in user of the call's session; an unknown session is refused with status 100. */
    public JsonObject user(Call call) throws Failure {
        String id = call.session == null ? null : sessions.get(call.session);
        JsonObject user = id == null ? null : find("users", "id", id);
        if (user == null) {
            throw new Failure(100, "登录已失效，请重新登录");
        }
        return user;
    }

    /** The first element of the state's array whose fields equal the values (field, value, ...), or null. */
    public synchronized JsonObject find(String array, String... fieldsAndValues) {
        elements:
        for (JsonElement element : state.getAsJsonArray(array)) {
            for (int i = 0; i < fieldsAndValues.length; i += 2) {
                JsonElement v = element.getAsJsonObject().get(fieldsAndValues[i]);
                if (v == null || v.isJsonNull() || !v.getAsString().equals(fieldsAndValues[i + 1])) {
                    continue elements;
                }
            }
            return element.getAsJsonObject();
        }
        return null;
    }

    /** An answer that carries the list (a copy, so that later changes of the state don't show in it). */
    static JsonObject list(JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.add("list", list.deepCopy());
        return answer;
    }

    /** Signs the user in: a new session, answered in LoginVO's shape (student without password). */
    public JsonObject signIn(JsonObject user) {
        String session = "S-" + (nextSession++) + "-" + user.get("id").getAsString();
        sessions.put(session, user.get("id").getAsString());
        return loginAnswer(user, session);
    }

    /** The login answer for the user under the given session. */
    public JsonObject loginAnswer(JsonObject user, String session) {
        JsonObject student = user.deepCopy();
        student.remove("password");
        JsonObject answer = new JsonObject();
        answer.addProperty("KEY-SESSIONID", session);
        answer.add("student-55", student);
        answer.addProperty("isValidMobile", student.has("validMobile") ? 1 : 0);
        answer.addProperty("needMoreInfo", !student.has("gradeCode"));
        answer.add("popAdvertisements", state.get("popAdvertisements"));
        // 需要补充信息时可选的年级
        answer.add("gradeList", state.getAsJsonArray("grades").deepCopy());
        MineEndpoints.addToLoginAnswer(answer, student);
        return answer;
    }

    /** Ends the session. */
    public void signOut(Call call) {
        sessions.remove(call.session);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** Serves the paths under the prefix (e.g. "download/") with the files the endpoint makes. */
    public void onFiles(String prefix, FileEndpoint endpoint) {
        files.put(prefix, endpoint);
    }

    /** How many requests the path has answered; a counted request has done its work. */
    public synchronized int hits(String path) {
        AtomicInteger count = hits.get(path);
        return count == null ? 0 : count.get();
    }

    public void stop() {
        server.stop(0);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Call call = new Call(path, params, exchange.getRequestHeaders().getFirst("KEY-SESSIONID"));
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Endpoint endpoint = endpoints.get(path);
        JsonObject answer;
        int code = 200;
        String prefix = path.substring(0, path.indexOf('/') + 1);
        if (endpoint == null && files.containsKey(prefix)) {
            byte[] file;
            synchronized (this) {
                hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
                try {
                    file = files.get(prefix).handle(call);
                } catch (Failure failure) {
                    file = null;
                }
            }
            exchange.sendResponseHeaders(file == null ? 404 : 200, file == null ? -1 : file.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (file != null) {
                    out.write(file);
                }
            }
            return;
        }
        if (endpoint == null) {
            code = 404;
            answer = answer(404, "no endpoint " + path, null);
        } else {
            synchronized (this) {
                hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
                try {
                    answer = answer(0, "", endpoint.handle(call));
                } catch (Failure failure) {
                    answer = answer(failure.status, failure.getMessage(), null);
                }
            }
        }
        byte[] json = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, json.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(json);
        }
    }

    private static JsonObject answer(int status, String message, JsonObject payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", status);
        answer.addProperty("message", message);
        if (payload != null) {
            for (Map.Entry<String, JsonElement> e : payload.entrySet()) {
                answer.add(e.getKey(), e.getValue());
            }
        }
        return answer;
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    /** Parts of a multipart body: text parts into the parameters, file parts into the files. */
    private static void parseMultipart(byte[] body, String boundary, Call call) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = new String(part.substring(0, head).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            String content = part.substring(head + 4, part.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            if (file.find()) {
                call.params.put(name.group(1), file.group(1));
                call.files.put(name.group(1), content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                call.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }
}
