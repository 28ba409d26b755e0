/*
 * Carries two counts that are fixed at construction, with no check on their range.
 */
package unnamed;

/** Counts of a connected service: watchlist entries and watched titles. */
public final class SyncStats {
    public final int watchlistCount, watchedCount;

    public SyncStats(int watchlistCount, int watchedCount) {
        this.watchlistCount = watchlistCount;
        this.watchedCount = watchedCount;
    }
}
