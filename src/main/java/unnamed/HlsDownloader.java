/*
 * Reads a stream from a URL and feeds it into a SegmentSink. It accepts both HLS playlists and raw
 * streams. loadPlaylist checks the first seven bytes and the Content-Type. Non-playlist bytes are
 * streamed through a StreamFeeder. Playlist text goes to processPlaylist, which follows the
 * highest-bandwidth variant of a master playlist. It then polls the media playlist and downloads
 * each new segment into the sink, with retries. All loops stop once the volatile running flag is
 * false. start sets that flag and launches a daemon worker thread. Every request carries the
 * caller's header map plus a fixed User-Agent.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.NoSuchElementException;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;
import kotlin.text.Regex;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class HlsDownloader {
    public final String url;
    public final SegmentSink sink;
    public final OkHttpClient client;
    public final Map headers;
    public final ErrorHandler listener;
    /**
     * Ids of segments already handed to the sink, in insertion order, so segments repeated across
     * playlist refreshes are downloaded once; bounded at 2000 entries.
     */
    public final LinkedHashSet seenSegments;
    /**
     * Volatile so that a change made on another thread is seen by the read and polling loops
     * running on the worker thread.
     */
    public volatile boolean running;
    public Thread worker;

    public HlsDownloader(String url, SegmentSink sink, OkHttpClient client, Map headers, ErrorHandler listener) {
        url.getClass();
        sink.getClass();
        headers.getClass();
        this.url = url;
        this.sink = sink;
        this.client = client;
        this.headers = headers;
        this.listener = listener;
        this.seenSegments = new LinkedHashSet();
    }

    // Resolves link against base; returns link unchanged when it cannot be parsed
    public static String resolveUrl(String base, String link) {
        base.getClass();
        HttpUrl resolved = null;
        // HttpUrl.get throws IllegalArgumentException for a malformed base, so only the link gets
        // the fallback.
        HttpUrl baseAddress = HttpUrl.get(base);
        // A null link throws here, but a link that cannot be resolved against the base falls
        // back to the raw link.
        link.getClass();
        HttpUrl.Builder linkBuilder = baseAddress.newBuilder(link);
        if (linkBuilder != null) {
            resolved = linkBuilder.build();
        }
        if (resolved != null) {
            return resolved.toString();
        }
        return link;
    }

    // Tries up to three times; the last IOException is rethrown undeclared
    public final byte[] downloadSegment(String segmentUrl) {
        try {
            IOException lastError = null;
            int attempt = 0;

            while(attempt < 3) {
                try {
                    // A non-2xx status is turned into an IOException below, so it is retried
                    // exactly like a network failure.
                    Response response = this.client.newCall(this.buildRequest(segmentUrl)).execute();
                    Throwable failure = null;

                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }

                        ResponseBody body = response.body();
                        body.getClass();
                        return body.bytes();
                    } catch (Throwable t) {
                        failure = t;
                        throw t;
                    } finally {
                        // The response is closed on every path, including the successful return,
                        // keeping at most one connection per attempt.
                        CloseableKt.closeFinally(response, failure);
                    }
                } catch (IOException e) {
                    lastError = e;
                    ++attempt;
                }
            }

            throw lastError != null ? lastError : new IOException("Segment");
        } catch (Throwable t) {
            // Any throwable, including the final IOException, leaves through rethrow, so callers
            // receive the IOException although this method declares no checked exceptions.
            throw rethrow(t);
        }
    }

    /**
     * Single attempt with no retries: a non-2xx status becomes an IOException, the whole body is
     * read as a string, and the response is closed before returning.
     */
    public final String fetchText(String textUrl) throws IOException {
        Response response = this.client.newCall(this.buildRequest(textUrl)).execute();
        Throwable failure = null;

        String text;
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }

            ResponseBody body = response.body();
            body.getClass();
            text = body.string();
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(response, failure);
        }

        return text;
    }

    /**
     * Returns whether at least one new segment was added to the sink. It returns either when an
     * ended playlist has been processed or when running becomes false.
     */
    public final boolean processPlaylist(String playlistUrl, String playlistText) throws IOException, InterruptedException {
        // Base URL against which segment, map and key URIs are resolved; held in a Ref because the
        // same holder is passed to the KeyUriResolver used for key attributes.
        Ref.ObjectRef base = new Ref.ObjectRef();
        base.element = playlistUrl;
        MediaPlaylist master = PlaylistParser.parse(playlistText);
        String text;
        if (!master.variants.isEmpty()) {
            // Master playlist: follow the variant with the highest bandwidth
            Iterator variants = master.variants.iterator();
            if (!variants.hasNext()) {
                throw new NoSuchElementException();
            }

            Object best = variants.next();
            if (variants.hasNext()) {
                long bestBandwidth = ((Number) ((Pair) best).getFirst()).longValue();

                do {
                    Object candidate = variants.next();
                    long bandwidth = ((Number) ((Pair) candidate).getFirst()).longValue();
                    // Strict comparison keeps the earliest variant on ties: bandwidths 800000,
                    // 1500000, 1500000 select the second entry.
                    if (bestBandwidth < bandwidth) {
                        best = candidate;
                        bestBandwidth = bandwidth;
                    }
                } while(variants.hasNext());
            }

            String variantUrl = resolveUrl(playlistUrl, (String) ((Pair) best).getSecond());
            // From here on, segments, the init map and every refresh resolve against and refetch
            // the variant, not the master.
            base.element = variantUrl;
            text = this.fetchText(variantUrl);
        } else {
            // A media playlist is used as given, with the original playlist URL as base and no
            // extra fetch.
            text = playlistText;
        }

        int firstPass = 1;
        boolean added = false;

        // Each pass parses the current text, handles its segments, then refetches; the loop ends
        // on an ended playlist or when running is cleared.
        while(this.running) {
            MediaPlaylist playlist = PlaylistParser.parse(text);
            // The init segment is fetched once, only while the sink has none, and before any media
            // segment of this pass.
            if (playlist.mapUri != null && this.sink.initSegment == null) {
                this.sink.initSegment = this.downloadSegment(resolveUrl((String) base.element, playlist.mapUri));
            }

            // On the first pass only the first three segments are taken
            List segments = playlist.segments;
            if (firstPass != 0) {
                segments = CollectionsKt.take(segments, 3);
            }

            Iterator iterator = segments.iterator();

            while(iterator.hasNext()) {
                PlaylistSegment segment = (PlaylistSegment) iterator.next();
                if (!this.running) {
                    break;
                }

                String segmentUrl = resolveUrl((String) base.element, segment.uri);
                String segmentId = playlist.prefix + playlist.segments.indexOf(segment) + "|" + segmentUrl;
                // add returns false for an id already present, so a segment still in the live
                // window on the next refresh is skipped.
                if (this.seenSegments.add(segmentId)) {
                    // Each time the set grows past 2000, one id is removed, keeping its size at
                    // 2000.
                    if (this.seenSegments.size() > 2000) {
                        this.seenSegments.remove(CollectionUtils.first(this.seenSegments));
                    }

                    String keyAttributes = segment.keyAttributes;
                    // Each quoted URI value inside the key attributes is matched and replaced
                    // through KeyUriResolver; segments without key attributes pass null to the
                    // sink.
                    String resolvedKeyAttributes = keyAttributes != null
                            ? new Regex("URI=\"([^\"]+)\"").replace(keyAttributes, new KeyUriResolver(this, base))
                            : null;

                    // Duration in seconds becomes whole milliseconds by truncation: 6.0065 s gives
                    // 6006. added is set only after the download succeeded, because
                    // downloadSegment throws otherwise.
                    this.sink.add(this.downloadSegment(segmentUrl), (long) (segment.duration * 1000.0), segment.discontinuity, resolvedKeyAttributes);
                    added = true;
                }
            }

            if (playlist.ended) {
                return added;
            }

            // Waits half the target duration, clamped to 0.5–4 s: a target of 6 gives 3000 ms, 10
            // gives 4000 ms and 0 gives 500 ms; an interrupt raises InterruptedException.
            Thread.sleep(RangesKt.coerceIn(playlist.targetDuration * 1000L / 2L, 500L, 4000L));
            text = this.fetchText((String) base.element);
            firstPass = 0;
        }

        // Reached when running was cleared, either between passes or during a pass.
        return added;
    }

    /**
     * Caller headers are added first. The fixed User-Agent is then set with header(), which
     * replaces any User-Agent from the map. Map keys and values must be Strings, or the casts
     * fail.
     */
    public final Request buildRequest(String requestUrl) {
        Request.Builder builder = new Request.Builder();
        builder.url(requestUrl);
        Iterator entries = this.headers.entrySet().iterator();

        while(entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            builder.header((String) entry.getKey(), (String) entry.getValue());
        }

        builder.header("User-Agent", "FOX-Player");
        return builder.build();
    }

    /**
     * Opens the configured URL and decides between raw passthrough and playlist handling. It
     * returns whether any data or segment was delivered. The response stays open until that whole
     * processing, including playlist polling, has finished.
     */
    public final boolean loadPlaylist() throws IOException, InterruptedException {
        Response response = this.client.newCall(this.buildRequest(this.url)).execute();
        Throwable failure = null;

        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }

            String contentType = response.header("Content-Type");
            if (contentType == null) {
                contentType = "";
            }

            // Lower-casing with Locale.ROOT makes the mpegurl check case-insensitive regardless of
            // device locale.
            String lowerType = contentType.toLowerCase(Locale.ROOT);
            lowerType.getClass();
            ResponseBody body = response.body();
            if (body == null) {
                throw new IOException("leer");
            }

            InputStream input = body.source().inputStream();
            byte[] head = new byte[7];
            boolean received = false;
            int headLength = 0;

            // read may return fewer bytes than asked, so it loops until seven bytes are in head or
            // the stream ends early.
            while(headLength < 7) {
                int read = input.read(head, headLength, 7 - headLength);
                if (read < 0) {
                    break;
                }

                headLength += read;
            }

            // Either test selects playlist handling: the first seven bytes spell #EXTM3U, or the
            // Content-Type contains mpegurl, as application/vnd.apple.mpegurl does.
            boolean isPlaylist = headLength >= 7 && new String(head, 0, 7, TextCharsets.UTF_8).equals("#EXTM3U");
            if (!isPlaylist && !StringUtils.contains(lowerType, "mpegurl", false)) {
                // Not a playlist: pass the raw stream through
                StreamFeeder feeder = new StreamFeeder(new ChunkHandler(this, (byte) 18));
                // The head bytes were already consumed from the input, so they are fed first to
                // keep the raw stream complete.
                feeder.feed(headLength, head);
                byte[] buffer = new byte[65536];

                while(this.running) {
                    int read = input.read(buffer);
                    if (read < 0) {
                        break;
                    }

                    if (read > 0) {
                        feeder.feed(read, buffer);
                        // received only reflects reads in this loop; a body of seven bytes or
                        // fewer returns false even though its head was fed.
                        received = true;
                    }
                }

                // Called whether the loop ended at end of stream or because running was cleared.
                feeder.finish();
                return received;
            }

            String headText = new String(head, 0, headLength, TextCharsets.DEFAULT);
            // The rest of the body is read fully into memory, with an initial buffer of at least
            // 8192 bytes.
            ByteArrayOutputStream rest = new ByteArrayOutputStream(Math.max(8192, input.available()));
            ByteStreamsKt.copyTo(input, rest, 8192);
            byte[] restBytes = rest.toByteArray();
            String playlist = headText + new String(Objects.requireNonNull(restBytes), TextCharsets.DEFAULT);
            // response.request() reflects any redirects, so relative playlist URIs resolve against
            // the address the playlist actually came from.
            return this.processPlaylist(response.request().url().toString(), playlist);
        } catch (Throwable t) {
            failure = t;
            throw t;
        } finally {
            CloseableKt.closeFinally(response, failure);
        }
    }

    /**
     * Does nothing while already running. The daemon thread does not keep the process alive, and
     * worker holds the thread last started.
     */
    public final void start() {
        if (!this.running) {
            this.running = true;
            Thread thread = new Thread(new LoopTask(this, (byte) 29), "fox-timeshift");
            thread.setDaemon(true);
            thread.start();
            this.worker = thread;
        }

    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
