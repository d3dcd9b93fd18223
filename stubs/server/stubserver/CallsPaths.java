package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

import static stubserver.Paths.ERR;
import static stubserver.Paths.P;
import static stubserver.Paths.str;
import static stubserver.StubServer.array;
import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * Request paths of the stand-in backend (see StubServer) that the calls jobs add. Same rules as
 * Paths: what is sent is kept and comes back.
 */
class CallsPaths {
    static void register(StubServer s) {
        // A contract number linked to a phone; the company's numbers are what a search finds.
        s.on(P + "/contract/saveRef", q -> {
            if (q.s("phone").isEmpty() || q.s("contractNumber").isEmpty()) {
                return fail(ERR, "请输入合同号！");
            }
            JsonObject c = null;
            for (JsonObject row : s.where("customers", "companyCode", q.company())) {
                if (str(row, "cellPhone").equals(q.s("phone"))) {
                    c = row;
                }
            }
            s.add("contracts", "id", obj("companyCode", q.company(), "userId", q.uid(), "phone", q.s("phone"),
                    "contract_number", q.s("contractNumber"), "customerName", c == null ? "" : str(c, "customerName")));
            return ok(null);
        });
        s.on(P + "/contract/list", q -> {
            List<JsonObject> list = s.where("contracts", "companyCode", q.company());
            list.removeIf(c -> !str(c, "phone").equals(q.s("cellPhone")));
            return ok(array(list));
        });
        s.on(P + "/contract/queryContractNumbers", q -> {
            JsonArray numbers = new JsonArray();
            for (JsonObject c : s.where("contracts", "companyCode", q.company())) {
                String n = str(c, "contract_number");
                if (n.contains(q.s("param")) && !numbers.contains(new JsonPrimitive(n))) {
                    numbers.add(n);
                }
            }
            return ok(numbers);
        });
    }
}
