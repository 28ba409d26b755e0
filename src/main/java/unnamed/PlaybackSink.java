/*
 * Receiver for tracks, timed samples, metadata and end of stream, with start, flush and shutdown
 * calls.
 */
package unnamed;

import android.os.Bundle;

public interface PlaybackSink {
    void start();

    void onTrack(int trackIndex, androidx.media3.common.Format format, long durationUs, int frameSizeBytes);

    void onSample(int trackIndex, int sampleSize, int flags, long presentationTimeUs);

    void onEnd();

    void shutdown();

    void onMetadata(Bundle bundle);

    void flush();
}
