// Part of the server stand-in (see AppServer): the endpoints of the channel launcher, the MainOpenActivity and MainQianYouActivity screens, the free-account game page, the mobile-game page with its privilege card and gift codes, and HomeDataLoader's home and the community news.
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
        // A game's comments: the data file's, then the game's reviews.
        app.routes.put("appnew:game_pinglun", q -> {
            JSONArray rows = new JSONArray();
            rows.addAll((JSONArray) open.getJSONObject("comments").getOrDefault(q.get("id"), new JSONArray()));
            rows.addAll(GameRoutes.of(app, "comments", "gid", q.getOrDefault("id", "")));
            return AppServer.ok(rows);
        });
        app.routes.put("appnew:game_account", q -> account(app, open, q));
        app.routes.put("app:notice", q -> AppServer.page(open.getJSONArray("notices"), q));
        app.routes.put("appnew:home_content", q -> homeContent(app, open, q.getOrDefault("type", "")));
        app.routes.put("appnew:game_qianyou", q -> qianyou(app, q.getOrDefault("id", "")));
        app.routes.put("app:realname_check", q -> realName(app, q));
        app.routes.put("app:yuyue_list", q -> reservations(app, q.getOrDefault("uid", "")));
        app.routes.put("app:yuyue", q -> reserve(app, q));
        app.routes.put("appnew:index_bottom", q -> kapai(app, q));
        app.routes.put("appnew:game_ldy", q -> mobileGame(app, q));
        app.routes.put("appnew:lb_details", q -> card(app, q));
        app.routes.put("app:get_lb", q -> giftCode(app, q));
        // HomeDataLoader's home requests, by type, and the community news of CommunityCallback.
        app.routes.put("app:home", q -> home(app, q));
        app.routes.put("ydd_newss", q -> {
            JSONObject answer = new JSONObject();
            boolean any = !app.array("news").isEmpty();
            answer.put("code", any ? 1 : 0);
            answer.put("msg", any ? "" : "暂无资讯");
            return answer;
        });
    }

    /** Type 0: a page of the news of a class; 1: the home page; any other: the games of that category. */
    private static Object home(AppServer app, Map<String, String> q) {
        String type = q.getOrDefault("type", "");
        if ("1".equals(type)) return app.routes.get("appnew:index_new_img_new").apply(q);
        JSONArray rows = new JSONArray();
        if ("0".equals(type)) {
            for (Object o : app.array("news")) {
                if (((JSONObject) o).getString("classid").equals(q.getOrDefault("classid", ""))) rows.add(o);
            }
            return AppServer.page(rows, q);
        }
        for (Object o : app.array("games")) {
            if (((JSONObject) o).getString("fenlei").equals(type)) rows.add(((JSONObject) o).getString("id"));
        }
        if (rows.isEmpty()) return AppServer.error("没有这个分类");
        JSONObject others = new JSONObject();
        others.put("games", rows);
        return AppServer.ok(others);
    }

    /**
     * A page of the home page's card grid of kind type: its heading and games; p is the page to
     * ask for next, back to 1 after the last, max_p the last page. An unknown kind is an error.
     */
    private static JSONObject kapai(AppServer app, Map<String, String> q) {
        JSONObject spec = app.data.getJSONObject("kapai").getJSONObject(q.getOrDefault("type", ""));
        if (spec == null) return AppServer.error("没有这个分区");
        JSONArray games = spec.getJSONArray("games");
        int maxPage = Math.max(1, (games.size() + AppServer.PAGE_SIZE - 1) / AppServer.PAGE_SIZE);
        int page = Math.min(maxPage, Math.max(1, Integer.parseInt(q.getOrDefault("p", "1"))));
        JSONArray list = new JSONArray();
        for (Object id : games.subList((page - 1) * AppServer.PAGE_SIZE, Math.min(page * AppServer.PAGE_SIZE, games.size()))) {
            JSONObject g = app.game((String) id);
            JSONObject row = new JSONObject();
            for (String key : new String[]{"id", "icon", "name"}) row.put(key, g.get(key));
            row.put("biaoqian", String.join(" ", g.getJSONArray("biaoqian").toJavaList(String.class)));
            list.add(row);
        }
        JSONObject answer = new JSONObject();
        answer.put("title", spec.getString("title"));
        answer.put("msg", spec.getString("msg"));
        answer.put("list", list);
        answer.put("p", page % maxPage + 1);
        answer.put("max_p", maxPage);
        return AppServer.ok(answer);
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

    /** The free-account page of a game: the game, its client, server and welfare, its video and its screenshots. */
    private static JSONObject qianyou(AppServer app, String gid) {
        JSONObject g = app.game(gid);
        JSONObject spec = app.data.getJSONObject("qianyou").getJSONObject(gid);
        if (spec == null) spec = new JSONObject();
        JSONObject page = new JSONObject();
        for (String key : new String[]{"id", "name", "icon"}) page.put(key, g.get(key));
        page.put("types", g.getString("type"));
        page.put("biaoqian", String.join(" ", g.getJSONArray("biaoqian").toJavaList(String.class)));
        for (String key : new String[]{"client", "server", "fuli_info"}) page.put(key, spec.getOrDefault(key, ""));
        page.put("aurl", app.baseUrl() + "/?ct=app&ac=package&id=" + gid);
        page.put("video", g.getJSONObject("video"));
        JSONArray imgs = new JSONArray();
        imgs.add(new JSONObject(Map.of("imageurl", g.getJSONObject("video").getString("image"))));
        imgs.add(new JSONObject(Map.of("imageurl", g.getString("icon"))));
        page.put("imgs", imgs);
        return AppServer.ok(page);
    }

    /** Code 2 without a real name, 3 when the ID card's birth date is under 18 years ago, else 1. */
    private static JSONObject realName(AppServer app, Map<String, String> q) {
        JSONObject user = app.user(q.getOrDefault("uid", ""));
        if (user == null) return AppServer.error("请先登录");
        String idcard = user.getString("idcard");
        JSONObject answer = AppServer.ok("");
        if (idcard.length() < 14) answer.put("code", 2);
        else if (java.time.LocalDate.parse(idcard.substring(6, 14), java.time.format.DateTimeFormatter.BASIC_ISO_DATE)
                .plusYears(18).isAfter(java.time.LocalDate.now())) answer.put("code", 3);
        return answer;
    }

    /** The games to reserve, each marked with whether user [uid] reserved it. */
    private static JSONObject reservations(AppServer app, String uid) {
        JSONArray rows = new JSONArray();
        for (Object o : app.array("reservations")) {
            JSONObject r = (JSONObject) o;
            JSONObject g = app.game(r.getString("id"));
            JSONObject row = new JSONObject();
            for (String key : new String[]{"id", "name", "icon", "biaoqian"}) row.put(key, g.get(key));
            row.put("time", r.getString("time"));
            row.put("is_yuyue", r.getJSONArray("users").contains(uid));
            rows.add(row);
        }
        return AppServer.ok(rows);
    }

    /** Reserves game id for the signed-in user, once. */
    private static JSONObject reserve(AppServer app, Map<String, String> q) {
        String uid = q.getOrDefault("uid", "");
        if (app.user(uid) == null) return AppServer.error("请先登录");
        for (Object o : app.array("reservations")) {
            JSONObject r = (JSONObject) o;
            if (!r.getString("id").equals(q.get("id"))) continue;
            if (r.getJSONArray("users").contains(uid)) return AppServer.error("已预约");
            r.getJSONArray("users").add(uid);
            return AppServer.ok("");
        }
        return AppServer.error("没有这个预约");
    }

    /** Game id of the mobile-game page; an empty id is the game that the data file's "shouyou" names. */
    private static String mobileGid(AppServer app, Map<String, String> q) {
        String gid = q.getOrDefault("id", "");
        return gid.isEmpty() ? app.data.getJSONObject("shouyou").getString("game") : gid;
    }

    /** The page's data of that game, or null. */
    private static JSONObject mobilePage(AppServer app, Map<String, String> q) {
        return app.data.getJSONObject("shouyou").getJSONObject("pages").getJSONObject(mobileGid(app, q));
    }

    /** The page: the game, its client, server, steps and welfare, its vouchers' worth, video or picture, screenshots and same-category games. */
    private static JSONObject mobileGame(AppServer app, Map<String, String> q) {
        JSONObject spec = mobilePage(app, q);
        if (spec == null) return AppServer.error("没有这个游戏");
        String gid = mobileGid(app, q);
        JSONObject g = app.game(gid);
        JSONObject page = new JSONObject();
        for (String key : new String[]{"id", "name", "icon"}) page.put(key, g.get(key));
        page.put("types", g.getString("type"));
        for (String key : new String[]{"client", "server", "liucheng", "fuli_info"}) page.put(key, spec.getString(key));
        int worth = 0;
        for (Object v : app.array("vouchers")) if (gid.equals(((JSONObject) v).getString("gid"))) worth += ((JSONObject) v).getIntValue("jian");
        page.put("jinquan_price", String.valueOf(worth));
        page.put("aurl", app.baseUrl() + "/?ct=app&ac=package&id=" + gid);
        JSONObject video = (JSONObject) g.getJSONObject("video").clone();
        video.put("viewtype", spec.getString("viewtype"));
        page.put("video", video);
        JSONArray imgs = new JSONArray();
        imgs.add(new JSONObject(Map.of("imageurl", g.getJSONObject("video").getString("image"))));
        imgs.add(new JSONObject(Map.of("imageurl", g.getString("icon"))));
        page.put("imgs", imgs);
        JSONArray others = new JSONArray();
        for (Object o : app.array("games")) {
            JSONObject other = (JSONObject) o;
            if (other.getIntValue("fenlei") == g.getIntValue("fenlei") && !other.getString("id").equals(gid)) {
                others.add(new JSONObject(Map.of("id", other.getString("id"), "name", other.getString("name"), "icon", other.getString("icon"))));
            }
        }
        page.put("game", others);
        return AppServer.ok(page);
    }

    /** The game's privilege card. */
    private static JSONObject card(AppServer app, Map<String, String> q) {
        JSONObject spec = mobilePage(app, q);
        if (spec == null || spec.getJSONObject("card") == null) return AppServer.error("该游戏暂无礼包");
        return AppServer.ok(spec.getJSONObject("card"));
    }

    /** A gift code of the game's card for the signed-in user: the one given before, else the next one left. */
    private static JSONObject giftCode(AppServer app, Map<String, String> q) {
        String uid = q.getOrDefault("uid", "");
        if (app.user(uid) == null) return AppServer.error("请先登录");
        JSONObject spec = mobilePage(app, q);
        if (spec == null || spec.getJSONObject("card") == null) return AppServer.error("该游戏暂无礼包");
        JSONObject given = spec.getJSONObject("given");
        if (given.containsKey(uid)) return AppServer.ok(given.getString(uid));
        for (Object code : spec.getJSONArray("codes")) {
            if (!given.containsValue(code)) {
                given.put(uid, code);
                return AppServer.ok(code);
            }
        }
        return AppServer.error("礼包码已领完");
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
