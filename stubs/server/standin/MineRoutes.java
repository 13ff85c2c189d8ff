// Part of the server stand-in (see AppServer): the signed-in user's pages that the v3 Me page's grid opens: the gift
// list with its codes and redemption, the small accounts (game roles) bound to the account, the assets and the comments.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.Map;
import java.util.function.Function;

final class MineRoutes {
    private MineRoutes() {
    }

    static void register(AppServer app) {
        app.routes.put("app:gift_list", q -> signedIn(app, q) == null ? AppServer.error("请先登录") : giftList(app, q));
        // A gift's id takes one of its codes; any other id is the mobile-game page's card (OpenRoutes).
        Function<Map<String, String>, Object> card = app.routes.get("app:get_lb");
        app.routes.put("app:get_lb", q -> gift(app, q) == null ? card.apply(q) : takeCode(app, q));
        app.routes.put("app:redeem", q -> redeem(app, q));
        app.routes.put("app:xiaohao_games", q -> signedIn(app, q) == null ? AppServer.error("请先登录") : AppServer.ok(bound(app, q.get("uid"))));
        app.routes.put("app:small_search", q -> signedIn(app, q) == null ? AppServer.error("请先登录") : AppServer.ok(roles(app, q.get("uid"))));
        app.routes.put("app:bind_xiaohao", q -> bind(app, q));
        app.routes.put("app:xiaohao_unbind", q -> unbind(app, q));
        app.routes.put("app:my_assets", q -> assets(app, q));
        app.routes.put("app:my_discuss", q -> discussions(app, q));
    }

    private static JSONObject signedIn(AppServer app, Map<String, String> q) {
        return app.user(q.getOrDefault("uid", ""));
    }

    private static JSONObject gift(AppServer app, Map<String, String> q) {
        for (Object o : app.array("gifts")) {
            if (((JSONObject) o).getString("id").equals(q.getOrDefault("id", ""))) return (JSONObject) o;
        }
        return null;
    }

    /** The gift's codes given out, by uid, and the uids that redeemed theirs. */
    private static JSONObject given(JSONObject gift) {
        if (!gift.containsKey("given")) gift.put("given", new JSONObject());
        return gift.getJSONObject("given");
    }

    private static JSONArray redeemed(JSONObject gift) {
        if (!gift.containsKey("redeemed")) gift.put("redeemed", new JSONArray());
        return gift.getJSONArray("redeemed");
    }

    /** A page of the gifts, each with the user's code of it and whether it was redeemed. */
    private static Object giftList(AppServer app, Map<String, String> q) {
        String uid = q.get("uid");
        JSONArray rows = new JSONArray();
        for (Object o : app.array("gifts")) {
            JSONObject g = (JSONObject) o;
            JSONObject row = new JSONObject();
            for (String key : new String[]{"id", "cardname", "content", "end_time"}) row.put(key, g.get(key));
            row.put("code", given(g).getString(uid) == null ? "" : given(g).getString(uid));
            row.put("redeemed", redeemed(g).contains(uid) ? 1 : 0);
            rows.add(row);
        }
        return AppServer.page(rows, q);
    }

    /** The user's code of the gift: the one given before, else the next one left. */
    private static Object takeCode(AppServer app, Map<String, String> q) {
        if (signedIn(app, q) == null) return AppServer.error("请先登录");
        JSONObject gift = gift(app, q);
        String uid = q.get("uid");
        if (given(gift).containsKey(uid)) return AppServer.ok(given(gift).getString(uid));
        for (Object code : gift.getJSONArray("codes")) {
            if (!given(gift).containsValue(code)) {
                given(gift).put(uid, code);
                return AppServer.ok(code);
            }
        }
        return AppServer.error("礼包码已领完");
    }

    private static Object redeem(AppServer app, Map<String, String> q) {
        if (signedIn(app, q) == null) return AppServer.error("请先登录");
        JSONObject gift = gift(app, q);
        String uid = q.get("uid");
        if (gift == null || !given(gift).containsKey(uid)) return AppServer.error("请先领取礼包");
        if (redeemed(gift).contains(uid)) return AppServer.error("礼包已兑换");
        redeemed(gift).add(uid);
        return AppServer.ok("兑换成功");
    }

    /** The user's game roles, each with its game's name. */
    private static JSONArray roles(AppServer app, String uid) {
        JSONArray rows = new JSONArray();
        for (Object o : app.array("small_roles")) {
            JSONObject r = (JSONObject) o;
            if (!r.getString("uid").equals(uid)) continue;
            JSONObject row = new JSONObject();
            for (String key : new String[]{"gid", "role_name", "level"}) row.put(key, r.get(key));
            row.put("gname", app.game(r.getString("game")).getString("name"));
            rows.add(row);
        }
        return rows;
    }

    /** The user's roles bound as small accounts: the binding's id, the role's game and name. */
    private static JSONArray bound(AppServer app, String uid) {
        JSONArray rows = new JSONArray();
        for (Object b : app.array("small_binds")) {
            if (!((JSONObject) b).getString("uid").equals(uid)) continue;
            for (Object r : roles(app, uid)) {
                if (((JSONObject) r).getString("gid").equals(((JSONObject) b).getString("gid"))) {
                    JSONObject row = new JSONObject();
                    row.put("id", ((JSONObject) b).getString("id"));
                    row.put("gname", ((JSONObject) r).getString("gname"));
                    row.put("role_name", ((JSONObject) r).getString("role_name"));
                    rows.add(row);
                }
            }
        }
        return rows;
    }

    /** Binds one of the user's roles; the answer is the bound list. */
    private static Object bind(AppServer app, Map<String, String> q) {
        if (signedIn(app, q) == null) return AppServer.error("请先登录");
        String uid = q.get("uid");
        String gid = q.getOrDefault("id", "");
        if (roles(app, uid).stream().noneMatch(r -> ((JSONObject) r).getString("gid").equals(gid))) return AppServer.error("没有这个小号");
        JSONArray binds = app.array("small_binds");
        if (binds.stream().anyMatch(b -> ((JSONObject) b).getString("gid").equals(gid))) return AppServer.error("该小号已绑定");
        JSONObject bind = new JSONObject();
        bind.put("id", String.valueOf(binds.stream().mapToInt(b -> ((JSONObject) b).getIntValue("id")).max().orElse(9000) + 1));
        bind.put("uid", uid);
        bind.put("gid", gid);
        binds.add(bind);
        return AppServer.ok(bound(app, uid));
    }

    private static Object unbind(AppServer app, Map<String, String> q) {
        if (signedIn(app, q) == null) return AppServer.error("请先登录");
        String uid = q.get("uid");
        if (!app.array("small_binds").removeIf(b -> ((JSONObject) b).getString("uid").equals(uid)
                && ((JSONObject) b).getString("id").equals(q.getOrDefault("id", "")))) return AppServer.error("小号不存在");
        return AppServer.ok("解绑成功");
    }

    private static Object assets(AppServer app, Map<String, String> q) {
        JSONObject user = signedIn(app, q);
        if (user == null) return AppServer.error("请先登录");
        JSONObject assets = new JSONObject();
        for (String key : new String[]{"coin", "point"}) assets.put(key, user.getString(key));
        assets.put("coupon", app.unusedCoupons(user.getString("uid")));
        return AppServer.ok(assets);
    }

    /** A page of the user's comments (the data file's, then the reviews posted in this run), each with its game's name; none is an error. */
    private static Object discussions(AppServer app, Map<String, String> q) {
        String uid = q.getOrDefault("uid", "");
        if (app.user(uid) == null) return AppServer.error("请先登录");
        JSONArray rows = new JSONArray();
        JSONArray all = new JSONArray();
        all.addAll(app.array("my_discuss"));
        all.addAll(app.array("comments"));
        for (Object o : all) {
            JSONObject d = (JSONObject) o;
            if (!uid.equals(d.getString("uid"))) continue;
            JSONObject row = new JSONObject();
            row.put("name", app.game(d.getString("gid")).getString("name"));
            row.put("content", d.getString("content"));
            row.put("time", d.getString("time"));
            rows.add(row);
        }
        if (rows.isEmpty()) return AppServer.error("暂无评论");
        return AppServer.page(rows, q);
    }
}
