// Part of the server stand-in (see AppServer): the endpoints of small-account recycling, bought accounts and trading.
package standin;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public final class TradeRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private TradeRoutes() {
    }

    static void register(AppServer app) {
        // Codes sent for a recycling, by the id that the send answers: {phone, code}.
        app.data.put("recycle_sent", new JSONObject());
        app.routes.put("appnew:huishou_rule", q -> {
            JSONObject answer = AppServer.ok(null);
            answer.put("content", app.data.getString("recycle_rule"));
            return answer;
        });
        app.routes.put("appnew:huishou_app_pay", q -> {
            JSONObject small = smallAccount(app, q.getOrDefault("uid", ""), q.getOrDefault("appid", ""));
            if (small == null) return AppServer.error("暂无可回收的小号");
            JSONObject row = new JSONObject();
            row.put("game", small.getString("name"));
            row.put("pay2", small.getString("pay2"));
            return AppServer.ok(row);
        });
        // The signed-in user's small accounts not yet recycled.
        app.routes.put("appnew:huishou_app", q -> {
            JSONArray rows = new JSONArray();
            for (Object o : app.array("small_accounts")) {
                JSONObject small = (JSONObject) o;
                if (!small.getString("uid").equals(q.getOrDefault("uid", "")) || small.getBooleanValue("recycled")) continue;
                JSONObject row = new JSONObject();
                for (String key : new String[]{"uid", "appid", "id", "pay2"}) row.put(key, small.getString(key));
                row.put("game", small.getString("name"));
                rows.add(row);
            }
            return AppServer.ok(rows);
        });
        app.routes.put("appnew:has_phone", q -> {
            JSONObject user = app.user(q.getOrDefault("uid", ""));
            String phone = user == null ? "" : user.getString("phone");
            JSONObject answer = AppServer.error(phone.isEmpty() ? "请先绑定手机号" : "已绑定");
            answer.put("code", phone.isEmpty() ? 0 : 1);
            answer.put("phone", phone);
            return answer;
        });
        app.routes.put("appnew:sendsms", q -> sendCode(app, q.getOrDefault("phone", "")));
        app.routes.put("appnew:xiaohao_huishou", q -> recycle(app, q));
        app.routes.put("appnew:noshuhui_list", q -> records(app, q, "pending"));
        app.routes.put("appnew:shuhui_list", q -> records(app, q, "redeemed"));
        app.routes.put("appnew:huishou_list", q -> records(app, q, "expired"));
        app.routes.put("appfl:user_list", q -> boughtAccounts(app, q.getOrDefault("user_id", "")));
        app.routes.put("appnew:trade", q -> onSale(app, q));
        app.routes.put("jiaoyi:goods", q -> {
            int page = page(q);
            JSONArray goods = new JSONArray();
            for (Object o : slice(app.array("trade_goods"), page)) goods.add(goodRow((JSONObject) o, "list_Title", "new_Price", "list_Img", "id"));
            JSONObject result = new JSONObject();
            result.put("data", goods);
            JSONObject answer = AppServer.ok(null);
            answer.put("result", result);
            return answer;
        });
        app.routes.put("jiaoyi:navs", q -> {
            JSONArray navs = new JSONArray();
            for (Object o : app.array("trade_goods")) {
                String gid = ((JSONObject) o).getString("game_id");
                if (navs.size() < Integer.parseInt(q.getOrDefault("num", "100"))
                        && navs.stream().noneMatch(n -> ((JSONObject) n).getString("game_id").equals(gid))) {
                    JSONObject nav = new JSONObject();
                    nav.put("game_id", Integer.parseInt(gid));
                    nav.put("game_Name", app.game(gid).getString("name"));
                    nav.put("selected", navs.isEmpty());
                    navs.add(nav);
                }
            }
            return AppServer.ok(navs);
        });
        app.routes.put("jiaoyi:goods_list", q -> gameGoods(app, q));
        app.routes.put("jiaoyi:goods_info", q -> {
            for (Object o : app.array("trade_goods")) {
                JSONObject good = (JSONObject) o;
                if (good.getString("id").equals(q.get("id"))) {
                    JSONObject detail = goodRow(good, "list_Title", "new_Price", "list_Img", "id");
                    detail.put("old_Price", good.getString("old_price"));
                    detail.put("game", app.game(good.getString("game_id")).getString("name"));
                    detail.put("content", good.getString("content"));
                    return AppServer.ok(detail);
                }
            }
            return AppServer.error("商品不存在");
        });
        app.routes.put("jiaoyi:rule", q -> AppServer.ok(app.data.getString("deal_rule")));
        app.routes.put("app:trade_my", q -> myDeals(app, q));
        app.routes.put("app:trade_add", q -> sell(app, q));
        app.routes.put("app:trade_info", q -> tradeInfo(app, q));
    }

    /** A deal's detail, with the user's favourite of it (type 2): shoucang 1 and the record's id. */
    private static Object tradeInfo(AppServer app, Map<String, String> q) {
        String uid = q.getOrDefault("uid", "");
        for (Object o : app.array("deals")) {
            JSONObject deal = (JSONObject) o;
            if (!deal.getString("id").equals(q.get("id"))) continue;
            JSONObject detail = dealRow(app, deal, uid);
            String favorite = MallRoutes.favoriteId(app, uid, "2", deal.getString("id"));
            detail.put("shoucang", favorite == null ? 0 : 1);
            detail.put("shoucang_id", favorite == null ? "" : favorite);
            return AppServer.ok(detail);
        }
        return AppServer.error("商品不存在");
    }

    private static int page(Map<String, String> q) {
        return Math.max(1, Integer.parseInt(q.getOrDefault("p", "1")));
    }

    private static JSONArray slice(JSONArray rows, int page) {
        return new JSONArray(rows.subList(Math.min((page - 1) * AppServer.PAGE_SIZE, rows.size()),
                Math.min(page * AppServer.PAGE_SIZE, rows.size())));
    }

    private static int maxPage(JSONArray rows) {
        return Math.max(1, (rows.size() + AppServer.PAGE_SIZE - 1) / AppServer.PAGE_SIZE);
    }

    /** A trade good under the names a list reads: title, price, picture and id, in that order. */
    private static JSONObject goodRow(JSONObject good, String title, String price, String image, String id) {
        JSONObject row = new JSONObject();
        row.put(title, good.getString("title"));
        row.put(price, good.getString("price"));
        row.put(image, good.getString("image"));
        row.put(id, good.getString("id"));
        return row;
    }

    /** A game's trade goods, sorted by price or else by time: 1 ascending, 2 descending. */
    private static Object gameGoods(AppServer app, Map<String, String> q) {
        List<JSONObject> goods = new ArrayList<>();
        for (Object o : app.array("trade_goods")) {
            if (((JSONObject) o).getString("game_id").equals(q.get("gid"))) goods.add((JSONObject) o);
        }
        int price = Integer.parseInt(q.getOrDefault("price", "0"));
        int time = Integer.parseInt(q.getOrDefault("time", "0"));
        Comparator<JSONObject> order = price != 0 ? Comparator.comparing(g -> new BigDecimal(g.getString("price")))
                : Comparator.comparing(g -> g.getString("time"));
        if (price != 0 || time != 0) goods.sort((price == 2 || (price == 0 && time == 2)) ? order.reversed() : order);
        JSONArray rows = new JSONArray();
        for (JSONObject good : goods) {
            JSONObject row = goodRow(good, "list_Title", "price", "list_Img", "id");
            row.remove("price");
            row.put("old_Price", good.getString("old_price"));
            rows.add(row);
        }
        return AppServer.ok(rows);
    }

    private static final String[] STATES = {"", "review", "selling", "sold"};
    private static final String[] STATE_NAMES = {"", "待审核", "出售中", "已出售"};

    /** A deal as the lists read it; bought deals are named so for their buyer. */
    private static JSONObject dealRow(AppServer app, JSONObject deal, String uid) {
        JSONObject row = new JSONObject();
        for (String key : new String[]{"id", "title", "money", "time"}) row.put(key, deal.getString(key));
        JSONObject game = app.game(deal.getString("game_id"));
        row.put("gname", game.getString("name"));
        row.put("image", game.getString("icon"));
        row.put("status", deal.getString("buyer").equals(uid) && !uid.isEmpty() ? "已购买"
                : STATE_NAMES[Arrays.asList(STATES).indexOf(deal.getString("status"))]);
        return row;
    }

    /** A page of the accounts on sale in a game (0: all) and system, whose titles hold the keyword. */
    private static Object onSale(AppServer app, Map<String, String> q) {
        String keyword = q.getOrDefault("keyword", "").trim();
        String gid = q.getOrDefault("gid", "0");
        JSONArray found = new JSONArray();
        for (Object o : app.array("deals")) {
            JSONObject deal = (JSONObject) o;
            if (deal.getString("status").equals("selling") && deal.getString("system").equals(q.getOrDefault("system", "1"))
                    && (gid.equals("0") || deal.getString("game_id").equals(gid))
                    && (deal.getString("title").contains(keyword))) found.add(dealRow(app, deal, ""));
        }
        int page = page(q);
        JSONObject list = new JSONObject();
        list.put("list", slice(found, page));
        list.put("p", page);
        list.put("max_p", maxPage(found));
        return AppServer.ok(list);
    }

    /** A page of the user's deals: 0 all, 1 in review, 2 on sale, 3 sold, 4 bought; newest first. */
    private static Object myDeals(AppServer app, Map<String, String> q) {
        String uid = q.getOrDefault("uid", "");
        if (app.user(uid) == null) return AppServer.error("请先登录");
        int type = Integer.parseInt(q.getOrDefault("type", "0"));
        List<JSONObject> mine = new ArrayList<>();
        for (Object o : app.array("deals")) {
            JSONObject deal = (JSONObject) o;
            boolean sold = deal.getString("seller").equals(uid);
            boolean bought = deal.getString("buyer").equals(uid);
            if (type == 0 ? sold || bought : type == 4 ? bought : sold && deal.getString("status").equals(STATES[type])) mine.add(deal);
        }
        mine.sort(Comparator.comparing((JSONObject d) -> d.getString("time")).reversed());
        JSONArray rows = new JSONArray();
        for (JSONObject deal : mine) rows.add(dealRow(app, deal, uid));
        int page = page(q);
        JSONObject answer = AppServer.ok(slice(rows, page));
        answer.put("p", page);
        answer.put("max_p", maxPage(rows));
        return answer;
    }

    /** Puts the user's account up for sale; it waits for review. */
    private static Object sell(AppServer app, Map<String, String> q) {
        String uid = q.getOrDefault("uid", "");
        if (app.user(uid) == null) return AppServer.error("请先登录");
        String gname = q.getOrDefault("gname", "");
        JSONObject game = null;
        for (Object o : app.array("games")) {
            if (((JSONObject) o).getString("name").equals(gname)) game = (JSONObject) o;
        }
        if (game == null) return AppServer.error("请填写正确的游戏名称");
        if (q.getOrDefault("title", "").isEmpty()) return AppServer.error("请填写标题");
        String money = q.getOrDefault("money", "");
        if (!money.matches("\\d+(\\.\\d{1,2})?")) return AppServer.error("请填写正确的售价");
        JSONObject deal = new JSONObject();
        deal.put("id", String.valueOf(7000 + app.array("deals").size() + 1));
        deal.put("seller", uid);
        deal.put("buyer", "");
        deal.put("game_id", game.getString("id"));
        deal.put("title", q.get("title"));
        deal.put("money", money);
        deal.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        deal.put("status", "review");
        deal.put("system", q.getOrDefault("system", "1"));
        app.array("deals").add(deal);
        JSONObject answer = AppServer.ok("");
        answer.put("message", "发布成功，等待审核");
        return answer;
    }

    /** The code last sent to this phone for a recycling, or null: what the user reads on the phone. */
    public static String sentCode(AppServer app, String phone) {
        for (Object o : app.data.getJSONObject("recycle_sent").values()) {
            JSONObject sent = (JSONObject) o;
            if (sent.getString("phone").equals(phone) && !sent.getBooleanValue("used")) return sent.getString("code");
        }
        return null;
    }

    /** The user's small account in a game that is not recycled yet, or null. */
    private static JSONObject smallAccount(AppServer app, String uid, String appid) {
        for (Object o : app.array("small_accounts")) {
            JSONObject small = (JSONObject) o;
            if (small.getString("uid").equals(uid) && small.getString("appid").equals(appid)
                    && !small.getBooleanValue("recycled")) return small;
        }
        return null;
    }

    private static JSONObject userByPhone(AppServer app, String phone) {
        for (Object o : app.array("users")) {
            JSONObject user = (JSONObject) o;
            if (!phone.isEmpty() && user.getString("phone").equals(phone)) return user;
        }
        return null;
    }

    /** Sends a new six-digit code to a bound phone; the answer names the sending, not the code. */
    private static Object sendCode(AppServer app, String phone) {
        if (userByPhone(app, phone) == null) return AppServer.error("该手机号未绑定账号");
        JSONObject sentCodes = app.data.getJSONObject("recycle_sent");
        // A new code replaces the codes sent to this phone before.
        sentCodes.values().forEach(o -> {
            if (((JSONObject) o).getString("phone").equals(phone)) ((JSONObject) o).put("used", true);
        });
        String id = "hs" + (sentCodes.size() + 1);
        JSONObject sent = new JSONObject();
        sent.put("phone", phone);
        sent.put("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        sentCodes.put(id, sent);
        JSONObject answer = AppServer.ok(id);
        answer.put("message", "验证码已发送");
        return answer;
    }

    /** Recycles the small account `id` of the phone's user when the typed code is the one sent. */
    private static Object recycle(AppServer app, Map<String, String> q) {
        JSONObject sent = app.data.getJSONObject("recycle_sent").getJSONObject(q.getOrDefault("code", ""));
        if (sent == null || sent.getBooleanValue("used")) return AppServer.error("请先获取验证码");
        if (!sent.getString("code").equals(q.getOrDefault("sms_code", ""))) return AppServer.error("验证码错误");
        JSONObject user = userByPhone(app, sent.getString("phone"));
        JSONObject small = null;
        for (Object o : app.array("small_accounts")) {
            JSONObject s = (JSONObject) o;
            if (s.getString("id").equals(q.get("id")) && s.getString("uid").equals(user.getString("uid"))) small = s;
        }
        if (small == null || small.getBooleanValue("recycled")) return AppServer.error("小号不存在或已回收");
        if (new BigDecimal(small.getString("pay2")).compareTo(BigDecimal.valueOf(100)) <= 0) {
            return AppServer.error("累计充值满100元方可回收");
        }
        sent.put("used", true);
        small.put("recycled", true);
        user.put("coin", new BigDecimal(user.getString("coin")).add(new BigDecimal(small.getString("price"))).toPlainString());
        JSONObject record = new JSONObject();
        record.put("uid", user.getString("uid"));
        record.put("appid", small.getString("appid"));
        record.put("money", small.getString("price"));
        record.put("time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
        record.put("state", "pending");
        app.array("recycle_records").add(0, record);
        JSONObject answer = AppServer.ok(null);
        answer.put("message", "回收成功，" + small.getString("price") + "平台币已到账");
        return answer;
    }

    /** The user's recycle records in one state, newest first. */
    private static Object records(AppServer app, Map<String, String> q, String state) {
        String uid = q.getOrDefault("uid", "");
        if (app.user(uid) == null) return AppServer.error("请先登录");
        JSONArray rows = new JSONArray();
        for (Object o : app.array("recycle_records")) {
            JSONObject record = (JSONObject) o;
            if (record.getString("uid").equals(uid) && record.getString("state").equals(state)) {
                JSONObject row = new JSONObject();
                row.put("game", app.game(record.getString("appid")).getString("name"));
                row.put("money", record.getString("money"));
                row.put("time", record.getString("time"));
                rows.add(row);
            }
        }
        return AppServer.ok(rows);
    }

    /** The game accounts the user has bought: the game, when, and the account's name and password. */
    private static Object boughtAccounts(AppServer app, String uid) {
        if (app.user(uid) == null) return AppServer.error("请先登录");
        JSONArray rows = new JSONArray();
        for (Object o : app.array("bought_accounts")) {
            JSONObject bought = (JSONObject) o;
            if (bought.getString("uid").equals(uid)) {
                JSONObject game = app.game(bought.getString("game_id"));
                JSONObject row = new JSONObject();
                row.put("icon", game.getString("icon"));
                row.put("game", game.getString("name"));
                for (String key : new String[]{"time", "uname", "pwd"}) row.put(key, bought.getString(key));
                rows.add(row);
            }
        }
        return AppServer.ok(rows);
    }
}
