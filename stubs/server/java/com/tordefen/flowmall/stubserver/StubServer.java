// Backend stand-in: a small loopback HTTP server in place of the app's backend (both API hosts and the update check).
package com.tordefen.flowmall.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Serves every path by its last segment (the APIService method name, or ifUpdateVer), reading the
 * parameters from the query, a form body or a multipart body alike. Start it with
 * {@link #ensureStarted()}, which also points the app at it through the system property
 * {@code flowmall.api}.
 */
public class StubServer {
    /** One API method: reads the call, changes or reads the state, returns the result. */
    public interface Handler {
        Object handle(Call c) throws Exception;
    }

    private static StubServer instance;

    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final String base;
    private volatile State state;

    private StubServer() throws IOException {
        UserApi.register(routes);
        MoneyApi.register(routes);
        MarketApi.register(routes);
        TeamApi.register(routes);
        ManorApi.register(routes);
        FundsApi.register(routes);
        FarmApi.register(routes);
        WebApi.register(routes);
        MerchantApi.register(routes);
        MineApi.register(routes);
        RecordApi.register(routes);
        WalletApi.register(routes);
        VipApi.register(routes);
        AgentApi.register(routes);
        LinkApi.register(routes);
        // one path, two overloads: the farm's home sends its userId, the business district's none
        routes.put("home", c -> c.has("userId") ? FarmApi.home(c) : MerchantApi.districtHome(c));
        state = new State(loadSeed());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Starts the server once per JVM on a free port and sets {@code flowmall.api} to it. */
    public static synchronized StubServer ensureStarted() {
        if (instance == null) {
            try {
                StubServer s = new StubServer();
                // the dispatcher thread takes the daemon flag of the thread that starts it
                Thread t = new Thread(s.http::start, "stub-server-start");
                t.setDaemon(true);
                t.start();
                t.join();
                instance = s;
                System.out.println("[后端替身] 已启动: " + s.base);
            } catch (IOException | InterruptedException e) {
                throw new IllegalStateException("后端替身启动失败", e);
            }
        }
        System.setProperty("flowmall.api", instance.base);
        return instance;
    }

    /** Forgets every change: the state is rebuilt from seed.json. */
    public static void reset() {
        StubServer s = ensureStarted();
        synchronized (s) {
            s.state = new State(loadSeed());
        }
    }

    public static State state() {
        return ensureStarted().state;
    }

    public String base() {
        return base;
    }

    /** The last SMS code sent to the phone, or null. */
    public static String lastCode(String phone) {
        StubServer s = ensureStarted();
        synchronized (s) {
            State.Sent sent = s.state.smsCodes.get(phone);
            return sent == null ? null : sent.value;
        }
    }

    /** Makes the phone's last SMS code expired. */
    public static void expireCode(String phone) {
        StubServer s = ensureStarted();
        synchronized (s) {
            State.Sent sent = s.state.smsCodes.get(phone);
            if (sent != null) sent.time -= State.CODE_TTL_MS + 1;
        }
    }

    public static User user(String account) {
        StubServer s = ensureStarted();
        synchronized (s) {
            return s.state.byAccount(account);
        }
    }

    /** Ends the account's session: its token turns stale and calls with it answer code "10". */
    public static void expireSession(String account) {
        StubServer s = ensureStarted();
        synchronized (s) {
            User u = s.state.byAccount(account);
            if (u != null) u.token = null;
        }
    }

    private static JsonObject loadSeed() {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream("stubserver/seed.json");
        if (in == null) throw new IllegalStateException("stubserver/seed.json 不在类路径上");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        JsonObject out = new JsonObject();
        byte[] file = null;
        try {
            byte[] body = readAll(ex.getRequestBody());
            synchronized (this) {
                Call c = new Call(name, state, base, ex.getRequestHeaders().getFirst("token"));
                parseQuery(ex.getRequestURI().getRawQuery(), c.params);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("multipart/")) {
                    parseMultipart(body, type, c);
                } else if (body.length > 0 && (type == null || type.contains("x-www-form-urlencoded"))) {
                    parseQuery(new String(body, StandardCharsets.UTF_8), c.params);
                }
                Handler h = routes.get(name);
                if (h == null) throw new ApiError("404", "未实现: " + name);
                Object result = h.handle(c);
                // a handler that answers bytes serves a file (a picture) as it is
                if (result instanceof byte[]) file = (byte[]) result;
                out.addProperty("code", "000");
                out.addProperty("message", c.message);
                out.add("result", gson.toJsonTree(result instanceof User ? ((User) result).view() : result));
            }
        } catch (ApiError e) {
            out.addProperty("code", e.code);
            out.addProperty("message", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            out.addProperty("code", "500");
            out.addProperty("message", "服务器错误: " + e);
        }
        byte[] bytes = file != null ? file : gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
        return bo.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** multipart/form-data: plain parts become parameters, parts with a file name become files. */
    private static void parseMultipart(byte[] body, String type, Call c) {
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            if (name != null) {
                if (file != null) c.files.computeIfAbsent(name, k -> new ArrayList<>()).add(data);
                else c.params.put(name, new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }
}
