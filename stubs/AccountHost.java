// Stand-in for the account server that AuthRepository and TraktSyncClient talk to: login with user
// "fox" and password "geheim" (a wrong password is refused with 401), token refresh and logout, and,
// behind the session token, the settings sync (GET/PUT /sync/settings with revisions: a push on an
// old revision gets 409 "demo_conflict"), the service links (GET/PUT /sync/links) and the shop's
// live player links (GET /player/links, not bought unless a test sets liveBought).
// JDK only; run: java stubs/AccountHost.java [port]
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class AccountHost {
    public static final String USER = "fox", PASSWORD = "geheim";
    public final HttpServer server;
    final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    final Map<String, String> links = new ConcurrentHashMap<>(); // service -> link object
    final AtomicInteger ids = new AtomicInteger();
    /** The stored settings as JSON (with "updated_at"), "{}" before the first push. */
    public volatile String settings = "{}";
    /** The media server's live channels that the shop sells (as stubs/MediaServerHost has them). */
    static final String[] LIVE_CHANNELS = {"0a1b2c3d-4e5f-6071-8293-a4b5c6d7e8f9", "1f2e3d4c-5b6a-7980-a1b2-c3d4e5f60718"};
    /** Whether the shop's live packages count as bought (/player/links); only a test sets it. */
    public volatile boolean liveBought;

    public AccountHost(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + name + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    String tokens() {
        int n = ids.incrementAndGet();
        String access = "acc-" + n, refresh = "ref-" + n;
        accessTokens.add(access);
        refreshTokens.add(refresh);
        return "{\"access_token\":\"" + access + "\",\"refresh_token\":\"" + refresh + "\",\"expires_in\":3600,\"session_id\":\"s" + n + "\"}";
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), method = ex.getRequestMethod();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        int status = 200;
        String answer;
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        boolean signedIn = auth != null && accessTokens.contains(auth.replace("Bearer ", ""));
        if (path.equals("/app/login")) {
            if (USER.equals(field(body, "username")) && PASSWORD.equals(field(body, "password"))) answer = tokens();
            else { status = 401; answer = "{\"code\":\"invalid_login\",\"message\":\"Benutzername oder Passwort falsch.\"}"; }
        } else if (path.equals("/app/refresh")) {
            if (refreshTokens.remove(String.valueOf(field(body, "refresh_token")))) answer = tokens();
            else { status = 401; answer = "{\"code\":\"invalid_token\",\"message\":\"Sitzung abgelaufen.\"}"; }
        } else if (!signedIn) {
            status = 401;
            answer = "{\"code\":\"unauthorized\",\"message\":\"Nicht angemeldet.\"}";
        } else if (path.equals("/app/logout")) {
            accessTokens.remove(auth.replace("Bearer ", ""));
            answer = "{}";
        } else if (path.equals("/sync/settings") && method.equals("PUT")) {
            String base = field(body, "base_updated_at"), current = field(settings, "updated_at");
            if (base != null && !base.equals(current)) {
                status = 409;
                answer = "{\"code\":\"demo_conflict\",\"message\":\"Konflikt\",\"details\":{\"server\":" + settings + "}}";
            } else {
                String kept = body.replaceAll(",?\"base_updated_at\"\\s*:\\s*\"[^\"]*\"", "").trim();
                kept = kept.substring(0, kept.length() - 1).trim();
                settings = kept + (kept.endsWith("{") ? "" : ",") + "\"updated_at\":\"r" + ids.incrementAndGet() + "\"}";
                answer = settings;
            }
        } else if (path.equals("/sync/settings")) {
            answer = settings;
        } else if (path.equals("/sync/links") && method.equals("PUT")) {
            links.put(String.valueOf(field(body, "service")), body);
            answer = body;
        } else if (path.equals("/sync/links")) {
            answer = "{\"links\":[" + String.join(",", links.values()) + "]}";
        } else if (path.equals("/player/links")) {
            // The shop's live packages on the media server (stubs/MediaServerHost): not bought unless a test says so.
            StringBuilder packages = new StringBuilder();
            for (int n = 0; n < LIVE_CHANNELS.length; n++) {
                packages.append(n == 0 ? "" : ",").append("{\"lang\":\"de").append(n).append("\",\"name\":\"Paket ").append(n + 1)
                        .append("\",\"live\":{\"kind\":\"jellyfin\",\"channel_id\":\"").append(LIVE_CHANNELS[n])
                        .append("\",\"allowed\":").append(liveBought).append(",\"available\":true")
                        .append(liveBought ? "" : ",\"reason\":\"nicht gekauft\"").append("}}");
            }
            answer = "{\"player_enabled\":" + liveBought + ",\"packages\":[" + packages + "]}";
        } else {
            status = 404;
            answer = "{\"code\":\"not_found\",\"message\":\"Unbekannt.\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        AccountHost host = new AccountHost(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("account server on " + host.url());
    }
}
