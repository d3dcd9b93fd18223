package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

import static stubserver.Paths.ERR;
import static stubserver.Paths.P;
import static stubserver.Paths.str;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.ok;

/**
 * Request paths of the stand-in backend (see StubServer) that the customers jobs add. Same rules as
 * Paths: what is sent is kept and comes back.
 */
class CustomersPaths {
    /** The collaborators as the detail lists them for removal (editorIDAndName), from editorID and editorName. */
    static void editorList(JsonObject c) {
        JsonArray list = new JsonArray();
        String[] ids = str(c, "editorID").split(",");
        String[] names = str(c, "editorName").split(",");
        for (int i = 0; i < ids.length; i++) {
            if (!ids[i].isEmpty()) {
                list.add(StubServer.obj("id", ids[i], "name", i < names.length ? names[i] : ""));
            }
        }
        c.add("editorIDAndName", list);
    }

    static void register(StubServer s) {
        // Star (follow) a customer: the program sends only the customers' ids (FollowModel), so each
        // one's star for the calling user flips. Stars are per user, kept in multiCustLevel.
        s.on(P + "/customer/setBatchCusLevel", q -> {
            JsonArray saved = new JsonArray();
            for (JsonObject item : Paths.items(q)) {
                JsonObject c = s.find("customers", "id", str(item, "id"));
                if (c == null || !str(c, "companyCode").equals(q.company())) {
                    return fail(ERR, "客户不存在");
                }
                String kept = str(c, "multiCustLevel");
                JsonObject levels = kept.isEmpty() ? new JsonObject() : JsonParser.parseString(kept).getAsJsonObject();
                levels.addProperty(q.uid(), levels.has(q.uid()) && levels.get(q.uid()).getAsInt() == 1 ? 0 : 1);
                c.addProperty("multiCustLevel", levels.toString());
                c.addProperty("updateTime", System.currentTimeMillis());
                saved.add(c);
            }
            return saved.size() > 0 ? ok(saved) : fail(ERR, "客户不存在");
        });

        // A manager deletes customers of the company (KehuGuanli): planCustomerIds holds comma-joined ids.
        s.on(P + "/customer/delCustomer", q -> {
            String ids = "," + q.s("planCustomerIds").replaceAll("[\\[\\]\" ]", "") + ",";
            int removed = 0;
            for (JsonObject c : s.where("customers", "companyCode", q.company())) {
                if (ids.contains("," + str(c, "id") + ",")) {
                    removed += s.remove("customers", "id", str(c, "id"));
                }
            }
            return removed > 0 ? ok(removed) : fail(ERR, "客户不存在");
        });
        // Customer report (baobei): a company reported once per company, kept with who reported it.
        s.on(P + "/customer/addAgentPlancustomerForReport", q -> {
            String company = q.s("company").trim();
            if (company.isEmpty()) {
                return fail(ERR, "企业名称不能为空");
            }
            for (JsonObject r : s.where("reports", "companyCode", q.company())) {
                if (str(r, "company").equals(company)) {
                    return fail(ERR, "该企业已报备");
                }
            }
            JsonObject sent = q.p.deepCopy();
            sent.addProperty("company", company);
            s.add("reports", "id", StubServer.merge(sent, StubServer.obj("companyCode", q.company(), "customerType", 0,
                    "userId", q.uid(), "userName", str(q.user, "name"), "createdTime", Paths.now())));
            return ok(null);
        });
        // Search by company: the reports (type 0), the company's customers (type 1) and its sea customers
        // (type 2, no follower, claimable), in that order.
        s.on(P + "/customer/getAgentPlancustomerForReportAndEs", q -> {
            String key = q.s("company");
            List<JsonObject> rows = new ArrayList<>(s.where("reports", "companyCode", q.company()));
            List<JsonObject> sea = More.seaCustomers(s, q);
            for (JsonObject c : s.where("customers", "companyCode", q.company())) {
                JsonObject row = c.deepCopy();
                boolean inSea = sea.contains(c);
                row.addProperty("customerType", inSea ? 2 : 1);
                row.addProperty("ourCompany", true);
                row.addProperty("canReceive", inSea);
                row.remove("progress");
                if (inSea) {
                    row.addProperty("userName", "");
                }
                rows.add(row);
            }
            rows.removeIf(r -> !str(r, "company").contains(key) || str(r, "company").isEmpty());
            JsonObject answer = ok(StubServer.page(rows, q));
            answer.addProperty("dataTotal", rows.size());
            return answer;
        });
    }
}
