/*
 * Segment index that forwards almost every query to its SegmentTimeBase and returns itself as the
 * index. Only getNextSegmentAvailableTimeUs adds logic of its own: it computes when the segment
 * after the last available one ends.
 */
package unnamed;

import java.util.ArrayList;

public final class SegmentedChronology extends ChronologyBase implements ChronologyDelegate {
   public final SegmentTimeBase zone;

   public SegmentedChronology(TrackFormat format, BaseUrlList baseUrls, SegmentTimeBase zone, ArrayList descriptors) {
      super(format, baseUrls, zone, descriptors);
      this.zone = zone;
   }

   @Override
   public final long getSegmentCount(long periodDurationUs) {
      return this.zone.getSegmentCount(periodDurationUs);
   }

   @Override
   public final long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs) {
      return this.zone.getAvailableSegmentCount(periodDurationUs, nowUnixTimeUs);
   }

   @Override
   public final long getTimeUs(long segmentNum) {
      return this.zone.getSegmentTimeUs(segmentNum);
   }

   /**
    * Returns this, so callers get the ChronologyDelegate view of the same object.
    */
   @Override
   public final ChronologyDelegate getIndex() {
      return this;
   }

   @Override
   public final long getSegmentNum(long timeUs, long periodDurationUs) {
      return this.zone.getSegmentNum(timeUs, periodDurationUs);
   }

   @Override
   public final long getDurationUs(long segmentNum, long periodDurationUs) {
      return this.zone.getSegmentDurationUs(segmentNum, periodDurationUs);
   }

   @Override
   public final long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs) {
      return this.zone.getFirstAvailableSegmentNum(periodDurationUs, nowUnixTimeUs);
   }

   @Override
   public final long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs) {
      SegmentTimeBase base = this.zone;
      if (base.segmentTimeline != null) {
         return -9223372036854775807L;
      } else {
         // With an explicit segment timeline the method returns the fixed value Long.MIN_VALUE + 1
         // instead. Otherwise the next segment number is the first available plus the available
         // count. Its end is its start plus its duration, moved earlier by
         // availabilityTimeOffsetUs. First 10 and count 5 give segment 15; a start of 30,000,000
         // µs, duration 2,000,000 and offset 500,000 give 31,500,000 µs.
         long firstAvailable = base.getFirstAvailableSegmentNum(periodDurationUs, nowUnixTimeUs);
         long nextSegment = base.getAvailableSegmentCount(periodDurationUs, nowUnixTimeUs) + firstAvailable;
         long segmentTimeUs = base.getSegmentTimeUs(nextSegment);
         return base.getSegmentDurationUs(nextSegment, periodDurationUs) + segmentTimeUs - base.availabilityTimeOffsetUs;
      }
   }

   @Override
   public final SegmentUri getSegmentUrl(long segmentNum) {
      return this.zone.getSegmentUrl(this, segmentNum);
   }

   @Override
   public final boolean isExplicit() {
      return this.zone.isExplicit();
   }

   @Override
   public final long getFirstSegmentNum() {
      // The first segment number is startNumber itself and is not derived from time.
      return this.zone.startNumber;
   }
}
