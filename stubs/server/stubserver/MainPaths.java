package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Paths.ERR;
import static stubserver.Paths.P;
import static stubserver.Paths.str;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;
import static stubserver.StubServer.page;

/**
 * Request paths of the stand-in backend (see StubServer) that the main jobs add. Same rules as
 * Paths: what is sent is kept and comes back.
 */
class MainPaths {
    static void register(StubServer s) {
        messages(s);
        feedback(s);
        callproxy(s);
        quality(s);
        romUpdates(s);
        // The bank build's safe-auth check: the MD5 of the device safe password that the bank's
        // administrator sets (setting stub.safePassword).
        s.on(P + "/nsh/safeAuth", q -> StubServer.md5(System.getProperty("stub.safePassword", "135790")).equals(q.s("password"))
                ? ok(obj("nshAuthToken", StubServer.token())) : fail(ERR, "安全密码错误"));
        // The program sends the head image as a base64 "file" field, not as a multipart file.
        s.on("/usercenter/user/uploadHeadImage", q -> {
            if (q.s("file").isEmpty()) {
                return fail(ERR, "请选择头像");
            }
            String stored = System.currentTimeMillis() + "-head-" + q.uid() + ".jpg";
            java.nio.file.Files.write(new java.io.File(StubServer.UPLOADS, stored).toPath(),
                    java.util.Base64.getMimeDecoder().decode(q.s("file")));
            q.user.addProperty("headUrl", "/uploads/" + stored);
            return ok("/uploads/" + stored);
        });
    }

    /** The home messages by kind (HomeMessActivity) and the customers a transfer message names (HomeCusActivity). */
    private static void messages(StubServer s) {
        s.on(P + "/setup/message/getMessageByPushTypes", q -> {
            List<JsonObject> list = s.where("messages", "kind", q.s("type").isEmpty() ? "all" : q.s("type"));
            list.removeIf(m -> !str(m, "userId").equals(q.uid()));
            list.sort(Paths.newestFirst());
            list.forEach(m -> m.addProperty("messageSendTime", str(m, "createTime")));
            return ok(obj("page", page(list, q), "pageIndex", q.i("pageIndex", 1), "pageSize", q.i("pageSize", 10),
                    "totalCount", list.size()));
        });
        // 系统通知 come from the platform's operators: this console path sends the notice's words
        // (content) to each user of the caller's company as an 'all' message.
        s.on(P + "/setup/message/admin/save", q -> {
            if (q.s("content").isEmpty()) {
                return fail(ERR, "请填写通知内容");
            }
            for (JsonObject u : More.colleagues(s, q)) {
                Paths.message(s, str(u, "userId"), "all", q.s("content")).addProperty("mainTitle", "系统通知");
            }
            return ok(null);
        });
        s.on(P + "/setup/message/getCusListByPushMessageId", q -> {
            JsonObject m = s.find("messages", "id", q.s("pushMessageId"));
            if (m == null || !str(m, "userId").equals(q.uid())) {
                return fail(ERR, "消息不存在");
            }
            JsonArray data = new JsonArray();
            for (String id : str(m, "cusIds").split(",")) {
                JsonObject c = s.find("customers", "id", id);
                if (c != null) {
                    data.add(obj("customerName", str(c, "customerName"), "cellphone", str(c, "cellPhone"),
                            "createTime", str(c, "createdTime"), "planCustomerId", str(c, "id"),
                            "followUpForYourself", str(c, "userId").equals(q.uid())));
                }
            }
            return ok(obj("data", page(toList(data), q)));
        });
        // A transfer message names its customers, so that the new follower can list them.
        String path = P + "/customer/changeFollowUser";
        StubServer.Handler change = s.routes.get(path);
        s.on(path, q -> {
            JsonObject answer = change.run(q);
            String to = q.s("userId").split(",")[0];
            List<JsonObject> mine = s.where("messages", "userId", to);
            if (answer.get("success").getAsBoolean() && !mine.isEmpty()) {
                mine.sort(Paths.newestFirst());
                String ids = q.any("cusIds", "cusids", "customerIds", "ids");
                mine.get(0).addProperty("pushType", "change_user_to_me");
                mine.get(0).addProperty("mainTitle", "客户转移提醒");
                mine.get(0).addProperty("operationCount", String.valueOf(ids.split(",").length));
                mine.get(0).addProperty("cusIds", ids.replaceAll("[\\[\\]\" ]", ""));
            }
            return answer;
        });
    }

    private static List<JsonObject> toList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    /** Feedback with its pictures, and the log zip sent after it. */
    private static void feedback(StubServer s) {
        s.on(P + "/system/feedback", q -> {
            if (q.s("content").isEmpty()) {
                return fail(ERR, "请填写反馈内容");
            }
            s.add("feedback", "id", StubServer.merge(obj("userId", q.uid()), q.p));
            StubServer.log("feedback from " + q.uid() + ": " + q.s("content"));
            return ok(null);
        });
        Paths.open(s, P + "/capture_log/sendLog", q -> {
            String file = Paths.firstUpload(q);
            if (file.isEmpty()) {
                return fail(ERR, "日志文件为空");
            }
            s.add("logs", "id", obj("userId", q.uid(), "file", file));
            return ok(null);
        });
    }

    /** The two-way callback line: each user binds the mobile that the line rings first. */
    private static void callproxy(StubServer s) {
        s.on(P + "/callproxy/getBind", q -> {
            JsonObject bind = s.find("callBinds", "userId", q.uid());
            JsonObject answer = ok(bind);
            // the line's state in the program's words: no number of this user bound to it yet,
            // a bound number not verified yet (state 0), or open
            answer.addProperty("message", bind == null ? "未开通" : "0".equals(str(bind, "state")) ? "未验证" : "已开通");
            return answer;
        });
        s.on(P + "/callproxy/getBinds", q -> {
            JsonArray lines = StubServer.array(s.where("callBinds", "userId", q.uid()));
            for (JsonObject seat : s.where("axbSeats", "userId", q.uid())) {
                lines.add(obj("bindPhone", str(seat, "userPhone"), "isAxb", 2));
            }
            return ok(lines);
        });
        // The X-number (AXB) line: one seat a user, holding the mobile that the X number bridges.
        s.on(P + "/callproxy/axb/addSeats", q -> {
            if (!q.s("userPhone").matches("1\\d{10}")) {
                return fail(ERR, "请输入正确的手机号!");
            }
            if (s.find("axbSeats", "userId", q.uid()) != null) {
                return fail(ERR, "已绑定中转号，请换绑");
            }
            return ok(s.add("axbSeats", "id", obj("userId", q.uid(), "userName", q.s("userName"), "userPhone", q.s("userPhone"))));
        });
        s.on(P + "/callproxy/axb/changeAxbBindPhone", q -> {
            JsonObject seat = q.s("id").isEmpty() ? s.find("axbSeats", "userId", q.uid()) : s.find("axbSeats", "id", q.s("id"));
            if (seat == null || !str(seat, "userId").equals(q.uid())) {
                return fail(ERR, "坐席不存在");
            }
            if (!q.s("userPhone").matches("1\\d{10}")) {
                return fail(ERR, "请输入正确的手机号!");
            }
            seat.addProperty("userPhone", q.s("userPhone"));
            return ok(seat);
        });
        s.on(P + "/callproxy/axb/queryAxbSeats", q -> {
            List<JsonObject> seats = s.where("axbSeats", "userId", q.uid());
            seats.removeIf(x -> !q.s("userPhone").isEmpty() && !str(x, "userPhone").equals(q.s("userPhone")));
            return ok(obj("content", StubServer.array(seats)));
        });
        // The relay call: the line binds the seat's mobile (A) and the called number (B) to its X
        // number (setting stub.relayNumber), which the program then dials. Its answer nests the
        // line's code and message in data.obj; no seat is the line's refusal there.
        s.on(P + "/callproxy/axb/BindTelX", q -> {
            JsonObject seat = s.find("axbSeats", "userId", q.uid());
            String callee = q.any("customerPhone", "userPhone");
            if (seat == null || callee.isEmpty()) {
                return ok(obj("obj", obj("code", 400, "message", seat == null ? "未开通中转外呼，请先设置中转号码" : "被叫号码为空")));
            }
            JsonObject push = q.s("pushData").isEmpty() ? new JsonObject() : com.google.gson.JsonParser.parseString(q.s("pushData")).getAsJsonObject();
            JsonObject bind = s.add("axbBinds", "bindId", obj("userId", q.uid(), "seatId", str(seat, "id"), "telA", str(seat, "userPhone"),
                    "telB", callee, "telX", System.getProperty("stub.relayNumber", "01000000002"), "callId", str(push, "callId"),
                    "callModel", str(push, "callModel"), "createTime", Paths.now()));
            return ok(obj("obj", obj("code", 200, "message", "成功", "bindId", str(bind, "bindId"), "telX", str(bind, "telX")),
                    "recordFrom", "axb"));
        });
        s.on(P + "/callproxy/sendMsg", q -> code(s, q.any("caller", "phone")));
        s.on(P + "/callproxy/resendSmsCode", q -> {
            JsonObject bind = s.find("callBinds", "userId", q.uid());
            return bind == null ? fail(ERR, "请先绑定外呼号码") : code(s, str(bind, "bindPhone"));
        });
        StubServer.Handler bind = q -> {
            String phone = q.any("phone", "caller");
            if (!phone.matches("1\\d{10}")) {
                return fail(ERR, "请输入正确的手机号!");
            }
            if (!q.s("shortMessage").isEmpty() && !q.s("shortMessage").equals(s.codes.remove(phone))) {
                return fail(ERR, "短信验证码错误");
            }
            JsonObject row = s.find("callBinds", "userId", q.uid());
            if (row == null) {
                // isAxb 1: a two-way line (an X-number seat is 2), as the call helper's rows read it
                row = s.add("callBinds", "id", obj("userId", q.uid(), "seatAccount", str(q.user, "phone"), "isAxb", 1));
            }
            row.addProperty("bindPhone", phone);
            row.addProperty("phone", phone);
            // setting stub.callBindState 0: the line leaves a bound number unverified (state 0), as
            // one that waits for the bound phone's reply to its opening SMS; verified (1) by default
            row.addProperty("state", System.getProperty("stub.callBindState", "1"));
            row.addProperty("channelType", q.s("channelType"));
            return ok(row);
        };
        // The line rings the bound mobile first, then the customer, from its own number.
        s.on(P + "/callproxy/callout", q -> {
            JsonObject line = s.find("callBinds", "userId", q.uid());
            if (line == null || !"1".equals(str(line, "state"))) {
                return fail(ERR, "未绑定双向外呼号码，请先设置");
            }
            if (q.s("phone").isEmpty()) {
                return fail(ERR, "被叫号码为空");
            }
            JsonObject call = s.add("callouts", "sessionId", obj("userId", q.uid(), "caller", str(line, "bindPhone"),
                    "callee", q.s("phone"), "xnum", System.getProperty("stub.callbackNumber", "01000000001"), "callId", q.s("callId"),
                    "callModel", q.s("callModel"), "createTime", Paths.now()));
            return ok(obj("sessionId", str(call, "sessionId"), "xnum", "+86" + str(call, "xnum"),
                    "recordFrom", "callproxy"));
        });
        s.on(P + "/callproxy/bindPhone", bind);
        s.on(P + "/callproxy/bindStateChange", bind);
        // With a phone config stored whose customType isn't "yunkecn" (after every login) the
        // program asks the same line under /open/call (RequestPathConfig's selectors).
        for (String path : new ArrayList<>(s.routes.keySet())) {
            if (path.startsWith(P + "/callproxy/")) {
                s.on(path.replace("/callproxy/", "/open/call/"), q -> s.routes.get(path).run(q));
            }
        }
    }

    /**
     * Quality-check records. The server's monitoring finds them (sensitive words in SMS, WeChat
     * operations and chats); its console path adds one, with the notice that announces it. The
     * lists keep to the caller's company and filter by keyword, dates and categories.
     */
    private static void quality(StubServer s) {
        s.on(P + "/notify/admin/save", q -> {
            if (q.s("batchType").isEmpty() || q.s("cateName").isEmpty() || q.any("msgContent", "operateDesc").isEmpty()) {
                return fail(ERR, "请填写质检类型、分类和内容");
            }
            JsonObject r = StubServer.merge(obj("companyCode", q.company(), "msgCreateTime", Paths.now()), q.p);
            s.add("notices", "id", obj("companyCode", q.company(), "batchType", q.s("batchType"), "createTime", Paths.now(),
                    "messageBody", "发现违规：" + q.s("cateName")));
            return ok(s.add("qualityRecords", "id", r));
        });
        s.on(P + "/notify/getSmsList", q -> records(s, q, "4", "operateType"));
        s.on(P + "/notify/getWxOperateList", q -> records(s, q, "3", "operateType"));
        s.on(P + "/notify/getWxLinkUpList", q -> records(s, q, q.s("messageType").isEmpty() ? "" : q.s("messageType"), "senId"));
        s.on(P + "/notify/getSmsSensitiveList", q -> {
            JsonArray list = new JsonArray();
            categories(s, q, "4").forEach(c -> list.add(obj("sensitiveClassify", c)));
            return ok(obj("list", list));
        });
        s.on(P + "/notify/getSensitiveList", q -> {
            JsonArray list = new JsonArray();
            categories(s, q, "").forEach(c -> list.add(obj("id", c, "cateName", c)));
            return ok(obj("list", list));
        });
        s.on(P + "/notify/getSensitiveOperateList", q -> {
            JsonArray list = new JsonArray();
            categories(s, q, "3").forEach(c -> list.add(obj("type", c, "desc", c)));
            JsonObject answer = ok(null);
            answer.add("list", list);
            return answer;
        });
    }

    /** The company's records of one kind ("" = the chat links, batch types other than 3 and 4). */
    private static List<JsonObject> kind(StubServer s, StubServer.Req q, String batchType) {
        List<JsonObject> list = s.where("qualityRecords", "companyCode", q.company());
        list.removeIf(r -> batchType.isEmpty() ? "3".equals(str(r, "batchType")) || "4".equals(str(r, "batchType"))
                : !batchType.equals(str(r, "batchType")));
        return list;
    }

    private static JsonObject records(StubServer s, StubServer.Req q, String batchType, String categoryKey) {
        List<JsonObject> list = kind(s, q, batchType);
        String key = q.s("keyWord");
        List<String> cats = java.util.Arrays.asList(q.s(categoryKey).split(","));
        list.removeIf(r -> !key.isEmpty() && !(str(r, "msgContent") + str(r, "sensitiveWord") + str(r, "operateDesc")
                + str(r, "userRealName") + str(r, "userCellphone") + str(r, "wxNickName")).contains(key)
                || !q.s("startTime").isEmpty() && str(r, "msgCreateTime").substring(0, 10).compareTo(q.s("startTime")) < 0
                || !q.s("endTime").isEmpty() && str(r, "msgCreateTime").substring(0, 10).compareTo(q.s("endTime")) > 0
                || !q.s(categoryKey).isEmpty() && !cats.contains(str(r, "cateName")));
        list.sort(Paths.newestFirst());
        return ok(obj("pageList", page(list, q)));
    }

    private static java.util.Set<String> categories(StubServer s, StubServer.Req q, String batchType) {
        java.util.Set<String> out = new java.util.TreeSet<>();
        kind(s, q, batchType).forEach(r -> out.add(str(r, "cateName")));
        return out;
    }

    /**
     * The ROM maker's update server: its console publishes a ROM version for a phone model
     * (force 1: the update can't be put off); a phone of that model on another version is told to
     * update ("1" forced, "0" may wait), one on it gets nothing.
     */
    private static void romUpdates(StubServer s) {
        Paths.open(s, P + "/initial/admin/saveRomVersion", q -> q.s("phoneType").isEmpty() || q.s("romVersion").isEmpty()
                ? fail(ERR, "请填写机型和固件版本") : ok(s.add("roms", "id", q.p.deepCopy())));
        Paths.open(s, P + "/initial/checkRomVersion", q -> {
            List<JsonObject> roms = s.where("roms", "phoneType", q.s("phoneType"));
            if (roms.isEmpty() || str(roms.get(roms.size() - 1), "romVersion").equals(q.s("romVersion"))) {
                return ok(null);
            }
            return ok("1".equals(str(roms.get(roms.size() - 1), "force")) ? "1" : "0");
        });
    }

    /** Issues a code for the mobile, printed like the login codes. */
    private static JsonObject code(StubServer s, String phone) {
        if (!phone.matches("1\\d{10}")) {
            return fail(ERR, "请输入正确的手机号!");
        }
        String code = String.format("%06d", StubServer.RANDOM.nextInt(1000000));
        s.codes.put(phone, code);
        StubServer.log("SMS code for " + phone + " (callproxy): " + code);
        return ok(null);
    }
}
