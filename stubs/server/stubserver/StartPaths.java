package stubserver;

import cn.hutool.crypto.SmUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * Request paths of the stand-in backend (see StubServer) that the start jobs add. Same rules as
 * Paths: what is sent is kept and comes back.
 */
class StartPaths {
    static void register(StubServer s) {
        // The bank build encrypts the login's body with SM4 under the device's key (its IMEI and
        // "1" until the user's salt is uploaded).
        StubServer.Handler login = s.routes.get(Paths.P + "/login/loginWithPassword");
        Paths.open(s, Paths.P + "/login/loginWithPassword", q -> {
            if ("encrypt".equals(q.headers.get("encrypt")) && q.body != null && q.body.isJsonPrimitive()) {
                String key = q.headers.getOrDefault("imei", "") + "1";
                String json = SmUtil.sm4(key.getBytes()).decryptStr(q.body.getAsString());
                JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> q.p.add(e.getKey(), e.getValue()));
            }
            return login.run(q);
        });
        // A salesperson's registration is an application to join the company; its id (the user's)
        // then binds the department the salesperson picks.
        StubServer.Handler reg = s.routes.get("/usercenter/login/appReg");
        Paths.open(s, "/usercenter/login/appReg", q -> {
            JsonObject answer = reg.run(q);
            if ("sales".equals(q.s("type")) && answer.has("data")) {
                JsonObject user = answer.getAsJsonObject("data");
                user.addProperty("companyApplyId", Paths.str(user, "userId"));
            }
            return answer;
        });
        // A user's request to join a company: the company's administrators decide on the web, so
        // it stays pending here.
        s.on("/usercenter/user/getUserCompanyBindState", q -> ok(obj("bindState", Paths.str(q.user, "bindState"),
                "remark", Paths.str(q.user, "bindRemark"))));
        s.on("/usercenter/user/upgradeCompanyUser", q -> {
            String code = q.any("yCode", "code");
            if (code.isEmpty() || !code.equals(s.codes.remove(q.user.get("phone").getAsString()))) {
                return fail(Paths.ERR, "请重新获取验证码");
            }
            // "create" asks for a new company of the given name and scale, "entry" to join one by its code
            String company = "create".equals(q.s("operationMethod")) ? q.s("companyName") : Paths.companyName();
            if ("create".equals(q.s("operationMethod")) ? company.isEmpty() : !q.s("companyCode").equals(Paths.company())) {
                return fail(Paths.ERR, company.isEmpty() ? "请填写公司名称" : "企业串码不存在");
            }
            q.user.addProperty("bindState", "Pending");
            q.user.addProperty("bindRemark", company);
            return ok(obj("bindState", "Pending", "remark", company));
        });
    }
}
