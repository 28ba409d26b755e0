/*
 * Registers androidx ReportFragment lifecycle callbacks on the activity; getClass() rejects null
 * first.
 */
package unnamed;

import android.app.Activity;

public final class LifecycleRegistrar {
   public static void register(Activity activity) {
      activity.getClass();
      activity.registerActivityLifecycleCallbacks(new androidx.lifecycle.ReportFragment.LifecycleCallbacks());
   }
}
