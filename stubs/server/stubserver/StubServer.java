package stubserver;

// Stand-in for the app's PHP backend: a small working replacement on the JDK's HTTP server. It answers
// <base>/function.php, insertDatabase.php and stafffunction.php by their "action" parameter, takes
// multipart uploads at <base>/UploadImage.php, and serves stored files at <base>/files/<name>. Its data
// is loaded from the JSON files in stubs/server/seed at start and changed in memory only.

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class StubServer {

    public interface Action {
        Object handle(JsonObject body) throws Exception;
    }

    public static final String ROOT = "stubs/server";
    public static final String BASE_PATH = "/api-2/";

    public final Map<String, JsonArray> tables = new TreeMap<>();
    public final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Action> actions = new HashMap<>();
    private final HttpServer http;
    private final Gson gson = new Gson();

    public StubServer(int port) throws IOException {
        File[] seeds = new File(ROOT, "seed").listFiles();
        for (File seed : seeds) {
            JsonObject data = new JsonParser().parse(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                table(e.getKey()).addAll(e.getValue().getAsJsonArray());
            }
        }
        LoginActions.register(this);
        ProfileActions.register(this);
        ClassActions.register(this);
        AttendanceActions.register(this);
        ScheduleActions.register(this);
        WorkActions.register(this);
        GalleryActions.register(this);
        MessageActions.register(this);
        FeedbackActions.register(this);
        DashboardActions.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(BASE_PATH, this::serve);
        http.start();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        new StubServer(port);
        System.out.println("Stub server at http://127.0.0.1:" + port + BASE_PATH);
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String action, Action handler) {
        actions.put(action, handler);
    }

    /** The address that file URLs in answers point at. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + BASE_PATH;
    }

    public JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    /** Rows of a table whose key holds the value (compared as text). */
    public List<JsonObject> rows(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || value.equals(str(o, key))) out.add(o);
        }
        return out;
    }

    /** Rows of a table for a class, by their "standard" and "division". */
    public List<JsonObject> ofClass(String table, String standard, String division) {
        List<JsonObject> out = rows(table, "standard", standard);
        out.removeIf(row -> !String.valueOf(division).equals(str(row, "division")));
        return out;
    }

    /** Rows of a table for the class that a request names. */
    public List<JsonObject> ofClass(String table, JsonObject request) {
        return ofClass(table, str(request, "standard"), str(request, "division"));
    }

    public JsonObject row(String table, String key, String value) {
        List<JsonObject> found = rows(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** An answer object with "message" and the given key/value pairs. */
    public JsonObject answer(Object message, Object... pairs) {
        JsonObject o = new JsonObject();
        o.add("message", gson.toJsonTree(message));
        for (int i = 0; i < pairs.length; i += 2) o.add((String) pairs[i], gson.toJsonTree(pairs[i + 1]));
        return o;
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(BASE_PATH.length());
            byte[] body = readAll(ex.getRequestBody());
            // files; profile photos come as upload_image/profile/<name>, and as <name> in the admin full views
            if (!path.endsWith(".php")) {
                String name = URLDecoder.decode(path.replaceFirst("^(files/|upload_image/profile/|/)", ""), "UTF-8");
                byte[] data = files.get(name);
                File onDisk = new File(ROOT + "/files", name);
                if (data == null && onDisk.isFile() && !name.contains("..")) data = Files.readAllBytes(onDisk.toPath());
                send(ex, data == null ? 404 : 200, data == null ? new byte[0] : data, "application/octet-stream");
            } else if (path.equals("UploadImage.php")) {
                send(ex, 200, WorkActions.upload(this, ex.getRequestHeaders().getFirst("Content-Type"), body).getBytes(StandardCharsets.UTF_8), "text/plain");
            } else {
                String action = query(ex.getRequestURI().getRawQuery()).get("action");
                Action handler = actions.get(action);
                if (handler == null) {
                    send(ex, 404, ("no action " + action).getBytes(StandardCharsets.UTF_8), "text/plain");
                    return;
                }
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonObject json = text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
                Object result;
                synchronized (this) {
                    result = handler.handle(json);
                }
                send(ex, 200, gson.toJson(result).getBytes(StandardCharsets.UTF_8), "application/json");
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8), "text/plain");
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> out = new HashMap<>();
        if (raw == null) return out;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return out;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int code, byte[] data, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data.length == 0 ? -1 : data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }
}
