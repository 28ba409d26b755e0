// Stand-in for the Trakt API that TraktClient talks to: the device-code login (a code counts only once
// the user has confirmed it at /activate), token refresh and revoke, and the watchlist, watched
// history, search and scrobble calls of one user "fox". JDK only; run: java stubs/TraktHost.java [port]
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * handle checks trakt-api-key on every path but /activate, then answers three groups of calls. In
 * the device flow, a user code approved at /activate lets exactly one token poll succeed. Token
 * refresh spends the old refresh token. The user calls need an access token made by tokens(), and
 * the sync lists keep only titles, which GET hands back as minimal entries.
 */
public final class TraktHost {
    public static final String CLIENT_ID = "fox-client", CLIENT_SECRET = "fox-secret";
    public final HttpServer server;
    final Map<String, String> userCodes = new ConcurrentHashMap<>(); // device code -> user code
    final Set<String> approved = ConcurrentHashMap.newKeySet();
    final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();
    final Map<String, List<String>> lists = new ConcurrentHashMap<>(); // "watchlist", "movies", "shows"
    final AtomicInteger ids = new AtomicInteger();
    public final List<String> scrobbles = new CopyOnWriteArrayList<>(); // "start", "stop", … as they came

    public TraktHost(int port) throws IOException {
        for (String name : new String[] {"watchlist", "movies", "shows"}) lists.put(name, new CopyOnWriteArrayList<>());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), query = ex.getRequestURI().getQuery();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        boolean client = CLIENT_ID.equals(field(body, "client_id")) && CLIENT_SECRET.equals(field(body, "client_secret"));
        if (path.equals("/activate")) { // the page where the user enters the code
            String code = query == null ? "" : query.replace("code=", "");
            for (Map.Entry<String, String> e : userCodes.entrySet()) {
                if (e.getValue().equals(code)) {
                    approved.add(e.getKey());
                    send(ex, 200, "\"Ger\u00e4t verbunden\"");
                    return;
                }
            }
            send(ex, 404, "");
        } else if (!CLIENT_ID.equals(ex.getRequestHeaders().getFirst("trakt-api-key"))) {
            send(ex, 403, "");
        } else if (path.equals("/oauth/device/code")) {
            String device = "dev" + ids.incrementAndGet(), user = "FOX" + (1000 + ids.get());
            // Unlike Trakt, device codes never expire here; the expires_in of 600 is not enforced.
            userCodes.put(device, user);
            send(ex, 200, "{\"device_code\":\"" + device + "\",\"user_code\":\"" + user + "\",\"verification_url\":\""
                    + url() + "/activate\",\"expires_in\":600,\"interval\":1}");
        } else if (path.equals("/oauth/device/token")) {
            String device = field(body, "code");
            if (!client) send(ex, 401, "");
            else if (device == null || !userCodes.containsKey(device)) send(ex, 404, "");
            else if (!approved.remove(device)) send(ex, 400, ""); // pending: not confirmed yet
            else {
                userCodes.remove(device);
                send(ex, 200, tokens());
            }
        } else if (path.equals("/oauth/token")) {
            if (client && refreshTokens.remove(field(body, "refresh_token"))) send(ex, 200, tokens());
            else send(ex, 401, "");
        } else if (path.equals("/oauth/revoke")) {
            accessTokens.remove(field(body, "token"));
            send(ex, 200, "");
        } else if (path.equals("/search/movie,show")) {
            // Unlike Trakt, search ignores the query and always answers the same single movie.
            send(ex, 200, "[{\"type\":\"movie\",\"movie\":{\"title\":\"Heat\",\"year\":1995,\"ids\":{\"trakt\":1,\"tmdb\":949}}}]");
        } else if (!accessTokens.contains(String.valueOf(ex.getRequestHeaders().getFirst("Authorization")).replace("Bearer ", ""))) {
            send(ex, 401, "");
        } else if (path.equals("/users/settings")) {
            send(ex, 200, "{\"user\":{\"username\":\"fox\"}}");
        } else if (path.startsWith("/scrobble/")) {
            scrobbles.add(path.substring(10));
            send(ex, 201, "{\"action\":\"" + path.substring(10) + "\"}");
        } else if (path.startsWith("/sync/")) {
            String name = path.substring(6).replace("watched/", "");
            if (path.equals("/sync/history")) name = body.contains("\"shows\"") ? "shows" : "movies";
            List<String> list = lists.get(name);
            if (list == null) send(ex, 404, "");
            else if (ex.getRequestMethod().equals("POST")) {
                // Unlike Trakt, a POST stores only the first title in the body and always reports
                // one item added.
                list.add(field(body, "title"));
                send(ex, 201, "{\"added\":{\"" + (name.equals("shows") ? "shows" : "movies") + "\":1}}");
            } else {
                StringBuilder out = new StringBuilder("[");
                for (String title : list) out.append(out.length() > 1 ? "," : "").append("{\"plays\":1,\"movie\":{\"title\":\"").append(title).append("\"}}");
                send(ex, 200, out.append(']').toString());
            }
        } else {
            send(ex, 404, "");
        }
    }

    String tokens() {
        String access = "at" + ids.incrementAndGet(), refresh = "rt" + ids.get();
        accessTokens.add(access);
        refreshTokens.add(refresh);
        return "{\"access_token\":\"" + access + "\",\"token_type\":\"bearer\",\"expires_in\":7776000,\"refresh_token\":\"" + refresh + "\"}";
    }

    static String field(String json, String key) {
        Matcher m = Pattern.compile("\"" + key + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return m.find() ? m.group(1) : null;
    }

    static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] out = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) ex.getResponseBody().write(out);
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        TraktHost host = new TraktHost(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println("Trakt stand-in on " + host.url() + " (client id " + CLIENT_ID + ", secret " + CLIENT_SECRET + ")");
    }
}
