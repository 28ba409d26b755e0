/*
 * Looks up ScheduledThreadPoolExecutor.setRemoveOnCancelPolicy(boolean) by reflection once, at
 * class load. If the lookup throws anything the field is null, so callers must check it before
 * invoking.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public abstract class ExecutorCompat {
   public static final Method removeOnCancelPolicyMethod;

   static {
      Method method = null;
      try {
         method = ScheduledThreadPoolExecutor.class.getMethod("setRemoveOnCancelPolicy", boolean.class);
      } catch (Throwable e) {
         // Not available; the method stays null.
      }
      removeOnCancelPolicyMethod = method;
   }
}
