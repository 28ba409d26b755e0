// Stand-in for the recording upload server that RecordingUploader talks to, and for a live
// channel's MPEG-TS stream that RecordService records (TsStream's). JDK only; run: mvn -q test-compile; java -cp target/test-classes stubs.UploadHost [port] [app-token]
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * live hands every request under /live/ the same endless TsStream output. api checks the bearer
 * token, then opens upload sessions and appends a PUT body only at the offset the session already
 * holds, otherwise answering 409 with the current offset. Once a session reaches the size given
 * when it was opened, it is copied into files. DELETE drops the session, and any other method
 * reports its offset.
 */
public final class UploadHost {
    public final HttpServer server;
    public final String token;
    /** Finished uploads by the name the app gave them. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    final Map<String, ByteArrayOutputStream> sessions = new ConcurrentHashMap<>();
    final Map<String, String[]> meta = new ConcurrentHashMap<>();
    final AtomicInteger ids = new AtomicInteger();
    public volatile double freeGb = 500.0;

    public UploadHost(int port, String token) throws IOException {
        this.token = token;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/live/", this::live);
        server.createContext("/api/recordings/", this::api);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    /** The first length bytes of every live stream (TsStream's). */
    public static byte[] streamBytes(int length) {
        return TsStream.bytes(new byte[length], 0);
    }

    void live(HttpExchange ex) throws IOException {
        ex.getResponseHeaders().set("Content-Type", "video/mp2t");
        ex.sendResponseHeaders(200, 0);
        TsStream.serve(ex.getResponseBody()); // endless, until the client goes away
    }

    void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        if (!("Bearer " + token).equals(ex.getRequestHeaders().getFirst("Authorization"))) {
            send(ex, 401, "{\"error\":\"App-Token ung\u00fcltig\"}");
            return;
        }
        byte[] body = ex.getRequestBody().readAllBytes();
        if (path.equals("/api/recordings/space")) {
            send(ex, 200, "{\"free_gb\":" + freeGb + "}");
        } else if (path.equals("/api/recordings/sessions") && method.equals("POST")) {
            String json = new String(body, StandardCharsets.UTF_8), sid = "s" + ids.incrementAndGet();
            meta.put(sid, new String[] {field(json, "\"name\"\\s*:\\s*\"([^\"]*)\""), field(json, "\"size\"\\s*:\\s*(\\d+)")});
            sessions.put(sid, new ByteArrayOutputStream());
            send(ex, 200, "{\"sid\":\"" + sid + "\",\"offset\":0}");
        } else {
            String sid = path.substring("/api/recordings/sessions/".length());
            ByteArrayOutputStream stored = sessions.get(sid);
            if (stored == null) {
                send(ex, 404, "{\"error\":\"Sitzung unbekannt\"}");
            } else if (method.equals("DELETE")) {
                sessions.remove(sid);
                send(ex, 200, "{}");
            } else if (method.equals("PUT")) {
                String q = ex.getRequestURI().getQuery();
                if (q == null || Long.parseLong(q.replace("offset=", "")) != stored.size()) {
                    send(ex, 409, "{\"error\":\"Versatz passt nicht\",\"offset\":" + stored.size() + "}");
                    return;
                }
                stored.write(body);
                String[] m = meta.get(sid);
                if (stored.size() >= Long.parseLong(m[1])) files.put(m[0], stored.toByteArray());
                send(ex, 200, "{\"offset\":" + stored.size() + "}");
            } else {
                send(ex, 200, "{\"offset\":" + stored.size() + "}");
            }
        }
    }

    static String field(String json, String regex) {
        Matcher m = Pattern.compile(regex).matcher(json);
        return m.find() ? m.group(1) : "0";
    }

    static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(code, b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }

    public static void main(String[] args) throws IOException {
        UploadHost host = new UploadHost(args.length > 0 ? Integer.parseInt(args[0]) : 8089, args.length > 1 ? args[1] : "fox-token");
        System.out.println("Upload server on " + host.url() + " (app token \"" + host.token + "\"), live stream at " + host.url() + "/live/1.ts");
    }
}
