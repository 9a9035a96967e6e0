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

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class BackendStandIn {

    public static final File DEFAULT_DATA = new File("stubs/backend/data.json");

    /** One endpoint: answers from the request; the result is merged into the status-0 answer. */
    public interface Endpoint {
        JsonObject handle(Call call) throws Failure;
    }

    /** A file served as it is (not JSON), under a path prefix: a picture, a page, a stored file. */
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
     * part gives its file name), the bytes of the file parts, session header, and the address the
     * app called (its base URL setting's scheme, host and port, e.g. "http://127.0.0.1:18765/").
     */
    public static class Call {
        public final String path;
        public final Map<String, String> params;
        public final Map<String, byte[]> files = new HashMap<>();
        public final String session;
        public final String base;

        Call(String path, Map<String, String> params, String session, String base) {
            this.path = path;
            this.params = params;
            this.session = session;
            this.base = base;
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

    /** Serves the paths under the prefix (e.g. "download/", or one whole path) with the files the endpoint makes. */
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
        Call call = new Call(path, params, exchange.getRequestHeaders().getFirst("KEY-SESSIONID"),
                "http://" + exchange.getRequestHeaders().getFirst("Host") + "/");
        if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Endpoint endpoint = endpoints.get(path);
        JsonObject answer;
        int code = 200;
        FileEndpoint fileEndpoint = endpoint == null ? fileEndpoint(path) : null;
        if (fileEndpoint != null) {
            byte[] file;
            synchronized (this) {
                hits.computeIfAbsent(path, p -> new AtomicInteger()).incrementAndGet();
                try {
                    file = fileEndpoint.handle(call);
                } catch (Failure failure) {
                    file = null;
                }
            }
            String fileType = file == null ? null : URLConnection.guessContentTypeFromName(path);
            if (file != null && fileType == null) {
                fileType = URLConnection.guessContentTypeFromStream(new ByteArrayInputStream(file));
            }
            if (fileType != null) {
                exchange.getResponseHeaders().set("Content-Type", fileType.startsWith("text/") ? fileType + "; charset=utf-8" : fileType);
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

    /**
     * What serves a path that no endpoint answers: the file endpoint of its prefix; else a picture
     * or a page of the operator's (the seed's and the settings' addresses under static/, topic/,
     * help/ ...), whose place a plain placeholder takes; else nothing.
     */
    private FileEndpoint fileEndpoint(String path) {
        for (Map.Entry<String, FileEndpoint> prefix : files.entrySet()) {
            if (path.startsWith(prefix.getKey())) {
                return prefix.getValue();
            }
        }
        if (path.matches(".*\\.(png|jpg|jpeg)")) {
            return call -> picture(call.path);
        }
        if (path.matches(".*\\.html?")) {
            return call -> page(nameOf(call.path), "");
        }
        return null;
    }

    /** A placeholder picture: one solid colour, made from the path, so that two pictures tell apart. */
    public static byte[] picture(String path) {
        BufferedImage image = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor(((path.hashCode() * 0x9E3779B9) >>> 8) / (float) (1 << 24), 0.45f, 0.9f));
        g.fillRect(0, 0, 160, 100);
        g.dispose();
        return encode(image, path.matches(".*\\.jpe?g") ? "jpg" : "png");
    }

    /** The image's bytes in the format ("png", "jpg"). */
    static byte[] encode(BufferedImage image, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A plain HTML page: the title as its heading, then the body (HTML). */
    public static byte[] page(String title, String body) {
        String escaped = title.replace("&", "&amp;").replace("<", "&lt;");
        return ("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>" + escaped + "</title></head>\n<body><h1>"
                + escaped + "</h1>\n" + body + "</body></html>\n").getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The seed's name for what links to the path (an address in the state on this server): the
     * name of the nearest object around the address that has one; else the path.
     */
    public synchronized String nameOf(String path) {
        String name = nameOf(state, null, path);
        return name == null ? path : name;
    }

    private static String nameOf(JsonElement element, String around, String path) {
        if (element.isJsonArray()) {
            for (JsonElement e : element.getAsJsonArray()) {
                String name = nameOf(e, around, path);
                if (name != null) {
                    return name;
                }
            }
        } else if (element.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                if ((e.getKey().equals("name") || e.getKey().endsWith("Name")) && e.getValue().isJsonPrimitive()) {
                    around = e.getValue().getAsString();
                    break;
                }
            }
            for (Map.Entry<String, JsonElement> e : element.getAsJsonObject().entrySet()) {
                String name = nameOf(e.getValue(), around, path);
                if (name != null) {
                    return name;
                }
            }
        } else if (element.isJsonPrimitive() && element.getAsString().startsWith("http")) {
            String address = element.getAsString().replaceFirst("^https?://[^/]*/", "").replaceFirst("[?#].*", "");
            return address.equals(path) ? around : null;
        }
        return null;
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
