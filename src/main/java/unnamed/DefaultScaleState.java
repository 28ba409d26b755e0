/*
 * Mutable scale state that starts at unit scale with an 8x cap and takes its start time from
 * ScaleDefaults when constructed.
 */
package unnamed;

public final class DefaultScaleState {
   public float scaleX = 1.0F;
   public float scaleY = 1.0F;
   public float maxScale = 8.0F;
   public long startTime;

   public DefaultScaleState() {
      // read but not used
      int flags = ScaleDefaults.flags;
      this.startTime = ScaleDefaults.startTime;
   }
}
