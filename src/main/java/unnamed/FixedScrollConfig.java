/*
 * Fixed ScrollConfig values: friction 2, minimum velocity and minimum scale 16, no start delay,
 * and fade-in and fade-out of 300 and 400.
 */
package unnamed;

public final class FixedScrollConfig implements ScrollConfig {
   @Override
   public final float getFriction() {
      return 2.0F;
   }

   @Override
   public final float getMinVelocity() {
      return 16.0F;
   }

   @Override
   public final long getStartDelay() {
      return 0L;
   }

   @Override
   public final long getFadeInMs() {
      return 300L;
   }

   @Override
   public final long getFadeOutMs() {
      return 400L;
   }

   @Override
   public final float getMinScale() {
      return 16.0F;
   }

   @Override
   public final float getMaxFlingDistance() {
      // Float.MAX_VALUE leaves the fling distance with no practical limit.
      return Float.MAX_VALUE;
   }
}
