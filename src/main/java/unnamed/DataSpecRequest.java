package unnamed;

import android.net.Uri;
import androidx.media3.datasource.DataSpec;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class DataSpecRequest {
    public static final AtomicLong nextId = new AtomicLong();
    public final long uid;

    /**
     * Uses the spec's own uri, no headers and zero for both times.
     */
    public DataSpecRequest(DataSpec dataSpec, long uid) {
        this(dataSpec, dataSpec.uri, Collections.emptyMap(), 0L, uid, 0L);
    }

    public DataSpecRequest(DataSpec dataSpec, Uri responseUri, Map responseHeaders, long itemDurationMs, long elapsedRealtimeMs, long loadDurationMs) {
        // uid is taken from elapsedRealtimeMs, not from the itemDurationMs parameter, so the
        // one-spec constructor passes its uid in that slot.
        this.uid = elapsedRealtimeMs;
    }
}
