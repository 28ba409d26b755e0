package unnamed;

/**
 * Carries an optional cause; the two shared instances both have a null cause.
 */
public final class FailureInfo {
   public static FailureInfo FALSE_INSTANCE;
   public static FailureInfo TRUE_INSTANCE;
   public final Throwable cause;

   static {
      // When cancellation causes are generated (guava.concurrent.generate_cancellation_cause), both shared instances stay null, so callers must allow
      // for that.
      if (Boolean.parseBoolean(System.getProperty("guava.concurrent.generate_cancellation_cause", "false"))) {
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
