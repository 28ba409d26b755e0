/*
 * Writes each timeshift segment to a file named <sequence>.seg in the directory and keeps a queue
 * of segment metadata with running totals of bytes and milliseconds, so that add can drop the
 * oldest files once either limit is passed. playlist turns the queue into an HLS media playlist
 * whose entries point at seg/<n>.<ext>. segmentFile maps a requested number back to its file while
 * that segment is still in the window. Every public method locks the sink, so a writer adding
 * segments and a reader building the playlist always see the queue and the totals in step.
 */
package unnamed;

import java.io.File;
import java.util.ArrayDeque;
import java.util.Locale;

import kotlin.io.FilesKt;

/**
 * The timeshift window on disk: each saved segment is a numbered file in the directory, listed in
 * a live HLS playlist; the oldest drop out once the window is longer than windowMs or larger than
 * maxBytes. LocalHlsServer serves the playlist and the files.
 */
public final class SegmentSink {
    public final File directory;
    public final long windowMs;
    public final long maxBytes;
    /** The #EXT-X-MAP init segment of an fMP4 stream, served as init.mp4. */
    public byte[] initSegment;
    /**
     * Oldest first. The numbers are consecutive because add appends nextSequence and trimming only
     * removes from the front.
     */
    public final ArrayDeque<Segment> segments = new ArrayDeque<>();
    /**
     * Counts up for the life of the sink. clear does not reset it, so a number names at most one
     * segment.
     */
    public long nextSequence;
    /**
     * This and totalMs are always the sums over the queued segments; add and clear keep them in
     * step.
     */
    public long totalBytes;
    public long totalMs;
    /**
     * Set by reset and used up by the next add.
     */
    public boolean pendingDiscontinuity;

    public static final class Segment {
        public final long sequence;
        public final long durationMs;
        public final long size;
        public final boolean discontinuity;
        public final String keyAttributes;

        Segment(long sequence, long durationMs, long size, boolean discontinuity, String keyAttributes) {
            this.sequence = sequence;
            this.durationMs = durationMs;
            this.size = size;
            this.discontinuity = discontinuity;
            this.keyAttributes = keyAttributes;
        }
    }

    public SegmentSink(File directory, long windowMs, long maxBytes) {
        this.directory = directory;
        this.windowMs = windowMs;
        this.maxBytes = maxBytes;
        directory.mkdirs();
    }

    public synchronized void add(byte[] bytes, long durationMs, boolean discontinuity, String keyAttributes) {
        // Post-increment, so the first segment is 0.seg and the next is 1.seg.
        long sequence = nextSequence++;
        FilesKt.writeBytes(new File(directory, sequence + ".seg"), bytes);
        // The size is the array length. The discontinuity flag is set if the caller asks for it or
        // if a reset came since the last add.
        segments.addLast(new Segment(sequence, durationMs, bytes.length, discontinuity || pendingDiscontinuity, keyAttributes));
        pendingDiscontinuity = false;
        totalBytes += bytes.length;
        totalMs += durationMs;
        // Trims oldest first while either limit is exceeded, but never below one segment, so a
        // single segment longer than windowMs or larger than maxBytes still stays. For example,
        // with windowMs 30000 and four 10000 ms segments, the total of 40000 drops the first one,
        // leaving 30000, which is not over the limit, so three stay.
        while (segments.size() > 1 && (totalMs > windowMs || totalBytes > maxBytes)) {
            Segment oldest = segments.removeFirst();
            totalBytes -= oldest.size;
            totalMs -= oldest.durationMs;
            new File(directory, oldest.sequence + ".seg").delete();
        }
    }

    public synchronized int segmentCount() {
        return segments.size();
    }

    public synchronized long bytesWritten() {
        return totalBytes;
    }

    /** The source restarts: the next segment follows a discontinuity; the saved ones stay. */
    public synchronized void reset() {
        // The saved segments and totals stay as they are; only the next add is marked.
        pendingDiscontinuity = true;
    }

    public synchronized File segmentFile(long sequence) {
        // Checks only the first and last numbers, because the queued numbers are consecutive. An
        // empty queue, or a number outside the range, gives null; for example, with first 5 and
        // last 9, both 4 and 10 give null.
        if (segments.isEmpty() || sequence < segments.getFirst().sequence || sequence > segments.getLast().sequence) {
            return null;
        }
        // Builds a File for the name without checking the disk.
        return new File(directory, sequence + ".seg");
    }

    /** The live playlist over the saved segments, named seg/<n>.<ext>. */
    public synchronized String playlist(String ext) {
        // The target duration is the longest segment rounded up to whole seconds, and at least 1.
        // So 6000 ms gives 6, 6001 ms gives 7, and an empty window gives 1.
        long target = 1;
        for (Segment segment : segments) {
            target = Math.max(target, (segment.durationMs + 999) / 1000);
        }
        // The media sequence is the first kept number, or nextSequence when nothing is kept, so
        // numbering stays continuous as old segments drop out.
        StringBuilder text = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:6\n#EXT-X-TARGETDURATION:").append(target)
                .append("\n#EXT-X-MEDIA-SEQUENCE:").append(segments.isEmpty() ? nextSequence : segments.getFirst().sequence).append('\n');
        // Written only when initSegment is set, and the same map then covers every listed segment.
        if (initSegment != null) {
            text.append("#EXT-X-MAP:URI=\"init.mp4\"\n");
        }
        // Holds the previous entry's key. It starts null, so an unencrypted first segment writes
        // no key line.
        String key = null;
        for (Segment segment : segments) {
            if (segment.discontinuity) {
                text.append("#EXT-X-DISCONTINUITY\n");
            }
            // A key line is written only when keyAttributes differ from the previous entry's. A
            // null after a key gives METHOD=NONE, and a new non-null string is written as given.
            // For example, keys A, A, null give one line for A before the first entry and
            // METHOD=NONE before the third.
            if (segment.keyAttributes == null ? key != null : !segment.keyAttributes.equals(key)) {
                text.append("#EXT-X-KEY:").append(segment.keyAttributes == null ? "METHOD=NONE" : segment.keyAttributes).append('\n');
            }
            key = segment.keyAttributes;
            // Locale.ROOT keeps a dot as the decimal separator. For example, 6006 ms gives
            // "#EXTINF:6.006," and then seg/12.ts for sequence 12 with ext "ts".
            text.append(String.format(Locale.ROOT, "#EXTINF:%.3f,\nseg/%d.%s\n", segment.durationMs / 1000.0, segment.sequence, ext));
        }
        return text.toString();
    }

    /** Deletes the saved segments. */
    public synchronized void clear() {
        // Removes the directory itself along with its files. nextSequence and pendingDiscontinuity
        // keep their values.
        FilesKt.deleteRecursively(directory);
        segments.clear();
        totalBytes = 0;
        totalMs = 0;
    }
}
