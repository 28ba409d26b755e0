/*
 * Runs one recording session at a time. start tears down any previous session, gives the server a
 * new session id and a fresh directory s<id> for the SegmentSink, and launches a downloader that
 * fills it. stop halts the downloader and clears the sink. Both lock on the cache, so a start and
 * a stop can't interleave.
 */
package unnamed;

import java.io.File;
import java.util.Collections;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The timeshift recording: an HlsDownloader (job) saves the live stream at sourceUrl into a
 * SegmentSink below the directory, and LocalHlsServer serves it back on 127.0.0.1. idleSince is
 * when playback last left it (0 while in use).
 */
public final class RecordingCache {
    public final File directory;
    public final OkHttpClient httpClient;
    public final ErrorHandler callback;
    public final LocalHlsServer server;
    public SegmentSink sink;
    public String sourceUrl;
    /**
     * Starts empty; each start replaces it, and stop leaves the last headers in place.
     */
    public Map headers = Collections.emptyMap();
    public HlsDownloader job;
    public long idleSince;

    public RecordingCache(File directory, OkHttpClient httpClient, ErrorHandler callback) {
        this.directory = directory;
        this.httpClient = httpClient;
        this.callback = callback;
        this.server = new LocalHlsServer(this);
    }

    /** Starts recording url for a window of windowMs and at most maxBytes; returns the local playlist URL. */
    public synchronized String start(String url, Map headers, long windowMs, long maxBytes) {
        // Stopping first means at most one downloader writes at a time, and the old session's
        // segments are cleared before the new sink exists.
        stop();
        // The id is bumped before the sink is made, so each session gets its own directory: s3
        // after s2.
        server.sessionId++;
        sink = new SegmentSink(new File(directory, "s" + server.sessionId), windowMs, maxBytes);
        sourceUrl = url;
        this.headers = headers;
        job = new HlsDownloader(url, sink, httpClient, headers, callback);
        job.start();
        // The returned URL points at the local server, not at url itself.
        return server.getPlaylistUrl();
    }

    public synchronized void stop() {
        if (job != null) {
            // Clears the running flag and interrupts the worker thread, so a worker blocked in a
            // sleep or wait is woken instead of finishing that wait first.
            job.running = false;
            if (job.worker != null) {
                job.worker.interrupt();
            }
            // The job is dropped without waiting for its thread to end.
            job = null;
        }
        if (sink != null) {
            sink.clear();
            sink = null;
        }
        sourceUrl = null;
        idleSince = 0L;
    }
}
