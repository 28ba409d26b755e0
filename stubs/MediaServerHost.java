// Stand-in for the media server (a Jellyfin server) that LiveTvRepository talks to: sign-in by name
// and password (user "fox", password "geheim"; a wrong password gets 401), then, behind the token in
// the MediaBrowser header, two live channels (their items), their programmes from an hour ago to a
// day ahead, playback info naming a direct MPEG-TS stream (/Videos/<id>/stream.ts, TsStream's) and
// logout (the token ends). The account server's /player/links (stubs/AccountHost) names these
// channels. JDK only; run: mvn -q test-compile; java -cp target/test-classes stubs.MediaServerHost [port];
// the app finds it through "media_url" in the secure settings (fox_secure).
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class MediaServerHost {
    public static final String USER = "fox", PASSWORD = "geheim", USER_ID = "4b1d0c0ffee0";
    /** The live channels' item ids (as Jellyfin writes them, with dashes) and names. */
    public static final String[] CHANNEL_IDS = {"0a1b2c3d-4e5f-6071-8293-a4b5c6d7e8f9", "1f2e3d4c-5b6a-7980-a1b2-c3d4e5f60718"};
    public static final String[] CHANNEL_NAMES = {"FOX Eins", "FOX Zwei"};
    public final HttpServer server;
    /** The access tokens of the sessions signed in now. */
    public final Set<String> sessions = ConcurrentHashMap.newKeySet();
    final AtomicInteger ids = new AtomicInteger();

    public MediaServerHost(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool());
        server.start();
    }

    public String url() { return "http://127.0.0.1:" + server.getAddress().getPort(); }

    public void stop() { server.stop(0); }

    static String field(String text, String pattern) {
        Matcher m = Pattern.compile(pattern).matcher(text == null ? "" : text);
        return m.find() ? m.group(1) : null;
    }

    static String plain(String id) { return id.replace("-", ""); }

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String token = field(ex.getRequestHeaders().getFirst("Authorization"), "Token=\"([^\"]*)\"");
        int status = 200;
        String answer = "";
        if (path.equals("/Users/AuthenticateByName")) {
            if (USER.equals(field(body, "\"Username\"\\s*:\\s*\"([^\"]*)\"")) && PASSWORD.equals(field(body, "\"Pw\"\\s*:\\s*\"([^\"]*)\""))) {
                String access = "mt-" + ids.incrementAndGet();
                sessions.add(access);
                answer = "{\"AccessToken\":\"" + access + "\",\"ServerId\":\"37f9a5dd-4a4e-49fb-a3dc-493068b2397d\","
                        + "\"User\":{\"Id\":\"" + USER_ID + "\",\"Name\":\"" + USER + "\"}}";
            } else {
                status = 401;
            }
        } else if (path.startsWith("/Videos/") && path.endsWith("/stream.ts")) { // endless, until the player goes away
            ex.getResponseHeaders().set("Content-Type", "video/mp2t");
            ex.sendResponseHeaders(200, 0);
            TsStream.serve(ex.getResponseBody());
            return;
        } else if (token == null || !sessions.contains(token)) {
            status = 401;
        } else if (path.equals("/Sessions/Logout")) {
            sessions.remove(token);
            status = 204;
        } else if (path.startsWith("/Users/" + USER_ID + "/Items/")) {
            String id = path.substring(path.lastIndexOf('/') + 1);
            int n = channel(id);
            if (n < 0) status = 404;
            else answer = "{\"Id\":\"" + CHANNEL_IDS[n] + "\",\"Name\":\"" + CHANNEL_NAMES[n] + "\",\"Type\":\"TvChannel\",\"ImageTags\":{}}";
        } else if (path.equals("/LiveTv/Programs")) {
            StringBuilder items = new StringBuilder();
            Instant hour = Instant.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS);
            for (int n = 0; n < CHANNEL_IDS.length; n++) {
                for (int h = -1; h < 24; h++) {
                    if (items.length() > 0) items.append(',');
                    items.append("{\"ChannelId\":\"").append(CHANNEL_IDS[n]).append("\",\"Name\":\"").append(CHANNEL_NAMES[n]).append(" um ")
                            .append(h + 1).append("\",\"Overview\":\"Sendung\",\"StartDate\":\"").append(hour.plusSeconds(3600L * h))
                            .append("\",\"EndDate\":\"").append(hour.plusSeconds(3600L * (h + 1))).append("\"}");
                }
            }
            answer = "{\"Items\":[" + items + "]}";
        } else if (path.startsWith("/Items/") && path.endsWith("/PlaybackInfo")) {
            String id = path.split("/")[2];
            if (channel(id) < 0) status = 404;
            else answer = "{\"MediaSources\":[{\"Id\":\"" + id + "\",\"Container\":\"ts\",\"IsInfiniteStream\":true}]}";
        } else {
            status = 404;
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
        ex.close();
    }

    static int channel(String id) {
        for (int n = 0; n < CHANNEL_IDS.length; n++) if (plain(CHANNEL_IDS[n]).equalsIgnoreCase(plain(id))) return n;
        return -1;
    }

    public static void main(String[] args) throws IOException {
        MediaServerHost host = new MediaServerHost(args.length > 0 ? Integer.parseInt(args[0]) : 8092);
        System.out.println("media server on " + host.url());
    }
}
