/*
 * Models a timeline holding exactly one period inside one window, built from timing values fixed
 * at construction. Both counts from h and o are 1, and the only period uid is the shared
 * PERIOD_UID object. Each index argument goes through rq1.p with a count of 1 before any data is
 * filled in. Lookups fill the caller's hz3 or iz3 in place and return that same object. For
 * dynamic windows, the only value computed here is the window's default start position, which can
 * be pushed forward by a projection amount.
 */
package unnamed;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

public final class SinglePeriodTimeline extends jz3 {
    /**
     * Matched with equals in b, so any other uid, including null, maps to -1.
     */
    public static final Object PERIOD_UID = new Object();
    public final long presentationStartTimeMs;
    public final long windowStartTimeMs;
    /**
     * Always the sentinel -9223372036854775807L, because the constructor takes no value for it.
     */
    public final long elapsedRealtimeEpochOffsetMs;
    public final long periodDurationUs;
    public final long windowDurationUs;
    public final long positionInFirstPeriodUs;
    public final long windowDefaultStartPositionUs;
    public final boolean isSeekable;
    public final boolean isDynamic;
    public final boolean suppressPositionProjection;
    public final Object manifest;
    public final g82 mediaItem;
    public final c82 liveConfiguration;

    static {
        // default objects are created here but not kept
        zx0 baseBuilder = new zx0();
        new y11();
        List emptyList = Collections.EMPTY_LIST;
        ai1 defaultEntries = di1.o;
        n53 defaultValues = n53.r;
        b82 configBuilder = new b82();
        e82 defaultRequest = e82.a;
        Uri uri = Uri.EMPTY;
        if (uri != null) {
            new d82(uri, null, null, emptyList, null, defaultValues, -9223372036854775807L);
        }
        int defaultIndex = g82.g;
        new a82(baseBuilder);
        new c82(configBuilder);
        k82 defaultDetails = k82.B;
    }

    public SinglePeriodTimeline(long presentationStartTimeMs, long windowStartTimeMs, long periodDurationUs, long windowDurationUs, long positionInFirstPeriodUs, long windowDefaultStartPositionUs, boolean isSeekable, boolean isDynamic, boolean suppressPositionProjection, y11 manifest, g82 mediaItem, c82 liveConfiguration) {
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = -9223372036854775807L;
        this.periodDurationUs = periodDurationUs;
        this.windowDurationUs = windowDurationUs;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
        this.windowDefaultStartPositionUs = windowDefaultStartPositionUs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.suppressPositionProjection = suppressPositionProjection;
        this.manifest = manifest;
        // getClass makes a null media item throw NullPointerException here, before any field that
        // follows is stored.
        mediaItem.getClass();
        this.mediaItem = mediaItem;
        this.liveConfiguration = liveConfiguration;
    }

    @Override // unnamed.jz3
    public final hz3 f(int periodIndex, hz3 period, boolean setIds) {
        rq1.p(periodIndex, 1);
        Object obj = PERIOD_UID;
        // The period's uid is set only when setIds is true; otherwise null is passed in its place.
        Object uid = setIds ? obj : null;
        c4 emptyState = c4.c;
        // The offset passed is the negated position within the first period, so a position of
        // 1_000_000 becomes -1_000_000.
        period.h(null, uid, 0, this.periodDurationUs, -this.positionInFirstPeriodUs, false);
        return period;
    }

    @Override // unnamed.jz3
    public final int h() {
        return 1;
    }

    @Override // unnamed.jz3
    public final iz3 m(int windowIndex, iz3 window, long defaultPositionProjectionUs) {
        rq1.p(windowIndex, 1);
        long defaultPositionUs = this.windowDefaultStartPositionUs;
        boolean dynamic = this.isDynamic;
        // project the default position forward, dropping it when it passes the window's end
        if (dynamic && !this.suppressPositionProjection && defaultPositionProjectionUs != 0L) {
            long durationUs = this.windowDurationUs;
            // A duration equal to the sentinel gives no bound to check against, so the projected
            // position falls back to the sentinel as well.
            if (durationUs != -9223372036854775807L) {
                // Example: a default of 2_000_000, a projection of 500_000 and a duration of
                // 3_000_000 give 2_500_000. With a duration of 2_200_000 the sum is larger, so the
                // sentinel is used instead.
                defaultPositionUs += defaultPositionProjectionUs;
                if (defaultPositionUs > durationUs) {
                    defaultPositionUs = -9223372036854775807L;
                }
            } else {
                defaultPositionUs = -9223372036854775807L;
            }
        }
        Object obj = iz3.p;
        window.b(this.mediaItem, this.manifest, this.presentationStartTimeMs, this.windowStartTimeMs, this.elapsedRealtimeEpochOffsetMs, this.isSeekable, dynamic, this.liveConfiguration, defaultPositionUs, this.windowDurationUs, 0, this.positionInFirstPeriodUs);
        return window;
    }

    @Override // unnamed.jz3
    public final int o() {
        return 1;
    }

    @Override // unnamed.jz3
    public final int b(Object uid) {
        return PERIOD_UID.equals(uid) ? 0 : -1;
    }

    @Override // unnamed.jz3
    public final Object l(int periodIndex) {
        rq1.p(periodIndex, 1);
        return PERIOD_UID;
    }
}
