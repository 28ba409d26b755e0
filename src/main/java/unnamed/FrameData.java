/*
 * Frame result that adds a CPU duration to the base frame data and includes it in equality,
 * hashing and the printed form.
 */
package unnamed;

import java.util.List;

/**
 * Reports results of a specific frame.
 */
public class FrameData extends BaseFrameData {
    /**
     * The CPU duration of the frame, in nanoseconds.
     */
    public long frameDurationCpuNanos;

    public FrameData(List states) {
        super(states);
    }

    @Override
    public boolean equals(Object o) {
        // Requires the other object to be a FrameData with equal base fields and the same CPU
        // time.
        return o instanceof FrameData && super.equals(o) && frameDurationCpuNanos == ((FrameData) o).frameDurationCpuNanos;
    }

    @Override
    public int hashCode() {
        // The 64-bit time is folded to 32 bits by xoring its halves, as Long.hashCode does.
        return super.hashCode() * 31 + (int) (frameDurationCpuNanos ^ (frameDurationCpuNanos >>> 32));
    }

    @Override
    public String toString() {
        return "FrameData(frameStartNanos=" + frameStartNanos + ", frameDurationUiNanos=" + frameDurationUiNanos + ", frameDurationCpuNanos=" + frameDurationCpuNanos + ", isJank=" + isJank + ", states=" + states + ")";
    }
}
