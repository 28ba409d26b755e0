/*
 * Immutable pairing of a track entry with two flags, primary and secondary.
 */
package unnamed;

public final class SelectionState {
   public final TrackEntry track;
   public final boolean primary;
   public final boolean secondary;

   public SelectionState(TrackEntry track, boolean primary, boolean secondary) {
      this.track = track;
      this.primary = primary;
      this.secondary = secondary;
   }
}
