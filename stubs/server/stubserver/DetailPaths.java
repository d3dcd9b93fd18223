package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Paths.ERR;
import static stubserver.Paths.P;
import static stubserver.Paths.str;
import static stubserver.StubServer.array;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * Request paths of the stand-in backend (see StubServer) that the detail jobs add. Same rules as
 * Paths: what is sent is kept and comes back.
 */
class DetailPaths {
    static void register(StubServer s) {
        recordings(s);
        reports(s);
        wechat(s);
        fields(s);
    }

    private static void fields(StubServer s) {
        // The company's own customer fields (isDefine 1), set in the admin console: each has a name
        // (fn), a type (ft: 0 text, 7 address, 9 attachments ...) and may be required. A save
        // replaces the company's earlier ones; the form's field list shows them after the system ones.
        // t is a system field's CustomerModel member; a custom field has none (its value is in
        // customValues), so it is empty.
        s.on(P + "/showField/admin/save", q -> {
            if (!q.p.has("fields") || !q.p.get("fields").isJsonArray()) {
                return fail(ERR, "请填写字段");
            }
            s.rows("customFields").removeIf(f -> str(f, "companyCode").equals(q.company()));
            JsonArray saved = new JsonArray();
            for (JsonElement e : q.p.getAsJsonArray("fields")) {
                JsonObject f = e.getAsJsonObject();
                if (str(f, "fn").isEmpty() || !str(f, "ft").matches("[0-79]")) {
                    return fail(ERR, "字段名称或类型不正确");
                }
                String id = s.newId();
                int required = "1".equals(str(f, "required")) ? 1 : 0;
                saved.add(s.add("customFields", "id", obj("id", Integer.parseInt(id), "fn", str(f, "fn"), "t", "",
                        "ft", f.get("ft").getAsInt(), "type", 0, "limitSize", 10, "companyCode", q.company(),
                        "showField", obj("fieldCode", "define" + id, "showName", str(f, "fn"), "sysName", str(f, "fn"),
                                "fieldType", f.get("ft").getAsInt(), "isShow", 1, "isDefine", 1, "required", required,
                                "type", 0, "companyCode", q.company()))));
            }
            return ok(saved);
        });
        StubServer.Handler system = s.routes.get(P + "/showField/getIsShowFields");
        s.on(P + "/showField/getIsShowFields", q -> {
            JsonObject answer = system.run(q);
            JsonArray list = answer.getAsJsonObject("data").getAsJsonArray("customerResult");
            s.where("customFields", "companyCode", q.company()).forEach(list::add);
            return answer;
        });
    }

    /** An answer with the program's success code and the given message, which its caller reads. */
    static JsonObject said(String message, Object data) {
        JsonObject o = ok(data);
        o.addProperty("message", message);
        return o;
    }

    /**
     * Ties a recording to a call: the call, its record and its commit both (the record names its
     * commit in resultRowId), their timeline entry (recordFile) and feed entry (recordUrl) get the file.
     */
    static void recording(StubServer s, JsonObject call, String file) {
        JsonObject other = s.find("calls", call.has("resultRowId") ? "callRowId" : "resultRowId",
                str(call, call.has("resultRowId") ? "resultRowId" : "callRowId"));
        for (JsonObject half : other == null ? List.of(call) : List.of(call, other)) {
            half.addProperty("recordFile", file);
            s.where("timeline", "callRowId", str(half, "callRowId")).forEach(t -> t.addProperty("recordFile", file));
            JsonObject f = s.find("feed", "id", str(half, "feedId"));
            if (f != null) {
                f.addProperty("recordUrl", file);
            }
        }
    }

    private static void recordings(StubServer s) {
        // A call's recording, uploaded after the call, belongs to that call (callActionId). Kept as
        // before as well.
        StubServer.Handler keep = s.routes.get(P + "/call/uploadCallRecord");
        s.on(P + "/call/uploadCallRecord", q -> {
            JsonObject answer = keep.run(q);
            JsonObject call = s.find("calls", "callActionId", q.s("callActionId"));
            String file = Paths.firstUpload(q);
            if (call != null && !file.isEmpty() && str(call, "userId").equals(q.uid())) {
                recording(s, call, "https://" + q.headers.get("host") + file);
            }
            return answer;
        });
        // A recording put to cloud storage (fileName: its address there): it belongs to the user's
        // call whose record named the file (url), and must be kept in the storage.
        s.on(P + "/call/uploadAmrFileOSSCallBack", q -> {
            String path = q.s("fileName").replaceFirst("^https?://[^/]+", "");
            String name = path.substring(path.lastIndexOf('/') + 1);
            JsonObject call = null;
            for (JsonObject c : s.where("calls", "userId", q.uid())) {
                call = !name.isEmpty() && str(c, "url").equals(name) ? c : call;
            }
            if (call == null || !path.startsWith("/oss/") || !new java.io.File(StubServer.UPLOADS, path.substring(1)).isFile()) {
                return fail(ERR, "录音不存在");
            }
            recording(s, call, q.s("fileName"));
            return ok(null);
        });
        // The call recording page that call detail opens (DianWangActivity): the call its
        // callActionId names, of the user whose token the page is given, with its label and remark
        // and the recording kept for it.
        Paths.open(s, "/sub-customer/recordingDetail", q -> {
            JsonObject call = s.find("calls", "callActionId", q.s("callActionId"));
            String body;
            if (pageUser(s, q) == null) {
                body = "<p>登录已失效，请重新登录</p>";
            } else if (call == null || !str(call, "userId").equals(q.s("userId"))) {
                body = "<p>没有这通电话的记录</p>";
            } else {
                String phone = str(call, "cellPhone");
                body = "<p>" + ("1".equals(q.s("hidden")) ? phone.replaceAll("(?<=^\\d{3})\\d{4}", "****") : phone)
                        + " 通话 " + Paths.duration(call) + " 秒</p><p>" + str(call, "lastAction") + " " + str(call, "remarkRecord")
                        + "</p>" + (str(call, "recordFile").isEmpty() ? "<p>暂无录音</p>"
                        : "<audio controls src=\"" + str(call, "recordFile") + "\"></audio>");
            }
            return page("通话录音", body);
        });
        // The text page of a field recording (U_VoiceH5Activity from the recording list's 查看文字): the
        // recording its id names, of the user whose token the page is given, with the words heard in it.
        Paths.open(s, P + "/voice-asr-play/index.html", q -> {
            JsonObject v = s.find("voices", "id", q.s("id"));
            return page("录音文字", pageUser(s, q) == null ? "<p>登录已失效，请重新登录</p>"
                    : v == null || !str(v, "userId").equals(q.s("userId")) ? "<p>没有这条录音</p>"
                    : "<p>" + heard() + "</p><audio controls src=\"" + str(v, "voice_Url") + "\"></audio>");
        });
        // Speech-to-text of a call recording. The company's speech engine can't be had here: a
        // conversion starts when asked (isTrans 2) and ends with the words heard (see heard()).
        s.on(P + "/call/callToWordsAsr", q -> {
            if (q.s("url").isEmpty() || s.where("timeline", "recordFile", q.s("url")).isEmpty()) {
                return fail(ERR, "录音不存在");
            }
            JsonObject job = s.find("asr", "url", q.s("url"));
            if (job != null) {
                return said("已转文字", str(job, "text"));
            }
            if (!q.s("isTrans").equals("2")) {
                return said("尚未转文字", null);
            }
            s.add("asr", "id", obj("url", q.s("url"), "text", heard(), "userId", q.uid()));
            StubServer.log("no speech engine here: " + q.s("url") + " is converted to the words of stub.speech");
            return said("正在转换", null);
        });
        // The transcript of a sales-circle entry's recording (LLContentPopup, callActionId: the
        // entry's id): the words heard, as above; an entry with no stored recording has none.
        s.on("/salesaction/action/record/voice/word", q -> {
            JsonObject f = More.feedOf(s, q, q.s("callActionId"));
            if (f == null || str(f, "recordUrl").isEmpty()) {
                return fail(ERR, "录音不存在");
            }
            return ok(obj("text", heard()));
        });
    }

    /** The words a recording holds: those of the setting stub.speech, as the dictation stand-in hears them; none without it. */
    static String heard() {
        return System.getProperty("stub.speech", "");
    }

    /** A plain page (the server sends an answer holding just html as HTML). */
    private static JsonObject page(String title, String body) {
        return obj("html", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>"
                + body + "</body></html>");
    }

    /** The user a page is opened for: the one whose token it is given, if the userId it is given is that user's. */
    private static JsonObject pageUser(StubServer s, StubServer.Req q) {
        JsonObject user = s.tokens.get(q.s("token"));
        return user == null || !str(user, "userId").equals(q.s("userId")) ? null : user;
    }

    private static void reports(StubServer s) {
        // The statistics page (TongJiH5Activity from the Me tab's 统计) at the report host's root (the
        // server routes by path alone): the calls and customers kept for the user whose token it is given.
        Paths.open(s, "/", q -> {
            if (pageUser(s, q) == null) {
                return page("统计", "<p>登录已失效，请重新登录</p>");
            }
            List<JsonObject> calls = Paths.calls(s, q.s("userId"));
            long out = calls.stream().filter(c -> !Paths.isIncoming(c)).count();
            return page("统计", "<p>通话 " + calls.size() + " 次（呼出 " + out + "，呼入 " + (calls.size() - out) + "）</p><p>接通 "
                    + calls.stream().filter(c -> Paths.duration(c) > 0).count() + " 次，共 " + calls.stream().mapToLong(Paths::duration).sum()
                    + " 秒</p><p>新建客户 " + s.where("customers", "userKey", q.s("userId")).size() + " 个</p>");
        });
        // The customer's order page (customer detail's 订单): the stand-in is sent no orders, so none are listed.
        Paths.open(s, "/internal-order/index", q -> {
            JsonObject user = pageUser(s, q);
            JsonObject c = s.find("customers", "id", q.s("customerId"));
            if (user == null) {
                return page("订单", "<p>登录已失效，请重新登录</p>");
            }
            return page("订单", c == null || !str(c, "companyCode").equals(str(user, "companyCode")) ? "<p>客户不存在</p>"
                    : "<p>" + str(c, "customerName") + "</p><p>暂无订单</p>");
        });
    }

    /** The WeChat accounts that the caller's work phones have seen logged in. */
    static List<JsonObject> wechats(StubServer s, StubServer.Req q) {
        return s.where("wechats", "userId", q.uid());
    }

    /** The friends of the caller's WeChat accounts (of the one named, when one is). */
    static List<JsonObject> friends(StubServer s, StubServer.Req q, String wechatId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : wechats(s, q)) {
            if (wechatId.isEmpty() || str(w, "wechatId").equals(wechatId)) {
                out.addAll(s.where("wechatFriends", "wechatId", str(w, "wechatId")));
            }
        }
        return out;
    }

    /** The customer's bindings: by its id when the caller sends one, else by its phone. */
    static List<JsonObject> bindings(StubServer s, StubServer.Req q, String cusId, String phone) {
        List<JsonObject> out = s.where("wechatBindings", "companyCode", q.company());
        out.removeIf(b -> cusId.isEmpty() ? !str(b, "phone").equals(phone) : !str(b, "cusId").equals(cusId));
        return out;
    }

    /** Friends as the binding screens read them (WeChatFriendsVM): isBinding 1 = bound to this customer. */
    static JsonArray shown(StubServer s, StubServer.Req q, List<JsonObject> friends) {
        List<JsonObject> bound = bindings(s, q, q.s("planCustomerId"), q.s("phone"));
        JsonArray out = new JsonArray();
        for (JsonObject f : friends) {
            JsonObject v = f.deepCopy();
            v.addProperty("isBinding", bound.stream().anyMatch(b -> str(b, "friendId").equals(str(f, "friendId"))) ? "1" : "2");
            out.add(v);
        }
        return out;
    }

    private static void wechat(StubServer s) {
        // The company's work phones report each WeChat account logged in on them, with its
        // friends: this is the console path that records one (nothing in the program calls it).
        s.on(P + "/bindingWX/admin/save", q -> {
            if (q.s("wechatAlias").isEmpty() || !q.p.has("friends") || !q.p.get("friends").isJsonArray()) {
                return fail(ERR, "请填写微信号和好友");
            }
            JsonObject w = s.add("wechats", "wechatId", obj("wechatAlias", q.s("wechatAlias"), "wechatNickName",
                    q.s("wechatNickName"), "wechatAvtar", q.s("wechatAvtar"), "userId", q.s("userId").isEmpty() ? q.uid() : q.s("userId")));
            for (JsonElement e : q.p.getAsJsonArray("friends")) {
                JsonObject f = e.getAsJsonObject().deepCopy();
                f.addProperty("wechatId", str(w, "wechatId"));
                f.addProperty("wechatAlias", str(w, "wechatAlias"));
                s.add("wechatFriends", "friendId", f);
            }
            return ok(w);
        });
        s.on(P + "/bindingWX/queryUserWechatList", q -> ok(array(wechats(s, q))));
        StubServer.Handler search = q -> {
            if (!q.s("wechatId").isEmpty() && s.find("wechats", "wechatId", q.s("wechatId")) == null) {
                return fail(ERR, "微信号不存在");
            }
            List<JsonObject> list = friends(s, q, q.s("wechatId"));
            list.removeIf(f -> !(str(f, "friendName") + str(f, "friendRemark") + str(f, "friendAlias")).contains(q.s("friendName")));
            return ok(shown(s, q, list));
        };
        s.on(P + "/bindingWX/queryWechatFriends", search);
        s.on(P + "/bindingWX/getWechatInfo", search);
        // Auto-match: the friends whose phone is the customer's.
        s.on(P + "/bindingWX/autoBdWechat", q -> {
            List<JsonObject> list = friends(s, q, "");
            list.removeIf(f -> q.s("phone").isEmpty() || !str(f, "phone").equals(q.s("phone")));
            return ok(shown(s, q, list));
        });
        StubServer.Handler bind = q -> {
            List<JsonObject> items = Paths.items(q);
            for (JsonObject item : items) {
                JsonObject f = null;
                for (JsonObject m : friends(s, q, "")) {
                    // the old API names the friend by its account's and its own WeChat number
                    boolean same = str(item, "friendId").isEmpty() ? str(m, "friendAlias").equals(str(item, "friendAlias"))
                            && str(m, "wechatAlias").equals(str(item, "wechatAlias")) : str(m, "friendId").equals(str(item, "friendId"));
                    f = same ? m : f;
                }
                JsonObject c = s.find("customers", "id", str(item, "planCustomerId"));
                if (f == null || c == null || !str(c, "companyCode").equals(q.company())) {
                    return fail(ERR, f == null ? "微信好友不存在" : "客户不存在");
                }
                List<JsonObject> bound = bindings(s, q, str(c, "id"), "");
                if (bound.size() >= 3) {
                    return fail(ERR, "最多可以关联3个微信号");
                }
                String friendId = str(f, "friendId");
                if (bound.stream().noneMatch(b -> str(b, "friendId").equals(friendId))) {
                    JsonObject b = f.deepCopy();
                    b.remove("id");
                    b.remove("stamp");
                    s.add("wechatBindings", "bdId", StubServer.merge(b, obj("cusId", str(c, "id"), "phone", str(c, "cellPhone"),
                            "companyCode", q.company(), "userId", q.uid(), "associationType", 1, "createdTime", Paths.now())));
                }
            }
            return items.isEmpty() ? fail(ERR, "请选择要绑定的微信号") : ok(null);
        };
        s.on(P + "/bindingWX/bindWechatFriends", bind);
        s.on(P + "/bindingWX/doBindingWechat", bind);
        StubServer.Handler bound = q -> ok(array(bindings(s, q, q.s("planCustomerId"), q.s("phone"))));
        s.on(P + "/bindingWX/queryBindWechatFriends", bound);
        s.on(P + "/bindingWX/getBindingWechat", bound);
        StubServer.Handler unbind = q -> {
            int n = 0;
            for (JsonObject item : Paths.items(q)) {
                JsonObject b = s.find("wechatBindings", "bdId", str(item, "bdId"));
                if (b != null && str(b, "companyCode").equals(q.company())) {
                    n += s.remove("wechatBindings", "bdId", str(b, "bdId"));
                }
            }
            return n > 0 ? ok(n) : fail(ERR, "绑定不存在");
        };
        s.on(P + "/bindingWX/unbindWechatFriends", unbind);
        s.on(P + "/bindingWX/delBindingWechat", unbind);
    }
}
