/*
 * An abstract representation whose segment index comes from getIndex. The base class reads the
 * index through getReader, which only delegates to getIndex, so a subclass implements getIndex
 * alone. The constructor hands its arguments straight to the base.
 */
package unnamed;

import java.util.ArrayList;

/* Stand-in: BaseChronology (media3 DASH's Representation) under the name SegmentedChronology extends; its
   index is getIndex, which BaseChronology calls getReader. */
public abstract class ChronologyBase extends BaseChronology {
    public ChronologyBase(TrackFormat format, BaseUrlList baseUrls, SegmentTimeBase segmentBase, ArrayList descriptors) {
        super(format, baseUrls, segmentBase, descriptors);
    }

    public abstract ChronologyDelegate getIndex();

    @Override
    public ChronologyDelegate getReader() {
        return getIndex();
    }
}
