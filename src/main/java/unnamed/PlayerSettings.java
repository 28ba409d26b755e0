/*
 * Holds player settings built from a Context and an HttpResult. It starts with a 15000 ms timeout,
 * a RangedValue over 0.0–1.0 whose current value begins at the upper bound, and StateInfo.DEFAULT
 * as the state.
 */
package unnamed;

import android.content.Context;
import android.util.Range;

public final class PlayerSettings {
    public final Context appContext;
    public final HttpResult source;
    public long timeoutMs;
    public final RangedValue bounds;
    public StateInfo state;
    public boolean prepared;
    public boolean released;
    public BandwidthEntry listener;

    public PlayerSettings(Context context, HttpResult source) {
        // Keeps the application context rather than the caller's context, so this object holds no
        // reference to a shorter-lived component such as an Activity.
        this.appContext = context.getApplicationContext();
        this.source = source;
        this.timeoutMs = 15000L;
        RangedValue range = new RangedValue();
        range.current = (Double) (range.range = new Range<>(0.0, 1.0)).getUpper();
        // This constant is Long.MIN_VALUE + 1. It is used for both the start and end times.
        range.startTime = -9223372036854775807L;
        range.endTime = -9223372036854775807L;
        this.bounds = range;
        this.state = StateInfo.DEFAULT;
    }
}
