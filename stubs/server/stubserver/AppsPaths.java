package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

import static stubserver.Paths.ERR;
import static stubserver.Paths.P;
import static stubserver.Paths.str;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * Request paths of the stand-in backend (see StubServer) that the apps jobs add. Same rules as
 * Paths: what is sent is kept and comes back.
 */
class AppsPaths {
    static void register(StubServer s) {
        tasks(s);
        clues(s);
        bigData(s);
        dynamics(s);
        apps(s);
        // Settings stub.followTelephone and stub.followFriendCodeUrl: the sales contact (phone and
        // WeChat QR image) the apps tab's call-service pages offer.
        s.on(P + "/setup/company/getFollowInfo", q -> ok(obj("followTelephone",
                System.getProperty("stub.followTelephone", ""), "followFriendCodeUrl",
                System.getProperty("stub.followFriendCodeUrl", ""))));
    }

    // ------------------------------------------------------------------------ apps

    private static void apps(StubServer s) {
        // The app publisher's console: a package (pkg, url, version) for a platform. Later
        // registration than More's path, which knew no published app.
        s.on(P + "/initial/admin/saveApp", q -> q.s("platform").isEmpty() || q.s("pkg").isEmpty() || q.s("url").isEmpty()
                ? fail(ERR, "请填写平台、包名和下载地址") : ok(s.add("apps", "appId", q.p.deepCopy())));
        s.on(P + "/initial/getLastAppByPlatform", q -> {
            List<JsonObject> apps = s.where("apps", "platform", q.s("platform"));
            return ok(apps.isEmpty() ? null : apps.get(apps.size() - 1));
        });
    }

    // ------------------------------------------------------------------------ big data

    /**
     * The big-data host's answer shape: _code 000000 on success, _msg, _data. It has no "code", so
     * "success" says that the host answered (the app's dispatch hands on only such answers).
     */
    private static JsonObject bd(String code, String msg, Object data) {
        JsonObject o = obj("_code", code, "_msg", msg, "success", true);
        if (data != null) {
            o.add("_data", data instanceof JsonElement ? (JsonElement) data : StubServer.GSON.toJsonTree(data));
        }
        return o;
    }

    private static void bigData(StubServer s) {
        String b = "/bigDataReferenceApi";
        // The big-data platform's console: kind push (a pushed record with recordCustomerList),
        // clue (legalPerson, telephone, comName ...) or notice (content), for userId or the caller.
        s.on(b + "/admin/save", q -> {
            String table = "push".equals(q.s("kind")) ? "bdPush" : "clue".equals(q.s("kind")) ? "bdClues"
                    : "notice".equals(q.s("kind")) ? "bdNotices" : "";
            if (table.isEmpty() || "bdClues".equals(table) && q.s("telephone").isEmpty()) {
                return bd("000001", "请填写类型（线索须有电话）", null);
            }
            JsonObject row = q.p.deepCopy();
            row.addProperty("userId", q.s("userId").isEmpty() ? q.uid() : q.s("userId"));
            return bd("000000", "成功", s.add(table, "id", row));
        });
        s.on(b + "/project/getPushInfo", q -> bd("000000", "成功", newest(s.where("bdPush", "userId", q.uid()))));
        s.on(b + "/customer", q -> bd("000000", "成功", newest(s.where("bdClues", "userId", q.uid()))));
        s.on(b + "/customer/notice", q -> bd("000000", "成功", newest(s.rows("bdNotices"))));
        // The user marks a clue's number as empty (contactTag 7 comes back as contactTag2).
        s.on(b + "/customer/contactTag", q -> {
            JsonObject clue = s.find("bdClues", "id", q.s("customerId"));
            if (clue == null || !str(clue, "userId").equals(q.uid())) {
                return bd("000001", "线索不存在", null);
            }
            clue.addProperty("contactTag2", q.i("contactTag", 0));
            return bd("000000", "成功", null);
        });
    }

    private static JsonArray newest(List<JsonObject> rows) {
        List<JsonObject> list = new java.util.ArrayList<>(rows);
        java.util.Collections.reverse(list);
        return StubServer.array(list);
    }

    // ------------------------------------------------------------------------ customer dynamics

    private static void dynamics(StubServer s) {
        String d = P + "/customer/dynamic";
        // The tracking system's console: one thing a customer did (phoneNumber, userName,
        // userCompany, userPosition, userLevel, content, systemId, deviceInfo...) for salesId (or
        // the caller), the salesperson who follows them. The dynamic system knows customers by phone.
        s.on(d + "/admin/save", q -> {
            if (q.s("phoneNumber").isEmpty() || q.s("content").isEmpty()) {
                return fail(ERR, "请填写客户手机号和动态内容");
            }
            JsonObject m = q.p.deepCopy();
            m.addProperty("salesId", q.s("salesId").isEmpty() ? q.uid() : q.s("salesId"));
            m.addProperty("opStart", System.currentTimeMillis());
            return ok(s.add("dynamics", "messageId", m));
        });
        // Newest first, 'pageSize' of those older than messageId (0: from the newest).
        s.on(d + "/getCSLatestMessages", q -> ok(messages(s, s.where("dynamics", "salesId", q.any("salesId")), q)));
        s.on(d + "/getCustomerPersonMessages", q -> ok(messages(s,
                s.where("dynamics", "phoneNumber", q.s("customerPhoneNumber")), q)));
        // Each followed customer once, with their latest message.
        s.on(d + "/customerList", q -> {
            JsonArray out = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (JsonElement e : newest(s.where("dynamics", "salesId", q.s("salesId")))) {
                JsonObject m = e.getAsJsonObject();
                if (seen.add(str(m, "phoneNumber"))) {
                    out.add(obj("messageX", obj("messageX", m), "customer", obj("customerId", str(m, "phoneNumber"))));
                }
            }
            return ok(out);
        });
        s.on(d + "/getCustomerPerson", q -> {
            List<JsonObject> all = s.where("dynamics", "phoneNumber", q.s("customerPhoneNumber"));
            if (all.isEmpty()) {
                return fail(ERR, "客户不存在");
            }
            JsonObject m = new JsonObject(); // what the latest messages tell of the customer
            all.forEach(x -> x.entrySet().forEach(e -> {
                if (!e.getValue().isJsonPrimitive() || !e.getValue().getAsString().isEmpty()) {
                    m.add(e.getKey(), e.getValue());
                }
            }));
            return ok(obj("phoneNumber", str(m, "phoneNumber"), "customerName", str(m, "userName"),
                    "customerPicUrl", str(m, "customerPicUrl"), "customerLevel", str(m, "userLevel"),
                    "customerPosition", str(m, "userPosition"), "customerCompany", str(m, "userCompany")));
        });
    }

    private static JsonObject messages(StubServer s, List<JsonObject> rows, StubServer.Req q) {
        long before = Long.parseLong(q.s("messageId").isEmpty() ? "0" : q.s("messageId"));
        JsonArray page = new JsonArray();
        long min = 0;
        for (JsonElement e : newest(rows)) {
            long id = e.getAsJsonObject().get("messageId").getAsLong();
            if ((before == 0 || id < before) && page.size() < q.i("pageSize", 10)) {
                page.add(e);
                min = id;
            }
        }
        return obj("dynamics", page, "minMessageId", min);
    }

    // ------------------------------------------------------------------------ clues

    private static void clues(StubServer s) {
        // The clue data provider's import (its own console, not the phone): clues with their
        // contact, company and city, and optionally the company's score (score: ScoreModel data).
        s.on(P + "/discovery/admin/save", q -> {
            if (q.s("clueEntryName").isEmpty() || q.s("clueEntryCellphone").isEmpty()) {
                return fail(ERR, "请填写线索联系人和手机号");
            }
            return ok(s.add("clues", "clueId", q.p.deepCopy()));
        });
        s.on(P + "/discovery/admin/delete", q -> s.rows("clues").removeIf(c -> str(c, "clueId").equals(q.s("clueId")))
                ? ok(null) : fail(ERR, "线索不存在"));
        // Recommended clues, of the city asked for when one is given.
        s.on(P + "/discovery/queryClueByRecommend.action", q -> {
            List<JsonObject> list = shown(s, q);
            String city = q.s("city");
            list.removeIf(c -> !city.isEmpty() && !"null".equals(city) && !str(c, "city").contains(city));
            return ok(StubServer.page(list, q));
        });
        // The user's "not interested" marks: the clue stays out of that user's lists.
        s.on(P + "/discovery/markNotInterestedClueByUserID.action", q -> {
            if (s.find("clues", "clueId", q.s("clueId")) == null) {
                return fail(ERR, "线索不存在");
            }
            s.add("notInterested", "markId", obj("userId", q.uid(), "clueId", q.s("clueId")));
            JsonObject o = ok(null);
            o.addProperty("result", 0);
            return o;
        });
        // Nearby clues: those with a position, nearest first, each with its distance in metres.
        s.on(P + "/discovery/queryClueByRecommendAndNormal2.action", q -> ok(StubServer.page(
                near(s, q, q.s("longitude"), q.s("latitude")), q)));
        s.on(P + "/discovery/queryClueByComLocation.action", q -> ok(StubServer.page(
                near(s, q, q.s("longitude"), q.s("latitude")), q)));
        // Keyword search in the company name (or the contact's name).
        s.on(P + "/discovery/queryClueByMultiCondition.action", q -> {
            String key = q.s("clueEntryComName");
            List<JsonObject> list = shown(s, q);
            list.removeIf(c -> !str(c, "clueEntryComName").contains(key) && !str(c, "clueEntryName").contains(key));
            return ok(StubServer.page(list, q));
        });
        // Industry search, in the city when one is given.
        s.on(P + "/discovery/queryClueByMainIndustry.action", q -> {
            String city = q.s("city");
            List<JsonObject> list = shown(s, q);
            list.removeIf(c -> !str(c, "mainIndustry").contains(q.s("mainIndustry"))
                    || !city.isEmpty() && !str(c, "city").contains(city));
            return ok(StubServer.page(list, q));
        });
        // The new find module's search: keyword in company, contact, address or main business, and
        // the industry/major, the precise search's company/product and the range search's
        // "longitude,latitude,km", and the registered capital (万) and years since founding as
        // "min,max" (an empty end is open) when sent; orderType sorts by capital (1), years (2) or
        // score (3), ascending for order 1; data1 counts the clues, dataTotal their companies. With
        // "company" alone (the call result's other contacts) it lists that company's clues.
        s.on(P + "/discovery/searchClueByCondition", q -> {
            if (q.p.has("company") && !q.p.has("product")) {
                if (q.s("company").isEmpty()) {
                    return fail(ERR, "公司名称为空");
                }
                List<JsonObject> list = s.where("clues", "clueEntryComName", q.s("company"));
                JsonObject answer = ok(StubServer.page(list, q));
                answer.addProperty("data1", String.valueOf(list.size()));
                return answer;
            }
            String[] at = q.s("location").split(",");
            List<JsonObject> list = at.length == 3 ? near(s, q, at[0], at[1]) : shown(s, q);
            String key = q.s("keyword");
            list.removeIf(c -> !(str(c, "clueEntryComName") + str(c, "clueEntryName") + str(c, "comAddress")
                    + str(c, "mainProduce")).contains(key) || !str(c, "mainIndustry").contains(q.s("industry"))
                    || !str(c, "clueEntryMajor").contains(q.s("major"))
                    || !str(c, "clueEntryComName").contains(q.s("company")) || !str(c, "mainProduce").contains(q.s("product"))
                    || at.length == 3 && c.get("distance").getAsDouble() > Double.parseDouble(at[2]) * 1000
                    || !within(num(c, "regCapital"), q.s("regCapital")) || !within(years(c), q.s("createTime")));
            if (q.p.has("orderType")) {
                String by = q.s("orderType");
                java.util.Comparator<JsonObject> order = java.util.Comparator.comparingDouble(
                        c -> by.equals("1") ? num(c, "regCapital") : by.equals("2") ? years(c) : num(c, "score"));
                list.sort("1".equals(q.s("order")) ? order : order.reversed());
            }
            JsonObject o = ok(StubServer.page(list, q));
            o.addProperty("data1", list.size());
            o.addProperty("dataTotal", list.stream().map(c -> str(c, "clueEntryComName")).distinct().count());
            return o;
        });
        // The positions (clueEntryMajor) the provider's clues hold, grouped by their industry.
        s.on(P + "/phone/control/getPositions", q -> {
            java.util.Map<String, java.util.Set<String>> groups = new java.util.TreeMap<>();
            for (JsonObject c : s.rows("clues")) {
                if (!str(c, "clueEntryMajor").isEmpty()) {
                    groups.computeIfAbsent(str(c, "mainIndustry"), k -> new java.util.TreeSet<>()).add(str(c, "clueEntryMajor"));
                }
            }
            JsonArray out = new JsonArray();
            groups.forEach((name, majors) -> {
                JsonArray children = new JsonArray();
                majors.forEach(m -> children.add(obj("name", m)));
                out.add(obj("name", name, "children", children));
            });
            return ok(out);
        });
        StubServer.Handler detail = q -> {
            JsonObject clue = s.find("clues", "clueId", q.s("clueId"));
            return clue == null ? fail(ERR, "线索不存在") : ok(clue);
        };
        s.on(P + "/discovery/queryClubByClueId.action", detail);
        s.on(P + "/discovery/queryRecommendClueByClueId", detail);
        // The company's score comes with the provider's clues of that company.
        s.on(P + "/customer/getCompanyScore", q -> {
            for (JsonObject c : s.rows("clues")) {
                if (c.has("score") && str(c, "clueEntryComName").equals(q.s("company"))) {
                    return ok(c.get("score"));
                }
            }
            return fail(ERR, "暂无该公司评分");
        });
        // The business-information lookup behind the company suggestions: the provider's clue
        // companies whose name holds the keyword (the program sends it URL-encoded).
        s.on(P + "/initial/queryQiXin", q -> {
            String key = java.net.URLDecoder.decode(q.s("keyword"), java.nio.charset.StandardCharsets.UTF_8);
            JsonArray names = new JsonArray();
            s.where("clues", "clueId", "").stream().map(c -> str(c, "clueEntryComName"))
                    .filter(n -> !key.isEmpty() && n.contains(key)).distinct().forEach(n -> names.add(obj("name", n)));
            return ok(names);
        });
        // The suggestion picked: that company's details, as its clue holds them.
        s.on(P + "/initial/queryQixinDetailByName", q -> {
            JsonObject c = s.find("clues", "clueEntryComName", java.net.URLDecoder.decode(q.s("keyword"), java.nio.charset.StandardCharsets.UTF_8));
            return c == null ? fail(ERR, "未找到该企业") : ok(obj("name", str(c, "clueEntryComName"), "address", str(c, "comAddress"),
                    "oper_name", str(c, "legalPerson"), "econ_kind", str(c, "comType"), "regist_capi", str(c, "registedCapital"), "scope", str(c, "scope")));
        });
    }

    /** A clue's number, NaN when it has none. */
    static double num(JsonObject c, String key) {
        return c.has(key) ? c.get(key).getAsDouble() : Double.NaN;
    }

    /** Years since the clue company's founding date (createTime, yyyy-MM-dd), NaN without one. */
    static double years(JsonObject c) {
        return c.has("createTime") ? java.time.temporal.ChronoUnit.DAYS.between(
                java.time.LocalDate.parse(str(c, "createTime")), java.time.LocalDate.now()) / 365.25 : Double.NaN;
    }

    /** True when no "min,max" range is sent, or the value lies in it (an empty end is open). */
    static boolean within(double value, String range) {
        String[] ends = range.split(",", -1);
        return range.isEmpty() || (ends[0].isEmpty() || value >= Double.parseDouble(ends[0]))
                && (ends[1].isEmpty() || value <= Double.parseDouble(ends[1]));
    }

    /** The clues the caller has not marked "not interested". */
    static List<JsonObject> shown(StubServer s, StubServer.Req q) {
        List<JsonObject> list = new java.util.ArrayList<>(s.rows("clues"));
        list.removeIf(c -> s.rows("notInterested").stream().anyMatch(m -> str(m, "userId").equals(q.uid())
                && str(m, "clueId").equals(str(c, "clueId"))));
        return list;
    }

    /** Shown clues with a position (clueLongitude/clueLatitude), nearest to the point first, with their distance. */
    static List<JsonObject> near(StubServer s, StubServer.Req q, String lng, String lat) {
        List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject c : shown(s, q)) {
            if (c.has("clueLongitude") && c.has("clueLatitude")) {
                double dLat = Math.toRadians(c.get("clueLatitude").getAsDouble() - Double.parseDouble(lat));
                double dLng = Math.toRadians(c.get("clueLongitude").getAsDouble() - Double.parseDouble(lng));
                double h = Math.pow(Math.sin(dLat / 2), 2) + Math.cos(Math.toRadians(Double.parseDouble(lat)))
                        * Math.cos(Math.toRadians(c.get("clueLatitude").getAsDouble())) * Math.pow(Math.sin(dLng / 2), 2);
                JsonObject row = c.deepCopy();
                row.addProperty("distance", (int) (2 * 6371000 * Math.asin(Math.sqrt(h))));
                list.add(row);
            }
        }
        list.sort(java.util.Comparator.comparingInt(c -> c.get("distance").getAsInt()));
        return list;
    }

    // ------------------------------------------------------------------------ phone tasks

    /** The task's customers, each called (planCallStatus 1, 已拨打) or still to dial (0). */
    static List<JsonObject> customers(StubServer s, String planId) {
        return s.where("planCustomers", "planId", planId);
    }

    /** Counts the plan's dialed customers into its row (calledTotal of callsTotal). */
    static void recount(StubServer s, String planId) {
        JsonObject plan = s.find("plans", "planId", planId);
        int called = 0;
        for (JsonObject c : customers(s, planId)) {
            called += "1".equals(str(c, "planCallStatus")) ? 1 : 0;
        }
        plan.addProperty("callsTotal", customers(s, planId).size());
        plan.addProperty("calledTotal", called);
    }

    private static void tasks(StubServer s) {
        // The company's administrators make phone tasks in their web console, not from the phone:
        // this is that console's path. It gives the caller (or userId) a task with its customers.
        s.on(P + "/planPhone/admin/save", q -> {
            if (q.s("planName").isEmpty() || !q.s("endTime").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")
                    || !q.p.has("customers") || !q.p.get("customers").isJsonArray()) {
                return fail(ERR, "请填写任务名称、截止时间和客户");
            }
            String userId = q.s("userId").isEmpty() ? q.uid() : q.s("userId");
            JsonObject plan = s.add("plans", "planId", obj("planName", q.s("planName"), "userId", userId,
                    "status", q.s("status").isEmpty() ? "1" : q.s("status"), "endTime", q.s("endTime")));
            for (JsonElement e : q.p.getAsJsonArray("customers")) {
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("planId", str(plan, "planId"));
                c.addProperty("planCallStatus", "0");
                c.addProperty("planReceiveStatus", "0");
                s.add("planCustomers", "id", c);
            }
            recount(s, str(plan, "planId"));
            // its user is told, and the message (getTask) opens the task
            JsonObject m = Paths.message(s, userId, "task", "你有新的电话任务：" + q.s("planName"));
            m.addProperty("pushType", "getTask");
            m.addProperty("mainTitle", "电话任务提醒");
            m.add("moreCustomerFieldMap", obj("taskId", str(plan, "planId"), "taskName", q.s("planName")));
            return ok(plan);
        });
        // A dial marks the task customer called; a result (actionType) marks it followed up.
        s.on(P + "/planPhone/saveCallStatus", q -> {
            int n = 0;
            for (JsonObject sent : Paths.items(q)) {
                JsonObject c = s.find("planCustomers", "id", str(sent, "planCustomerId"));
                if (c != null && str(c, "planId").equals(str(sent, "planId"))) {
                    c.addProperty("planCallStatus", "1");
                    for (String k : new String[]{"actionType", "progress", "bookingTime", "remarkRecord"}) {
                        if (!str(sent, k).isEmpty()) {
                            c.add(k, sent.get(k));
                            c.addProperty("planReceiveStatus", "1");
                        }
                    }
                    recount(s, str(c, "planId"));
                    n++;
                }
            }
            return n > 0 ? ok(null) : fail(ERR, "任务客户不存在");
        });
        // A task customer taken (领取) from the call-result screen is received, as a result makes it.
        s.on(P + "/planPhone/receiveCustomer", q -> {
            JsonObject c = s.find("planCustomers", "id", q.s("planCustomerId"));
            if (c == null || !str(c, "planId").equals(q.s("planId"))) {
                return fail(ERR, "任务客户不存在");
            }
            c.addProperty("planReceiveStatus", "1");
            return ok(null);
        });
        // The legacy task screen's customers of one task (planKey) of the caller.
        s.on(P + "/mission/detail", q -> {
            JsonObject plan = s.find("plans", "planId", q.s("planKey"));
            if (plan == null || !str(plan, "userId").equals(q.uid())) {
                return fail(ERR, "任务不存在");
            }
            plan.addProperty("isRead", 1);
            return ok(More.pageOf(customers(s, q.s("planKey")), q));
        });
        // The legacy task screen's dots: the caller's tasks not yet opened, and those still running
        // past their end time; appointments are the caller's booked customers. No cloud or
        // message-call tasks are made here.
        s.on(P + "/mission/hasMission", q -> {
            int unread = 0;
            int expired = 0;
            for (JsonObject plan : s.where("plans", "userId", q.uid())) {
                unread += "1".equals(str(plan, "isRead")) ? 0 : 1;
                expired += "1".equals(str(plan, "status")) && str(plan, "endTime").compareTo(Paths.now()) < 0 ? 1 : 0;
            }
            JsonObject answer = ok(null);
            answer.add("data1", obj("planNotReadCount", unread, "twiceCallCount", expired, "cloudCallCount", 0,
                    "msgCallCount", 0, "bookCount", Paths.mine(s, q).stream().filter(c -> !str(c, "bookingTime").isEmpty()).count()));
            return answer;
        });
        // The finished legacy task's customers (planKey) of the caller (userKey).
        s.on(P + "/mission/detailDone", q -> {
            JsonObject plan = s.find("plans", "planId", q.s("planKey"));
            if (plan == null || !str(plan, "userId").equals(q.uid())) {
                return fail(ERR, "任务不存在");
            }
            return ok(More.pageOf(customers(s, q.s("planKey")), q));
        });
        s.on(P + "/planPhone/statistics", q -> {
            JsonObject plan = s.find("plans", "planId", q.s("planId"));
            if (plan == null || !str(plan, "userId").equals(q.uid())) {
                return fail(ERR, "任务不存在");
            }
            List<JsonObject> all = customers(s, q.s("planId"));
            int called = 0;
            int connected = 0;
            int givenUp = 0;
            int followed = 0;
            // the user's answered calls (longer than 0 s) since the task
            List<JsonObject> since = Paths.calls(s, q.uid());
            since.removeIf(k -> Paths.duration(k) <= 0 || k.get("stamp").getAsLong() < plan.get("stamp").getAsLong());
            List<JsonObject> answered = new java.util.ArrayList<>();
            for (JsonObject c : all) {
                called += "1".equals(str(c, "planCallStatus")) ? 1 : 0;
                // connected: a dialled customer with one of those calls to its number
                List<JsonObject> its = new java.util.ArrayList<>(since);
                its.removeIf(k -> !"1".equals(str(c, "planCallStatus")) || !str(k, "cellPhone").equals(str(c, "cellPhone")));
                connected += its.isEmpty() ? 0 : 1;
                answered.addAll(its);
                givenUp += "1".equals(str(c, "giveUpStatus")) ? 1 : 0;
                followed += "1".equals(str(c, "planReceiveStatus")) ? 1 : 0;
            }
            JsonArray rates = new JsonArray();
            JsonArray progress = new JsonArray();
            if (called > 0) {
                rates.add(obj("name", "接通", "rate", 100f * connected / called));
                rates.add(obj("name", "未接通", "rate", 100f * (called - connected) / called));
            }
            progress.add(obj("name", "已拨打", "number", called));
            progress.add(obj("name", "已回访", "number", followed));
            progress.add(obj("name", "已放弃", "number", givenUp));
            return ok(obj("planTotalNumber", all.size(), "callNumber", called, "connectNumber", connected,
                    "notConnectNumber", called - connected, "callDurationAvg",
                    answered.isEmpty() ? 0 : answered.stream().mapToLong(Paths::duration).sum() / answered.size(),
                    "callRate", called == 0 ? "0" : String.valueOf(100 * connected / called), "giveUpNumber", givenUp,
                    "receiveNumber", followed, "refWxNumber", 0, "actionTypeRates", rates, "progressStatistics", progress));
        });
    }
}
