// Part of the server stand-in (see AppServer): the endpoints of the channel launcher, the MainOpenActivity and MainQianYouActivity screens.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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
        app.routes.put("appnew:game_pinglun", q -> AppServer.ok(open.getJSONObject("comments").getOrDefault(q.get("id"), new JSONArray())));
        app.routes.put("appnew:game_account", q -> account(app, open, q));
        app.routes.put("app:notice", q -> AppServer.page(open.getJSONArray("notices"), q));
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
            rows.add(app.serverRow((JSONObject) o));
        }
        return AppServer.page(rows, q);
    }
}
