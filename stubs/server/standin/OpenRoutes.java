// Part of the server stand-in (see AppServer): the endpoints of the channel launcher, the MainOpenActivity and MainQianYouActivity screens.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class OpenRoutes {
    private OpenRoutes() {
    }

    static void register(AppServer app) {
        JSONObject open = app.data.getJSONObject("open");
        // The city and the channel's main screen come as {"result": {"data": ...}}; no city known is a null data.
        app.routes.put("changer:city_name_new", q -> result(open.getString("city")));
        app.routes.put("oney_backup12", q -> result(open.getJSONObject("channels").getString(q.getOrDefault("channel", ""))));
        app.routes.put("app:servers", q -> servers(app, open, q));
        app.routes.put("appnew:game_info", q -> AppServer.ok(detail(app, open, q.get("id"))));
        app.routes.put("appnew:game_info1", q -> AppServer.ok(middle(app, open, q)));
        app.routes.put("appnew:game_pinglun", q -> AppServer.ok(open.getJSONObject("comments").getOrDefault(q.get("id"), new JSONArray())));
        app.routes.put("appnew:game_account", q -> account(app, open, q));
        app.routes.put("app:anquan", q -> safety(app, q));
        app.routes.put("app:shoucang_add", q -> collect(app, q, true));
        app.routes.put("app:shoucang_del", q -> collect(app, q, false));
        app.routes.put("app:user_cancel", q -> cancel(app, q));
        app.routes.put("app:notice", q -> page(open.getJSONArray("notices"), q));
        app.routes.put("appnew:home_content", q -> homeContent(app, open, q.getOrDefault("type", "")));
    }

    /** A home topic page: its colours and message, and its games; an unknown type is an error. */
    private static JSONObject homeContent(AppServer app, JSONObject open, String type) {
        JSONObject spec = open.getJSONObject("home_content").getJSONObject(type);
        if (spec == null) return AppServer.error("没有这个专题");
        JSONObject page = new JSONObject();
        for (String key : new String[]{"bg_img", "color", "bg_color", "msg"}) page.put(key, spec.get(key));
        JSONArray list = new JSONArray();
        for (Object id : spec.getJSONArray("games")) {
            JSONObject g = app.game((String) id);
            JSONObject row = new JSONObject();
            for (String key : new String[]{"id", "name", "icon", "type"}) row.put(key, g.get(key));
            list.add(row);
        }
        page.put("list", list);
        return AppServer.ok(page);
    }

    /** A signed-in user's favourite games, by uid: game id to favourite id. */
    private static final Map<String, Map<String, String>> collects = new HashMap<>();
    private static int lastCollectId = 500;

    /** The detail header: the game's own fields and those of its detail spec. */
    private static JSONObject detail(AppServer app, JSONObject open, String id) {
        JSONObject g = app.game(id);
        JSONObject detail = new JSONObject();
        for (String key : new String[]{"id", "name", "icon", "type", "size", "point", "biaoqian", "zhekou"}) detail.put(key, g.get(key));
        JSONObject spec = open.getJSONObject("details").getJSONObject(id);
        for (String key : new String[]{"system_type", "lb", "jinquan", "jinquan_price", "time", "num_a", "fanli"}) detail.put(key, spec.get(key));
        return detail;
    }

    /** The download, pictures, introduction, and whether this user keeps the game as a favourite. */
    private static JSONObject middle(AppServer app, JSONObject open, Map<String, String> q) {
        String id = q.get("id");
        JSONObject g = app.game(id);
        JSONObject spec = open.getJSONObject("details").getJSONObject(id);
        JSONObject middle = new JSONObject();
        for (String key : new String[]{"aurl", "content", "fuli_info"}) middle.put(key, spec.get(key));
        middle.put("size", g.getString("size"));
        JSONArray imgs = new JSONArray();
        JSONObject img = new JSONObject();
        img.put("viewtype", 0);
        img.put("imageurl", g.getJSONObject("video").getString("image"));
        imgs.add(img);
        middle.put("imgs", imgs);
        String collectId = collects.getOrDefault(q.getOrDefault("uid", ""), Map.of()).get(id);
        middle.put("shoucang", collectId == null ? 0 : 1);
        middle.put("shoucang_id", collectId == null ? "" : collectId);
        return middle;
    }

    /** The account a game is played with: code 2 until the user's real name is known. */
    private static JSONObject account(AppServer app, JSONObject open, Map<String, String> q) {
        JSONObject user = app.user(q.getOrDefault("uid", ""));
        if (user == null) return AppServer.error("请先登录");
        if (user.getString("idcard").isEmpty()) {
            JSONObject answer = AppServer.error("请先实名认证");
            answer.put("code", 2);
            return answer;
        }
        JSONObject account = open.getJSONObject("accounts").getJSONObject(q.get("id"));
        if (account == null) return AppServer.error("该游戏暂无账号");
        return AppServer.ok(account);
    }

    /** The security items: real name first, then the phone. */
    private static JSONObject safety(AppServer app, Map<String, String> q) {
        JSONObject user = app.user(q.getOrDefault("uid", ""));
        if (user == null) return AppServer.error("请先登录");
        JSONArray nav = new JSONArray();
        nav.add(item("实名认证", user.getString("idcard").isEmpty() ? "未认证" : "已认证"));
        nav.add(item("绑定手机", user.getString("phone").isEmpty() ? "未绑定" : "已绑定"));
        JSONObject safety = new JSONObject();
        safety.put("nav", nav);
        safety.put("phone", user.getString("phone"));
        return AppServer.ok(safety);
    }

    private static JSONObject item(String name, String status) {
        JSONObject item = new JSONObject();
        item.put("name", name);
        item.put("status", status);
        return item;
    }

    /** Adds game id as a favourite, or removes the favourite with that favourite id. */
    private static JSONObject collect(AppServer app, Map<String, String> q, boolean add) {
        String uid = q.getOrDefault("uid", "");
        if (app.user(uid) == null) return AppServer.error("请先登录");
        Map<String, String> mine = collects.computeIfAbsent(uid, k -> new HashMap<>());
        if (add) {
            app.game(q.get("id"));
            mine.put(q.get("id"), String.valueOf(++lastCollectId));
            return AppServer.ok("收藏成功");
        }
        if (!mine.values().remove(q.get("id"))) return AppServer.error("没有这个收藏");
        return AppServer.ok("已取消收藏");
    }

    /** Deletes the account; this answer's success is code 0. */
    private static JSONObject cancel(AppServer app, Map<String, String> q) {
        JSONObject user = app.user(q.getOrDefault("user_id", ""));
        if (user == null) return AppServer.error("请先登录");
        app.data.getJSONArray("users").remove(user);
        JSONObject answer = new JSONObject();
        answer.put("code", 0);
        answer.put("message", "注销成功");
        return answer;
    }

    private static JSONObject result(Object data) {
        JSONObject result = new JSONObject();
        result.put("data", data);
        JSONObject answer = new JSONObject();
        answer.put("result", result);
        return answer;
    }

    /** A page of the servers that open, each with its game's name and icon. */
    private static JSONObject servers(AppServer app, JSONObject open, Map<String, String> q) {
        JSONArray rows = new JSONArray();
        for (Object o : open.getJSONArray("servers")) {
            JSONObject server = (JSONObject) o;
            JSONObject g = app.game(server.getString("game_id"));
            JSONObject row = new JSONObject();
            row.put("id", server.getString("id"));
            row.put("game_id", g.getString("id"));
            row.put("icon", g.getString("icon"));
            row.put("name", g.getString("name"));
            row.put("server_name", server.getString("name"));
            row.put("time", server.getString("time"));
            rows.add(row);
        }
        return page(rows, q);
    }

    /** Page p of rows: p in the answer is the next page to ask for, max_p the last page. */
    static JSONObject page(List<Object> rows, Map<String, String> q) {
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("p", "1")));
        int size = AppServer.PAGE_SIZE;
        JSONObject answer = AppServer.ok(new JSONArray(rows.subList(Math.min((page - 1) * size, rows.size()),
                Math.min(page * size, rows.size()))));
        answer.put("p", page + 1);
        answer.put("max_p", Math.max(1, (rows.size() + size - 1) / size));
        return answer;
    }
}
