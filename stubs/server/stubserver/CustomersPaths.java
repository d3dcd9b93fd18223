package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
    }
}
