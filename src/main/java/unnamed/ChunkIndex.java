/*
 * Holds a table of media chunks as parallel arrays indexed by entry, with times in microseconds,
 * and finds which entry lies at or around a given time. The constructor requires the size, offset
 * and flag arrays to match timesUs in length, and it sets a bit on the last flag. Both lookups
 * return an entry index, or -1 when no entry qualifies. When isUniform is true they search timesUs
 * directly; otherwise they search through sortedIndices, which must list entries in ascending
 * time.
 */
package unnamed;

public final class ChunkIndex {
   public final SeekSource source;
   public final long[] offsets;
   public final int[] sizes;
   public final int maximumSize;
   public final long[] timesUs;
   public final int[] flags;
   public final int[] sortedIndices;
   public final boolean isUniform;
   public final long durationUs;
   public final int length;

   public ChunkIndex(SeekSource source, long[] offsets, int[] sizes, int maximumSize, long[] timesUs, int[] flags, int[] sortedIndices, boolean isUniform, long durationUs, int length) {
      MathUtils.checkArgument(sizes.length == timesUs.length);
      MathUtils.checkArgument(offsets.length == timesUs.length);
      MathUtils.checkArgument(flags.length == timesUs.length);
      this.source = source;
      this.offsets = offsets;
      this.sizes = sizes;
      this.maximumSize = maximumSize;
      this.timesUs = timesUs;
      this.flags = flags;
      this.sortedIndices = sortedIndices;
      this.isUniform = isUniform;
      this.durationUs = durationUs;
      this.length = length;
      // The flags array is changed in place, so the caller's array carries the mark too.
      if (flags.length > 0) {
         // Mark the last entry.
         flags[flags.length - 1] |= 536870912;
      }
   }

   /**
    * Returns the entry with the latest time not after timeUs, and among equal times it steps back
    * to the first in sorted order; for example, times {0, 100, 100, 200} in order with timeUs 100
    * give index 1, while 150 gives 2.
    */
   public final int indexOfPrecedingTime(long timeUs) {
      boolean isUniform = this.isUniform;
      int low = 0;
      long[] timesUs = this.timesUs;
      if (isUniform) {
         return BinarySearch.floorIndex(timesUs, timeUs, false);
      }
      int[] sortedIndices = this.sortedIndices;
      int high = sortedIndices.length - 1;
      int found = -1;
      // Binary search in sorted order for the last entry not after timeUs.
      while (low <= high) {
         int mid = (high - low) / 2 + low;
         if (timesUs[sortedIndices[mid]] <= timeUs) {
            low = mid + 1;
            found = mid;
         } else {
            high = mid - 1;
         }
      }
      if (found == -1) {
         return -1;
      }
      long foundTimeUs = timesUs[sortedIndices[found]];
      if (foundTimeUs == timeUs) {
         while (found > 0 && timesUs[sortedIndices[found - 1]] == foundTimeUs) {
            found--;
         }
      }
      return sortedIndices[found];
   }

   /**
    * Mirror of indexOfPrecedingTime: it finds the earliest time not before timeUs, and among equal
    * times it takes the last in sorted order, so the same times with 100 give index 2.
    */
   public final int indexOfFollowingTime(long timeUs) {
      boolean isUniform = this.isUniform;
      long[] timesUs = this.timesUs;
      if (isUniform) {
         return BinarySearch.ceilIndex(timesUs, timeUs, true);
      }
      int[] sortedIndices = this.sortedIndices;
      int high = sortedIndices.length - 1;
      int low = 0;
      int found = -1;
      // Binary search in sorted order for the first entry not before timeUs.
      while (low <= high) {
         int mid = (high - low) / 2 + low;
         if (timesUs[sortedIndices[mid]] >= timeUs) {
            high = mid - 1;
            found = mid;
         } else {
            low = mid + 1;
         }
      }
      if (found == -1) {
         return -1;
      }
      long foundTimeUs = timesUs[sortedIndices[found]];
      if (foundTimeUs == timeUs) {
         while (found < sortedIndices.length - 1 && timesUs[sortedIndices[found + 1]] == foundTimeUs) {
            found++;
         }
      }
      return sortedIndices[found];
   }
}
