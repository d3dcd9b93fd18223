/*
 * Registers the request paths for the address book, schedule and tags, clock-in, the work feed,
 * uploads and settings, the public sea and collaborators, and appointments and call plans on the
 * StubServer. Each handler reads its parameters from the request, then reads or changes JSON
 * records in the server's named collections through add, find, where and remove, so a record one
 * request stores is what later requests list, page or edit. Company data such as departments,
 * sales stages, the clock-in rule, call tags and customer fields comes from stub.* system
 * properties, each with a default. A customer counts as being in the sea once its updateTime is
 * more than stub.seaDays days old, and each user may claim at most stub.seaQuota sea customers per
 * day, counted from the claims collection.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import static stubserver.Paths.ERR;
import static stubserver.Paths.P;
import static stubserver.Paths.str;
import static stubserver.StubServer.array;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

/**
 * The remaining request paths of the stand-in backend (see StubServer): address book, schedule,
 * clock-in, uploads and the apps tab. Same rules as Paths: what is sent is kept and comes back.
 */
class More {
    static void register(StubServer s) {
        addressBook(s);
        schedule(s);
        clock(s);
        salesCircle(s);
        misc(s);
        sea(s);
        tasks(s);
    }

    /** Setting stub.departments: the company's departments, comma-separated. */
    static List<JsonObject> departments() {
        List<JsonObject> out = new ArrayList<>();
        String[] names = System.getProperty("stub.departments", "销售部,客服部").split(",");
        for (int i = 0; i < names.length; i++) {
            out.add(obj("id", "d" + (i + 1), "name", names[i].trim(), "isDept", true));
        }
        return out;
    }

    static List<JsonObject> colleagues(StubServer s, StubServer.Req q) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : s.usersByPhone.values()) {
            if (str(u, "companyCode").equals(q.company())) {
                out.add(u);
            }
        }
        out.sort((a, b) -> str(a, "userId").compareTo(str(b, "userId")));
        return out;
    }

    static JsonObject member(JsonObject u) {
        return obj("id", str(u, "userId"), "name", str(u, "name"), "phone", str(u, "phone"), "headUrl",
                str(u, "headUrl"), "major", str(u, "major"), "pid", str(u, "departmentId"), "isDept", false);
    }

    // --------------------------------------------------------------------------- address book

    private static void addressBook(StubServer s) {
        s.on("/usercenter/dept/innerTree", q -> {
            String id = q.s("id");
            JsonArray data = new JsonArray();
            if (id.isEmpty()) {
                for (JsonObject d : departments()) {
                    int count = 0;
                    for (JsonObject u : colleagues(s, q)) {
                        count += str(d, "id").equals(str(u, "departmentId")) ? 1 : 0;
                    }
                    d.addProperty("userCount", count);
                    data.add(d);
                }
            }
            if (!"false".equals(q.s("showUser"))) {
                for (JsonObject u : colleagues(s, q)) {
                    if (str(u, "departmentId").equals(id)) {
                        data.add(member(u));
                    }
                }
            }
            JsonObject answer = ok(data);
            answer.addProperty("data1", Paths.companyName());
            return answer;
        });
        s.on("/usercenter/dept/innerSearch", q -> {
            String key = q.any("keyword", "name", "key", "search");
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject u : colleagues(s, q)) {
                if (str(u, "name").contains(key) || str(u, "phone").contains(key)) {
                    found.add(member(u));
                }
            }
            return ok(obj("userList", page(found, q)));
        });
        s.on("/usercenter/user/setCompanyBindDep", q -> {
            JsonObject user = null;
            for (JsonObject u : colleagues(s, q)) {
                if (str(u, "userId").equals(q.any("applyId", "userId"))) {
                    user = u;
                }
            }
            boolean known = departments().stream().anyMatch(d -> str(d, "id").equals(q.s("departmentId")));
            if (user == null || !known) {
                return fail(ERR, user == null ? "用户不存在" : "部门不存在");
            }
            for (JsonObject d : departments()) {
                if (str(d, "id").equals(q.s("departmentId"))) {
                    user.addProperty("departmentId", str(d, "id"));
                    user.addProperty("department", str(d, "name"));
                }
            }
            return ok(null);
        });
        s.on("/usercenter/user/allUserPhoneNumber", q -> {
            JsonArray data = new JsonArray();
            colleagues(s, q).forEach(u -> data.add(member(u)));
            return ok(data);
        });
    }

    // ------------------------------------------------------------------------ schedule (xdapi)

    /** The caller's open actions on the given day prefix (yyyy-MM or yyyy-MM-dd), oldest first. */
    static List<JsonObject> actions(StubServer s, StubServer.Req q, String day) {
        List<JsonObject> out = s.where("actions", "userId", q.uid());
        out.removeIf(a -> !str(a, "actionTipTime").startsWith(day));
        out.sort(java.util.Comparator.comparingLong(a -> Paths.parseTime(str(a, "actionTipTime"))));
        return out;
    }

    private static void schedule(StubServer s) {
        s.on("/xdapi/opreate/addActionByTimes.action", q -> {
            if (q.s("actionPlanName").isEmpty() || q.s("actionTipTime").isEmpty()) {
                return fail(ERR, "请输入提醒内容和时间");
            }
            JsonObject a = StubServer.merge(obj("processStatus", 0, "tipStatus", "0", "isRepeat", 0), q.p.deepCopy());
            a.addProperty("userId", q.uid());
            a.addProperty("repeatType", q.i("isRepeat", 0));
            JsonObject c = s.find("customers", "id", q.s("actionCustomerId"));
            if (c != null) {
                a.addProperty("customerId", str(c, "id"));
                a.addProperty("clueEntryName", str(c, "customerName"));
                a.addProperty("clueEntryComName", str(c, "company"));
                a.addProperty("clueEntryCellphone", str(c, "cellPhone"));
            }
            s.add("actions", "actionId", a);
            a.addProperty("actionRepeatId", str(a, "actionId"));
            a.addProperty("actionDate", str(a, "actionTipTime").split(" ")[0]);
            // a repeating one (isRepeat 1, 2, 3: every day, week, month) is also each later occurrence to actEndTimes
            int repeat = q.i("isRepeat", 0);
            for (int n = 1; repeat >= 1 && repeat <= 3; n++) {
                Calendar at = Calendar.getInstance();
                at.setTimeInMillis(Paths.parseTime(str(a, "actionTipTime")));
                at.add(new int[]{Calendar.DAY_OF_MONTH, Calendar.WEEK_OF_YEAR, Calendar.MONTH}[repeat - 1], n);
                String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(at.getTime());
                if (time.split(" ")[0].compareTo(q.s("actEndTimes")) > 0) {
                    break;
                }
                JsonObject o = StubServer.merge(a.deepCopy(), obj("actionTipTime", time, "actionDate", time.split(" ")[0]));
                o.remove("actionId");
                s.add("actions", "actionId", o);
            }
            return ok(str(a, "actionId"));
        });
        s.on("/xdapi/opreate/index.action", q ->
                ok(obj("actionData", array(actions(s, q, q.s("actionTipTimeString"))))));
        s.on("/xdapi/act/getActItemByMonth.action", q -> {
            JsonArray days = new JsonArray();
            List<String> seen = new ArrayList<>();
            for (JsonObject a : actions(s, q, q.s("monthStr"))) {
                if (!seen.contains(str(a, "actionDate"))) {
                    seen.add(str(a, "actionDate"));
                    days.add(obj("dateStr", str(a, "actionDate")));
                }
            }
            return ok(days);
        });
        s.on("/xdapi/opreate/queryAll.action", q -> ok(obj("pagination", obj("page", page(actions(s, q, ""), q)))));
        s.on("/xdapi/opreate/viewAction2.action", q -> {
            JsonObject a = action(s, q);
            return a == null ? fail(ERR, "日程不存在") : ok(a);
        });
        s.on("/xdapi/opreate/processAction3.action", q -> {
            JsonObject a = action(s, q);
            if (a == null) {
                return fail(ERR, "日程不存在");
            }
            for (JsonObject o : from(s, a, "9".equals(q.s("actionCloseType")))) {
                o.addProperty("processStatus", q.i("processStatus", 1));
                o.addProperty("actionCloseType", q.s("actionCloseType"));
                o.addProperty("tag", q.s("tag"));
            }
            return ok(null);
        });
        s.on("/xdapi/opreate/updateTipsTime.action", q -> {
            JsonObject a = action(s, q);
            if (a == null || q.s("actionTipTime").isEmpty()) {
                return fail(ERR, "日程不存在");
            }
            a.addProperty("actionTipTime", q.s("actionTipTime"));
            a.addProperty("actionDate", q.s("actionTipTime").split(" ")[0]);
            return ok(null);
        });
        s.on("/xdapi/opreate/removeAction2.action", q -> {
            JsonObject a = action(s, q);
            return a != null && s.remove("actions", "actionId", String.join(",", from(s, a, "1".equals(q.s("effectFuture")))
                    .stream().map(o -> str(o, "actionId")).toArray(String[]::new))) > 0 ? ok(null) : fail(ERR, "日程不存在");
        });

        s.on("/xdapi/acTags/getAllTagsByUserId.action", q -> {
            if (s.where("tags", "userId", q.uid()).isEmpty()) {
                // Each user starts with the company's default labels (setting stub.defaultTags).
                for (String name : System.getProperty("stub.defaultTags", "拜访,电话回访,发送资料,签约").split(",")) {
                    s.add("tags", "id", obj("userId", q.uid(), "name", name.trim(), "commonlyUsed", "1", "status", "1",
                            "orderNo", s.where("tags", "userId", q.uid()).size()));
                }
            }
            List<JsonObject> tags = s.where("tags", "userId", q.uid());
            tags.sort((a, b) -> Integer.compare(a.get("orderNo").getAsInt(), b.get("orderNo").getAsInt()));
            return ok(array(tags));
        });
        s.on("/xdapi/acTags/create.action", q -> {
            if (q.s("name").isEmpty()) {
                return tagResult(1, "请输入标签名称");
            }
            JsonObject tag = s.add("tags", "id", obj("userId", q.uid(), "name", q.s("name"), "commonlyUsed", "0", "status", "1",
                    "orderNo", s.where("tags", "userId", q.uid()).size()));
            JsonObject answer = tagResult(0, "成功");
            answer.add("data", tag);
            return answer;
        });
        s.on("/xdapi/acTags/delete.action", q -> {
            JsonObject t = s.find("tags", "id", q.s("id"));
            boolean mine = t != null && str(t, "userId").equals(q.uid());
            return mine && s.remove("tags", "id", q.s("id")) > 0 ? tagResult(0, "成功") : tagResult(1, "标签不存在");
        });
        s.on("/xdapi/acTags/orderTagsByUserId.action", q -> {
            String[] ids = q.any("id", "ids").split(",");
            for (int i = 0; i < ids.length; i++) {
                JsonObject t = s.find("tags", "id", ids[i].trim());
                if (t != null && str(t, "userId").equals(q.uid())) {
                    t.addProperty("orderNo", i);
                }
            }
            return tagResult(0, "成功");
        });
    }

    /** The tag paths answer with result 0 for success beside the code. */
    static JsonObject tagResult(int result, String message) {
        JsonObject o = result == 0 ? ok(null) : fail(ERR, message);
        o.addProperty("result", result);
        return o;
    }

    /** The action, and with later ones asked for, the later occurrences of its repeating schedule (its actionRepeatId). */
    static List<JsonObject> from(StubServer s, JsonObject a, boolean later) {
        List<JsonObject> out = s.where("actions", "actionRepeatId", str(a, "actionRepeatId"));
        out.removeIf(o -> o != a && (!later || Paths.parseTime(str(o, "actionTipTime")) < Paths.parseTime(str(a, "actionTipTime"))));
        return out;
    }

    static JsonObject action(StubServer s, StubServer.Req q) {
        JsonObject a = s.find("actions", "actionId", q.s("actionId"));
        return a != null && str(a, "userId").equals(q.uid()) ? a : null;
    }

    /** Setting stub.progresses: the company's sales stages, comma-separated, ids 1, 2, ... in that order. */
    static String[] progresses() {
        return System.getProperty("stub.progresses", "初步接触,意向客户,报价,成交").split(",");
    }

    /** The name of the stage with that id; none for 0 (the ordinary stage) or an id the company has not. */
    static String progressName(String id) {
        String[] names = progresses();
        int i = id.matches("\\d+") ? Integer.parseInt(id) : 0;
        return i >= 1 && i <= names.length ? names[i - 1].trim() : "";
    }

    // ---------------------------------------------------------------------------------- clock-in

    /**
     * The company's clock-in rule, from settings stub.clockIn/stub.clockOut/stub.clockLat/stub.clockLng
     * and stub.clockPlace (the place's name, the company's by default; the program reads no name from
     * the rule, the feed shows it); times as today's "yyyy-MM-dd HH:mm:ss" (DateUtils.getMinute reads
     * them so), the reminder 10 minutes before clock-in.
     */
    static JsonObject clockRule() {
        String in = Paths.today() + " " + System.getProperty("stub.clockIn", "09:00") + ":00";
        String remind;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            remind = f.format(new java.util.Date(f.parse(in).getTime() - 10 * 60000));
        } catch (java.text.ParseException e) {
            remind = in;
        }
        return obj("checkinTime", in, "checkoutTime", Paths.today() + " " + System.getProperty("stub.clockOut", "18:00") + ":00",
                "remindTime", remind, "remindDay", "1,2,3,4,5",
                "latitude", Double.parseDouble(System.getProperty("stub.clockLat", "39.9087")),
                "longitude", Double.parseDouble(System.getProperty("stub.clockLng", "116.3975")),
                "companyAddress", System.getProperty("stub.clockPlace", Paths.companyName()));
    }

    /**
     * A routine record's status as ClockRecordAdapter reads it: clock-in 1, late 3; clock-out 2,
     * early 4; each plus 4 when the phone was farther from the company than stub.clockDistance (500 m).
     */
    static int clockStatus(StubServer.Req q, boolean clockIn) {
        JsonObject rule = clockRule();
        String time = Paths.now();
        boolean off = clockIn ? time.compareTo(str(rule, "checkinTime")) > 0 : time.compareTo(str(rule, "checkoutTime")) < 0;
        double lat = Math.toRadians(rule.get("latitude").getAsDouble());
        double lat2 = Math.toRadians(q.p.has("latitude") ? Double.parseDouble(q.s("latitude")) : 0);
        double dLng = Math.toRadians((q.p.has("longitude") ? Double.parseDouble(q.s("longitude")) : 0) - rule.get("longitude").getAsDouble());
        double metres = 6371000 * Math.acos(Math.min(1, Math.sin(lat) * Math.sin(lat2) + Math.cos(lat) * Math.cos(lat2) * Math.cos(dLng)));
        boolean far = metres > Integer.parseInt(System.getProperty("stub.clockDistance", "500"));
        return (clockIn ? 1 : 2) + (off ? 2 : 0) + (far ? 4 : 0);
    }

    static List<JsonObject> clocks(StubServer s, StubServer.Req q, String day) {
        List<JsonObject> out = s.where("clocks", "userId", q.uid());
        out.removeIf(c -> !str(c, "createTime").startsWith(day));
        return out;
    }

    private static void clock(StubServer s) {
        s.on(P + "/setup/checkin/prepareCheckin", q -> {
            int done = 0;
            int out = 0;
            for (JsonObject c : clocks(s, q, Paths.today())) {
                done += "1".equals(str(c, "recordType")) ? 1 : 0;
                out += "2".equals(str(c, "recordType")) ? 1 : 0;
            }
            String type = done == 0 ? "1" : "2";
            JsonObject state = obj("nowDate", Paths.now(), "checkinType", type, "buttonStatus", "0",
                    "buttonDesc", done == 0 ? "上班打卡" : "下班打卡", "checkinDesc", "今日已打卡 " + done + " 次",
                    "distince", Integer.parseInt(System.getProperty("stub.clockDistance", "500")), "outDesc", (out + 1) + "次");
            JsonObject answer = ok(clockRule());
            answer.add("data1", state);
            return answer;
        });
        s.on(P + "/setup/checkin/checkin", q -> {
            if (q.s("recordType").isEmpty()) {
                return fail(ERR, "打卡类型为空");
            }
            int before = 0;
            for (JsonObject done : clocks(s, q, Paths.today())) {
                before += "1".equals(str(done, "recordType")) ? 1 : 0;
            }
            JsonObject c = StubServer.merge(new JsonObject(), q.p.deepCopy());
            List<String> pics = new ArrayList<>();
            for (String k : q.p.keySet()) {
                if (q.s(k).startsWith("/uploads/")) {
                    pics.add(q.s(k));
                }
            }
            s.add("clocks", "id", c);
            c.addProperty("userId", q.uid());
            c.addProperty("createTime", q.s("createTime").isEmpty() ? Paths.now() : q.s("createTime"));
            c.addProperty("picUrl", String.join(",", pics));
            c.addProperty("picUrlCount", pics.size());
            c.addProperty("recordStatus", "1".equals(q.s("recordType")) ? clockStatus(q, before == 0) : 0);
            // the feed reads locationType 1 as a field clock-in (recordType 2), 2 as a routine one at the company's
            // clock-in place, the rule's
            JsonObject rule = clockRule();
            feed(s, q, "location", "locationType", "2".equals(q.s("recordType")) ? 1 : 2, "location", q.s("recordAddress"),
                    "outLocation", q.s("shortAddress"), "longitude", q.s("longitude"), "latitude", q.s("latitude"),
                    "remark", q.s("recordDesc"), "companyAddress", "2".equals(q.s("recordType")) ? "" : str(rule, "companyAddress"));
            return ok(null);
        });
        s.on(P + "/setup/checkin/getCheckinByMonthStr", q -> {
            String month = q.s("monthStr").length() >= 7 ? q.s("monthStr").substring(0, 7) : q.s("monthStr");
            List<String> days = new ArrayList<>();
            JsonArray data = new JsonArray();
            for (JsonObject c : clocks(s, q, month)) {
                String day = str(c, "createTime").split(" ")[0];
                if (!days.contains(day)) {
                    days.add(day);
                    data.add(obj("dateStr", day, "itemCount", clocks(s, q, day).size()));
                }
            }
            return ok(data);
        });
        s.on(P + "/setup/checkin/getCheckinByDateStr", q -> ok(array(clocks(s, q, q.s("dateStr").split(" ")[0]))));
        s.on(P + "/setup/checkin/getCheckinByID", q -> {
            JsonObject c = s.find("clocks", "id", q.s("id"));
            if (c == null || !str(c, "userId").equals(q.uid())) {
                return fail(ERR, "打卡记录不存在");
            }
            JsonArray pics = new JsonArray();
            for (String p : str(c, "picUrl").split(",")) {
                if (!p.isEmpty()) {
                    pics.add(obj("picUrl", p));
                }
            }
            JsonObject answer = ok(c);
            answer.add("data1", pics);
            return answer;
        });
    }

    // ------------------------------------------------------------------------ sales circle (feed)

    /** Adds an entry (LLAllList) to the company's work feed, as the server records each action. */
    static JsonObject feed(StubServer s, StubServer.Req q, String dataType, Object... kv) {
        JsonObject f = obj(kv);
        f.addProperty("dataType", dataType);
        f.addProperty("userId", q.uid());
        f.addProperty("name", str(q.user, "name"));
        f.addProperty("headImg", str(q.user, "headUrl"));
        f.addProperty("department", str(q.user, "department"));
        f.addProperty("companyCode", q.company());
        f.addProperty("time", Paths.now());
        f.add("comments", new JsonArray());
        f.add("praises", new JsonArray());
        return s.add("feed", "id", f);
    }

    private static void salesCircle(StubServer s) {
        s.on("/salesaction/action/record/listV3", q -> {
            List<JsonObject> list = s.where("feed", "companyCode", q.company());
            String type = q.s("type").replace("t_", "");
            list.removeIf(f -> !type.isEmpty() && !str(f, "dataType").equals(type)
                    || !q.s("user_id").isEmpty() && !str(f, "userId").equals(q.s("user_id"))
                    || "1".equals(q.s("isComment")) && !concerns(f, q.uid()));
            list.sort(Paths.newestFirst());
            // A scroll: a request without sale_db opens one, each request with its id gets the next
            // 10 entries (the program's page) after those it has had.
            JsonObject scroll = s.find("scrolls", "scrollId", q.s("sale_db"));
            if (scroll == null) {
                scroll = s.add("scrolls", "scrollId", obj("at", 0));
            }
            int at = Math.min(scroll.get("at").getAsInt(), list.size());
            scroll.addProperty("at", Math.min(at + 10, list.size()));
            JsonArray rows = new JsonArray();
            for (JsonObject f : list.subList(at, Math.min(at + 10, list.size()))) {
                JsonObject row = f.deepCopy();
                boolean liked = false;
                for (com.google.gson.JsonElement p : f.getAsJsonArray("praises")) {
                    liked |= str(p.getAsJsonObject(), "userId").equals(q.uid());
                }
                row.addProperty("praiseType", liked ? "1" : "2");
                rows.add(row);
            }
            return ok(obj("scrollId", str(scroll, "scrollId"), "list", rows));
        });
        s.on("/salesaction/salesaction/addPraise", q -> {
            JsonObject f = feedOf(s, q, q.s("actionId"));
            if (f == null) {
                return fail(ERR, "动态不存在");
            }
            f.getAsJsonArray("praises").add(obj("userId", q.uid(), "username", str(q.user, "name")));
            return ok(f);
        });
        s.on("/salesaction/salesaction/delPraise", q -> {
            JsonObject f = feedOf(s, q, q.s("actionId"));
            if (f == null) {
                return fail(ERR, "动态不存在");
            }
            f.getAsJsonArray("praises").asList().removeIf(p -> str(p.getAsJsonObject(), "userId").equals(q.uid()));
            return ok(f);
        });
        s.on("/salesaction/salesaction/addComment", q -> {
            JsonObject f = feedOf(s, q, q.s("actionId"));
            if (f == null || q.s("content").isEmpty()) {
                return fail(ERR, f == null ? "动态不存在" : "请输入评论内容");
            }
            // a reply names the comment's writer; a direct comment has no replayUserName
            JsonObject comment = obj("id", s.newId(), "userId", q.uid(), "username", str(q.user, "name"), "content", q.s("content"));
            for (com.google.gson.JsonElement c : f.getAsJsonArray("comments")) {
                if (str(c.getAsJsonObject(), "id").equals(q.s("commentId"))) {
                    comment.addProperty("replayUserName", str(c.getAsJsonObject(), "username"));
                    comment.addProperty("replayUserId", str(c.getAsJsonObject(), "userId"));
                }
            }
            f.getAsJsonArray("comments").add(comment);
            if (!str(f, "userId").equals(q.uid())) {
                JsonObject m = Paths.message(s, str(f, "userId"), "saleComment", str(q.user, "name") + "评论了你的动态：" + q.s("content"));
                m.addProperty("pushType", "sale_comment");
                m.addProperty("mainTitle", "工作动态提醒");
            }
            return ok(f);
        });
        s.on("/salesaction/salesaction/delComment", q -> {
            JsonObject f = feedOf(s, q, q.s("actionId"));
            if (f == null) {
                return fail(ERR, "动态不存在");
            }
            boolean removed = f.getAsJsonArray("comments").asList().removeIf(c ->
                    str(c.getAsJsonObject(), "id").equals(q.s("commentId")) && str(c.getAsJsonObject(), "userId").equals(q.uid()));
            return removed ? ok(f) : fail(ERR, "评论不存在");
        });
        // The sales circle's notices: the comments others left on the caller's entries.
        s.on("/salesaction/salesaction/count", q -> ok(obj("count", s.where("messages", "userId", q.uid()).stream()
                .filter(m -> str(m, "kind").equals("saleComment")).count())));
        s.on("/salesaction/user/info", q -> {
            for (JsonObject u : colleagues(s, q)) {
                if (str(u, "userId").equals(q.any("userId", "user_id", "id"))) {
                    return ok(Paths.view(u));
                }
            }
            return fail(ERR, "用户不存在");
        });
        s.on("/salesaction/action/record/location/detail", q -> {
            JsonObject f = s.find("feed", "id", q.any("id", "actionId"));
            return f == null ? fail(ERR, "动态不存在") : ok(f);
        });
    }

    /** A notice for the user: the user's entry liked or commented on by others, or another's comment replying to the user. */
    static boolean concerns(JsonObject f, String uid) {
        for (String kind : new String[]{"praises", "comments"}) {
            for (com.google.gson.JsonElement e : f.getAsJsonArray(kind)) {
                JsonObject o = e.getAsJsonObject();
                if (!str(o, "userId").equals(uid) && (str(f, "userId").equals(uid) || str(o, "replayUserId").equals(uid))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A number check that refuses the numbers of stub.riskNumbers with the refusal given. */
    static StubServer.Handler check(String refusal) {
        return q -> q.any("phone", "cellPhone").isEmpty() ? fail(ERR, "号码为空")
                : Arrays.asList(System.getProperty("stub.riskNumbers", "").split(",")).contains(q.any("phone", "cellPhone"))
                ? fail(ERR, refusal) : ok(null);
    }

    static JsonObject feedOf(StubServer s, StubServer.Req q, String id) {
        JsonObject f = s.find("feed", "id", id);
        return f != null && str(f, "companyCode").equals(q.company()) ? f : null;
    }

    // ------------------------------------------------------------- voice, uploads and settings

    private static void misc(StubServer s) {
        s.on(P + "/voice/v1/savevoice", q -> {
            JsonObject v = q.s("id").isEmpty() ? null : s.find("voices", "id", q.s("id"));
            if (v == null) {
                v = s.add("voices", "id", obj("userId", q.uid(), "createtime", Paths.now(), "type", 0));
            }
            String file = Paths.firstUpload(q);
            q.p.remove("id");
            StubServer.merge(v, q.p);
            if (!file.isEmpty()) {
                v.addProperty("voice_Url", "https://" + q.headers.get("host") + file);
                feed(s, q, "voice", "recordUrl", str(v, "voice_Url"), "duration", q.i("voicetime", 0), "topic", q.s("theme"),
                        "customerName", q.s("customer_Name"), "customerId", q.s("customer_Id"), "customerPhone", q.s("customer_Cellphone"),
                        "location", q.s("location"));
            }
            return ok(v);
        });
        s.on(P + "/voice/v1/queryvoicelist", q -> {
            List<JsonObject> list = s.where("voices", "userId", q.uid());
            list.removeIf(v -> !str(v, "customer_Name").contains(q.s("customer_Name"))
                    || !str(v, "company_Name").contains(q.s("company_Name"))
                    || !str(v, "createtime").startsWith(q.s("createtime").split(" ")[0]));
            list.sort(Paths.newestFirst());
            return ok(obj("page", page(list, q)));
        });
        StubServer.Handler keep = q -> {
            s.add("received", "id", obj("path", q.path, "userId", q.uid(), "params", q.p));
            return ok(null);
        };
        s.on(P + "/initial/saveVersions", keep);
        s.on(P + "/call/check/callRecord", keep);
        s.on(P + "/phone/control/setErrors", keep);
        s.on(P + "/call/uploadCallRecord", keep);
        s.on(P + "/call/upload/noMatchRecord", keep);
        // The callers read data.successList (UploadCustomeFile): each stored file's URL, name and type.
        s.on(P + "/customer/uploadCustomFile", q -> {
            JsonArray list = new JsonArray();
            for (String k : q.p.keySet()) {
                String file = q.s(k);
                if (file.startsWith("/uploads/")) {
                    String ext = file.substring(file.lastIndexOf('.') + 1).toLowerCase();
                    list.add(obj("url", "https://" + q.headers.get("host") + file, "fileName", file.substring(9),
                            "fileType", ext.matches("jpe?g|png|gif|bmp|webp") ? "2" : "1"));
                }
            }
            return ok(obj("successList", list));
        });
        s.on(P + "/system/fileUpload", q -> ok(Paths.firstUpload(q)));
        s.on(P + "/missionCall/allProgresses", q -> {
            JsonArray data = new JsonArray();
            String[] names = progresses();
            for (int i = 0; i < names.length; i++) {
                data.add(obj("id", i + 1, "name", names[i].trim()));
            }
            return ok(data);
        });
        Paths.open(s, P + "/phone/control/getPhoneConfByImei", q ->
                ok(obj("showAgreement", System.getProperty("stub.showAgreement", "1"))));
        // No geofence is configured for the company. Its hang-up SMS templates are made by its
        // administrators on the web (title, modelContent): this is that console's path.
        s.on(P + "/circleFence/config", q -> ok(null));
        s.on(P + "/callMsg/admin/save", q -> q.s("title").isEmpty() || q.s("modelContent").isEmpty() ? fail(ERR, "请填写短信标题和内容")
                : ok(s.add("hangupMsgs", "id", obj("companyCode", q.company(), "title", q.s("title"), "modelContent", q.s("modelContent")))));
        s.on(P + "/callMsg/getHangupMsg", q -> ok(StubServer.array(s.where("hangupMsgs", "companyCode", q.company()))));
        // Number checks: the risk services are third parties; the numbers they mark as at risk of a
        // ban are the setting stub.riskNumbers (comma-separated, none by default), all others are allowed.
        // The risk check's refusal carries the #-2# marker its popup reads (FengHaoActivity); the
        // other two checks' refusal is shown as it comes (CallUtils.showTiShi).
        s.on(P + "/call/checkRiskNumber", check("#-2#该号码近期被多次标记，存在封号风险"));
        s.on(P + "/call/phoneCallCheckBk", check("该号码近期被多次标记，存在封号风险，暂不能外呼"));
        s.on(P + "/call/thirdCallLimit", check("该号码近期被多次标记，存在封号风险，暂不能外呼"));
        // Cloud storage for call recordings (Aliyun OSS), served here (StubServer.storage): a storage
        // token for the company's bucket, which a put must carry, and the bucket with the addresses
        // objects are put to and played from.
        s.on(P + "/ossSts/getPutObjToken", q -> ok(s.add("ossTokens", "token", obj("token", StubServer.token(),
                "accessKeyId", "STS." + q.uid(), "accessKeySecret", StubServer.token(), "bucket", "callrecord-" + q.company()))));
        s.on(P + "/ossSts/getBucketMap", q -> {
            String storage = "https://" + q.headers.get("host") + "/oss";
            String bucket = "callrecord-" + q.company();
            return ok(obj("bucketName", bucket, "phoneCallPrefix", storage, "callRecordUrl", storage + "/" + bucket + "/"));
        });
        // Card recognition is a paid third-party service: what it reads off the card is the setting
        // stub.card, in the shape the program reads (ScanCardModel: name, phone, company, major,
        // address, email as JSON); without it the service is refused.
        s.on(P + "/initial/scanCardModel", q -> System.getProperty("stub.card") == null ? fail(ERR, "名片识别服务未开通")
                : q.s("upfile").isEmpty() ? fail(ERR, "请上传名片") : ok(JsonParser.parseString(System.getProperty("stub.card"))));
    }

    // ------------------------------------------------------------- public sea and collaborators

    /** Customers of the company nobody has touched for stub.seaDays days (30) are in the sea. */
    static List<JsonObject> seaCustomers(StubServer s, StubServer.Req q) {
        long now = System.currentTimeMillis();
        List<JsonObject> out = s.where("customers", "companyCode", q.company());
        out.removeIf(c -> toSea(c) > now);
        return out;
    }

    /** When the customer came (or comes) into the sea: its last change plus stub.seaDays days. */
    static long toSea(JsonObject c) {
        return c.get("updateTime").getAsLong() + Long.getLong("stub.seaDays", 30) * 24 * 3600 * 1000;
    }

    /** The company's calls to the customer's number, each once. */
    static List<JsonObject> callsTo(StubServer s, StubServer.Req q, JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : colleagues(s, q)) {
            for (JsonObject call : Paths.calls(s, str(u, "userId"))) {
                if (str(call, "cellPhone").equals(str(c, "cellPhone"))) {
                    out.add(call);
                }
            }
        }
        return out;
    }

    /** When the customer's last answered call was kept, 0 if it has none. */
    static long lastConnect(StubServer s, StubServer.Req q, JsonObject c) {
        long last = 0;
        for (JsonObject call : callsTo(s, q, c)) {
            last = Paths.duration(call) > 0 ? Math.max(last, call.get("stamp").getAsLong()) : last;
        }
        return last;
    }

    static int claimedToday(StubServer s, StubServer.Req q) {
        int n = 0;
        for (JsonObject c : s.where("claims", "userId", q.uid())) {
            n += str(c, "day").equals(Paths.today()) ? 1 : 0;
        }
        return n;
    }

    /** Applies the change to each customer of the company named in cusIds (a list or comma-separated). */
    static int eachCustomer(StubServer s, StubServer.Req q, java.util.function.Consumer<JsonObject> change) {
        String ids = "," + q.any("cusIds", "cusids", "customerIds", "ids").replaceAll("[\\[\\]\" ]", "") + ",";
        int n = 0;
        for (JsonObject c : s.where("customers", "companyCode", q.company())) {
            if (ids.contains("," + str(c, "id") + ",")) {
                change.accept(c);
                c.addProperty("updateTime", System.currentTimeMillis());
                n++;
            }
        }
        return n;
    }

    private static void sea(StubServer s) {
        int quota = Integer.getInteger("stub.seaQuota", 10);
        s.on(P + "/seaAuth/getSeaAuthList", q -> ok(array(List.of(obj("id", 1, "seaName",
                System.getProperty("stub.seaName", "公司公海"), "newly", seaCustomers(s, q).size())))));
        s.on(P + "/seaAuth/checkRule", q -> ok(obj("starType", 1, "limitedDay", quota, "canReceiveNum", quota,
                "hasreceiveNum", claimedToday(s, q), "surplusNum", Math.max(0, quota - claimedToday(s, q)))));
        s.on(P + "/seaAuth/findCustomerBySeaId", q -> {
            List<JsonObject> list = seaCustomers(s, q);
            list.removeIf(c -> !(str(c, "customerName") + str(c, "cellPhone") + str(c, "company")).contains(q.s("keyword")));
            java.util.Map<JsonObject, Long> linked = new java.util.IdentityHashMap<>(); // each one's lastConnect, once
            list.forEach(c -> linked.put(c, lastConnect(s, q, c)));
            // hasCall keeps those called at least once (1), never called (2) or never reached on an answered call (3)
            list.removeIf(c -> q.s("hasCall").equals("1") && callsTo(s, q, c).isEmpty()
                    || q.s("hasCall").equals("2") && !callsTo(s, q, c).isEmpty() || q.s("hasCall").equals("3") && linked.get(c) > 0);
            // sort: {"lastToSeaOrder" or "linkTimeOrderBy": "asc"|"desc"}
            JsonObject sort = q.s("sort").isEmpty() ? new JsonObject() : JsonParser.parseString(q.s("sort")).getAsJsonObject();
            String byLink = str(sort, "linkTimeOrderBy");
            java.util.Comparator<JsonObject> by = byLink.isEmpty() ? java.util.Comparator.comparingLong(More::toSea)
                    : java.util.Comparator.comparingLong(linked::get);
            if (!(byLink + str(sort, "lastToSeaOrder")).isEmpty()) {
                list.sort("desc".equals(byLink.isEmpty() ? str(sort, "lastToSeaOrder") : byLink) ? by.reversed() : by);
            }
            SimpleDateFormat time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            JsonArray rows = new JsonArray();
            for (com.google.gson.JsonElement e : page(list, q)) {
                long last = linked.get(e.getAsJsonObject());
                JsonObject c = e.getAsJsonObject().deepCopy();
                c.addProperty("beforeUserName", str(c, "userName"));
                c.addProperty("lastToSeaTime", time.format(new java.util.Date(toSea(c))));
                if (last > 0) {
                    c.addProperty("lastConnectTime", time.format(new java.util.Date(last)));
                }
                rows.add(c);
            }
            return ok(obj("planCustomers", rows));
        });
        s.on(P + "/seaAuth/changeFollowUser", q -> {
            List<JsonObject> sea = seaCustomers(s, q);
            String ids = "," + q.any("cusids", "cusIds", "ids").replaceAll("[\\[\\]\" ]", "") + ",";
            sea.removeIf(c -> !ids.contains("," + str(c, "id") + ","));
            if (sea.isEmpty()) {
                return fail(ERR, "客户已不在公海");
            }
            if (claimedToday(s, q) + sea.size() > quota) {
                return fail(ERR, "今日领取已达上限");
            }
            for (JsonObject c : sea) {
                c.addProperty("userId", q.uid());
                c.addProperty("userName", str(q.user, "name"));
                c.addProperty("updateTime", System.currentTimeMillis());
                s.add("claims", "id", obj("userId", q.uid(), "day", Paths.today(), "cusId", str(c, "id")));
            }
            return ok(null);
        });
        s.on(P + "/seaAuth/addFlagToSea", q -> ok(null));
        s.on(P + "/customer/addEditor", q -> {
            JsonArray editors = q.p.has("editorObj") && q.p.get("editorObj").isJsonArray()
                    ? q.p.getAsJsonArray("editorObj") : new JsonArray();
            int n = eachCustomer(s, q, c -> {
                for (com.google.gson.JsonElement e : editors) {
                    String id = str(e.getAsJsonObject(), "id");
                    if (!("," + str(c, "editorID") + ",").contains("," + id + ",")) {
                        c.addProperty("editorID", str(c, "editorID").isEmpty() ? id : str(c, "editorID") + "," + id);
                        String name = str(e.getAsJsonObject(), "name");
                        c.addProperty("editorName", str(c, "editorName").isEmpty() ? name : str(c, "editorName") + "," + name);
                    }
                }
                CustomersPaths.editorList(c);
            });
            return n > 0 ? ok(null) : fail(ERR, "客户不存在");
        });
        s.on(P + "/customer/delEditor", q -> {
            List<String> gone = new ArrayList<>();
            if (q.p.has("editorObj") && q.p.get("editorObj").isJsonArray()) {
                q.p.getAsJsonArray("editorObj").forEach(e -> gone.add(str(e.getAsJsonObject(), "id")));
            } else {
                gone.addAll(List.of(q.any("editorId", "userId").split(",")));
            }
            int n = eachCustomer(s, q, c -> {
                List<String> ids = new ArrayList<>(List.of(str(c, "editorID").split(",")));
                List<String> names = new ArrayList<>(List.of(str(c, "editorName").split(",")));
                for (int i = ids.size() - 1; i >= 0; i--) {
                    if (gone.contains(ids.get(i))) {
                        ids.remove(i);
                        if (i < names.size()) {
                            names.remove(i);
                        }
                    }
                }
                c.addProperty("editorID", String.join(",", ids));
                c.addProperty("editorName", String.join(",", names));
                CustomersPaths.editorList(c);
            });
            return n > 0 ? ok(null) : fail(ERR, "客户不存在");
        });
        s.on(P + "/customer/changeFollowUser", q -> {
            JsonObject to = null;
            for (JsonObject u : colleagues(s, q)) {
                if (str(u, "userId").equals(q.s("userId").split(",")[0])) {
                    to = u;
                }
            }
            if (to == null) {
                return fail(ERR, "跟进人不存在");
            }
            JsonObject follower = to;
            int n = eachCustomer(s, q, c -> {
                c.addProperty("userId", str(follower, "userId"));
                c.addProperty("userName", str(follower, "name"));
            });
            if (n > 0) {
                Paths.message(s, str(to, "userId"), "user", str(q.user, "name") + "转给你 " + n + " 个客户");
            }
            return n > 0 ? ok(null) : fail(ERR, "客户不存在");
        });
    }

    // ------------------------------------------------- appointments, tasks and related contacts

    static JsonObject pageOf(List<JsonObject> list, StubServer.Req q) {
        JsonArray rows = page(list, q);
        int size = Math.max(1, q.i("pageSize", 20));
        return obj("totalCount", list.size(), "pageIndex", Math.max(1, q.i("pageIndex", 1)), "pageSize", size,
                "pageCount", (list.size() + size - 1) / size, "page", rows);
    }

    private static void tasks(StubServer s) {
        // Appointments (process 2) are the caller's customers booked for a next contact; phone
        // plans (process 1, 3) are made by the company's administrators, not from the phone.
        s.on(P + "/mission/index", q -> {
            List<JsonObject> list = "2".equals(q.s("process")) ? Paths.mine(s, q) : s.where("plans", "userId", q.uid());
            if ("2".equals(q.s("process"))) {
                // the program sends the day unpadded ("2026-3-7 00:00:00"), so times are compared as times
                list.removeIf(c -> str(c, "bookingTime").isEmpty()
                        || !q.s("startTime").isEmpty() && Paths.parseTime(str(c, "bookingTime")) < Paths.parseTime(q.s("startTime"))
                        || !q.s("endTime").isEmpty() && Paths.parseTime(str(c, "bookingTime")) > Paths.parseTime(q.s("endTime")));
                list.sort((a, b) -> str(a, "bookingTime").compareTo(str(b, "bookingTime")));
            }
            return ok(pageOf(list, q));
        });
        s.on(P + "/missionCall/updateCustomerBookingStatus", q -> eachCustomer(s, withIds(q, q.s("cusId")), c -> {
            c.addProperty("bookingTime", "");
            c.addProperty("actState", 0);
        }) > 0 ? ok(null) : fail(ERR, "客户不存在"));
        s.on(P + "/planPhone/queryPage", q -> {
            List<JsonObject> list = s.where("plans", "userId", q.uid());
            list.removeIf(p -> !q.s("status").isEmpty() && !str(p, "status").equals(q.s("status"))
                    || !str(p, "planName").contains(q.s("planName")));
            return ok(obj("page", page(list, q)));
        });
        s.on(P + "/planPhone/customers", q -> {
            List<JsonObject> list = s.where("planCustomers", "planId", q.s("planId"));
            list.removeIf(c -> !(str(c, "customerName") + str(c, "cellPhone")).contains(q.s("keyword"))
                    || !q.s("giveUpStatus").equals(str(c, "giveUpStatus"))
                    || !q.s("planCallStatus").isEmpty() && !q.s("planCallStatus").equals(str(c, "planCallStatus"))
                    || !q.s("planReceiveStatus").isEmpty() && !q.s("planReceiveStatus").equals(str(c, "planReceiveStatus")));
            return ok(obj("page", page(list, q)));
        });
        s.on(P + "/planPhone/giveUpCall", q -> {
            int n = 0;
            for (JsonObject c : s.where("planCustomers", "planId", q.s("planId"))) {
                if (("," + q.s("planCustomerIds").replaceAll("[\\[\\]\" ]", "") + ",").contains("," + str(c, "id") + ",")) {
                    c.addProperty("giveUpStatus", "1");
                    c.addProperty("giveUpReason", q.s("giveUpReason"));
                    c.addProperty("giveUpRemark", q.s("giveUpRemark"));
                    n++;
                }
            }
            return n > 0 ? ok(null) : fail(ERR, "任务客户不存在");
        });
        StubServer.Handler keep = q -> {
            s.add("received", "id", obj("path", q.path, "userId", q.uid(), "params", q.body == null ? q.p : q.body));
            return ok(null);
        };
        for (String path : new String[]{"/sim/info",
                "/customer/CallCallback", "/customer/pcCallCallback", "/call/shanXin", "/customer/updateInfoAlreadyReadStatus",
                "/missionCall/addCluePlanCallMissionDetail", "/hcService/pushCallRecord"}) {
            s.on(P + path, keep);
        }
        // Setting stub.callLabels: the company's call tags, six groups in the order the result screen reads them
        // ("group:label|label", or a bare name for a group of that one label), comma-separated. The screen's tabs
        // read groups 0, 1, 2, 4 and 5 as tipType 1, 2, 3, 6 and 7; group 3 (tipType 4) has no tab.
        s.on(P + "/missionCall/getCallTags-v2", q -> {
            JsonArray data = new JsonArray();
            String[] groups = System.getProperty("stub.callLabels", "有意向:有意向|约了上门|稍后联系,无意向:无意向|已有合作,"
                    + "资料错误:空号|号码错误,其他:其他,未接通:未接通|关机|忙线,未明确:未明确|再联系").split(",");
            int id = 0;
            for (int i = 0; i < groups.length; i++) {
                String[] group = groups[i].split(":");
                String name = group[0].trim();
                JsonArray tips = new JsonArray();
                for (String label : group[group.length - 1].split("\\|")) {
                    tips.add(obj("calltipId", String.valueOf(++id), "tipType", i < 4 ? i + 1 : i + 2, "tipName", label.trim(),
                            "tipSuperName", name));
                }
                data.add(obj("id", String.valueOf(i + 1), "orderFlag", i, "tipSuperName", name, "callTips", tips));
            }
            return ok(data);
        });
        s.on(P + "/showField/getIsShowFields", q -> ok(obj("customerResult", fields(System.getProperty(
                "stub.customerFields", "customerName:姓名:1,cellPhone:手机:1,position:职位,email:邮箱"), 0),
                "companyResult", fields(System.getProperty("stub.companyFields", "company:公司名称,comAdress:公司地址,industry:行业"), 1))));
        // No custom hang-up form is configured for the company.
        s.on(P + "/hangup/queryConfig", q -> ok(null));
        s.on(P + "/notify/getNotifyList", q -> {
            List<JsonObject> list = s.where("notices", "companyCode", q.company());
            list.sort(Paths.newestFirst());
            return ok(obj("pageList", page(list, q)));
        });
        s.on(P + "/customer/manageCustomerList", q -> {
            List<JsonObject> list = s.where("customers", "companyCode", q.company());
            String key = q.any("keyword", "customerName", "cellPhone");
            list.removeIf(c -> !(str(c, "customerName") + str(c, "cellPhone") + str(c, "company")).contains(key));
            JsonObject answer = ok(page(list, q));
            answer.addProperty("dataTotal", list.size());
            return answer;
        });
        s.on(P + "/customer/getSeaPlancustomer", q -> {
            for (JsonObject c : seaCustomers(s, q)) {
                if (str(c, "id").equals(q.any("id", "customerId", "planCustomerId", "cusId"))) {
                    return ok(c);
                }
            }
            return fail(ERR, "客户已不在公海");
        });
        s.on(P + "/customer/writeFollowUp", q -> {
            if (s.find("customers", "id", q.s("planCustomerId")) == null) {
                return fail(ERR, "客户不存在");
            }
            Paths.timeline(s, q, q.s("planCustomerId"), 63, "写跟进", q.s("content"));
            return ok(null);
        });
        s.on(P + "/customer/addRelationContacts", q -> {
            JsonArray saved = new JsonArray();
            for (JsonObject c : Paths.items(q)) {
                JsonObject row = str(c, "id").isEmpty() ? null : s.find("relations", "id", str(c, "id"));
                if (row == null) {
                    c.remove("id");
                    row = s.add("relations", "id", obj("companyCode", q.company(), "createdTime", Paths.now()));
                }
                saved.add(StubServer.merge(row, c));
            }
            return ok(saved);
        });
        s.on(P + "/customer/getRelationContactsList", q -> {
            List<JsonObject> list = s.where("relations", "planCustomerId", q.s("planCustomerId"));
            return ok(obj("total", list.size(), "list", array(list)));
        });
        s.on(P + "/customer/delRelationContacts", q -> {
            int n = 0;
            if (q.p.has("relationContactIds")) {
                for (com.google.gson.JsonElement id : q.p.getAsJsonArray("relationContactIds")) {
                    n += s.remove("relations", "id", id.getAsString());
                }
            }
            return n > 0 ? ok(null) : fail(ERR, "联系人不存在");
        });
        s.on(P + "/customer/getRelationContactsInfo", q -> {
            JsonObject r = s.find("relations", "id", q.any("id", "relationContactsId"));
            return r == null ? fail(ERR, "联系人不存在") : ok(r);
        });
        // Baidu's geocoder cannot be had here: it answers as it does for an address it cannot place.
        Paths.open(s, "/geocoding/v3", q -> obj("status", 1, "msg", "Internal Service Error: no result"));
        // Both geocoding paths, with and without the trailing slash, answer status 1 with no
        // result for every address and ignore the request. Baidu's geocoding service, by contrast,
        // returns coordinates for an address it can place.
        Paths.open(s, "/geocoding/v3/", q -> obj("status", 1, "msg", "Internal Service Error: no result"));
    }

    /**
     * The company's customer fields (ShowFieldsModel) from a setting "code:name[:1 if required],...";
     * type 0 personal, 1 company. Phone fields are number inputs (ft 1), the rest text (ft 0).
     */
    static JsonArray fields(String setting, int type) {
        JsonArray out = new JsonArray();
        String[] items = setting.split(",");
        for (int i = 0; i < items.length; i++) {
            String[] f = items[i].trim().split(":");
            int required = f.length > 2 && "1".equals(f[2]) ? 1 : 0;
            int ft = f[0].toLowerCase().contains("phone") ? 1 : 0;
            out.add(obj("id", i + 1, "fn", f[1], "ft", ft, "t", f[0], "type", type, "showField", obj("fieldCode", f[0],
                    "showName", f[1], "sysName", f[1], "fieldType", ft, "isShow", 1, "isDefine", 0, "orderNum", i,
                    "required", required, "type", type, "companyCode", Paths.company())));
        }
        return out;
    }

    /** The request with cusIds set to the given id. */
    static StubServer.Req withIds(StubServer.Req q, String id) {
        q.p.addProperty("cusIds", id);
        return q;
    }
}
