package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stubserver.StubServer.array;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.merge;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

/**
 * The request paths of the stand-in backend (see StubServer): login, user, home, customers,
 * calls and timeline. Each handler keeps what it is sent in the server's tables and answers with
 * the field names the program's response classes read.
 */
class Paths {
    static final String P = "/teldetoCellPhone";
    static final String ERR = "10001";

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** Setting stub.company: the company code the work phones and their users belong to. */
    static String company() {
        return System.getProperty("stub.company", "10001");
    }

    /** Setting stub.companyName: the name of that company. */
    static String companyName() {
        return System.getProperty("stub.companyName", "本地测试企业");
    }

    /** The user as the program reads it (User_Model), without the password (a sign-in's answer adds its token). */
    static JsonObject view(JsonObject user) {
        JsonObject v = user.deepCopy();
        v.remove("password");
        return v;
    }

    static void register(StubServer s) {
        login(s);
        home(s);
        customers(s);
        More.register(s);
    }

    // --------------------------------------------------------------------------- start and login

    private static void login(StubServer s) {
        StubServer.Handler domain = q -> {
            String imei = q.any("imei", "IMEI");
            if (imei.isEmpty()) {
                imei = q.headers.getOrDefault("imei", "");
            }
            if (imei.isEmpty()) {
                return fail(ERR, "设备号为空");
            }
            return ok(obj("domain", StubServer.domain(), "ssoUrl", "", "reportUrl", ""));
        };
        open(s, P + "/initial/getDomainByIMEI", domain);
        open(s, P + "/initial/getRequestDomain", domain);
        open(s, P + "/channel/info", q -> ok(obj("name", System.getProperty("stub.channelName", "工作手机"),
                "channelCode", "TELDETO_PHONE", "usePhoneRegist", "1", "domain", StubServer.domain(),
                "agreement", System.getProperty("stub.agreement", "用户协议：本机只连到本地的服务端替身。"),
                "policy", System.getProperty("stub.policy", "隐私政策：数据只存在本地服务端替身的内存里。"))));

        open(s, P + "/login/checkPhone", q -> {
            if (q.s("phone").isEmpty()) {
                return fail(ERR, "请输入手机号");
            }
            return s.usersByPhone.containsKey(q.s("phone")) ? fail("10015", "账号已注册，请输入密码")
                    : ok(null);
        });
        open(s, P + "/login/sendCode", q -> sendCode(s, q, q.s("phone"), q.s("type")));
        open(s, "/usercenter/ycode/appSend", q -> sendCode(s, q, q.s("phone"), q.any("type", "codeType")));
        open(s, "/usercenter/ycode/checkCode", q -> codeMatches(s, q.s("phone"), q.any("code", "yCode"), false)
                ? ok(null) : fail(ERR, "验证码错误"));
        open(s, P + "/login/register", q -> register(s, q, q.s("yCode")));
        open(s, "/usercenter/login/appReg", q -> register(s, q, q.any("code", "yCode", "ycode")));
        open(s, P + "/login/loginWithPassword", q -> login(s, q));
        open(s, "/usercenter/login/appLogin", q -> {
            if (!q.any("code", "yCode").isEmpty()) {
                if (!codeMatches(s, q.s("phone"), q.any("code", "yCode"), true)) {
                    return fail(ERR, "验证码错误");
                }
                JsonObject user = s.usersByPhone.get(q.s("phone"));
                return user == null ? fail(ERR, "账号未注册") : signIn(s, user);
            }
            return login(s, q);
        });
        open(s, "/usercenter/login/checkPhone", q -> s.usersByPhone.containsKey(q.s("phone"))
                ? ok(array(List.of(view(s.usersByPhone.get(q.s("phone")))))) : fail("10015", "账号未注册"));
        open(s, "/usercenter/login/listUserByPhone", q -> {
            JsonObject user = s.usersByPhone.get(q.s("phone"));
            // the app build uses each company's domain as its server's base address
            return ok(user == null ? new JsonArray() : array(List.of(merge(view(user), obj("company",
                    str(user, "company"), "domain", StubServer.domain().split("/teldetoCellPhone")[0])))));
        });
        // One-key carrier login needs the carrier's token check, which cannot be had here.
        open(s, "/usercenter/login/flashLogin", q -> fail(ERR, "一键登录不可用，请用验证码或密码登录"));
        StubServer.Handler forgot = q -> {
            JsonObject user = s.usersByPhone.get(q.s("phone"));
            if (user == null) {
                return fail(ERR, "账号未注册");
            }
            if (!codeMatches(s, q.s("phone"), q.any("code", "yCode", "ycode"), true)) {
                return fail(ERR, "验证码错误");
            }
            // ForgetPassActivity sends the new password as typed, the work phone's screens in the app's form (DES)
            user.addProperty("password", q.s("newPassword").isEmpty() ? StartPaths.des(q.s("password")) : q.s("newPassword"));
            return ok(null);
        };
        open(s, P + "/login/resetPassword", forgot);
        open(s, "/usercenter/login/passwordForgot", forgot);
        StubServer.Handler change = q -> {
            JsonObject user = q.user;
            if (!q.s("userId").isEmpty() && !q.s("userId").equals(q.uid())) {
                return fail(ERR, "用户不匹配");
            }
            String old = q.any("oldPassword", "oldPwd");
            if (!old.isEmpty() && !old.equals(user.get("password").getAsString())) {
                return fail(ERR, "原密码错误");
            }
            user.addProperty("password", q.any("newPassword", "password"));
            return ok(null);
        };
        s.on(P + "/login/resetPasswordWhenForget", change);
        s.on("/usercenter/user/updatePassword", change);
        s.on(P + "/login/revisePhone", q -> {
            String phone = q.any("newPhone", "phone");
            if (!codeMatches(s, phone, q.any("code", "yCode"), true)) {
                return fail(ERR, "验证码错误");
            }
            if (s.usersByPhone.containsKey(phone)) {
                return fail("10015", "该手机号已注册");
            }
            s.usersByPhone.remove(q.user.get("phone").getAsString());
            q.user.addProperty("phone", phone);
            s.usersByPhone.put(phone, q.user);
            return ok(view(q.user));
        });

        s.on(P + "/phone/control/getPhoneConf", q -> ok(phoneConfig()));
        s.on("/usercenter/user/userInfo", q -> {
            for (JsonObject u : More.colleagues(s, q)) {
                if (str(u, "userId").equals(q.s("userId"))) {
                    return ok(withRoute(u));
                }
            }
            return q.s("userId").isEmpty() ? ok(withRoute(q.user)) : fail(ERR, "用户已离职");
        });
        s.on("/usercenter/user/updateUserInfo", q -> {
            for (String k : new String[]{"name", "email", "address", "telephone", "userTelephone", "major", "headUrl"}) {
                if (q.p.has(k)) {
                    q.user.add(k, q.p.get(k));
                }
            }
            return ok(view(q.user));
        });
        s.on(P + "/setup/personProfile/editUser", q -> s.routes.get("/usercenter/user/updateUserInfo").run(q));
        s.on("/usercenter/user/switchUserSubject", q -> signIn(s, q.user));
        // Licence, expiry and payment questions are answered refused or expired.
        s.on(P + "/portaluser/phone/expire", q -> fail("10302", "服务已到期，请联系管理员续费"));
        s.on(P + "/setup/bind/check", q -> fail("10302", "服务已到期，请联系管理员续费"));
    }

    /** The user as the address book's card reads it: route is the department path (the departments are one level). */
    private static JsonObject withRoute(JsonObject user) {
        JsonObject v = view(user);
        JsonArray route = new JsonArray();
        if (!str(user, "department").isEmpty()) {
            route.add(str(user, "department"));
        }
        v.add("route", route);
        return v;
    }

    static void open(StubServer s, String path, StubServer.Handler h) {
        s.on(path, h);
        s.open.add(path);
    }

    static String firstUpload(StubServer.Req q) {
        for (String k : q.p.keySet()) {
            if (q.s(k).startsWith("/uploads/")) {
                return q.s(k);
            }
        }
        return "";
    }

    /** Issues a 6-digit code for the phone and prints it, as the SMS a tester would read. */
    private static JsonObject sendCode(StubServer s, StubServer.Req q, String phone, String type) {
        if (!phone.matches("1\\d{10}")) {
            return fail(ERR, "请输入正确的手机号");
        }
        boolean known = s.usersByPhone.containsKey(phone);
        if ("Register".equals(type) && known) {
            return fail("10015", "账号已注册，请直接登录");
        }
        if ("ForgotPassword".equals(type) && !known) {
            return fail(ERR, "账号未注册");
        }
        String code = String.format("%06d", StubServer.RANDOM.nextInt(1000000));
        s.codes.put(phone, code);
        StubServer.log("SMS code for " + phone + " (" + type + "): " + code);
        return ok(null);
    }

    private static boolean codeMatches(StubServer s, String phone, String code, boolean consume) {
        boolean match = !code.isEmpty() && code.equals(s.codes.get(phone));
        if (match && consume) {
            s.codes.remove(phone);
        }
        return match;
    }

    private static JsonObject register(StubServer s, StubServer.Req q, String code) {
        String phone = q.s("phone");
        if (s.usersByPhone.containsKey(phone)) {
            return fail("10015", "账号已注册，请直接登录");
        }
        if (!codeMatches(s, phone, code, false)) {
            return fail(ERR, "验证码错误");
        }
        if (q.s("password").isEmpty()) {
            return fail(ERR, "请输入密码");
        }
        String companyCode = q.s("companyCode").isEmpty() ? company() : q.s("companyCode");
        if (!companyCode.equals(company())) {
            return fail(ERR, "企业码不存在");
        }
        s.codes.remove(phone);
        String id = s.newId();
        String name = q.any("name", "userName", "realName");
        JsonObject user = obj("id", id, "userId", id, "phone", phone, "name", name.isEmpty() ? phone : name,
                "password", q.s("password"), "companyCode", companyCode, "userCompanyId", companyCode, "company", companyName(),
                "userType", 0, "imei", q.s("imei"));
        s.usersByPhone.put(phone, user);
        StubServer.log("registered user " + id + " (" + phone + ")");
        return signIn(s, user);
    }

    private static JsonObject login(StubServer s, StubServer.Req q) {
        JsonObject user = s.usersByPhone.get(q.s("phone"));
        if (user == null) {
            return fail(ERR, "账号未注册");
        }
        if (!q.s("password").equals(user.get("password").getAsString())) {
            return fail(ERR, "账号或密码错误");
        }
        return signIn(s, user);
    }

    /** A new token for the user; the one it held before stops working (the other device is logged out). */
    static JsonObject signIn(StubServer s, JsonObject user) {
        s.tokens.values().removeIf(u -> u == user);
        String token = StubServer.token();
        s.tokens.put(token, user);
        return ok(merge(view(user), obj("token", token)));
    }

    /**
     * Company settings its administrator switches on the web, each given as the setting stub.KEY
     * under the key the program reads (unset: not sent, as before).
     */
    static final String[] SETTINGS = {"customType", "RONG_YING_CALL_HIDDEN", "prevent_check_time_setting",
            "third_call_limit", "dong_yun_monthly_rate", "customer_report", "openRelationContacts", "USE_BLACK_NUMBER",
            "call_detail_state_grid", "innerOrder"};

    /** The company's phone settings: every app tile installed, nothing hidden, and the SETTINGS given. */
    static JsonObject phoneConfig() {
        JsonObject apps = obj("sweep_card", 1, "salers_dynamics", 1, "saler_voice", 1, "count", 1, "find_customer", 1,
                "customer_layout", 1, "phone_plan", 1, "in_clock", 1, "internal_customer_hidden", 1, "e_card", 1);
        JsonObject config = obj("setup_install_apps", apps.toString(), "next_contact", 1, "customer_repeat", 0);
        for (String key : SETTINGS) {
            if (System.getProperty("stub." + key) != null) {
                config.addProperty(key, System.getProperty("stub." + key));
            }
        }
        return config;
    }

    // -------------------------------------------------------------------------------------- home

    private static void home(StubServer s) {
        s.on(P + "/statistics/queryCusCount", q -> {
            List<JsonObject> mine = mine(s, q);
            // a customer counts by its last call result's (lastAction) group among the company's call tags:
            // 意向 a 有意向 label (tipType 1), 未明确 a 未明确 label (tipType 7) or no result yet
            java.util.Map<String, String> tipTypes = new java.util.HashMap<>();
            tipTypes.put("", "7");
            for (JsonElement group : s.routes.get(P + "/missionCall/getCallTags-v2").run(q).getAsJsonArray("data")) {
                for (JsonElement tip : group.getAsJsonObject().getAsJsonArray("callTips")) {
                    tipTypes.put(str(tip.getAsJsonObject(), "tipName"), str(tip.getAsJsonObject(), "tipType"));
                }
            }
            int today = 0;
            int willing = 0;
            int willingToday = 0;
            int unclear = 0;
            int unclearToday = 0;
            for (JsonObject c : mine) {
                boolean isToday = str(c, "createdTime").startsWith(today());
                boolean isWilling = "1".equals(tipTypes.get(str(c, "lastAction")));
                boolean isUnclear = "7".equals(tipTypes.get(str(c, "lastAction")));
                today += isToday ? 1 : 0;
                willing += isWilling ? 1 : 0;
                willingToday += isToday && isWilling ? 1 : 0;
                unclear += isUnclear ? 1 : 0;
                unclearToday += isToday && isUnclear ? 1 : 0;
            }
            return ok(obj("totalCusCount", "" + mine.size(), "cusCount", "" + today, "totalWillingCount", "" + willing,
                    "willingCount", "" + willingToday, "totalNotWillingCount", "" + unclear,
                    "notWillingCount", "" + unclearToday));
        });
        s.on(P + "/statistics/callCountStatistics", q -> {
            int in = 0;
            int out = 0;
            int answered = 0;
            for (JsonObject c : callsToday(s, q)) {
                boolean incoming = isIncoming(c);
                in += incoming ? 1 : 0;
                out += incoming ? 0 : 1;
                answered += !incoming && duration(c) > 0 ? 1 : 0;
            }
            return ok(obj("callInCount", in, "callOutCount", out, "answerPercent", out == 0 ? "0" : "" + (float) answered / out));
        });
        s.on(P + "/statistics/connectCountStatistics", q -> {
            List<String> phones = new ArrayList<>();
            // 电话沟通客户量: each number with an answered call (longer than 0 s) today once
            java.util.Set<String> spoken = new java.util.HashSet<>();
            for (JsonObject c : callsToday(s, q)) {
                if (!phones.contains(str(c, "cellPhone"))) {
                    phones.add(str(c, "cellPhone"));
                }
                if (duration(c) > 0) {
                    spoken.add(str(c, "cellPhone"));
                }
            }
            return ok(obj("conCount", phones.size(), "conCallCount", spoken.size(), "conWechatCount", 0));
        });
        s.on(P + "/wechat/getWechatStatistics", q -> ok(obj("friendCount", 0, "chatCount", 0)));
        s.on(P + "/setup/message/getNewMessageList", q -> {
            JsonObject data = new JsonObject();
            for (String kind : new String[]{"all", "user", "task", "saleComment"}) {
                List<JsonObject> list = s.where("messages", "kind", kind);
                list.removeIf(m -> !str(m, "userId").equals(q.uid()));
                list.sort(newestFirst());
                data.add(kind, obj("page", page(list, q)));
            }
            JsonArray act = new JsonArray();
            for (JsonObject a : More.actions(s, q, "")) {
                // the home row counts the actions not yet done and shows the soonest one's time
                if ("0".equals(str(a, "processStatus"))) {
                    act.add(obj("dateStr", str(a, "actionTipTime")));
                }
            }
            data.add("act", act);
            return ok(data);
        });
    }

    /** A message for the user's home list (kind all, user, task or saleComment). */
    static JsonObject message(StubServer s, String userId, String kind, String alert) {
        return s.add("messages", "id", obj("userId", userId, "kind", kind, "alert", alert, "createTime", now()));
    }

    // --------------------------------------------------------------------------------- customers

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Comparator<JsonObject> newestFirst() {
        return (a, b) -> Long.compare(b.get("stamp").getAsLong(), a.get("stamp").getAsLong());
    }

    /** Customers the caller follows or collaborates on, in the caller's company. */
    static List<JsonObject> mine(StubServer s, StubServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : s.where("customers", "companyCode", q.company())) {
            if (str(c, "userId").equals(q.uid()) || str(c, "editorID").contains(q.uid())) {
                out.add(c);
            }
        }
        return out;
    }

    /** The user's customer with that number (the last such), or null; none for no number. */
    static JsonObject mine(StubServer s, StubServer.Req q, String phone) {
        if (phone.isEmpty()) {
            return null;
        }
        JsonObject c = null;
        for (JsonObject m : mine(s, q)) {
            if (str(m, "cellPhone").equals(phone)) {
                c = m;
            }
        }
        return c;
    }

    /** The user's calls, each once: a call record paired with its committed call is that one call. */
    static List<JsonObject> calls(StubServer s, String uid) {
        List<JsonObject> out = s.where("calls", "userId", uid);
        out.removeIf(c -> c.has("resultRowId"));
        return out;
    }

    static List<JsonObject> callsToday(StubServer s, StubServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : calls(s, q.uid())) {
            if (new SimpleDateFormat("yyyy-MM-dd").format(new Date(c.get("stamp").getAsLong())).equals(today())) {
                out.add(c);
            }
        }
        return out;
    }

    static boolean isIncoming(JsonObject call) {
        return "0".equals(str(call, "callType"));
    }

    /**
     * The other half, not yet paired, of a call the user's phone sent: the call record (with
     * callSeconds) of a committed call, or the committed call of a record. The same call id, or
     * else the same number with the record's start the committed call names (lastActionTime, to the
     * second), or where it names none, before the committed call came (the latest such). A committed
     * call whose action id is a relay bind's or a two-way session's is that of the record of the call
     * to the line's number (the latest such).
     */
    static JsonObject otherHalf(StubServer s, JsonObject call) {
        JsonObject found = null;
        for (JsonObject o : s.where("calls", "userId", str(call, "userId"))) {
            JsonObject record = o.has("callSeconds") ? o : call;
            JsonObject result = record == o ? call : o;
            if (o.has("callSeconds") != call.has("callSeconds") && !record.has("resultRowId") && !result.has("duration")
                    && (same(o, call, "callActionId") || same(o, call, "callId") || str(record, "cellPhone").equals(lineNumber(s, result))
                    || str(o, "cellPhone").equals(str(call, "cellPhone"))
                    && (result.has("lastActionTime") ? parseTime(str(record, "start")) / 1000 == parseTime(str(result, "lastActionTime")) / 1000
                    : parseTime(str(record, "start")) <= result.get("stamp").getAsLong()))) {
                found = o;
            }
        }
        return found;
    }

    /** The number the relay bind or two-way session a committed call names by its action id called through, or null. */
    static String lineNumber(StubServer s, JsonObject result) {
        JsonObject bind = s.find("axbBinds", "bindId", str(result, "callActionId"));
        JsonObject session = s.find("callouts", "sessionId", str(result, "callActionId"));
        return bind != null ? str(bind, "telX") : session != null ? str(session, "xnum") : null;
    }

    static boolean same(JsonObject a, JsonObject b, String key) {
        return !str(a, key).isEmpty() && str(a, key).equals(str(b, key));
    }

    static long duration(JsonObject call) {
        try {
            String digits = str(call, call.has("duration") ? "duration" : "callSeconds").replaceAll("\\D", "");
            return digits.isEmpty() ? 0 : Long.parseLong(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A timeline entry (TimeAxisModel) for a customer. */
    static JsonObject timeline(StubServer s, StubServer.Req q, String cusId, int type, String title, String remark) {
        return s.add("timeline", "id", obj("cusId", cusId, "timeLineType", type, "title", title, "timeLineTypeName", title, "remark", remark,
                "content", remark, "userId", q.uid(), "userName", str(q.user, "name"), "createdTime", now()));
    }

    /** Saves one customer sent by the program (CustomerSynchroModel) and answers it as a CustomerModel. */
    static JsonObject saveCustomer(StubServer s, StubServer.Req q, JsonObject sent) {
        String id = str(sent, "id");
        JsonObject c = id.isEmpty() ? null : s.find("customers", "id", id);
        if (c == null) {
            c = mine(s, q, str(sent, "cellPhone"));
        }
        boolean created = c == null;
        if (created) {
            // a new customer is at the ordinary stage (progress 0) until one is picked
            c = s.add("customers", "id", obj("createdTime", now(), "createdTimeLong", System.currentTimeMillis(),
                    "userId", q.uid(), "userKey", q.uid(), "userName", str(q.user, "name"), "companyCode", q.company(),
                    "multiCustLevel", "{}", "progress", 0));
        }
        sent.remove("id");
        sent.remove("dbId");
        for (String k : new String[]{"userId", "userName", "companyCode", "createdTime", "createdTimeLong"}) {
            if (str(sent, k).isEmpty()) {
                sent.remove(k);
            }
        }
        // an edit (contactType 2) lists its changed fields, a line each, as the feed shows them
        JsonArray changes = new JsonArray();
        for (String[] field : new String[][]{{"customerName", "姓名"}, {"company", "公司"}}) {
            if (!str(sent, field[0]).isEmpty() && !str(sent, field[0]).equals(str(c, field[0]))) {
                changes.add(field[1] + "：" + str(sent, field[0]));
            }
        }
        merge(c, sent);
        c.addProperty("updateTime", System.currentTimeMillis());
        c.addProperty("dataCode", 1);
        if (created) {
            timeline(s, q, str(c, "id"), 30, "新建客户", str(c, "customerName"));
        } else if (changes.size() > 0) {
            timeline(s, q, str(c, "id"), 8, "编辑客户", "编辑了客户");
            More.feed(s, q, "modify", "customerId", str(c, "id"), "customerName", str(c, "customerName"),
                    "customerPhone", str(c, "cellPhone"), "contactType", 2, "modify", changes.toString());
        }
        return c;
    }

    /** The list the program posted (a JSON array), or the single object. */
    static List<JsonObject> items(StubServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        if (q.body != null && q.body.isJsonArray()) {
            q.body.getAsJsonArray().forEach(e -> out.add(e.getAsJsonObject()));
        } else if (q.body != null && q.body.isJsonObject()) {
            out.add(q.body.getAsJsonObject());
        }
        return out;
    }

    private static void customers(StubServer s) {
        s.on(P + "/customer/getContactCount", q -> ok(mine(s, q).size()));
        s.on(P + "/customer/getContactsList", q -> {
            long since = parseTime(q.s("updateContactsTime"));
            List<JsonObject> list = mine(s, q);
            list.removeIf(c -> c.get("updateTime").getAsLong() <= since);
            JsonObject answer = ok(starred(page(list, q), q));
            answer.addProperty("dataTotal", list.size());
            answer.addProperty("serverTime", System.currentTimeMillis());
            return answer;
        });
        s.on(P + "/customer/addAndUpdatePlanCustomer", q -> {
            JsonArray saved = new JsonArray();
            for (JsonObject sent : items(q)) {
                saved.add(saveCustomer(s, q, sent));
            }
            return ok(starred(saved, q));
        });
        s.on(P + "/customer/getFollowPlanCustomer", q -> {
            long weekAgo = System.currentTimeMillis() - 7L * 24 * 3600 * 1000;
            List<JsonObject> list = mine(s, q);
            list.removeIf(c -> c.get("stamp").getAsLong() < weekAgo);
            list.sort(newestFirst());
            return ok(array(list));
        });
        StubServer.Handler delete = q -> {
            List<String> ids = new ArrayList<>();
            JsonElement list = q.p.get("ids");
            if (list != null && list.isJsonArray()) {
                list.getAsJsonArray().forEach(e -> ids.add(e.isJsonObject() ? str(e.getAsJsonObject(), "id") : e.getAsString()));
            } else {
                ids.add(q.any("ids", "id", "cusId", "customerIds"));
            }
            int removed = 0;
            for (JsonObject c : mine(s, q)) {
                for (String id : ids) {
                    if (!id.isEmpty() && ("," + id + ",").contains("," + str(c, "id") + ",")) {
                        removed += s.remove("customers", "id", str(c, "id"));
                    }
                }
            }
            return removed > 0 ? ok(removed) : fail(ERR, "客户不存在");
        };
        s.on(P + "/customer/deleteCustomer", delete);
        s.on(P + "/customer/noticeDeleteRedisContactsData", q -> ok(null));
        s.on(P + "/timeline/addRemarkAction", q -> {
            JsonObject c = s.find("customers", "id", q.s("cusId"));
            if (c == null) {
                return fail(ERR, "客户不存在");
            }
            c.addProperty("remark", q.s("remark"));
            c.addProperty("updateTime", System.currentTimeMillis());
            JsonObject t = timeline(s, q, q.s("cusId"), 6, "添加备注", q.s("remark"));
            String file = firstUpload(q);
            if (!file.isEmpty()) {
                t.addProperty("remarkRecord", file);
            }
            return ok(null);
        });
        s.on(P + "/timeline/getTimeline", q -> {
            List<JsonObject> list = s.where("timeline", "cusId", q.any("cusId", "customerId"));
            list.sort(newestFirst());
            return ok(array(list));
        });
        StubServer.Handler endCall = q -> {
            JsonArray saved = new JsonArray();
            for (JsonObject item : items(q)) {
                JsonObject call = s.add("calls", "callRowId", item.deepCopy());
                call.addProperty("userId", q.uid());
                // A committed call's length is that of the call record the program uploads for it
                // (callSeconds), whichever of the two comes first.
                JsonObject other = otherHalf(s, call);
                JsonObject record = call.has("callSeconds") ? call : other;
                if (other != null) {
                    JsonObject result = record == call ? other : call;
                    record.addProperty("resultRowId", str(result, "callRowId"));
                    result.addProperty("duration", duration(record));
                    s.where("timeline", "callRowId", str(result, "callRowId")).forEach(t -> t.addProperty("callDuration", duration(result)));
                }
                String cusId = str(item, "id").isEmpty() ? str(item, "customerId") : str(item, "id");
                JsonObject c = cusId.isEmpty() ? null : s.find("customers", "id", cusId);
                if (item.has("customerName") || c != null) {
                    c = saveCustomer(s, q, item.deepCopy());
                    c.addProperty("lastActionTime", now());
                    saved.add(c);
                }
                // a row that names no customer is the call of the user's customer with its number, where there is one
                if (c == null) {
                    c = mine(s, q, str(item, "cellPhone"));
                    if (c != null) {
                        saved.add(c);
                    }
                }
                // one call, its record and its commit, is one timeline entry: the commit's
                if (c != null && (other == null || record != call)) {
                    int type = isIncoming(item) ? 1 : 0;
                    JsonObject t = timeline(s, q, str(c, "id"), type, type == 1 ? "呼入电话" : "呼出电话", str(item, "remarkRecord"));
                    t.addProperty("label", str(item, "lastAction"));
                    t.addProperty("callDuration", duration(call));
                    t.addProperty("callRowId", str(call, "callRowId"));
                    if (other != null) {
                        s.remove("timeline", "callRowId", str(record, "callRowId"));
                    }
                }
                // one call, its record and its commit, is one feed entry: the second half completes the first's
                JsonObject f = other == null ? null : s.find("feed", "id", str(other, "feedId"));
                if (f == null) {
                    f = More.feed(s, q, "call", "customerId", "", "customerName", "", "customerPhone", str(item, "cellPhone"),
                            "direction", isIncoming(item) ? 0 : 1);
                }
                call.addProperty("feedId", str(f, "id"));
                if (c != null) {
                    f.addProperty("customerId", str(c, "id"));
                    f.addProperty("customerName", str(c, "customerName"));
                }
                // the committed call gives its result (the label), the customer's stage and its remark, and the number
                // called (a relay or two-way call's record names the line's)
                if (c != null && !call.has("callSeconds")) {
                    f.addProperty("customerPhone", str(item, "cellPhone"));
                    f.addProperty("tipName", str(item, "lastAction"));
                    f.addProperty("progress", More.progressName(str(c, "progress")));
                    f.addProperty("remark", str(item, "remarkRecord"));
                }
                f.addProperty("duration", duration(call));
                // a half that comes after the other half's recording takes it too
                if (other != null && other.has("recordFile")) {
                    DetailPaths.recording(s, call, str(other, "recordFile"));
                }
            }
            return ok(saved);
        };
        s.on(P + "/customer/endCallEdit", endCall);
        s.on(P + "/customer/endCallEditNew", endCall);
        // The stages the program posts, [{"id", "companyCode", "progress"}]; it reads back the customers changed.
        s.on(P + "/customer/updateBatchCustomer", q -> {
            JsonArray saved = new JsonArray();
            for (JsonObject item : items(q)) {
                for (JsonObject c : mine(s, q)) {
                    if (str(c, "id").equals(str(item, "id"))) {
                        c.add("progress", item.get("progress"));
                        c.addProperty("updateTime", System.currentTimeMillis());
                        saved.add(c);
                    }
                }
            }
            return saved.size() > 0 ? ok(saved) : fail(ERR, "客户不存在");
        });
        s.on(P + "/customer/detail", q -> {
            List<JsonObject> list = s.where("customers", "companyCode", q.company());
            String id = q.any("customerId", "cusId", "id");
            list.removeIf(c -> id.isEmpty() ? !str(c, "cellPhone").equals(q.s("cellPhone")) : !str(c, "id").equals(id));
            // By phone the callers read a list (CustomerResponse), by id the one customer (CustomerDetailsResponse).
            return id.isEmpty() ? ok(array(list)) : list.isEmpty() ? fail(ERR, "客户不存在") : ok(list.get(0));
        });
        s.on(P + "/customer/getExistFollowPlanCustomerSize", q -> {
            List<JsonObject> list = s.where("customers", "companyCode", q.company());
            list.removeIf(c -> !str(c, "cellPhone").equals(q.s("cellPhone")) || str(c, "userId").equals(q.uid()));
            return ok(list.size());
        });
        StubServer.Handler byPhone = q -> {
            for (JsonObject c : s.where("customers", "companyCode", q.company())) {
                if (str(c, "cellPhone").equals(q.any("phone", "cellPhone", "mobile"))) {
                    return ok(c);
                }
            }
            return ok(null);
        };
        s.on(P + "/customer/getPlancustomerFromPlanCustomer", byPhone);
        s.on(P + "/customer/getPlancustomerFromPlanCustomerAndClueEs", byPhone);
    }

    /** Copies of the customers with custLevel, the caller's star of each (kept per user in multiCustLevel). */
    static JsonArray starred(JsonArray rows, StubServer.Req q) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String kept = str(c, "multiCustLevel");
            JsonObject levels = kept.startsWith("{") ? JsonParser.parseString(kept).getAsJsonObject() : new JsonObject();
            c.addProperty("custLevel", levels.has(q.uid()) ? levels.get(q.uid()).getAsInt() : 0);
            out.add(c);
        }
        return out;
    }

    static long parseTime(String s) {
        if (s.matches("\\d+")) {
            return Long.parseLong(s);
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(s).getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
