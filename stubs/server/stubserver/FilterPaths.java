package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
    static final String AREA = "provinceCity";
    /**
     * The customer fields the server filters on: code, then the name the screen shows. The call tag
     * is the customer's last call result (lastAction), the follow-up time its last contact
     * (lastActionTime), the area its number's (see areas).
     */
    static final String[] FIELDS = {"customerName", "姓名", "cellPhone", "手机", "company", "公司",
            "customerSource", "客户来源", "progress", "销售阶段", "createdTime", "创建时间", "lastAction", "通话标签",
            AREA, "号码归属地", "followTime", "跟进时间", "bookingTime", "预约时间"};

    /** The fields offered: FIELDS, then the company's own fields of the types the screen filters on (ft 0-4). */
    static JsonArray fields(StubServer s, StubServer.Req q) throws Exception {
        JsonArray all = new JsonArray();
        for (int i = 0; i < FIELDS.length; i += 2) {
            JsonObject field = obj("code", FIELDS[i], "name", FIELDS[i + 1], "custom", false, "manager", false, "customFieldType", 0);
            if (FIELDS[i].equals("customerSource")) {
                field.add("options", sources(s, q));
            }
            if (FIELDS[i].equals("lastAction")) {
                field.add("options", tags(s, q));
            }
            all.add(field);
        }
        for (JsonObject f : s.where("customFields", "companyCode", q.company())) {
            if (f.get("ft").getAsInt() <= 4) {
                all.add(obj("code", "define" + str(f, "id"), "name", str(f, "fn"), "custom", true, "manager", false,
                        "customFieldType", f.get("ft").getAsInt()));
            }
        }
        return all;
    }

    static void register(StubServer s) {
        s.on(P + "/showField/getFilterFields", q -> {
            JsonArray all = fields(s, q);
            JsonArray using = new JsonArray();
            all.forEach(f -> using.add(str(f.getAsJsonObject(), "code")));
            JsonObject saved = s.find("filterFields", "userId", q.uid());
            return ok(obj("all", all, "using", saved == null ? using : saved.get("using")));
        });
        // The fields the user keeps in use, in the order sent (a JSON array of codes).
        s.on(P + "/showField/saveFilterFields", q -> {
            if (q.body == null || !q.body.isJsonArray() || q.body.getAsJsonArray().size() == 0) {
                return fail(ERR, "请选择筛选项");
            }
            String offered = fields(s, q).toString();
            for (JsonElement code : q.body.getAsJsonArray()) {
                if (!offered.contains("\"code\":\"" + code.getAsString() + "\"")) {
                    return fail(ERR, "没有这个筛选项：" + code.getAsString());
                }
            }
            s.rows("filterFields").removeIf(o -> str(o, "userId").equals(q.uid()));
            s.add("filterFields", "id", obj("userId", q.uid(), "using", q.body));
            return ok(null);
        });
        // The call tags the filter offers (PScreenActivity keeps them): the company's call tags.
        s.on(P + "/customer/getCalltips", q -> s.routes.get(P + "/missionCall/getCallTags-v2").run(q));
        // The area picker's provinces and cities: those of stub.numberAreas.
        s.on(P + "/address/allProvinceAnCity", q -> {
            JsonArray provinces = new JsonArray();
            JsonArray cities = new JsonArray();
            java.util.Set<String> seen = new java.util.HashSet<>();
            for (String[] a : areas()) {
                if (seen.add("province" + a[1])) {
                    provinces.add(obj("id", Integer.parseInt(a[1]), "provinceName", a[2]));
                }
                if (seen.add("city" + a[3])) {
                    cities.add(obj("id", Integer.parseInt(a[3]), "provinceId", Integer.parseInt(a[1]), "cityName", a[4]));
                }
            }
            return ok(obj("allProvince", provinces, "allCity", cities));
        });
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

    /** The choices of the call tag field: the company's call tags. */
    static JsonArray tags(StubServer s, StubServer.Req q) throws Exception {
        JsonArray options = new JsonArray();
        for (JsonElement group : s.routes.get(P + "/missionCall/getCallTags-v2").run(q).getAsJsonArray("data")) {
            for (JsonElement tip : group.getAsJsonObject().getAsJsonArray("callTips")) {
                options.add(obj("id", str(tip.getAsJsonObject(), "calltipId"), "name", str(tip.getAsJsonObject(), "tipName")));
            }
        }
        return options;
    }

    /**
     * Where numbers are at home, as the carriers' number-area service tells (a third party, so the
     * setting stub.numberAreas: "prefix:province:city", comma-separated, none by default). Each as
     * {prefix, province id, province, city id, city}, ids numbered in the order given.
     */
    static List<String[]> areas() {
        List<String[]> out = new java.util.ArrayList<>();
        List<String> provinces = new java.util.ArrayList<>();
        List<String> cities = new java.util.ArrayList<>();
        for (String entry : System.getProperty("stub.numberAreas", "").split(",")) {
            String[] a = entry.trim().split(":");
            if (a.length == 3) {
                if (!provinces.contains(a[1])) {
                    provinces.add(a[1]);
                }
                if (!cities.contains(a[1] + ":" + a[2])) {
                    cities.add(a[1] + ":" + a[2]);
                }
                out.add(new String[]{a[0], "" + (provinces.indexOf(a[1]) + 1), a[1], "" + (cities.indexOf(a[1] + ":" + a[2]) + 1), a[2]});
            }
        }
        return out;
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

    /** The customer's value of the field: of a company field (define + its id) the values kept in customValues. */
    static String kept(JsonObject customer, String code) {
        if (code.equals("followTime")) {
            return str(customer, "lastActionTime");
        }
        if (!code.startsWith("define") || !str(customer, "customValues").startsWith("[")) {
            return str(customer, code);
        }
        StringBuilder out = new StringBuilder();
        for (JsonElement e : JsonParser.parseString(str(customer, "customValues")).getAsJsonArray()) {
            JsonObject v = e.getAsJsonObject();
            if (code.equals("define" + str(v, "id")) && v.has("v") && v.get("v").isJsonArray()) {
                v.getAsJsonArray("v").forEach(x -> out.append(x.getAsString()));
            }
        }
        return out.toString();
    }

    /**
     * A range "start至end" of dates takes whole days; a stage matches its id, 全部 (the program's
     * item 0) all; a source or call tag is one of the picked options (a multiple pick comes as
     * ",A,C"); an area ("provinceId,cityId", city 0 for the whole province) is the number's; text is contained.
     */
    static boolean matches(JsonObject customer, String code, String value, String id) {
        String kept = kept(customer, code);
        if (value.matches("\\d{4}-\\d\\d-\\d\\d[^至]*至\\d{4}-\\d\\d-\\d\\d.*")) {
            String[] range = value.split("至");
            return !kept.isEmpty() && kept.compareTo(range[0]) >= 0
                    && kept.substring(0, Math.min(kept.length(), range[1].length())).compareTo(range[1]) <= 0;
        }
        if (code.equals("progress")) {
            return "全部".equals(value) || kept.equals(id);
        }
        if (code.equals("customerSource") || code.equals("lastAction")) {
            return !kept.isEmpty() && java.util.Arrays.asList(value.split(",")).contains(kept);
        }
        if (code.equals(AREA)) {
            String[] picked = (id + ",0").split(",");
            return areas().stream().anyMatch(a -> str(customer, "cellPhone").startsWith(a[0]) && a[1].equals(picked[0])
                    && ("0".equals(picked[1]) || a[3].equals(picked[1])));
        }
        return kept.contains(value);
    }
}
