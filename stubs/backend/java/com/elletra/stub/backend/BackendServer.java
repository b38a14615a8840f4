// Stand-in for the app's backend server (not available): HTTP server on 127.0.0.1, router by the "s" query parameter, JSON envelopes, generated images.
package com.elletra.stub.backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class BackendServer {
    public interface Handler { Object handle(Req r); }

    /** One recorded call: the method from "s" (e.g. "V1.Ad.CustomAdClick") and the JSON body. */
    public static final class Req {
        public final String method;
        public final Map<String, Object> params;

        Req(String method, Map<String, Object> params) { this.method = method; this.params = params; }

        public String s(String k) { Object v = params.get(k); return v == null ? "" : v.toString(); }
        public int i(String k) { return State.num(params.get(k)); }
        public int i(String k, int def) { return params.get(k) == null ? def : i(k); }
        @Override public String toString() { return method + " " + params; }
    }

    /** A refused call: answered with ret/Code = code and msg = the message. */
    public static final class ApiError extends RuntimeException {
        final int code;
        public ApiError(int code, String msg) { super(msg); this.code = code; }
    }

    private final Map<String, Handler> routes = new HashMap<>();
    private final Set<String> resultStyle = new HashSet<>();
    private final HttpServer http;
    private final ExecutorService pool;
    private final State state;

    private BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        state = new State(baseUrlOf(http.getAddress().getPort()));
        BaseEndpoints.register(this);
        IndexEndpoints.register(this);
        ComicEndpoints.register(this);
        SearchEndpoints.register(this);
        CollectionEndpoints.register(this);
        VipEndpoints.register(this);
        MyEndpoints.register(this);
        VideoEndpoints.register(this);
        http.createContext("/", this::serve);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend-stub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.start();
    }

    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.baseUrl());
    }

    private static String baseUrlOf(int port) { return "http://127.0.0.1:" + port + "/"; }
    public int port() { return http.getAddress().getPort(); }
    public String baseUrl() { return baseUrlOf(port()); }
    public State state() { return state; }
    public void stop() { http.stop(0); pool.shutdownNow(); }

    /** Registers a method answered as BaseResult {ret, data, msg}. */
    void on(String method, Handler h) { routes.put(method.toLowerCase(Locale.ROOT), h); }

    /** Registers a method read through Result (Kotlin fields Data/Code/Msg): both key spellings are sent. */
    void onResult(String method, Handler h) {
        on(method, h);
        resultStyle.add(method.toLowerCase(Locale.ROOT));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) send(ex, 200, "image/png", png(path));
            else if (path.startsWith("/page/") || path.startsWith("/pay"))
                send(ex, 200, "text/html; charset=utf-8", page(path, ex.getRequestURI().getQuery()));
            else if (path.startsWith("/apk/")) send(ex, 200, "application/vnd.android.package-archive", path.getBytes(StandardCharsets.UTF_8));
            else if (path.startsWith("/video/")) send(ex, 200, "video/mp4", new byte[0]);
            else {
                byte[] body = ex.getRequestBody().readAllBytes();
                String method = path.endsWith("api.php") ? "Connect.api" : query(ex.getRequestURI().getRawQuery(), "s");
                send(ex, 200, "application/json; charset=utf-8", call(method, new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    @SuppressWarnings("unchecked")
    private String call(String method, String body) {
        Map<String, Object> params = new LinkedHashMap<>();
        Object parsed = null;
        try {
            parsed = Json.parse(body);
        } catch (RuntimeException ignored) {
        }
        if (parsed instanceof Map) params.putAll((Map<String, Object>) parsed);
        Req r = new Req(method == null ? "" : method, params);
        state.record(r);
        String key = r.method.toLowerCase(Locale.ROOT);
        Handler h = routes.get(key);
        int code = 200;
        String msg = "";
        Object data;
        synchronized (state) {
            try {
                if (h == null) throw new ApiError(404, "unknown method " + r.method);
                data = h.handle(r);
            } catch (ApiError e) {
                code = e.code;
                msg = e.getMessage();
                data = null;
            }
        }
        Map<String, Object> env = State.m("ret", code, "data", data, "msg", msg);
        if (resultStyle.contains(key)) env.putAll(State.m("Code", code, "Data", data, "Msg", msg, "code", code));
        return Json.write(env);
    }

    private static String query(String q, String name) {
        if (q == null) return null;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0 && kv.substring(0, e).equals(name)) return URLDecoder.decode(kv.substring(e + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    private byte[] page(String path, String q) {
        String goods = query(q, "goods_id");
        State.Order o = goods == null ? null : state.order(goods);
        String text = o != null ? "订单 " + o.goodsId + (o.status == 1 ? " 已支付" : " 未支付") : path.substring(path.lastIndexOf('/') + 1);
        return ("<html><head><title>" + text + "</title></head><body><p>" + text
                + "</p><button id=\"btn\">OK</button></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream os = ex.getResponseBody()) { os.write(b); }
    }

    /** An 8x8 PNG of one colour taken from the name's hash. */
    static byte[] png(String name) {
        int w = 8, h = 8, rgb = name.hashCode() & 0x7f7f7f | 0x404040;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, p = 0; y < h; y++) {
            raw[p++] = 0;
            for (int x = 0; x < w; x++) { raw[p++] = (byte) (rgb >> 16); raw[p++] = (byte) (rgb >> 8); raw[p++] = (byte) rgb; }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] z = new byte[512];
        int zl = d.deflate(z);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", Arrays.copyOf(z, zl));
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
