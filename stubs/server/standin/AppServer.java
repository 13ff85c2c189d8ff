// Stand-in for the app's own server (which can't be had here): it serves the endpoints that the
// app's jobs call, computed from stubs/server/data.json, on 127.0.0.1 only. Answers are shaped as
// the app reads them: {"code": 1, "data": ..., "message": ...}, code 1 meaning success.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class AppServer {
    private final HttpServer server;
    private final JSONObject data;
    private final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();

    public AppServer(Path dataFile) throws IOException {
        data = JSON.parseObject(Files.readString(dataFile));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        routes.put("token", this::token);
        routes.put("app:launch", q -> ok(data.getJSONObject("launch")));
        routes.put("app:app_config", q -> ok(data.getJSONObject("config")));
    }

    /** The server on a free port, with the data file beside this class's source. */
    public static AppServer start() throws IOException {
        AppServer app = new AppServer(Path.of("stubs/server/data.json"));
        app.server.start();
        return app;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The token names the address that the app's API lives on: this server. */
    private Object token(Map<String, String> q) {
        String author = q.getOrDefault("author", "");
        if (author.isEmpty()) return error("缺少 author");
        return baseUrl();
    }

    static JSONObject ok(Object value) {
        JSONObject answer = new JSONObject();
        answer.put("code", 1);
        answer.put("data", value);
        answer.put("message", "成功");
        return answer;
    }

    static JSONObject error(String message) {
        JSONObject answer = new JSONObject();
        answer.put("code", 0);
        answer.put("data", null);
        answer.put("message", message);
        return answer;
    }

    JSONArray array(String name) {
        return data.getJSONArray(name);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if ("POST".equals(exchange.getRequestMethod())) {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            raw = raw == null ? body : raw + "&" + body;
        }
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.putIfAbsent(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String path = exchange.getRequestURI().getPath();
        String key = path.endsWith("/token.php") ? "token" : query.get("ct") + ":" + query.get("ac");
        Function<Map<String, String>, Object> route = routes.get(key);
        byte[] body;
        int status = 200;
        if (route == null) {
            status = 404;
            body = ("no such endpoint: " + key).getBytes(StandardCharsets.UTF_8);
        } else {
            body = JSON.toJSONString(route.apply(query)).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
