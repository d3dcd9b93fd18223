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
import static stubserver.StubServer.page;

/**
 * Request paths of the stand-in backend (see StubServer) that the filter jobs add. Same rules as
 * Paths: what is sent is kept and comes back.
 */
class FilterPaths {
    /** The customer fields the server filters on: code, then the name the screen shows. */
    static final String[] FIELDS = {"customerName", "姓名", "cellPhone", "手机", "company", "公司",
            "customerSource", "客户来源", "progress", "销售阶段", "createdTime", "创建时间"};

    static void register(StubServer s) {
        s.on(P + "/showField/getFilterFields", q -> {
            JsonArray all = new JsonArray();
            JsonArray using = new JsonArray();
            for (int i = 0; i < FIELDS.length; i += 2) {
                JsonObject field = obj("code", FIELDS[i], "name", FIELDS[i + 1], "custom", false, "manager", false, "customFieldType", 0);
                if (FIELDS[i].equals("customerSource")) {
                    field.add("options", sources(s, q));
                }
                all.add(field);
                using.add(FIELDS[i]);
            }
            JsonObject saved = s.find("filterFields", "userId", q.uid());
            return ok(obj("all", all, "using", saved == null ? using : saved.get("using")));
        });
        // The fields the user keeps in use, in the order sent (a JSON array of codes).
        s.on(P + "/showField/saveFilterFields", q -> {
            if (q.body == null || !q.body.isJsonArray() || q.body.getAsJsonArray().size() == 0) {
                return fail(ERR, "请选择筛选项");
            }
            for (JsonElement code : q.body.getAsJsonArray()) {
                if (!java.util.Arrays.asList(FIELDS).contains(code.getAsString())) {
                    return fail(ERR, "没有这个筛选项：" + code.getAsString());
                }
            }
            s.rows("filterFields").removeIf(o -> str(o, "userId").equals(q.uid()));
            s.add("filterFields", "id", obj("userId", q.uid(), "using", q.body));
            return ok(null);
        });
        // The call tags the filter offers (PScreenActivity keeps them): the company's call tags.
        s.on(P + "/customer/getCalltips", q -> s.routes.get(P + "/missionCall/getCallTags-v2").run(q));
        // The same path lists the customers for the sync; with a screenList it is the filter.
        StubServer.Handler sync = s.routes.get(P + "/customer/getContactsList");
        s.on(P + "/customer/getContactsList", q -> q.p.has("screenList") ? screened(Paths.mine(s, q), q) : sync.run(q));
        // Customer management (the company's customers) takes the same filter.
        StubServer.Handler manage = s.routes.get(P + "/customer/manageCustomerList");
        s.on(P + "/customer/manageCustomerList", q -> q.p.has("screenList")
                ? screened(s.where("customers", "companyCode", q.company()), q) : manage.run(q));
    }

    /** The choices of the source field: each source the company's customers have, once. */
    static JsonArray sources(StubServer s, StubServer.Req q) {
        JsonArray options = new JsonArray();
        java.util.Set<String> seen = new java.util.TreeSet<>();
        for (JsonObject c : s.where("customers", "companyCode", q.company())) {
            if (!str(c, "customerSource").isEmpty() && seen.add(str(c, "customerSource"))) {
                options.add(obj("id", str(c, "customerSource"), "name", str(c, "customerSource")));
            }
        }
        return options;
    }

    /** The page of the customers that match every field of the request's screenList. */
    static JsonObject screened(List<JsonObject> list, StubServer.Req q) {
        for (JsonElement e : q.p.getAsJsonArray("screenList")) {
            JsonObject field = e.getAsJsonObject();
            list.removeIf(c -> !matches(c, str(field, "code"), str(field, "itemValues"), str(field, "itemId")));
        }
        list.sort(Paths.newestFirst());
        JsonObject answer = ok(page(list, q));
        answer.addProperty("dataTotal", list.size());
        return answer;
    }

    /**
     * A range "start至end" of dates takes whole days; a stage matches its id; a source is one of the
     * picked options (a multiple pick comes as ",A,C"); text is contained.
     */
    static boolean matches(JsonObject customer, String code, String value, String id) {
        String kept = str(customer, code);
        if (code.contains("Time") && value.contains("至")) {
            String[] range = value.split("至");
            return !kept.isEmpty() && kept.compareTo(range[0]) >= 0
                    && kept.substring(0, Math.min(kept.length(), range[1].length())).compareTo(range[1]) <= 0;
        }
        if (code.equals("progress")) {
            return kept.equals(id);
        }
        if (code.equals("customerSource")) {
            return !kept.isEmpty() && java.util.Arrays.asList(value.split(",")).contains(kept);
        }
        return kept.contains(value);
    }
}
