/*
 * Immutable holder pairing a weakly held entries object with a map of values and a timestamp; the
 * weak reference lets the entries be collected while this holder is still reachable.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class WeakCacheEntry {
   public final WeakReference entries;
   public final Map values;
   public final long timestamp;

   public WeakCacheEntry(WeakReference entries, Map values, long timestamp) {
      this.entries = entries;
      this.values = values;
      this.timestamp = timestamp;
   }
}
