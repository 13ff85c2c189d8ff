// Stand-in for the app's own server (which can't be had here): it serves the endpoints that the
// app's jobs call, computed from stubs/server/data.json, on 127.0.0.1 only. Answers are shaped as
// the app reads them: {"code": 1, "data": ..., "message": ...}, code 1 meaning success. Images are
// named by file (launch.png) in the data and the routes; answers give their addresses on this
// server, which serves them from stubs/server/images/ (plain one-colour placeholders).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.ValueFilter;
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
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

public class AppServer {
    private final HttpServer server;
    private final Path dataFile;
    private final Path images;
    JSONObject data;
    final Map<String, Function<Map<String, String>, Object>> routes = new HashMap<>();

    public AppServer(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        images = dataFile.resolveSibling("images");
        server.createContext("/images/", this::image);
        reset();
    }

    /** Forgets all that earlier requests changed: the data as the file has it, each route's state new. */
    public void reset() throws IOException {
        data = JSON.parseObject(Files.readString(dataFile));
        routes.clear();
        routes.put("token", this::token);
        routes.put("app:launch", q -> ok(data.getJSONObject("launch")));
        routes.put("app:app_config", q -> ok(data.getJSONObject("config")));
        routes.put("app:member_id", q -> ok(data.getString("member_id")));
        routes.put("appnew:index_new_img_new", q -> ok(home()));
        routes.put("appnew:fenlei", q -> ok(data.getJSONArray("categories")));
        routes.put("appnew:fenlei_game", this::categoryGames);
        routes.put("appflzx:doing", q -> ok(data.getJSONArray("weal_doing")));
        routes.put("appnew:account", this::userCenter);
        routes.put("app:search_info", this::search);
        routes.put("app:login", this::login);
        GameRoutes.register(this);
        UserRoutes.register(this);
        MallRoutes.register(this);
        TradeRoutes.register(this);
        OpenRoutes.register(this);
        MineRoutes.register(this);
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

    /** The games of the data file, by id. */
    JSONObject game(String id) {
        for (Object g : data.getJSONArray("games")) {
            if (((JSONObject) g).getString("id").equals(id)) return (JSONObject) g;
        }
        throw new IllegalArgumentException("no game " + id);
    }

    /** A home-page list: its title and its games, shaped as the list rows read them. */
    private JSONObject section(String name) {
        JSONObject spec = data.getJSONObject("home").getJSONObject(name);
        JSONArray list = new JSONArray();
        for (Object id : spec.getJSONArray("games")) {
            JSONObject g = game((String) id);
            JSONObject row = new JSONObject();
            for (String key : new String[]{"id", "name", "icon", "type", "size", "biaoqian", "zhekou", "point"}) row.put(key, g.get(key));
            // The recommended list shows its tags as one line of text.
            if (name.equals("top")) row.put("biaoqian", String.join(" ", g.getJSONArray("biaoqian").toJavaList(String.class)));
            row.put("video", g.getJSONObject("video").getString("video"));
            row.put("image", g.getJSONObject("video").getString("image"));
            list.add(row);
        }
        JSONObject section = new JSONObject();
        section.put("title", spec.getString("title"));
        section.put("list", list);
        return section;
    }

    /** The home page: banners, then each list of the data file's home spec. */
    private JSONObject home() {
        JSONObject home = new JSONObject();
        JSONArray slides = new JSONArray();
        for (Object id : data.getJSONObject("home").getJSONArray("slide")) {
            JSONObject slide = new JSONObject();
            slide.put("id", "s" + id);
            slide.put("gid", id);
            slide.put("image", "banner_" + id + ".png");
            slides.add(slide);
        }
        home.put("slide", slides);
        for (String name : new String[]{"top", "zhongbang_list", "huazhi_list", "hot_list", "xiaobian_list",
                "zhongbang_xinyou_list", "renqi_list", "genuine_list"}) {
            home.put(name, section(name));
        }
        JSONObject kaifuSpec = data.getJSONObject("home").getJSONObject("kaifu");
        JSONArray servers = new JSONArray();
        for (Object o : kaifuSpec.getJSONArray("servers")) servers.add(serverRow((JSONObject) o));
        JSONObject kaifu = new JSONObject();
        kaifu.put("title", kaifuSpec.getString("title"));
        kaifu.put("list", servers);
        home.put("kaifu", kaifu);
        return home;
    }

    /** An open server as the lists show it: its own id, name and time, and its game's id, name and icon. */
    JSONObject serverRow(JSONObject server) {
        JSONObject g = game(server.getString("game_id"));
        JSONObject row = new JSONObject();
        row.put("id", server.getString("id"));
        row.put("game_id", g.getString("id"));
        row.put("icon", g.getString("icon"));
        row.put("name", g.getString("name"));
        row.put("server_name", server.getString("name"));
        row.put("time", server.getString("time"));
        return row;
    }

    /** A page that the app shows in a WebView. */
    record Html(String text) {
    }

    static final int PAGE_SIZE = 4;

    /** Page p of rows as the app's paged lists read it: p in the answer is the next page to ask for, max_p the last page. */
    static JSONObject page(List<Object> rows, Map<String, String> q) {
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("p", "1")));
        JSONObject answer = ok(new JSONArray(rows.subList(Math.min((page - 1) * PAGE_SIZE, rows.size()),
                Math.min(page * PAGE_SIZE, rows.size()))));
        answer.put("p", page + 1);
        answer.put("max_p", Math.max(1, (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return answer;
    }

    /** A page of a category's games: p is the next page to ask for, max_p the last page. */
    private Object categoryGames(Map<String, String> q) {
        int type = Integer.parseInt(q.getOrDefault("type", "0"));
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("p", "1")));
        JSONArray matches = new JSONArray();
        for (Object o : data.getJSONArray("games")) {
            JSONObject g = (JSONObject) o;
            if (g.getIntValue("fenlei") == type) {
                JSONObject row = new JSONObject();
                for (String key : new String[]{"id", "name", "icon", "type", "biaoqian", "zhekou"}) row.put(key, g.get(key));
                row.put("video_list", g.getJSONObject("video"));
                matches.add(row);
            }
        }
        int maxPage = Math.max(1, (matches.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        JSONObject answer = new JSONObject();
        answer.put("data", new JSONArray(matches.subList(Math.min((page - 1) * PAGE_SIZE, matches.size()),
                Math.min(page * PAGE_SIZE, matches.size()))));
        answer.put("p", page + 1);
        answer.put("max_p", maxPage);
        return answer;
    }

    /** The games whose names contain the keyword; none, or no keyword, is an error. */
    private Object search(Map<String, String> q) {
        String keyword = q.getOrDefault("keyword", "").trim();
        if (keyword.isEmpty()) return error("请输入游戏名称");
        JSONArray found = new JSONArray();
        for (Object o : data.getJSONArray("games")) {
            JSONObject g = (JSONObject) o;
            if (g.getString("name").contains(keyword)) {
                JSONObject row = new JSONObject();
                row.put("gid", g.getString("id"));
                for (String key : new String[]{"name", "icon", "zhekou", "biaoqian"}) row.put(key, g.get(key));
                found.add(row);
            }
        }
        if (found.isEmpty()) return error("没有找到相关游戏");
        JSONObject answer = ok(found);
        answer.put("p", 1);
        answer.put("max_p", 1);
        return answer;
    }

    /** The account of the data file (or registered in this run) with this uid, or null. */
    JSONObject user(String uid) {
        for (Object o : data.getJSONArray("users")) {
            if (((JSONObject) o).getString("uid").equals(uid)) return (JSONObject) o;
        }
        return null;
    }

    /** Login by user name or phone and password; the answer is the user's token, its uid. */
    private Object login(Map<String, String> q) {
        String name = q.getOrDefault("user_name", "");
        for (Object o : data.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            if ((name.equals(u.getString("user_name")) || name.equals(u.getString("phone")))
                    && u.getString("passwd").equals(q.get("passwd"))) return ok(u.getString("uid"));
        }
        return error("账号或密码错误");
    }

    /** The user centre; a visitor who isn't signed in (no uid) gets the guest centre. */
    private Object userCenter(Map<String, String> q) {
        String uid = q.getOrDefault("uid", "");
        if (uid.isEmpty()) return ok(data.getJSONObject("guest_center"));
        JSONObject u = user(uid);
        if (u == null) return error("用户不存在");
        JSONObject center = (JSONObject) data.getJSONObject("guest_center").clone();
        JSONObject shown = new JSONObject();
        shown.put("user_admin", u.getString("nickname"));
        shown.put("phone", u.getString("phone").isEmpty() ? "未绑定" : u.getString("phone"));
        shown.put("idcard", u.getString("idcard").isEmpty() ? "未认证" : "已认证");
        for (String key : new String[]{"point", "yuyue", "coin"}) shown.put(key, u.getString(key));
        shown.put("coupon", unusedCoupons(uid));
        center.put("user", shown);
        JSONObject mygame = new JSONObject();
        mygame.put("icon", u.getString("icon"));
        center.put("mygame", mygame);
        return ok(center);
    }

    /** The count of the user's coupons still to use, as the coupon list holds them. */
    String unusedCoupons(String uid) {
        return String.valueOf(array("coupons").stream().filter(c -> ((JSONObject) c).getString("uid").equals(uid)
                && ((JSONObject) c).getString("status").equals("未使用")).count());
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

    /** The address on this server of an image or page file name, also in a list; other values stay as they are. */
    Object imageUrl(Object value) {
        if (value instanceof List<?> list) return list.stream().map(this::imageUrl).collect(Collectors.toList());
        if (!(value instanceof String name) || name.contains("/")) return value;
        return name.endsWith(".png") ? baseUrl() + "/images/" + name : name.endsWith(".html") ? baseUrl() + "/" + name : value;
    }

    private void image(HttpExchange exchange) throws IOException {
        Path file = images.resolve(Path.of(exchange.getRequestURI().getPath()).getFileName().toString());
        boolean found = Files.isRegularFile(file);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(found ? 200 : 404, found ? Files.size(file) : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            if (found) Files.copy(file, out);
        }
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
        // Requests by ct and ac (a page by ct alone); the few by path alone (such as /is_logouts, a strategy's
        // page) go by the path's last part.
        String key = path.endsWith("/token.php") ? "token" : query.containsKey("ct")
                ? query.get("ct") + (query.containsKey("ac") ? ":" + query.get("ac") : "") : path.substring(path.lastIndexOf('/') + 1);
        Function<Map<String, String>, Object> route = routes.get(key);
        byte[] body;
        int status = 200;
        String type = "application/json; charset=utf-8";
        if (route == null) {
            status = 404;
            body = ("no such endpoint: " + key).getBytes(StandardCharsets.UTF_8);
        } else {
            Object answer = route.apply(query);
            // A route that answers bytes serves a file (a game's package) as it is, one that answers Html a page.
            body = answer instanceof byte[] ? (byte[]) answer : answer instanceof Html ? ((Html) answer).text().getBytes(StandardCharsets.UTF_8)
                    : JSON.toJSONString(answer, (ValueFilter) (o, name, value) -> imageUrl(value)).getBytes(StandardCharsets.UTF_8);
            if (answer instanceof byte[]) type = "application/vnd.android.package-archive";
            if (answer instanceof Html) type = "text/html; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
