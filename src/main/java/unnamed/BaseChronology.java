/*
 * Holds one track's format, its samples and its duration in microseconds, taken from the segment
 * info's time offset and timescale; subclasses supply the reader.
 */
package unnamed;

import java.util.Collections;

import com.google.common.collect.ImmutableList;

import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseChronology {
    public final long durationUs;
    public final TrackFormat format;
    public final ImmutableList samples;
    public final List readOnlySamples;
    public final MediaRange sampleQueue;

    public BaseChronology(TrackFormat format, List fontSupport, SegmentInfo subFrameTransition, ArrayList hintedThumbSize) {
        // Rejects an empty sample list before any field is set.
        MathUtils.checkArgument(!fontSupport.isEmpty());
        this.format = format;
        // samples is a copy; readOnlySamples is only a read-only view, so later changes to the
        // caller's list show through it.
        this.samples = ImmutableList.copyOf(fontSupport);
        this.readOnlySamples = Collections.unmodifiableList(hintedThumbSize);
        // Runs after format and samples are set, passing this half-built object; durationUs is
        // still unset at this point.
        this.sampleQueue = subFrameTransition.initializationFor(this);
        long offset = subFrameTransition.timeOffset;
        long timescale = subFrameTransition.timescale;
        String info = BinarySearch.description;
        this.durationUs = BinarySearch.scaleLargeValue(offset, 1000000L, timescale, RoundingMode.DOWN);
    }

    public String getDisplayName() {
        return null;
    }

    public MediaRange getDefaultSampleQueue() {
        return null;
    }

    public abstract ChronologyDelegate getReader();
}
