/*
 * A local stand-in of the app's backend, for runs and tests (not the real service): a small
 * in-memory HTTP server (JDK com.sun.net.httpserver + Gson) that does the work of every endpoint the
 * app calls and answers in the app's envelope {"code":200,"msg":"...","data":...} (another code plus
 * a message on failure). It reads GET query strings and POST form bodies (UTF-8), does not check
 * `sign`, finds the user by the `userId` parameter or the `deviceid` header (creating one on first
 * contact), and keeps all state in memory, seeded from catalogue.json on the class path. Pictures
 * are solid-colour PNGs it draws itself under /img/, /h5/ serves the small web pages the app
 * opens, /app/upload/ keeps one uploaded file per device that /app/download/ sends back, and /sns/
 * is WeChat's sign-in server (WeChatOAuth). It binds 127.0.0.1 only.
 */
package stub.backend;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public final class StubServer {
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final Backend backend = new Backend(Backend.Catalogue.load());
    private final WeChatOAuth wechat = new WeChatOAuth();
    private final java.util.Set<String> failing = ConcurrentHashMap.newKeySet();
    private boolean verbose;

    private StubServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the stand-in on 127.0.0.1:port (0 = any free port). */
    public static StubServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            StubServer server = new StubServer(http);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Among the tests: calls to these paths fail as a broken server would (HTTP 500) until {@link #heal()}. */
    public void failing(String... paths) {
        failing.addAll(Arrays.asList(paths));
    }

    public void heal() {
        failing.clear();
    }

    /** Moves the stand-in's clock forward (draws at 10:00/20:00 and shipping follow it). */
    public void advanceClock(long millis) {
        backend.advanceClock(millis);
    }

    /** Runs the stand-in until killed; the only argument is the port (default 18080). */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 18080);
        server.verbose = true;
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("backend stand-in on http://127.0.0.1:" + server.port());
        new CountDownLatch(1).await();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            if (failing.contains(path)) {
                send(ex, 500, "text/plain; charset=utf-8", "failing".getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/img/")) {
                send(ex, 200, "image/png", png(path.substring(5)));
            } else if (path.equals("/h5") || path.startsWith("/h5/")) {
                send(ex, 200, "text/html; charset=utf-8", page(path).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/app/upload/uploadFile.json") || path.equals("/app/download/downloadFile.json")) {
                file(ex, path);
            } else if (path.startsWith("/sns/")) {
                Map<String, String> params = new HashMap<>();
                form(ex.getRequestURI().getRawQuery(), params);
                String host = ex.getRequestHeaders().getFirst("Host");
                Map<String, Object> reply = wechat.call(path, params, "http://" + (host != null ? host : "127.0.0.1:" + port()));
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
            } else {
                api(ex, path);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        Map<String, String> params = new HashMap<>();
        form(ex.getRequestURI().getRawQuery(), params);
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet())
                params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString()
                        : e.getValue().isJsonArray() ? join(e.getValue().getAsJsonArray()) : e.getValue().toString());
        } else {
            form(body, params);
        }
        JsonObject reply = new JsonObject();
        try {
            Object data = backend.call(path, params, ex.getRequestHeaders()::getFirst);
            String host = ex.getRequestHeaders().getFirst("Host");
            reply.addProperty("code", 200);
            reply.addProperty("msg", "成功");
            reply.add("data", absolute(GSON.toJsonTree(data), "http://" + (host != null ? host : "127.0.0.1:" + port())));
        } catch (Backend.Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
            reply.add("data", null);
        }
        if (verbose) System.out.println(ex.getRequestMethod() + " " + path + " " + params + " -> " + reply.get("code"));
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String join(JsonArray a) {
        StringBuilder s = new StringBuilder();
        for (JsonElement e : a) s.append(s.length() > 0 ? "," : "").append(e.isJsonPrimitive() ? e.getAsString() : e.toString());
        return s.toString();
    }

    /** Turns the seed's relative picture paths ("/img/..", also inside comma lists) into addresses of this server. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(absolute(m.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().contains("/img/")) {
            String[] parts = e.getAsString().split(",", -1);
            for (int i = 0; i < parts.length; i++) if (parts[i].startsWith("/img/")) parts[i] = base + parts[i];
            return new JsonPrimitive(String.join(",", parts));
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    // ---------------------------------------------------------------- files: one uploaded file per device

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    /** Upload keeps the "file" part of a multipart form for the device (deviceid header); download sends it back. */
    private void file(HttpExchange ex, String path) throws IOException {
        String device = String.valueOf(ex.getRequestHeaders().getFirst("deviceid"));
        if (path.startsWith("/app/download/")) {
            byte[] file = files.get(device);
            if (file == null) send(ex, 404, "application/json; charset=utf-8", envelope(404, "暂无文件，请先上传"));
            else send(ex, 200, "application/octet-stream", file);
            return;
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] file = type.contains("boundary=") ? part(body, "--" + type.substring(type.indexOf("boundary=") + 9), "file") : null;
        if (file == null) {
            send(ex, 200, "application/json; charset=utf-8", envelope(400, "缺少文件"));
            return;
        }
        files.put(device, file);
        if (verbose) System.out.println("POST " + path + " " + file.length + " bytes");
        send(ex, 200, "application/json; charset=utf-8", envelope(200, "上传成功"));
    }

    /** The content of the form part of that name, or null. */
    private static byte[] part(byte[] body, String boundary, String name) {
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte: indexes are offsets
        int at = text.indexOf("name=\"" + name + "\"");
        int start = at < 0 ? -1 : text.indexOf("\r\n\r\n", at);
        int end = start < 0 ? -1 : text.indexOf("\r\n" + boundary, start);
        return end < 0 ? null : Arrays.copyOfRange(body, start + 4, end);
    }

    private static byte[] envelope(int code, String msg) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        reply.add("data", null);
        return GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- pictures: a solid-colour PNG per name

    private static final int[] COLOURS = {0xF28B82, 0xFBBC04, 0xFFF475, 0xCCFF90, 0xA7FFEB, 0xCBF0F8,
            0xAECBFA, 0xD7AEFB, 0xFDCFE8, 0xE6C9A8, 0xE8EAED, 0xF6AEA9};

    static byte[] png(String name) throws IOException {
        int size = 160, rgb = COLOURS[Math.floorMod(name.hashCode(), COLOURS.length)];
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
            byte[] row = new byte[1 + size * 3];
            for (int x = 0; x < size; x++) {
                row[1 + x * 3] = (byte) (rgb >> 16);
                row[2 + x * 3] = (byte) (rgb >> 8);
                row[3 + x * 3] = (byte) rgb;
            }
            for (int y = 0; y < size; y++) z.write(row);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", pixels.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- H5 pages

    private static String page(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (name.equals("userAgreement"))
            return html("用户协议", "<h1>用户协议</h1><p>欢迎使用本应用。注册或使用即表示您同意本协议。</p>"
                    + "<p>盲盒商品随机发放，开箱结果以系统记录为准；免费抽奖每日10点、20点开奖。</p>"
                    + "<p>请妥善保管账号，不得利用本应用从事违法活动。</p>");
        if (name.equals("privacyPolicy"))
            return html("隐私政策", "<h1>隐私政策</h1><p>我们仅为提供服务收集必要的信息：设备标识、收货地址、"
                    + "绑定的微信与支付宝账号。</p><p>这些信息不会出售给第三方，您可以随时解绑或删除地址。</p>");
        return html("活动", "<section id=\"redPacket\"><h1>百元红包活动</h1><p>领取新人红包、每日签到，"
                + "余额满100元即可提现到支付宝。</p></section><section id=\"shake\"><h1>摇一摇活动</h1>"
                + "<p>摇一摇手机，参与免费抽奖，赢取好礼。</p></section><script>var r=location.hash.replace(/^#\\//,'')"
                + ".split('?')[0],s=document.getElementsByTagName('section');for(var i=0;i<s.length;i++)"
                + "if(r&&s[i].id!==r)s[i].style.display='none';</script>");
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html lang=\"zh\"><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                + "content=\"width=device-width,initial-scale=1\"><title>" + title + "</title></head><body>" + body + "</body></html>";
    }
}
