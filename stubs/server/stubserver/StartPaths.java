package stubserver;

import cn.hutool.crypto.SmUtil;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.obj;
import static stubserver.StubServer.ok;

/**
 * Request paths of the stand-in backend (see StubServer) that the start jobs add. Same rules as
 * Paths: what is sent is kept and comes back.
 */
class StartPaths {
    /** The server's key pair for the bank build's salt upload. */
    private static final KeyPair KEYS = keyPair();

    private static KeyPair keyPair() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(1024);
            return g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void register(StubServer s) {
        // The bank build encrypts the login's body with SM4 under the device's key (its IMEI and
        // "1" until the user's salt is uploaded).
        // Its answer carries the server's public key, under which the app then uploads its own
        // salt (decodeSalt); the user's later encrypted bodies use that salt as the key.
        StubServer.Handler login = s.routes.get(Paths.P + "/login/loginWithPassword");
        Paths.open(s, Paths.P + "/login/loginWithPassword", q -> {
            decrypt(q);
            JsonObject answer = login.run(q);
            if (answer.has("data")) {
                answer.getAsJsonObject("data").addProperty("pubKey", Base64.getEncoder().encodeToString(KEYS.getPublic().getEncoded()));
            }
            return answer;
        });
        bank(s);
        sso(s);
        // The company's administrators can stop a user's phone use: the user then gets no phone settings.
        s.on(Paths.P + "/phone/control/admin/stop", q -> {
            s.rows("stoppedUsers").removeIf(u -> Paths.str(u, "userId").equals(q.s("userId")));
            if ("1".equals(q.s("stopped"))) {
                s.rows("stoppedUsers").add(obj("userId", q.s("userId"), "companyCode", q.company()));
            }
            return ok(null);
        });
        StubServer.Handler conf = s.routes.get(Paths.P + "/phone/control/getPhoneConf");
        s.on(Paths.P + "/phone/control/getPhoneConf", q -> s.find("stoppedUsers", "userId", q.uid()) != null
                ? fail(Paths.ERR, "手机端已停用，请联系管理员") : conf.run(q));
        // The EMM build signs in with the token the EMM sign-in hands the app: here that service
        // shares this server's sign-in, so the token is one this server issued for that user.
        StubServer.Handler appLogin = s.routes.get("/usercenter/login/appLogin");
        Paths.open(s, "/usercenter/login/appLogin", q -> {
            if (q.s("arToken").isEmpty()) {
                return appLogin.run(q);
            }
            JsonObject user = s.tokens.get(q.s("arToken"));
            return user != null && Paths.str(user, "phone").equals(q.s("phone")) ? Paths.signIn(s, user)
                    : fail(Paths.ERR, "统一认证已失效，请重新登录");
        });
        // A salesperson's registration is an application to join the company; its id (the user's)
        // then binds the department the salesperson picks. An owner ("leader") registers a new
        // company of the name given, with its own code, and is its first user.
        StubServer.Handler reg = s.routes.get("/usercenter/login/appReg");
        Paths.open(s, "/usercenter/login/appReg", q -> {
            if ("leader".equals(q.s("type")) && q.s("company").isEmpty()) {
                return fail(Paths.ERR, "请填写公司名称");
            }
            JsonObject answer = reg.run(q);
            if ("leader".equals(q.s("type")) && answer.has("data")) {
                JsonObject user = s.usersByPhone.get(q.s("phone"));
                String code = "2" + s.newId();
                user.addProperty("companyCode", code);
                user.addProperty("userCompanyId", code);
                user.addProperty("company", q.s("company"));
                StubServer.log("company " + code + " (" + q.s("company") + ") registered by " + q.s("phone"));
                answer = ok(StubServer.merge(Paths.view(user), obj("token", Paths.str(answer.getAsJsonObject("data"), "token"))));
            }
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

    /**
     * The bank build's body encrypted with SM4: under the salt the user uploaded, else under the
     * device's key (its IMEI and "1").
     */
    private static void decrypt(StubServer.Req q) {
        if ("encrypt".equals(q.headers.get("encrypt")) && q.body != null && q.body.isJsonPrimitive()) {
            String key = q.user != null && q.user.has("nshSalt") ? Paths.str(q.user, "nshSalt")
                    : q.headers.getOrDefault("imei", "") + "1";
            String json = SmUtil.sm4(key.getBytes()).decryptStr(q.body.getAsString());
            JsonParser.parseString(json).getAsJsonObject().entrySet().forEach(e -> q.p.add(e.getKey(), e.getValue()));
        }
    }

    /** The bank build's calls after the login: the salt, the safe-auth check and the bank's settings. */
    private static void bank(StubServer s) {
        // salt: base64 of the RSA (PKCS#1, 128-byte blocks) cipher text, itself in base64
        s.on(Paths.P + "/nsh/decodeSalt", q -> {
            byte[] sealed = Base64.getMimeDecoder().decode(new String(Base64.getDecoder().decode(q.s("salt")), StandardCharsets.UTF_8));
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KEYS.getPrivate());
            ByteArrayOutputStream salt = new ByteArrayOutputStream();
            for (int i = 0; i < sealed.length; i += 128) {
                salt.write(rsa.doFinal(sealed, i, Math.min(128, sealed.length - i)));
            }
            q.user.addProperty("nshSalt", salt.toString(StandardCharsets.UTF_8));
            return ok(null);
        });
        // the bank build sends the safe-auth check (MainPaths) as an encrypted POST
        s.on(Paths.P + "/nsh/safeAuthPost", q -> {
            decrypt(q);
            return s.routes.get(Paths.P + "/nsh/safeAuth").run(q);
        });
        // The bank's administrators set its checks for the company's phones (NshConfigData) in
        // their console; until then every check is off.
        s.on(Paths.P + "/nsh/admin/saveConfig", q -> {
            s.rows("nshConfig").removeIf(c -> Paths.str(c, "companyCode").equals(q.company()));
            JsonObject config = q.p.deepCopy();
            config.addProperty("companyCode", q.company());
            s.rows("nshConfig").add(config);
            return ok(null);
        });
        s.on(Paths.P + "/nsh/queryConfig", q -> {
            JsonObject config = s.find("nshConfig", "companyCode", q.company());
            return ok(config != null ? config : obj("deviceSwitch", "0", "cycle", "", "time", "", "event", "",
                    "openSystemPass", "0", "verify", "0"));
        });
    }

    /** The company's single sign-on page, published where the stand-in serves its files. */
    private static File ssoPage(String company) {
        return new File(StubServer.UPLOADS, "sso-" + company + ".html");
    }

    /**
     * Single sign-on: a company's administrators turn it on (sso "1") or off, and the IMEI lookup
     * then hands its phones the sign-in page. The page takes the device fields the app hands its
     * loginCheck, signs the user in at /sso/login and gives the answer to the app's
     * $App.loginCallback.
     */
    private static void sso(StubServer s) {
        s.on(Paths.P + "/initial/admin/sso", q -> {
            if (!"1".equals(q.s("sso"))) {
                Files.deleteIfExists(ssoPage(q.company()).toPath());
                return ok(null);
            }
            Files.writeString(ssoPage(q.company()).toPath(), "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                    + "<title>统一身份认证</title></head><body><form onsubmit=\"return signIn()\">"
                    + "<input id=\"phone\" placeholder=\"账号\"><input id=\"password\" type=\"password\" placeholder=\"密码\">"
                    + "<button>登录</button></form><script>\nvar device = {};\n"
                    + "function loginCheck(json) { device = JSON.parse(json); }\n"
                    + "function signIn() {\n  device.phone = document.getElementById('phone').value;\n"
                    + "  device.password = document.getElementById('password').value;\n  var x = new XMLHttpRequest();\n"
                    + "  x.open('POST', '/sso/login');\n  x.setRequestHeader('Content-Type', 'application/json');\n"
                    + "  x.onload = function () { $App.loginCallback(x.responseText); };\n"
                    + "  x.onerror = function () { $App.loginError(); };\n  x.send(JSON.stringify(device));\n"
                    + "  return false;\n}\n</script></body></html>");
            return ok(null);
        });
        String lookup = Paths.P + "/initial/getDomainByIMEI";
        StubServer.Handler domain = s.routes.get(lookup);
        Paths.open(s, lookup, q -> {
            JsonObject answer = domain.run(q);
            if (answer.has("data") && ssoPage(Paths.company()).isFile()) {
                answer.getAsJsonObject("data").addProperty("ssoUrl", StubServer.domain().split("/teldetoCellPhone")[0]
                        + "/uploads/" + ssoPage(Paths.company()).getName());
            }
            return answer;
        });
        // The page sends the password as typed; the server compares it in the app's form (DES).
        StubServer.Handler login = s.routes.get(Paths.P + "/login/loginWithPassword");
        Paths.open(s, "/sso/login", q -> {
            q.p.addProperty("password", des(q.s("password")));
            return login.run(q);
        });
    }

    /** A password as typed, in the app's form (DES) in which the server keeps and compares it. */
    static String des(String password) throws Exception {
        Cipher des = Cipher.getInstance("DES/CBC/PKCS5Padding");
        des.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(
                System.getProperty("stub.desKey", "<LOGIN_DES_KEY>").getBytes())), new IvParameterSpec("12345678".getBytes()));
        return Base64.getEncoder().encodeToString(des.doFinal(password.getBytes(StandardCharsets.UTF_8)));
    }
}
