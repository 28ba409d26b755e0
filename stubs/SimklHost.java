// Stand-in for the Simkl API that SimklClient talks to: PIN sign-in (GET /oauth/pin gives a user code;
// it counts once it is confirmed at /pin?code=<user code>, then GET /oauth/pin/<code> answers the
// access token), and, behind that token and the client id (header simkl-api-key), the watchlist
// (POST /sync/add-to-list) and history (POST /sync/history), whose titles it keeps.
// JDK only; run: java stubs/SimklHost.java [port]; the app finds it through "simkl_url" and
// "simkl_id" (fox-simkl) in the secure settings (fox_secure).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every request runs through handle, which checks the client id first, then serves the PIN paths
 * without a token and all other paths only with a token it issued. Confirming a code at /pin moves
 * it into confirmed, and the one poll that finds it there spends it for a new token, so every
 * later poll for that code answers KO.
 */
public final class SimklHost {
    public static final String CLIENT_ID = "fox-simkl";
    public final HttpServer server;
    final Set<String> codes = ConcurrentHashMap.newKeySet(), confirmed = ConcurrentHashMap.newKeySet(), tokens = ConcurrentHashMap.newKeySet();
    /** The titles put on the watchlist and into the history. */
    public final List<String> watchlist = new CopyOnWriteArrayList<>(), history = new CopyOnWriteArrayList<>();
    final AtomicInteger ids = new AtomicInteger();

    public SimklHost(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    static String query(String query, String name) {
        Matcher m = Pattern.compile("(?:^|&)" + name + "=([^&]*)").matcher(query == null ? "" : query);
        return m.find() ? m.group(1) : null;
    }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String auth = String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", "");
        boolean client = CLIENT_ID.equals(ex.getRequestHeaders().getFirst("simkl-api-key")) || CLIENT_ID.equals(query(query, "client_id"));
        int status = 200;
        String answer;
        if (!client) {
            status = 401;
            answer = "{\"error\":\"client_id_failed\"}";
        } else if (path.equals("/oauth/pin")) {
            String code = "PIN" + ids.incrementAndGet();
            // Unlike Simkl, codes here never expire: expires_in and interval are fixed values that
            // nothing enforces.
            codes.add(code);
            answer = "{\"result\":\"OK\",\"device_code\":\"DEVICE_CODE\",\"user_code\":\"" + code + "\",\"verification_url\":\"" + url()
                    + "/pin\",\"expires_in\":900,\"interval\":1}";
        } else if (path.equals("/pin")) {
            String code = query(query, "code");
            if (code != null && codes.contains(code)) confirmed.add(code);
            answer = "{\"result\":\"OK\"}";
        } else if (path.startsWith("/oauth/pin/")) {
            String code = path.substring("/oauth/pin/".length());
            if (confirmed.remove(code)) {
                codes.remove(code);
                String token = "sk-" + ids.incrementAndGet();
                tokens.add(token);
                answer = "{\"result\":\"OK\",\"access_token\":\"" + token + "\"}";
            } else {
                answer = "{\"result\":\"KO\",\"message\":\"Authorization pending\"}";
            }
        } else if (!tokens.contains(auth)) {
            status = 401;
            answer = "{\"error\":\"user_token_failed\"}";
        } else if (path.equals("/sync/add-to-list") || path.equals("/sync/history")) {
            Matcher m = Pattern.compile("\"title\"\\s*:\\s*\"([^\"]*)\"").matcher(body);
            List<String> list = path.equals("/sync/history") ? history : watchlist;
            while (m.find()) list.add(m.group(1));
            status = 201;
            answer = "{\"added\":{\"movies\":1}}";
        } else {
            status = 404;
            answer = "{\"error\":\"not_found\"}";
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        SimklHost host = new SimklHost(args.length > 0 ? Integer.parseInt(args[0]) : 8093);
        System.out.println("Simkl API on " + host.url() + " (client id " + CLIENT_ID + ")");
    }
}
