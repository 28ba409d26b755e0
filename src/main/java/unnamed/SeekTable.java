/*
 * Per-stream seek index for a media extractor. It keeps byte offsets and frame numbers in parallel
 * arrays with an initial capacity of 512. The constructor derives chunk identifiers from the
 * stream number and track type, and the per-frame duration from the header's length, scale and
 * rate. getSeekPoints turns a time into a frame number and uses seekPointAt to build the
 * surrounding entries.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import androidx.media3.extractor.TrackOutput;
import java.math.RoundingMode;

public final class SeekTable {
    public final StreamHeader format;
    public final int flags;
    public final int blockHeader;
    public final TrackOutput timeline;
    public int entryCount;
    public long[] offsets;
    public int[] sizes;
    public int timeScale;
    public int readIndex;
    public int writeIndex;
    public int pendingSamples;
    public int bytesWritten;
    public final long frameDurationUs;
    public long lastPosition;

    public SeekTable(int i, StreamHeader header, TrackOutput output) {
        int i2 = header.length;
        this.format = header;
        int b = header.getTrackType();
        // Only track types 1 and 2 are accepted, and any other type throws
        // IllegalArgumentException.
        Assertions.checkArgument(b == 1 || b == 2);
        int i3 = b == 2 ? 1667497984 : 1651965952;
        // two ASCII digits of the stream number, combined with the chunk type
        int tens = i / 10;
        // For stream 7, tens is 0 and the result is (55 << 8) | 48. Streams from 100 up give a
        // tens value past the digit range.
        int digits = i % 10 + 48 << 8 | tens + 48;
        this.flags = i3 | digits;
        // Scales length by 1,000,000 * scale / rate, rounding down. For example, length 100, scale
        // 1 and rate 25 give 4,000,000.
        this.frameDurationUs = Util.scaleLargeValue(i2, 1000000L * header.scale, header.rate, RoundingMode.DOWN);
        this.timeline = output;
        // Only track type 2 gets a block header, and other types store -1.
        this.blockHeader = b == 2 ? digits | 0x62640000 : -1;
        this.lastPosition = -1L;
        this.offsets = new long[512];
        this.sizes = new int[512];
        this.timeScale = i2;
    }

    public final SeekPoint seekPointAt(int i) {
        // The stored frame number is multiplied by the per-frame time. frameDurationUs / timeScale
        // is an integer division done first, so any remainder is dropped.
        return new SeekPoint(this.sizes[i] * (this.frameDurationUs / this.timeScale), this.offsets[i]);
    }

    public final SeekMap.SeekPoints getSeekPoints(long j) {
        // With no entries, both seek points use time 0 and lastPosition, which the constructor
        // sets to -1.
        if (this.entryCount == 0) {
            SeekPoint seekPoint = new SeekPoint(0L, this.lastPosition);
            return new SeekMap.SeekPoints(seekPoint, seekPoint);
        }
        long j2 = this.frameDurationUs / this.timeScale;
        // Converts the time to a frame number. For example, a per-frame time of 40,000 and a time
        // of 100,000 give frame 2.
        int i = (int) (j / j2);
        // Finds the last entry whose frame number is at most the target, staying in bounds at
        // index 0 when none is.
        int i2 = Util.binarySearchFloor(this.sizes, i, true, true);
        // An exact frame match returns the same point twice.
        if (this.sizes[i2] == i) {
            SeekPoint seekPointAt = seekPointAt(i2);
            return new SeekMap.SeekPoints(seekPointAt, seekPointAt);
        }
        SeekPoint seekPointAt2 = seekPointAt(i2);
        int i3 = i2 + 1;
        // Otherwise the following entry becomes the second point while it lies inside the array.
        return i3 < this.offsets.length ? new SeekMap.SeekPoints(seekPointAt2, seekPointAt(i3)) : new SeekMap.SeekPoints(seekPointAt2, seekPointAt2);
    }
}
