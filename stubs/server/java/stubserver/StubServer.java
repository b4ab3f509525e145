package stubserver;

/*
 * Stand-in for the app's backend server (not available): a small HTTP server on 127.0.0.1 that
 * answers the POST paths the app sends (/<app>/mcenter/mobile/...), from an in-memory store seeded
 * from stubs/server/data.json. Every answer is the app's envelope
 * {resultStatus, code, resultMsg, data}; a request that needs a login and carries an unknown or no
 * token gets code -1, which the app takes as "log in again".
 *
 * Start: StubServer.start(port) (0 = any free port), or `java stubserver.StubServer [port]`
 * (default 8080). The data file is stubs/server/data.json under the working directory, or the path
 * in the system property stub.data. The store lives in memory: changes last until the server stops.
 * Verification codes (sendMobileCode / sendMobileMsg) are printed to stdout and readable through
 * mobileCode / lastMobileCode. Uploaded images, and the package of the version check, are served under GET /files/ (and /shop/files/, where vouchers are answered).
 */

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Works out the data of a path's answer; returns the envelope's data (may be null). */
    interface Handler {
        Object handle(Req q) throws Exception;
    }

    /** An answer with resultStatus false. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(1, msg);
        }
    }

    /** One request: its form fields, uploaded files, and the signed-in user (when a token was given). */
    static final class Req {
        final Map<String, String> p = new LinkedHashMap<>();
        final Map<String, byte[]> files = new HashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        Store st;
        Store.User user;
        String token;
        String base;

        String s(String k) {
            return p.get(k);
        }

        String s(String k, String def) {
            String v = p.get(k);
            return v == null || v.isEmpty() ? def : v;
        }

        boolean has(String k) {
            String v = p.get(k);
            return v != null && !v.isEmpty();
        }

        int i(String k, int def) {
            try {
                return has(k) ? (int) Double.parseDouble(p.get(k).trim()) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k, double def) {
            try {
                return has(k) ? Double.parseDouble(p.get(k).trim()) : def;
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user; only paths registered with auth=false can see null here. */
        Store.User me() {
            if (user == null) throw new Fail(-1, "登录已失效，请重新登录");
            return user;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** -Dstub.log=true prints one line per request. */
    private static final boolean LOG = Boolean.getBoolean("stub.log");
    private static volatile StubServer current;

    private final HttpServer http;
    private final ExecutorService pool;
    final Store store;
    private final Map<String, Boolean> auth = new HashMap<>();
    private final Map<String, Handler> routes = new HashMap<>();

    private StubServer(Store store, int port) throws IOException {
        this.store = store;
        UserApi.register(this);
        StatsApi.register(this);
        BizApi.register(this);
        WorkApi.register(this);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Registers a path (the part after /mcenter/mobile). auth: an unknown or missing token answers code -1. */
    void on(String path, boolean needsToken, Handler h) {
        routes.put(path, h);
        auth.put(path, needsToken);
    }

    public static StubServer start(int port) throws IOException {
        String file = System.getProperty("stub.data", "stubs/server/data.json");
        Path path = Paths.get(file);
        StubServer s = new StubServer(Store.load(path), port);
        current = s;
        System.out.println("[stub-server] listening on http://127.0.0.1:" + s.port() + " (data " + path.toAbsolutePath() + ")");
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
        if (current == this) current = null;
    }

    /** The code last sent to a mobile number by this server (what a person reads on stdout); null if none. */
    public String mobileCode(String mobile) {
        synchronized (store) {
            return store.mobileCodes.get(mobile);
        }
    }

    /** The same, of the most recently started server (for tests). */
    public static String lastMobileCode(String mobile) {
        StubServer s = current;
        return s == null ? null : s.mobileCode(mobile);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().trim();
            // stored files, also under the app's /shop address (vouchers)
            if ("GET".equals(ex.getRequestMethod()) && path.matches("(/shop)?/files/.*")) {
                byte[] b;
                synchronized (store) {
                    b = store.files.get(path.substring(path.indexOf("/files/") + 7));
                }
                send(ex, b == null ? 404 : 200, b == null ? new byte[0] : b, "application/octet-stream");
                return;
            }
            int at = path.indexOf("/mcenter/mobile/");
            String key = at < 0 ? path : path.substring(at + "/mcenter/mobile".length());
            while (key.endsWith("/")) key = key.substring(0, key.length() - 1);
            Handler h = routes.get(key);
            if (h == null) {
                sendJson(ex, 404, envelope(false, 404, "没有这个接口: " + path, null));
                return;
            }
            Req q = new Req();
            q.st = store;
            String host = ex.getRequestHeaders().getFirst("Host");
            q.base = "http://" + (host != null ? host : "127.0.0.1:" + port());
            readParams(ex, q);
            q.token = q.s("token", ex.getRequestHeaders().getFirst("token"));
            Map<String, Object> env;
            synchronized (store) {
                q.user = store.userByToken(q.token);
                try {
                    if (auth.get(key) && q.user == null) throw new Fail(-1, "登录已失效，请重新登录");
                    env = envelope(true, 200, "成功", h.handle(q));
                } catch (Fail f) {
                    env = envelope(false, f.code, f.getMessage(), null);
                }
            }
            if (LOG) System.out.println("[stub-server] " + key + " " + q.p.keySet() + " -> " + env.get("code") + " " + env.get("resultMsg"));
            sendJson(ex, 200, env);
        } catch (Exception e) {
            e.printStackTrace();
            sendJson(ex, 500, envelope(false, 500, "服务器错误: " + e, null));
        } finally {
            ex.close();
        }
    }

    static Map<String, Object> envelope(boolean ok, int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("resultStatus", ok);
        m.put("code", code);
        m.put("resultMsg", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    private static void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, GSON.toJson(body).getBytes(StandardCharsets.UTF_8), "application/json;charset=UTF-8");
    }

    private static void send(HttpExchange ex, int status, byte[] body, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(body);
            }
        }
    }

    /** Query string, then the body: form-urlencoded or multipart/form-data. */
    private static void readParams(HttpExchange ex, Req q) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        if (query != null) parseForm(query, q.p);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            int b = type.indexOf("boundary=");
            if (b >= 0) parseMultipart(body, type.substring(b + 9).replace("\"", "").trim(), q);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), q.p);
        }
    }

    private static void parseForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Req q) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // CRLF before the next delimiter
            byte[] data = new byte[Math.max(0, dataEnd - (headEnd + 4))];
            System.arraycopy(body, headEnd + 4, data, 0, data.length);
            String name = attr(head, "name");
            String fileName = attr(head, "filename");
            if (name != null) {
                if (fileName != null) {
                    q.files.put(name, data);
                    q.fileNames.put(name, fileName);
                } else {
                    q.p.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static String attr(String head, String attr) {
        String key = " " + attr + "=\"";
        int i = head.indexOf(key);
        if (i < 0) {
            key = ";" + attr + "=\"";
            i = head.indexOf(key);
        }
        if (i < 0) return null;
        int e = head.indexOf('"', i + key.length());
        return e < 0 ? null : head.substring(i + key.length(), e);
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
