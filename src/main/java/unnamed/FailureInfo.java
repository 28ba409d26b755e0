package unnamed;

/**
 * Carries an optional cause; the two shared instances both have a null cause.
 */
public final class FailureInfo {
   public static FailureInfo FALSE_INSTANCE;
   public static FailureInfo TRUE_INSTANCE;
   public final Throwable cause;

   static {
      // When BuildFlags.DISABLED is set, both shared instances stay null, so callers must allow
      // for that.
      if (BuildFlags.DISABLED) {
         FALSE_INSTANCE = null;
         TRUE_INSTANCE = null;
      } else {
         FALSE_INSTANCE = new FailureInfo((Throwable)null, false);
         TRUE_INSTANCE = new FailureInfo((Throwable)null, true);
      }

   }

   // The flag is not stored.
   public FailureInfo(Throwable cause, boolean flag) {
      this.cause = cause;
   }
}
