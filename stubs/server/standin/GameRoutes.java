// Part of the server stand-in (see AppServer): the endpoints of game detail and the screens it opens (comments, vouchers, strategies, servers, gifts, real-name check), and GameApi's (groups, chosen games, discussion, gifts, game list, categories, reservation cancel).
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.Map;

final class GameRoutes {
    private GameRoutes() {
    }

    static void register(AppServer app) {
        app.routes.put("appnew:game_info", q -> detail(app, q));
        app.routes.put("appnew:game_info1", q -> middle(app, q));
        videos(app);
        app.routes.put("app:package", q -> packageFile(app, q));
        app.routes.put("appnew:server", q -> servers(app, q));
        app.routes.put("appnew:game_info5", q -> gifts(app, q));
        app.routes.put("appnew:game_pinglun_huifu", q -> comments(app, q));
        app.routes.put("appnew:pinglun_details", q -> thread(app, q));
        app.routes.put("appnew:pinglun_zan", q -> like(app, q, "comments"));
        app.routes.put("appnew:pinglun_huifu_zan", q -> like(app, q, "1".equals(q.get("dos")) ? "replies" : "comments"));
        app.routes.put("appnew:add_pingluns", q -> addComment(app, q));
        app.routes.put("appnew:add_pingluns_huifu", q -> addReply(app, q));
        app.routes.put("appnew:coupon_new", q -> vouchers(app, q));
        app.routes.put("appnew:get_coupon", q -> claim(app, q));
        app.routes.put("appnew:gonglue", q -> strategies(app, q));
        // Each strategy's article is a page on this server, at its file name.
        for (Object o : app.array("strategies")) {
            JSONObject s = (JSONObject) o;
            app.routes.put(s.getString("curl"), q -> new AppServer.Html("<h1>" + s.getString("title") + "</h1>" + s.getString("description")));
        }
        app.routes.put("app:re_info_zswh", q -> verify(app, q));
        // GameApi's requests: chat groups, chosen games, a game's discussion and gifts, the games and categories.
        app.routes.put("app:join_qun", q -> joinGroup(app, q));
        app.routes.put("app:qun_tuijian", q -> groups(app, q));
        app.routes.put("app:jingxuan", q -> chosen(app, q.getOrDefault("fenlei_id", "0")));
        app.routes.put("app:game_discuss", q -> AppServer.page(of(app, "comments", "gid", q.getOrDefault("id", "")), q));
        app.routes.put("app:game_gift", q -> gameGift(app, q.getOrDefault("gid", "")));
        app.routes.put("app:game_list", q -> AppServer.page(gamesOf(app, q.getOrDefault("type", "0")), q));
        app.routes.put("app:fenlei", q -> AppServer.ok(app.array("categories")));
        app.routes.put("app:yuyue_cancel", q -> cancelReservation(app, q));
        // The game ranking, by its path (kuaibao/ranking): every game, best score first, with its place.
        app.routes.put("ranking", q -> ranking(app));
    }

    /** The games by score, best first, each with its place (sort); the answer names its message msg. */
    private static JSONObject ranking(AppServer app) {
        JSONArray rows = new JSONArray();
        app.array("games").stream().map(o -> (JSONObject) o)
                .sorted(Comparator.comparingDouble((JSONObject g) -> g.getDoubleValue("point")).reversed())
                .forEach(g -> {
                    JSONObject row = new JSONObject();
                    row.put("id", g.getIntValue("id"));
                    for (String key : new String[]{"name", "icon", "type"}) row.put(key, g.get(key));
                    row.put("point", g.getDoubleValue("point"));
                    row.put("sort", rows.size() + 1);
                    rows.add(row);
                });
        JSONObject answer = new JSONObject();
        answer.put("code", rows.isEmpty() ? 0 : 1);
        answer.put("msg", rows.isEmpty() ? "暂无排行" : "");
        answer.put("data", rows);
        return answer;
    }

    /** The signed-in user joins group id, once. */
    private static JSONObject joinGroup(AppServer app, Map<String, String> q) {
        String uid = q.getOrDefault("uid", "");
        if (app.user(uid) == null) return AppServer.error("请先登录");
        for (Object o : app.array("groups")) {
            JSONObject group = (JSONObject) o;
            if (!group.getString("id").equals(q.get("id"))) continue;
            if (group.getJSONArray("users").contains(uid)) return AppServer.error("已在群中");
            group.getJSONArray("users").add(uid);
            return AppServer.ok(new JSONObject());
        }
        return AppServer.error("没有这个群");
    }

    /** A page of the groups of a type, with those of them that the user has not joined yet (tuijian). */
    private static JSONObject groups(AppServer app, Map<String, String> q) {
        JSONArray all = new JSONArray();
        JSONArray tuijian = new JSONArray();
        for (Object o : app.array("groups")) {
            JSONObject group = (JSONObject) o;
            if (!group.getString("type").equals(q.getOrDefault("type", ""))) continue;
            JSONObject row = new JSONObject();
            row.put("id", group.getString("id"));
            row.put("name", group.getString("name"));
            all.add(row);
            if (!group.getJSONArray("users").contains(q.getOrDefault("uid", ""))) tuijian.add(row);
        }
        JSONObject page = AppServer.page(all, q);
        JSONObject chat = new JSONObject();
        chat.put("p", page.get("p"));
        chat.put("max_p", page.get("max_p"));
        chat.put("list", page.get("data"));
        chat.put("tuijian", tuijian);
        return AppServer.ok(chat);
    }

    /** The games of category [type] as the lists show them; type 0 is every game. */
    private static JSONArray gamesOf(AppServer app, String type) {
        JSONArray rows = new JSONArray();
        for (Object o : app.array("games")) {
            JSONObject g = (JSONObject) o;
            if (!"0".equals(type) && !g.getString("fenlei").equals(type)) continue;
            JSONObject row = new JSONObject();
            row.put("gid", g.getString("id"));
            for (String key : new String[]{"name", "icon", "zhekou", "biaoqian"}) row.put(key, g.get(key));
            rows.add(row);
        }
        return rows;
    }

    private static JSONObject chosen(AppServer app, String category) {
        JSONObject chosen = new JSONObject();
        chosen.put("list", gamesOf(app, category));
        return AppServer.ok(chosen);
    }

    /** A game's gifts; an unknown game is an error. */
    private static JSONObject gameGift(AppServer app, String gid) {
        if (app.game(gid) == null) return AppServer.error("没有这个游戏");
        JSONObject gift = new JSONObject();
        gift.put("list", of(app, "gifts", "gid", gid));
        return AppServer.ok(gift);
    }

    /** Takes back the signed-in user's reservation of game gid. */
    private static JSONObject cancelReservation(AppServer app, Map<String, String> q) {
        String uid = q.getOrDefault("uid", "");
        if (app.user(uid) == null) return AppServer.error("请先登录");
        for (Object o : app.array("reservations")) {
            JSONObject r = (JSONObject) o;
            if (r.getString("id").equals(q.get("gid")) && r.getJSONArray("users").remove(uid)) return AppServer.ok(new JSONObject());
        }
        return AppServer.error("没有预约这个游戏");
    }

    /** The rows of list [name] that belong to game [gid] under [key]. */
    static JSONArray of(AppServer app, String name, String key, String gid) {
        JSONArray rows = new JSONArray();
        for (Object o : app.array(name)) {
            if (gid.equals(((JSONObject) o).getString(key))) rows.add(o);
        }
        return rows;
    }

    private static JSONObject intro(AppServer app, String gid) {
        JSONObject intro = app.data.getJSONObject("game_intro").getJSONObject(gid);
        return intro != null ? intro : new JSONObject();
    }

    /** The head of the detail screen: the game, its players and its vouchers' count and worth. */
    private static Object detail(AppServer app, Map<String, String> q) {
        JSONObject g = app.game(q.getOrDefault("id", ""));
        JSONObject detail = new JSONObject();
        for (String key : new String[]{"id", "name", "icon", "type", "size", "biaoqian", "zhekou", "point"}) detail.put(key, g.get(key));
        JSONArray vouchers = of(app, "vouchers", "gid", g.getString("id"));
        int worth = 0;
        for (Object v : vouchers) worth += ((JSONObject) v).getIntValue("jian");
        detail.put("jinquan", String.valueOf(vouchers.size()));
        detail.put("jinquan_price", String.valueOf(worth));
        detail.put("num_a", intro(app, g.getString("id")).getOrDefault("num_a", "0"));
        detail.put("summary", intro(app, g.getString("id")).getOrDefault("summary", ""));
        detail.put("type_id", g.getString("fenlei"));
        detail.put("kaifu_index", new JSONObject());
        // The download or start button, the gift count, the hours and the rebate of the channel screens' games.
        JSONObject spec = spec(app, g.getString("id"));
        for (String key : new String[]{"system_type", "lb", "time", "num_a", "fanli"}) if (spec.containsKey(key)) detail.put(key, spec.get(key));
        return AppServer.ok(detail);
    }

    private static JSONObject spec(AppServer app, String gid) {
        JSONObject spec = app.data.getJSONObject("open").getJSONObject("details").getJSONObject(gid);
        return spec != null ? spec : new JSONObject();
    }

    /** The download address, whether the user keeps the game as a favourite, the pictures and the introduction. */
    private static Object middle(AppServer app, Map<String, String> q) {
        JSONObject g = app.game(q.getOrDefault("id", ""));
        JSONObject intro = intro(app, g.getString("id"));
        JSONObject spec = spec(app, g.getString("id"));
        JSONObject middle = new JSONObject();
        middle.put("size", g.getString("size"));
        middle.put("aurl", app.baseUrl() + "/?ct=app&ac=package&id=" + g.getString("id"));
        String favorite = MallRoutes.favoriteId(app, q.getOrDefault("uid", ""), "0", g.getString("id"));
        middle.put("shoucang", favorite == null ? 0 : 1);
        middle.put("shoucang_id", favorite == null ? "" : favorite);
        middle.put("content", intro.getOrDefault("content", spec.getOrDefault("content", "")));
        middle.put("fuli_info", spec.getOrDefault("fuli_info", ""));
        JSONObject img = new JSONObject();
        img.put("viewtype", 0);
        img.put("imageurl", g.getJSONObject("video").getString("image"));
        JSONArray imgs = new JSONArray();
        imgs.add(img);
        middle.put("imgs", imgs);
        return AppServer.ok(middle);
    }

    /** The game's package: the one small file beside the data file, for every game. */
    private static Object packageFile(AppServer app, Map<String, String> q) {
        app.game(q.getOrDefault("id", ""));
        try {
            return Files.readAllBytes(Path.of("stubs/server/package.apk"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The game's servers: those of the home page's list and those of the data file's servers. */
    private static Object servers(AppServer app, Map<String, String> q) {
        String gid = q.getOrDefault("id", "");
        JSONArray list = new JSONArray();
        for (Object o : app.data.getJSONObject("home").getJSONObject("kaifu").getJSONArray("servers")) {
            JSONObject s = (JSONObject) o;
            if (gid.equals(s.getString("game_id"))) list.add(new JSONObject(Map.of("server_name", s.getString("name"), "time", s.getString("time"))));
        }
        list.addAll(of(app, "servers", "game_id", gid));
        return AppServer.ok(list);
    }

    private static Object gifts(AppServer app, Map<String, String> q) {
        return AppServer.ok(of(app, "gifts", "gid", q.getOrDefault("id", "")));
    }

    private static String liked(JSONObject row, String uid) {
        return !uid.isEmpty() && row.getJSONArray("likes").contains(uid) ? "1" : "0";
    }

    /** A reply as the lists show it; one to another reply names that reply's writer. */
    private static JSONObject reply(AppServer app, JSONObject r, String uid) {
        JSONObject row = new JSONObject();
        for (String key : new String[]{"id", "face", "user_name", "time", "content"}) row.put(key, r.get(key));
        row.put("zan", r.getJSONArray("likes").size());
        row.put("zan_status", Integer.parseInt(liked(r, uid)));
        String to = r.getString("huifu_id");
        row.put("type", to.isEmpty() ? 0 : 1);
        row.put("huifu_name", "");
        for (Object o : app.array("replies")) {
            if (((JSONObject) o).getString("id").equals(to)) row.put("huifu_name", ((JSONObject) o).getString("user_name"));
        }
        return row;
    }

    /** A review as the lists show it, with its replies. */
    private static JSONObject comment(AppServer app, JSONObject c, String uid) {
        JSONObject row = new JSONObject();
        for (String key : new String[]{"id", "user_name", "face", "time", "content", "level", "pingfen"}) row.put(key, c.get(key));
        JSONArray replies = new JSONArray();
        for (Object r : of(app, "replies", "zid", c.getString("id"))) replies.add(reply(app, (JSONObject) r, uid));
        row.put("pinglun", String.valueOf(replies.size()));
        row.put("zan", c.getJSONArray("likes").size());
        row.put("zan_status", liked(c, uid));
        row.put("huifu_list", replies);
        return row;
    }

    /** A page of the game's reviews, newest first, with the average grade and each score's share. */
    private static Object comments(AppServer app, Map<String, String> q) {
        String uid = q.getOrDefault("uid", "");
        JSONArray all = of(app, "comments", "gid", q.getOrDefault("id", ""));
        JSONArray rows = new JSONArray();
        int total = 0;
        int[] counts = new int[11];
        for (int i = all.size() - 1; i >= 0; i--) {
            JSONObject c = all.getJSONObject(i);
            rows.add(comment(app, c, uid));
            total += c.getIntValue("pingfen");
            counts[c.getIntValue("pingfen")]++;
        }
        JSONObject answer = AppServer.page(rows, q);
        answer.put("grade", rows.isEmpty() ? null : String.format(java.util.Locale.ROOT, "%.1f", (double) total / rows.size()));
        JSONArray grades = new JSONArray();
        for (int score = 2; score <= 10; score += 2) {
            grades.add(new JSONObject(Map.of("pingfen", String.valueOf(score), "fenshu", rows.isEmpty() ? 0 : counts[score] * 100 / rows.size())));
        }
        answer.put("grade_list", grades);
        return answer;
    }

    /**
     * The games' videos (a video's id is its game's), as VideoInteractor asks for them: the list (type 1: the followed
     * ones), likes and follows, and the comments, which are the game's own.
     */
    private static void videos(AppServer app) {
        app.data.put("video_likes", new JSONObject());
        app.data.put("video_follows", new JSONObject());
        app.routes.put("app:video_list", q -> {
            JSONArray rows = new JSONArray();
            for (Object o : app.array("games")) {
                JSONObject g = (JSONObject) o;
                boolean followed = users(app, "video_follows", g.getString("id")).contains(q.getOrDefault("uid", ""));
                if (g.getJSONObject("video").getIntValue("is_video") != 1 || ("1".equals(q.get("type")) && !followed)) continue;
                JSONObject row = new JSONObject();
                row.put("id", g.getString("id"));
                row.put("name", g.getString("name"));
                row.put("video", g.getJSONObject("video").getString("video"));
                row.put("zan", users(app, "video_likes", g.getString("id")).size());
                rows.add(row);
            }
            return AppServer.page(rows, q);
        });
        app.routes.put("app:video_zan", q -> mark(app, q, "video_likes", !users(app, "video_likes", q.getOrDefault("id", "")).contains(q.get("uid"))));
        app.routes.put("app:video_guanzhu", q -> mark(app, q, "video_follows", "0".equals(q.get("type"))));
        app.routes.put("app:add_pinglun", q -> {
            // A plain comment: scored as the reviews must be, then its score taken off.
            JSONObject answer = (JSONObject) addComment(app, withScore(q, "2"));
            if (answer.getIntValue("code") == 1) app.array("comments").getJSONObject(app.array("comments").size() - 1).put("pingfen", "0");
            return answer;
        });
        app.routes.put("app:pinglun_zan", q -> like(app, q, "comments"));
        app.routes.put("app:video_pinglun", q -> AppServer.page(of(app, "comments", "gid", q.getOrDefault("id", "")), q));
        app.routes.put("app:video_pingfen", q -> addComment(app, withScore(q, String.valueOf(Math.round(Float.parseFloat(q.getOrDefault("point", "0")))))));
        app.routes.put("app:video_pinglun_del", q -> {
            JSONObject user = app.user(q.getOrDefault("uid", ""));
            if (user == null) return AppServer.error("请先登录");
            JSONObject c = find(app, "comments", q.getOrDefault("id", ""));
            if (c == null || !c.getString("user_name").equals(user.getString("nickname"))) return AppServer.error("只能删除自己的评论");
            app.array("comments").remove(c);
            return done("删除成功");
        });
    }

    private static JSONArray users(AppServer app, String map, String gid) {
        JSONArray users = app.data.getJSONObject(map).getJSONArray(gid);
        if (users == null) app.data.getJSONObject(map).put(gid, users = new JSONArray());
        return users;
    }

    /** Adds the user to, or takes them off, the users of video id in [map]. */
    private static Object mark(AppServer app, Map<String, String> q, String map, boolean add) {
        if (app.user(q.getOrDefault("uid", "")) == null) return AppServer.error("请先登录");
        JSONArray users = users(app, map, q.getOrDefault("id", ""));
        users.remove(q.get("uid"));
        if (add) users.add(q.get("uid"));
        return done(map.equals("video_likes") ? (add ? "点赞成功" : "取消点赞") : (add ? "关注成功" : "取消关注"));
    }

    private static Map<String, String> withScore(Map<String, String> q, String score) {
        Map<String, String> scored = new java.util.HashMap<>(q);
        scored.put("pingfen", score);
        return scored;
    }

    /** A success that only tells, as the app's Codes3 answers are. */
    private static JSONObject done(String message) {
        JSONObject answer = new JSONObject();
        answer.put("code", 1);
        answer.put("message", message);
        return answer;
    }

    private static String nextId(AppServer app, String list) {
        int max = 0;
        for (Object o : app.array(list)) max = Math.max(max, ((JSONObject) o).getIntValue("id"));
        return String.valueOf(max + 1);
    }

    private static JSONObject find(AppServer app, String list, String id) {
        for (Object o : app.array(list)) {
            if (((JSONObject) o).getString("id").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    /** One review with a page of its replies. */
    private static Object thread(AppServer app, Map<String, String> q) {
        String uid = q.getOrDefault("uid", "");
        JSONObject c = find(app, "comments", q.getOrDefault("id", ""));
        if (c == null) return AppServer.error("评价不存在");
        JSONObject review = comment(app, c, uid);
        review.put("zan_status", Integer.parseInt(review.getString("zan_status")));
        JSONObject answer = AppServer.page(review.getJSONArray("huifu_list"), q);
        review.put("huifu_list", answer.get("data"));
        answer.put("data", review);
        return answer;
    }

    /** Likes a review or a reply for the user, or takes the like back. */
    private static Object like(AppServer app, Map<String, String> q, String list) {
        String uid = q.getOrDefault("uid", "");
        if (app.user(uid) == null) return AppServer.error("请先登录");
        JSONObject row = find(app, list, q.getOrDefault("id", ""));
        if (row == null) return AppServer.error("评价不存在");
        JSONArray likes = row.getJSONArray("likes");
        if (likes.remove(uid)) return done("取消点赞");
        likes.add(uid);
        return done("点赞成功");
    }

    private static Object addComment(AppServer app, Map<String, String> q) {
        JSONObject user = app.user(q.getOrDefault("uid", ""));
        if (user == null) return AppServer.error("请先登录");
        String content = q.getOrDefault("content", "").trim();
        if (content.isEmpty()) return AppServer.error("请输入评价内容");
        int score = Integer.parseInt(q.getOrDefault("pingfen", "0"));
        if (score < 2 || score > 10 || score % 2 != 0) return AppServer.error("请为游戏评分");
        JSONObject c = new JSONObject();
        c.put("id", nextId(app, "comments"));
        c.put("uid", user.getString("uid"));
        c.put("gid", app.game(q.getOrDefault("id", "")).getString("id"));
        c.put("user_name", user.getString("nickname"));
        c.put("face", user.getString("icon"));
        c.put("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        c.put("content", content);
        c.put("pingfen", String.valueOf(score));
        c.put("level", "1");
        c.put("likes", new JSONArray());
        app.array("comments").add(c);
        return done("发表成功");
    }

    private static Object addReply(AppServer app, Map<String, String> q) {
        JSONObject user = app.user(q.getOrDefault("uid", ""));
        if (user == null) return AppServer.error("请先登录");
        String content = q.getOrDefault("content", "").trim();
        if (content.isEmpty()) return AppServer.error("请输入回复内容");
        if (find(app, "comments", q.getOrDefault("zid", "")) == null) return AppServer.error("评价不存在");
        JSONObject r = new JSONObject();
        r.put("id", nextId(app, "replies"));
        r.put("zid", q.get("zid"));
        r.put("huifu_id", q.getOrDefault("huifu_id", ""));
        r.put("user_name", user.getString("nickname"));
        r.put("face", user.getString("icon"));
        r.put("time", java.time.LocalDateTime.now().withNano(0).toString().replace('T', ' '));
        r.put("content", content);
        r.put("likes", new JSONArray());
        app.array("replies").add(r);
        return done("回复成功");
    }

    /** The vouchers there are, with how many are left of each. */
    private static Object vouchers(AppServer app, Map<String, String> q) {
        JSONArray list = new JSONArray();
        for (Object o : app.array("vouchers")) {
            JSONObject v = (JSONObject) ((JSONObject) o).clone();
            v.put("gname", app.game(v.getString("gid")).getString("name"));
            list.add(v);
        }
        return AppServer.ok(list);
    }

    /** Claims a voucher for the token's user, into their coupons still to use: once each; code 2 when it can't be had any more. */
    private static Object claim(AppServer app, Map<String, String> q) {
        JSONObject user = app.user(q.getOrDefault("token", ""));
        if (user == null) return AppServer.error("请先登录");
        JSONObject v = find(app, "vouchers", q.getOrDefault("id", ""));
        if (v == null) return AppServer.error("代金券不存在");
        JSONObject answer = new JSONObject();
        answer.put("code", 2);
        if (app.array("coupons").stream().anyMatch(c -> v.getString("id").equals(((JSONObject) c).getString("vid"))
                && ((JSONObject) c).getString("uid").equals(user.getString("uid")))) {
            answer.put("message", "您已领取过该代金券");
        } else if (v.getIntValue("num") <= 0) {
            answer.put("message", "代金券已领完");
        } else {
            JSONObject coupon = new JSONObject();
            coupon.put("uid", user.getString("uid"));
            coupon.put("vid", v.getString("id"));
            coupon.put("name", app.game(v.getString("gid")).getString("name") + " 满" + v.getString("money") + "减" + v.getString("jian"));
            coupon.put("money", v.getString("jian"));
            coupon.put("status", "未使用");
            app.array("coupons").add(coupon);
            v.put("num", String.valueOf(v.getIntValue("num") - 1));
            answer.put("code", 1);
            answer.put("message", "领取成功");
        }
        return answer;
    }

    private static Object strategies(AppServer app, Map<String, String> q) {
        JSONArray list = new JSONArray();
        for (Object o : of(app, "strategies", "gid", q.getOrDefault("gid", ""))) {
            JSONObject s = (JSONObject) ((JSONObject) o).clone();
            JSONArray images = new JSONArray();
            for (Object image : s.getJSONArray("images")) images.add(new JSONObject(Map.of("image", image)));
            s.remove("images");
            s.put("list", images);
            list.add(s);
        }
        return AppServer.ok(list);
    }

    /** Records the user's real name and ID number, sent as the app's encrypted form. */
    private static Object verify(AppServer app, Map<String, String> q) {
        JSONObject user = app.user(q.getOrDefault("uid", ""));
        if (user == null) return AppServer.error("请先登录");
        JSONObject form = JSON.parseObject(UserRoutes.decrypt(q.getOrDefault("value", "")));
        if (form == null) return AppServer.error("认证信息有误");
        String name = form.getString("name");
        String idcard = form.getString("idcard");
        if (name == null || name.isEmpty()) return AppServer.error("请输入真实姓名");
        if (idcard == null || !idcard.matches("\\d{17}[\\dXx]")) return AppServer.error("请输入正确的身份证号");
        user.put("realname", name);
        user.put("idcard", idcard);
        return done("认证成功");
    }
}
