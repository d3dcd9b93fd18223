package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the company's backend (the hosts in AppHttpConfig/RequestPathConfig: the IMEI
 * domain lookup, /teldetoCellPhone/*, /usercenter/*, /xdapi/*, /salesaction/* and the big-data
 * host), which cannot be had here. It serves those paths over HTTPS on 127.0.0.1:443 (plain HTTP
 * on 80 and 8009; stub.address moves it) with a self-signed certificate made by keytool at start
 * (in target/stubserver/ADDRESS/), keeps in memory what it is sent, checks passwords, tokens and
 * the SMS codes it issued (printed on the console and in target/stubserver/server.log), and answers
 * licence and expiry questions refused. The JVM reaches it through -Djdk.net.hosts.file (a hosts
 * file pointing the names at ADDRESS, stubs/server/hosts for 127.0.0.1) and the trust store start() sets.
 */
public class StubServer {
    /** Success code the program's callers test for. */
    static final String OK = "10000";
    static final String HOSTS = "phone.app.example,domain.app.example,api.service.example,report.app.example,"
            + "bigdata.app.example,stats-report.app.example,meeting.app.example,api.map.baidu.com";
    static final String PASS = "changeit";
    static final File DIR = new File("target/stubserver");
    static final File UPLOADS = new File(DIR, "uploads");
    static final Gson GSON = new Gson();
    static final SecureRandom RANDOM = new SecureRandom();
    private static StubServer instance;

    interface Handler {
        JsonObject run(Req q) throws Exception;
    }

    /** One request: its path, its parameters (query, form, JSON or multipart fields) and caller. */
    static class Req {
        String path;
        JsonObject p = new JsonObject();
        JsonElement body;
        Map<String, String> headers = new LinkedHashMap<>();
        JsonObject user;

        String s(String key) {
            JsonElement e = p.get(key);
            return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        int i(String key, int def) {
            try {
                return Integer.parseInt(s(key));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** First of the given keys that is present. */
        String any(String... keys) {
            for (String k : keys) {
                if (!s(k).isEmpty()) {
                    return s(k);
                }
            }
            return "";
        }

        String uid() {
            return user == null ? "" : user.get("userId").getAsString();
        }

        String company() {
            return user == null ? "" : user.get("companyCode").getAsString();
        }
    }

    final Map<String, Handler> routes = new LinkedHashMap<>();
    /** Paths that answer without a login. */
    final java.util.Set<String> open = ConcurrentHashMap.newKeySet();
    final Map<String, JsonObject> usersByPhone = new ConcurrentHashMap<>();
    final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();
    final Map<String, String> codes = new ConcurrentHashMap<>();
    final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    private long nextId = 1000;

    /** Setting stub.address: the loopback address it serves on (the hosts file points there). */
    static final String ADDRESS = System.getProperty("stub.address", "127.0.0.1");

    public static synchronized StubServer start() {
        if (instance != null) {
            return instance;
        }
        StubServer server = new StubServer();
        // each address has its own certificate (two servers in one checkout keep theirs)
        File certs = new File(DIR, ADDRESS);
        File trust = new File(certs, "truststore.p12");
        HttpsServer https;
        try {
            https = HttpsServer.create(new InetSocketAddress(ADDRESS, 443), 50);
        } catch (BindException taken) {
            if (!ADDRESS.equals(System.getProperty("stubserver.serving"))) {
                throw new IllegalStateException(ADDRESS + ":443 is already served by another process (a bin/start or test"
                        + " run still running?). Give this one another loopback address: -Dstub.address=127.0.0.N with a"
                        + " hosts file that points the names there (mvn: -Dstub.hosts=FILE, java: -Djdk.net.hosts.file=FILE),"
                        + " e.g. sed 's/127\\.0\\.0\\.[0-9]*/127.0.0.N/' stubs/server/hosts > FILE", taken);
            }
            // another class loader of this JVM already serves: use its trust store
            trustStore(trust);
            instance = server;
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server did not start", e);
        }
        try {
            certs.mkdirs();
            UPLOADS.mkdirs();
            File keys = makeCertificate(certs, trust);
            SSLContext ssl = SSLContext.getInstance("TLS");
            KeyStore ks = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(keys)) {
                ks.load(in, PASS.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(ks, PASS.toCharArray());
            ssl.init(kmf.getKeyManagers(), null, null);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            List<HttpServer> all = new ArrayList<>(Arrays.asList(https,
                    HttpServer.create(new InetSocketAddress(ADDRESS, 80), 50),
                    HttpServer.create(new InetSocketAddress(ADDRESS, 8009), 50)));
            for (HttpServer s : all) {
                s.createContext("/", server::serve);
                s.setExecutor(Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stubserver");
                    t.setDaemon(true);
                    return t;
                }));
                s.start();
            }
            Paths.register(server);
            StartPaths.register(server);
            MainPaths.register(server);
            CustomersPaths.register(server);
            CallsPaths.register(server);
            AppsPaths.register(server);
            SchedulePaths.register(server);
            FilterPaths.register(server);
            DetailPaths.register(server);
            trustStore(trust);
            System.setProperty("stubserver.serving", ADDRESS);
            log("serving https://" + ADDRESS + ":443, http://" + ADDRESS + ":80 and :8009 for " + HOSTS);
        } catch (Exception e) {
            throw new IllegalStateException("stub server did not start", e);
        }
        instance = server;
        return server;
    }

    public static void main(String[] args) throws Exception {
        start();
        Thread.currentThread().join();
    }

    private static void trustStore(File trust) {
        System.setProperty("javax.net.ssl.trustStore", trust.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASS);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    /** Makes a self-signed key for the served host names and a trust store holding its certificate. */
    private static File makeCertificate(File certs, File trust) throws Exception {
        File keys = new File(certs, "server.p12");
        File cert = new File(certs, "server.crt");
        keys.delete();
        trust.delete();
        String san = "SAN=ip:" + ADDRESS + ",dns:localhost,dns:" + HOSTS.replace(",", ",dns:") + "," + domainHost();
        keytool("-genkeypair", "-alias", "stub", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                "-dname", "CN=phone.app.example", "-ext", san, "-keystore", keys.getPath(), "-storetype", "PKCS12",
                "-storepass", PASS, "-keypass", PASS);
        keytool("-exportcert", "-rfc", "-alias", "stub", "-file", cert.getPath(), "-keystore", keys.getPath(),
                "-storepass", PASS);
        keytool("-importcert", "-noprompt", "-alias", "stub", "-file", cert.getPath(), "-keystore", trust.getPath(),
                "-storetype", "PKCS12", "-storepass", PASS);
        return keys;
    }

    /** The host of the domain the IMEI lookup hands out, as a SAN entry. */
    private static String domainHost() {
        String host = java.net.URI.create(domain()).getHost();
        return "dns:" + host;
    }

    /** Setting stub.domain: the server address the IMEI lookup hands out (it must be in the hosts file). */
    static String domain() {
        return System.getProperty("stub.domain", "https://api.service.example/teldetoCellPhone");
    }

    private static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>();
        cmd.add(new File(System.getProperty("java.home"), "bin/keytool").getPath());
        cmd.addAll(Arrays.asList(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            throw new IOException("keytool failed: " + out);
        }
    }

    /** A line on the console and in target/stubserver/server.log. */
    static void log(String line) {
        System.out.println("[stubserver] " + line);
        trace(line);
    }

    /** A line in target/stubserver/server.log only. */
    static synchronized void trace(String line) {
        try (PrintWriter w = new PrintWriter(new FileWriter(new File(DIR, "server.log"), true))) {
            w.println(new java.util.Date() + " " + line);
        } catch (IOException ignored) {
            // the console line is enough
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        JsonObject answer;
        Req q = new Req();
        try {
            q.path = ex.getRequestURI().getPath();
            ex.getRequestHeaders().forEach((k, v) -> q.headers.put(k.toLowerCase(), v.get(0)));
            if (q.path.startsWith("/oss/")) {
                storage(ex, q);
                return;
            }
            readParams(ex, q);
            if (q.path.contains("/uploads/")) {
                sendFile(ex, new File(UPLOADS, q.path.substring(q.path.lastIndexOf('/') + 1)));
                return;
            }
            String path = q.path.replaceAll("//+", "/");
            Handler h = routes.get(path);
            if (h == null) {
                status = 404;
                answer = fail("404", "no such path: " + q.path);
            } else if (!open.contains(path) && !signedIn(q)) {
                answer = fail("90001", "登录已失效，请重新登录");
            } else {
                answer = h.run(q);
            }
        } catch (Exception e) {
            status = 500;
            answer = fail("500", String.valueOf(e));
            e.printStackTrace();
        }
        // a page (an answer holding just html) goes out as HTML
        boolean page = answer.has("html") && answer.size() == 1;
        byte[] bytes = (page ? answer.get("html").getAsString() : answer.toString()).getBytes(StandardCharsets.UTF_8);
        trace(ex.getRequestMethod() + " " + q.path + " " + q.p + " -> " + status + " " + abbreviate(answer.toString()));
        ex.getResponseHeaders().set("Content-Type", page ? "text/html;charset=UTF-8" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String abbreviate(String s) {
        return s.length() > 4000 ? s.substring(0, 4000) + "..." : s;
    }

    /** The token must be one this server issued, for the user the userId header names. */
    private boolean signedIn(Req q) throws Exception {
        JsonObject user = tokens.get(q.headers.getOrDefault("token", ""));
        if (user == null || !user.get("userId").getAsString().equals(q.headers.get("userid"))) {
            return false;
        }
        String sn = q.headers.get("sn");
        if (sn != null) {
            String raw = new StringBuilder(q.headers.get("userid") + q.headers.get("token") + "18"
                    + q.headers.get("ts") + "SIGN_SALT_PLACEHOLDER").reverse().toString();
            if (!sn.equals(md5(raw))) {
                return false;
            }
        }
        q.user = user;
        return true;
    }

    static String md5(String s) throws Exception {
        StringBuilder b = new StringBuilder();
        for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
            b.append(String.format("%02x", x & 0xff));
        }
        return b.toString();
    }

    private void readParams(HttpExchange ex, Req q) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) {
            form(query, q.p);
        }
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/form-data")) {
            multipart(raw, type.substring(type.indexOf("boundary=") + 9), q.p);
        } else if (type.contains("x-www-form-urlencoded")) {
            form(text, q.p);
        } else if (text.startsWith("{") || text.startsWith("[")) {
            q.body = JsonParser.parseString(text);
            if (q.body.isJsonObject()) {
                q.body.getAsJsonObject().entrySet().forEach(e -> q.p.add(e.getKey(), e.getValue()));
            }
        } else if (!text.isEmpty()) {
            // an encrypted body (the bank build's): its path decrypts it
            q.body = new com.google.gson.JsonPrimitive(text);
        }
    }

    private static void form(String s, JsonObject into) {
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Form fields become parameters; each file is stored under uploads and its URL path becomes the value. */
    private static void multipart(byte[] raw, String boundary, JsonObject into) throws IOException {
        String all = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) {
                continue;
            }
            String headers = part.substring(0, head);
            String content = part.substring(head + 4, Math.max(head + 4, part.length() - 2));
            String name = attr(headers, "name");
            String file = attr(headers, "filename");
            if (file == null) {
                into.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                String stored = System.currentTimeMillis() + "-" + RANDOM.nextInt(1000) + "-" + new File(file).getName();
                Files.write(new File(UPLOADS, stored).toPath(), content.getBytes(StandardCharsets.ISO_8859_1));
                into.addProperty(name, "/uploads/" + stored);
                log("stored upload " + name + " as " + new File(UPLOADS, stored));
            }
        }
    }

    private static String attr(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /**
     * The cloud storage (Aliyun OSS, path-style /oss/BUCKET/KEY, kept under uploads/oss): a PUT that
     * carries a storage token issued for that bucket (/ossSts/getPutObjToken) keeps the object, a GET
     * serves it.
     */
    private void storage(HttpExchange ex, Req q) throws IOException {
        File object = new File(UPLOADS, q.path.substring(1));
        if (!ex.getRequestMethod().equals("PUT")) {
            sendFile(ex, object);
            return;
        }
        JsonObject key = find("ossTokens", "token", q.headers.getOrDefault("x-oss-security-token", ""));
        int status = key != null && q.path.startsWith("/oss/" + key.get("bucket").getAsString() + "/") ? 200 : 403;
        if (status == 200) {
            object.getParentFile().mkdirs();
            Files.write(object.toPath(), ex.getRequestBody().readAllBytes());
            log("stored object " + q.path);
        }
        trace("PUT " + q.path + " -> " + status);
        ex.sendResponseHeaders(status, -1);
        ex.close();
    }

    private static void sendFile(HttpExchange ex, File f) throws IOException {
        if (!f.isFile()) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.sendResponseHeaders(200, f.length());
        try (OutputStream out = ex.getResponseBody()) {
            Files.copy(f.toPath(), out);
        }
    }

    // ---------------------------------------------------------------- helpers for the handlers

    void on(String path, Handler h) {
        routes.put(path, h);
    }

    static JsonObject ok(Object data) {
        JsonObject o = fail(OK, "成功");
        o.addProperty("success", true);
        if (data != null) {
            o.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        }
        return o;
    }

    static JsonObject fail(String code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("success", false);
        return o;
    }

    synchronized String newId() {
        return String.valueOf(++nextId);
    }

    static String token() {
        byte[] b = new byte[16];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) {
            s.append(String.format("%02x", x & 0xff));
        }
        return s.toString();
    }

    List<JsonObject> rows(String table) {
        return tables.computeIfAbsent(table, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** Adds the row, giving it an id under idKey when it has none, and returns it. */
    JsonObject add(String table, String idKey, JsonObject row) {
        if (!row.has(idKey) || row.get(idKey).getAsString().isEmpty()) {
            row.addProperty(idKey, newId());
        }
        row.addProperty("stamp", System.currentTimeMillis());
        rows(table).add(row);
        return row;
    }

    JsonObject find(String table, String key, String value) {
        for (JsonObject o : new ArrayList<>(rows(table))) {
            if (o.has(key) && o.get(key).getAsString().equals(value)) {
                return o;
            }
        }
        return null;
    }

    /** Rows whose key matches the value (all rows for an empty value). */
    List<JsonObject> where(String table, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : new ArrayList<>(rows(table))) {
            if (value.isEmpty() || (o.has(key) && o.get(key).getAsString().equals(value))) {
                out.add(o);
            }
        }
        return out;
    }

    /** Removes the rows whose key is one of the comma-separated values; returns how many. */
    int remove(String table, String key, String values) {
        List<String> ids = Arrays.asList(values.replaceAll("[\\[\\]\" ]", "").split(","));
        int before = rows(table).size();
        rows(table).removeIf(o -> o.has(key) && ids.contains(o.get(key).getAsString()));
        return before - rows(table).size();
    }

    /** Copies the request's parameters over the row (a save keeps what it is sent). */
    static JsonObject merge(JsonObject row, JsonObject from) {
        from.entrySet().forEach(e -> row.add(e.getKey(), e.getValue()));
        return row;
    }

    /** One page of the list, by the page number and size the caller sends (1-based, 20 a page by default). */
    static JsonArray page(List<JsonObject> all, Req q) {
        int page = Integer.parseInt(firstNumber(q.any("pageNum", "pageNo", "page", "currentPage", "current", "pageIndex", "pageNumber", "from"), "1"));
        int size = Integer.parseInt(firstNumber(q.any("pageSize", "rows", "limit", "size"), "20"));
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            out.add(all.get(i));
        }
        return out;
    }

    private static String firstNumber(String s, String def) {
        return s.matches("\\d+") && !s.equals("0") ? s : def;
    }

    static JsonArray array(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(a::add);
        return a;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }
}
