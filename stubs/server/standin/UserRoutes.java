// Part of the server stand-in (see AppServer): the endpoints of the Me tab, login, registration and the account screens.
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class UserRoutes {
    private static final SecureRandom RANDOM = new SecureRandom();

    private UserRoutes() {
    }

    static void register(AppServer app) {
        // Kept in the order sent, so that the last code sent to a target is the one that lastCode reads.
        app.data.put("sent_codes", new JSONObject(true));
        // Code requests: each answers a session id; the code itself only "reaches" its phone or email.
        app.routes.put("app:mobile_code_new", q -> smsResult(app, q.getOrDefault("phone", "")));
        app.routes.put("app:mobile_code_type", q -> smsResult(app, q.getOrDefault("phone", "")));
        app.routes.put("app:mobile_code", q -> {
            String phone = q.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}")) return AppServer.error("手机号格式错误");
            // Type 2 resets a password and type 3 unbinds a phone: both need an account with it.
            if (byField(app, "phone", phone) == null) return AppServer.error("该手机号未注册");
            return AppServer.ok(send(app, phone));
        });
        app.routes.put("app:bind_email_code", q -> {
            String email = q.getOrDefault("email", "");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return AppServer.error("邮箱格式错误");
            return AppServer.ok(send(app, email));
        });
        app.routes.put("app:register", q -> phoneLogin(app, q));
        app.routes.put("app:user_register", q -> registerByName(app, q));
        app.routes.put("app:re_passwd", q -> {
            String phone = q.getOrDefault("phone", "");
            JSONObject u = byField(app, "phone", phone);
            if (u == null) return AppServer.error("该手机号未注册");
            if (q.getOrDefault("passwd", "").length() < 6) return AppServer.error("密码不能小于6位");
            String check = checkCode(app, q, phone);
            if (check != null) return AppServer.error(check);
            u.put("passwd", q.get("passwd"));
            return message("密码已重置");
        });
        app.routes.put("appnew:app_channer", q -> withUser(app, q.get("uid"), u -> {
            u.put("channel", q.getOrDefault("channer", ""));
            return message("成功");
        }));
        app.routes.put("collect_u", q -> withUser(app, q.get("uid"), u -> {
            u.put("reg_app", q.getOrDefault("reg_app", ""));
            JSONObject answer = new JSONObject();
            answer.put("code", "1");
            answer.put("data", "");
            answer.put("message", "成功");
            return answer;
        }));
        app.routes.put("app:account_info", q -> withUser(app, q.get("uid"), u -> AppServer.ok(accountInfo(u))));
        // The daily sign-in check: code 1 when the user is among those who signed in today.
        app.routes.put("app:sign_check", q -> withUser(app, q.get("uid"), u ->
                app.array("signed_today").contains(u.getString("uid")) ? message("今日已签到") : AppServer.error("今日未签到")));
        // The daily sign-in: the user joins those who signed in today, once.
        app.routes.put("app:sign", q -> withUser(app, q.get("uid"), u -> {
            if (app.array("signed_today").contains(u.getString("uid"))) return AppServer.error("今日已签到，请明天再来");
            app.array("signed_today").add(u.getString("uid"));
            return message("签到成功");
        }));
        app.routes.put("app:mybind", q -> withUser(app, q.get("uid"), u -> AppServer.ok(bindings(u))));
        app.routes.put("app:edit_passwd", q -> withUser(app, q.get("uid"), u -> {
            if (!u.getString("passwd").equals(q.get("old_passwd"))) return AppServer.error("旧密码错误");
            String password = q.getOrDefault("passwd", "");
            if (password.length() < 6) return AppServer.error("新密码不能小于6位");
            if (!password.equals(q.get("re_passwd"))) return AppServer.error("两次输入密码不一致");
            u.put("passwd", password);
            return message("修改成功");
        }));
        app.routes.put("app:bind_phone", q -> withUser(app, q.get("uid"), u -> bind(app, q, u, "phone")));
        app.routes.put("app:bind_email", q -> withUser(app, q.get("uid"), u -> bind(app, q, u, "email")));
        app.routes.put("app:remove_mobile", q -> withUser(app, q.get("uid"), u -> {
            String phone = q.getOrDefault("phone", "");
            if (!phone.equals(u.getString("phone"))) return AppServer.error("不是绑定的手机号");
            String check = checkCode(app, q, phone);
            if (check != null) return AppServer.error(check);
            u.put("phone", "");
            return message("解绑成功");
        }));
        // Profile fields come AES-encrypted in "value"; the real-name fields go on to that route.
        Function<Map<String, String>, Object> realName = app.routes.get("app:re_info_zswh");
        app.routes.put("app:re_info_zswh", q -> {
            JSONObject value = JSON.parseObject(decrypt(q.getOrDefault("value", "")));
            if (value == null || !(value.containsKey("pet_name") || value.containsKey("gender"))) {
                return realName != null ? realName.apply(q) : AppServer.error("参数错误");
            }
            return withUser(app, q.get("uid"), u -> {
                if (value.containsKey("pet_name")) u.put("nickname", value.getString("pet_name"));
                if (value.containsKey("gender")) u.put("gender", value.getString("gender"));
                return message("修改成功");
            });
        });
        app.routes.put("is_logouts", q -> {
            JSONObject answer = new JSONObject();
            answer.put("status", app.data.getString("deregister_offered"));
            return answer;
        });
        // Deregistration: this endpoint answers code 0 on success, as the app reads it.
        app.routes.put("app:user_cancel", q -> {
            JSONObject u = app.user(q.getOrDefault("user_id", ""));
            JSONObject answer = new JSONObject();
            answer.put("code", u == null ? 2 : 0);
            answer.put("message", u == null ? "用户不存在" : "注销成功");
            if (u != null) app.array("users").remove(u);
            return answer;
        });
        app.routes.put("app:about", q -> AppServer.ok(app.data.getJSONObject("about")));
        app.routes.put("app:get_idcard", q -> withUser(app, q.get("uid"), u -> {
            if (u.getString("idcard").isEmpty()) return AppServer.error("未实名认证");
            JSONObject card = new JSONObject();
            String name = u.getString("realname"), idcard = u.getString("idcard");
            card.put("name", name.charAt(0) + "*".repeat(name.length() - 1));
            card.put("idcard", idcard.substring(0, 4) + "*".repeat(idcard.length() - 8) + idcard.substring(idcard.length() - 4));
            return AppServer.ok(card);
        }));
        // Unbinding the real name takes the full name and number that were bound.
        app.routes.put("app:unbind_idcard", q -> withUser(app, q.get("uid"), u -> {
            if (u.getString("idcard").isEmpty()) return AppServer.error("未实名认证");
            if (!u.getString("realname").equals(q.get("name")) || !u.getString("idcard").equalsIgnoreCase(q.get("idcard"))) {
                return AppServer.error("姓名或身份证号不正确");
            }
            u.put("realname", "");
            u.put("idcard", "");
            return message("解绑成功");
        }));
        // The feedback page: what the user has sent, and a form whose text comes back here to be kept.
        app.routes.put("app:feedback", q -> {
            JSONObject u = app.user(q.getOrDefault("token", ""));
            if (u == null) return new AppServer.Html("<p>请先登录</p>");
            if (!u.containsKey("feedback")) u.put("feedback", new JSONArray());
            String content = q.getOrDefault("content", "").trim();
            if (!content.isEmpty()) u.getJSONArray("feedback").add(content);
            StringBuilder page = new StringBuilder("<h1>意见反馈</h1><ul>");
            for (Object sent : u.getJSONArray("feedback")) {
                page.append("<li>").append(sent.toString().replace("&", "&amp;").replace("<", "&lt;")).append("</li>");
            }
            return new AppServer.Html(page + "</ul><form method=\"post\" action=\"?ct=app&amp;ac=feedback&amp;token=" + u.getString("uid")
                    + "\"><textarea name=\"content\"></textarea><button type=\"submit\">提交</button></form>");
        });
        // The Me tab's 平台币 page: the user's balance of platform coins.
        app.routes.put("coin", q -> {
            JSONObject u = app.user(q.getOrDefault("uid", ""));
            return new AppServer.Html(u == null ? "<p>请先登录</p>" : "<p>平台币余额：" + u.getString("coin") + "</p>");
        });
        // The security centre and the detail screen's real-name check read the same items.
        app.routes.put("app:anquan", q -> withUser(app, q.get("uid"), u -> AppServer.ok(bindings(u))));
    }

    /** The last code sent to a phone or email in this run, as its owner would read it; null if none. */
    public static String lastCode(AppServer app, String target) {
        String code = null;
        for (Object o : app.data.getJSONObject("sent_codes").values()) {
            JSONObject sent = (JSONObject) o;
            if (sent.getString("target").equals(target)) code = sent.getString("code");
        }
        return code;
    }

    /** The account with this uid as the stand-in holds it now, for a test to read. */
    public static JSONObject account(AppServer app, String uid) {
        return app.user(uid);
    }

    /** Sends a fresh six-digit code to the target and answers the session id that names it. */
    private static String send(AppServer app, String target) {
        String sessionId = UUID.randomUUID().toString();
        JSONObject sent = new JSONObject();
        sent.put("target", target);
        sent.put("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
        app.data.getJSONObject("sent_codes").put(sessionId, sent);
        return sessionId;
    }

    /** A code for the phone, with whether the phone has an account (reg 1) or not (0). */
    private static JSONObject smsResult(AppServer app, String phone) {
        if (!phone.matches("1\\d{10}")) return AppServer.error("手机号格式错误");
        JSONObject result = new JSONObject();
        result.put("sessionid", send(app, phone));
        result.put("reg", byField(app, "phone", phone) == null ? 0 : 1);
        return AppServer.ok(result);
    }

    /** Null when the code of the request is the one sent to the target under its session id, else why not. */
    private static String checkCode(AppServer app, Map<String, String> q, String target) {
        JSONObject sent = app.data.getJSONObject("sent_codes").getJSONObject(q.getOrDefault("sessionid", ""));
        if (sent == null || !sent.getString("target").equals(target)) return "请先获取验证码";
        if (!sent.getString("code").equals(q.getOrDefault("code", ""))) return "验证码错误";
        app.data.getJSONObject("sent_codes").remove(q.get("sessionid"));
        return null;
    }

    /** Phone login: a known phone signs in with its code; a new one is registered with the password given. */
    private static Object phoneLogin(AppServer app, Map<String, String> q) {
        String phone = q.getOrDefault("phone", "");
        JSONObject u = byField(app, "phone", phone);
        if (u == null && q.getOrDefault("passwd", "").length() < 6) return AppServer.error("密码不能小于六位");
        String check = checkCode(app, q, phone);
        if (check != null) return AppServer.error(check);
        if (u == null) {
            u = newUser(app, phone, q.get("passwd"));
            u.put("phone", phone);
        }
        return AppServer.ok(u.getString("uid"));
    }

    private static Object registerByName(AppServer app, Map<String, String> q) {
        String name = q.getOrDefault("user_name", "");
        String password = q.getOrDefault("passwd", "");
        if (name.length() < 6) return AppServer.error("用户名不能小于6位");
        if (password.length() < 6) return AppServer.error("密码不能小于6位");
        if (byField(app, "user_name", name) != null || byField(app, "phone", name) != null) return AppServer.error("用户名已存在");
        return AppServer.ok(newUser(app, name, password).getString("uid"));
    }

    private static JSONObject newUser(AppServer app, String name, String password) {
        JSONArray users = app.array("users");
        int uid = 0;
        for (Object o : users) uid = Math.max(uid, ((JSONObject) o).getIntValue("uid"));
        JSONObject u = new JSONObject();
        u.put("uid", String.valueOf(uid + 1));
        u.put("user_name", name);
        u.put("passwd", password);
        u.put("nickname", name);
        for (String key : new String[]{"phone", "email", "idcard", "realname", "icon"}) u.put(key, "");
        for (String key : new String[]{"point", "yuyue", "coin"}) u.put(key, "0");
        users.add(u);
        return u;
    }

    private static Object bind(AppServer app, Map<String, String> q, JSONObject u, String field) {
        String target = q.getOrDefault(field, "");
        String check = checkCode(app, q, target);
        if (check != null) return AppServer.error(check);
        JSONObject other = byField(app, field, target);
        if (other != null && other != u) return AppServer.error("已被其他账号绑定");
        u.put(field, target);
        return AppServer.ok("绑定成功");
    }

    private static JSONObject accountInfo(JSONObject u) {
        JSONObject info = new JSONObject();
        info.put("pet_name", u.getString("nickname"));
        String gender = u.getString("gender");
        info.put("gender", gender == null ? "" : gender.equals("1") ? "男" : "女");
        info.put("user_name", u.getString("user_name"));
        info.put("birthday", birthday(u.getString("idcard")));
        info.put("email", u.getString("email"));
        return info;
    }

    /** The birthday that a verified ID card number holds, as yyyy-MM-dd; none without one. */
    private static String birthday(String idcard) {
        if (idcard.length() != 18) return "";
        return idcard.substring(6, 10) + "-" + idcard.substring(10, 12) + "-" + idcard.substring(12, 14);
    }

    /** The account's security items in the order the account screen reads them, and its phone. */
    private static JSONObject bindings(JSONObject u) {
        JSONArray nav = new JSONArray();
        nav.add(item("实名认证", u.getString("idcard").isEmpty() ? "未认证" : "已认证", 0));
        nav.add(item("修改密码", "已设置", 1));
        nav.add(item("绑定手机号", u.getString("phone").isEmpty() ? "未绑定" : "已绑定", 2));
        JSONObject safety = new JSONObject();
        safety.put("nav", nav);
        safety.put("phone", u.getString("phone"));
        return safety;
    }

    private static JSONObject item(String name, String status, int type) {
        JSONObject item = new JSONObject();
        item.put("name", name);
        item.put("status", status);
        item.put("type", type);
        return item;
    }

    private static JSONObject byField(AppServer app, String field, String value) {
        if (value.isEmpty()) return null;
        for (Object o : app.array("users")) {
            if (value.equals(((JSONObject) o).getString(field))) return (JSONObject) o;
        }
        return null;
    }

    private static Object withUser(AppServer app, String uid, Function<JSONObject, Object> action) {
        JSONObject u = uid == null ? null : app.user(uid);
        return u == null ? AppServer.error("请先登录") : action.apply(u);
    }

    private static JSONObject message(String text) {
        JSONObject answer = AppServer.ok(null);
        answer.put("message", text);
        return answer;
    }

    /** The app sends profile and real-name values AES-encrypted (its HttpHelper.encryptAes key, ECB, Base64 with '+' as '_'). */
    static String decrypt(String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec("YOUR_AES_KEY_16B".getBytes(StandardCharsets.UTF_8), "AES"));
            return new String(cipher.doFinal(Base64.getDecoder().decode(value.replace('_', '+'))), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
