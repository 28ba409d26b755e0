/*
 * Mutable holder for a list of entries and a minimum and maximum long, both starting at zero.
 */
package unnamed;

import java.util.ArrayList;

public final class PendingRange {
   public final ArrayList entries = new ArrayList<>();
   public long minValue = 0L;
   public long maxValue = 0L;
}
