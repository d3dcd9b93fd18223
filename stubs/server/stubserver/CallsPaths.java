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
        // The company's administrators give a user a SIP line in their web console: this is that
        // console's path (userId, the caller by default; account, pwd, host). The phone asks for its line.
        s.on(P + "/call/admin/saveSipAccount", q -> {
            if (q.s("account").isEmpty() || q.s("host").isEmpty()) {
                return fail(ERR, "请填写SIP账号和服务器");
            }
            String userId = q.s("userId").isEmpty() ? q.uid() : q.s("userId");
            s.remove("sipAccounts", "userId", userId);
            return ok(s.add("sipAccounts", "id", obj("userId", userId, "account", q.s("account"), "pwd", q.s("pwd"),
                    "host", q.s("host"))));
        });
        s.on(P + "/call/sipAccount", q -> ok(s.find("sipAccounts", "userId", q.uid())));
        // The blacklist files (one SQLite file a list) are built by the company's backend from the
        // carriers' lists, which can't be had here: the company has none, so there is nothing to
        // download and each list the phone holds (bids) is dropped.
        s.on(P + "/blacklist/db", q -> ok(obj("download", new JsonArray(),
                "drop", q.p.has("bids") && q.p.get("bids").isJsonArray() ? q.p.get("bids") : new JsonArray())));
    }
}
