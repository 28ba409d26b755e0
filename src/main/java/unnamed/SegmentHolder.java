/*
 * Mutable holder for one okio Segment, shared by reference.
 */
package unnamed;

import okio.Segment;

public final class SegmentHolder {
    public Segment segment;
}
