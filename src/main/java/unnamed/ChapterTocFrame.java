/*
 * Holds a chapter table-of-contents frame with the frame id "CTOC". It stores an element id, two
 * flags, the ids of its child elements and the nested frames, and two frames are equal when all
 * five of these match.
 */
package unnamed;

import java.util.Arrays;

/**
 * elementId must not be null, because both equals and hashCode call methods on it.
 */
public final class ChapterTocFrame extends Frame {
    public final String elementId;
    public final boolean topLevel;
    public final boolean ordered;
    public final String[] childIds;
    public final Frame[] subFrames;

    public ChapterTocFrame(String elementId, boolean topLevel, boolean ordered, String[] childIds, Frame[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.topLevel = topLevel;
        this.ordered = ordered;
        this.childIds = childIds;
        this.subFrames = subFrames;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null) {
            return false;
        } else if (ChapterTocFrame.class != other.getClass()) {
            return false;
        } else {
            ChapterTocFrame frame = (ChapterTocFrame)other;
            // Arrays.equals compares the two arrays element by element, so two frames built from
            // separate arrays with the same contents are equal.
            return this.topLevel != frame.topLevel ? false : (this.ordered != frame.ordered ? false : (!this.elementId.equals(frame.elementId) ? false : (!Arrays.equals(this.childIds, frame.childIds) ? false : Arrays.equals(this.subFrames, frame.subFrames))));
        }
    }

    @Override
    public final int hashCode() {
        // The hash mixes in only the two flags and elementId, starting from 527 (17 × 31). For
        // example, topLevel true and ordered false give 528 and then 16368 before the id's hash is
        // added. Equal frames still get equal hashes, because equals checks these same fields.
        int result = 527 + (this.topLevel ? 1 : 0);
        result = result * 31 + (this.ordered ? 1 : 0);
        result = result * 31 + this.elementId.hashCode();
        return result;
    }
}
