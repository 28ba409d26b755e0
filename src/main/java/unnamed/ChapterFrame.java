/*
 * Holds one chapter record under the frame id "CHAP": an identifier, start and end times, start
 * and end byte offsets and an array of nested frames, all set once by the constructor. Two
 * instances are equal when every field matches, with the nested frames compared element by
 * element.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterFrame extends Frame {

    public final String chapterId;
    public final int startTime;
    public final int endTime;
    public final long startOffset;
    public final long endOffset;
    public final Frame[] subFrames;

    public ChapterFrame(
            String chapterId,
            int startTime,
            int endTime,
            long startOffset,
            long endOffset,
            Frame[] subFrames) {
        // Every instance passes the same fixed id string "CHAP" up to Frame, whatever its
        // contents.
        super("CHAP");
        this.chapterId = chapterId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.subFrames = subFrames;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ChapterFrame other = (ChapterFrame) o;
        // The primitive fields are compared first, so the cheap checks can fail early. chapterId
        // must be non-null here or a NullPointerException follows. Arrays.equals matches arrays of
        // equal length with pairwise-equal elements, and it treats two null arrays as equal.
        return startTime == other.startTime
                && endTime == other.endTime
                && startOffset == other.startOffset
                && endOffset == other.endOffset
                && chapterId.equals(other.chapterId)
                && Arrays.equals(subFrames, other.subFrames);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + startTime;
        result = 31 * result + endTime;
        // The casts keep only the low 32 bits of each offset, so offsets that differ only above
        // bit 31 hash alike, though equals still tells them apart. subFrames are left out of the
        // hash, which stays consistent with equals.
        result = 31 * result + (int) startOffset;
        result = 31 * result + (int) endOffset;
        result = 31 * result + chapterId.hashCode();
        return result;
    }
}
