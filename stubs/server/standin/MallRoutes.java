// Part of the server stand-in (see AppServer): the endpoints of the points mall, orders, coupons, bills and the member centre.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.function.Predicate;

final class MallRoutes {
    private MallRoutes() {
    }

    static void register(AppServer app) {
        app.routes.put("azmall:goods_jieshao", q -> {
            JSONObject product = product(app, q.getOrDefault("id", ""));
            return product == null ? AppServer.error("商品不存在") : new AppServer.Html("<p>" + product.getString("jieshao") + "</p>");
        });
        app.routes.put("azmall:goods_list", q -> goodsList(app, q));
        app.routes.put("azmall:goods_details", q -> goodsDetails(app, q));
        app.routes.put("app:mall_query", q -> mallQuery(app, q));
        app.routes.put("appnew:mall_buy", q -> mallBuy(app, q));
        app.routes.put("azmall:my_order", q -> mine(app, q, "mall_orders", r -> true, "暂无订单"));
        app.routes.put("app:my_coupon", q -> mine(app, q, "coupons",
                r -> r.getString("status").equals("未使用") == q.getOrDefault("type", "0").equals("0"), "暂无代金券"));
        app.routes.put("app:point", q -> mine(app, q, "point_log", r -> r.getString("type").equals(q.get("type")), "暂无记录"));
        app.routes.put("app:myorder", q -> mine(app, q, "bills", r -> r.getString("type").equals(q.get("type")), "暂无记录"));
        app.routes.put("app:shoucang_add", q -> favorite(app, q, true));
        app.routes.put("app:shoucang_del", q -> favorite(app, q, false));
        app.routes.put("app:mycollect", q -> collections(app, q));
        app.routes.put("appflzx:jifenka", q -> AppServer.ok(app.data.getJSONObject("member_center")));
        app.routes.put("appflzx:jifenka_rights", q -> {
            JSONArray rights = app.array("member_rights");
            int type = Integer.parseInt(q.getOrDefault("type", "-1"));
            return type >= 0 && type < rights.size() ? AppServer.ok(rights.get(type)) : AppServer.error("没有该权益");
        });
    }

    private static JSONObject product(AppServer app, String id) {
        for (Object o : app.array("mall_products")) {
            if (((JSONObject) o).getString("goods_id").equals(id)) return (JSONObject) o;
        }
        return null;
    }

    /** The mall's grid; the message is the signed-in user's points (0 for a visitor). */
    private static Object goodsList(AppServer app, Map<String, String> q) {
        JSONArray rows = new JSONArray();
        for (Object o : app.array("mall_products")) {
            JSONObject row = new JSONObject();
            for (String key : new String[]{"goods_id", "goods_name", "goods_thumb", "market_price"}) row.put(key, ((JSONObject) o).get(key));
            rows.add(row);
        }
        JSONObject answer = AppServer.page(rows, q);
        JSONObject user = app.user(q.getOrDefault("uid", ""));
        answer.put("message", user == null ? "0" : user.getString("point"));
        return answer;
    }

    private static boolean isFavorite(AppServer app, String uid, String type, String id) {
        return favoriteId(app, uid, type, id) != null;
    }

    /** The id of the user's favourite record of item [id] of [type], or null when it isn't one. */
    static String favoriteId(AppServer app, String uid, String type, String id) {
        for (Object o : app.array("favorites")) {
            JSONObject f = (JSONObject) o;
            if (f.getString("uid").equals(uid) && f.getString("type").equals(type) && f.getString("id").equals(id)) return f.getString("fid");
        }
        return null;
    }

    private static Object goodsDetails(AppServer app, Map<String, String> q) {
        JSONObject product = product(app, q.getOrDefault("id", ""));
        if (product == null) return AppServer.error("商品不存在");
        JSONObject detail = (JSONObject) product.clone();
        detail.remove("jieshao");
        detail.put("is_shoucang", isFavorite(app, q.getOrDefault("uid", ""), "1", product.getString("goods_id")) ? 1 : 0);
        return AppServer.ok(detail);
    }

    /** Whether the user can exchange the product: 1 yes, 2 too few points, 3 none left. */
    private static JSONObject status(AppServer app, JSONObject user, JSONObject product) {
        if (user == null) return AppServer.error("请先登录");
        if (product == null) return AppServer.error("商品不存在");
        JSONObject answer = AppServer.ok("");
        if (product.getIntValue("goods_number") <= 0) {
            answer.put("code", 3);
            answer.put("message", "商品已兑完");
        } else if (user.getIntValue("point") < product.getIntValue("market_price")) {
            answer.put("code", 2);
            answer.put("message", "积分不足");
        }
        return answer;
    }

    private static Object mallQuery(AppServer app, Map<String, String> q) {
        return status(app, app.user(q.getOrDefault("uid", "")), product(app, q.getOrDefault("id", "")));
    }

    /** The exchange: takes the points, lowers the stock, records the order and the points spent. */
    private static Object mallBuy(AppServer app, Map<String, String> q) {
        JSONObject user = app.user(q.getOrDefault("uid", ""));
        JSONObject product = product(app, q.getOrDefault("id", ""));
        JSONObject answer = status(app, user, product);
        if (answer.getIntValue("code") != 1) return answer;
        int price = product.getIntValue("market_price");
        user.put("point", String.valueOf(user.getIntValue("point") - price));
        product.put("goods_number", String.valueOf(product.getIntValue("goods_number") - 1));
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
        JSONObject order = new JSONObject();
        order.put("uid", user.getString("uid"));
        order.put("goods_name", product.getString("goods_name"));
        order.put("time", now);
        order.put("log_sn", "");
        app.array("mall_orders").add(0, order);
        JSONObject spent = new JSONObject();
        spent.put("uid", user.getString("uid"));
        spent.put("type", 1);
        spent.put("title", "兑换 " + product.getString("goods_name"));
        spent.put("time", now);
        spent.put("point", String.valueOf(price));
        app.array("point_log").add(0, spent);
        answer.put("message", "兑换成功");
        return answer;
    }

    /** A page of the signed-in user's rows of a list that pass the filter; none is an error with the message. */
    private static Object mine(AppServer app, Map<String, String> q, String list, Predicate<JSONObject> filter, String none) {
        String uid = q.getOrDefault("uid", "");
        if (app.user(uid) == null) return AppServer.error("请先登录");
        JSONArray rows = new JSONArray();
        for (Object o : app.array(list)) {
            JSONObject r = (JSONObject) o;
            if (r.getString("uid").equals(uid) && filter.test(r)) rows.add(r);
        }
        if (rows.isEmpty()) return AppServer.error(none);
        return AppServer.page(rows, q);
    }

    /**
     * Adds or removes a favourite of the user's: a game (type 0), a product (1), a trade item (2) or what else the
     * type names. A removal names the item, or the favourite record by its id.
     */
    private static Object favorite(AppServer app, Map<String, String> q, boolean add) {
        String uid = q.getOrDefault("uid", "");
        if (app.user(uid) == null) return AppServer.error("请先登录");
        String id = q.getOrDefault("id", "");
        String type = q.getOrDefault("type", "");
        JSONArray favorites = app.array("favorites");
        if (add) {
            if (isFavorite(app, uid, type, id)) return AppServer.error("已收藏");
            JSONObject f = new JSONObject();
            f.put("fid", String.valueOf(favorites.stream().mapToInt(o -> ((JSONObject) o).getIntValue("fid")).max().orElse(500) + 1));
            f.put("uid", uid);
            f.put("type", type);
            f.put("id", id);
            favorites.add(f);
        } else if (!favorites.removeIf(o -> ((JSONObject) o).getString("uid").equals(uid) && ((JSONObject) o).getString("type").equals(type)
                && (((JSONObject) o).getString("id").equals(id) || id.equals(((JSONObject) o).getString("fid"))))) {
            return AppServer.error("未收藏");
        }
        return AppServer.ok(add ? "收藏成功" : "取消成功");
    }

    /** A page of the user's favourites of a type (0 games, 1 products): each item's id, name and picture. */
    private static Object collections(AppServer app, Map<String, String> q) {
        String uid = q.getOrDefault("uid", "");
        if (app.user(uid) == null) return AppServer.error("请先登录");
        String type = q.getOrDefault("type", "");
        JSONArray rows = new JSONArray();
        for (Object o : app.array("favorites")) {
            JSONObject f = (JSONObject) o;
            if (!f.getString("uid").equals(uid) || !f.getString("type").equals(type)) continue;
            JSONObject product = type.equals("1") ? product(app, f.getString("id")) : null;
            JSONObject game = null;
            for (Object g : type.equals("0") ? app.array("games") : new JSONArray()) {
                if (((JSONObject) g).getString("id").equals(f.getString("id"))) game = (JSONObject) g;
            }
            if (product == null && game == null) continue;
            JSONObject row = new JSONObject();
            row.put("id", f.getString("id"));
            row.put("name", game != null ? game.getString("name") : product.getString("goods_name"));
            row.put("icon", game != null ? game.getString("icon") : product.getString("goods_thumb"));
            rows.add(row);
        }
        if (rows.isEmpty()) return AppServer.error("暂无收藏");
        return AppServer.page(rows, q);
    }
}
