/*
 * Wraps kotlinx's CoroutineStart so callers pass one of two shared constants; the package-private
 * constructor keeps code outside the package from making more.
 */
package unnamed;

/* Stand-in: kotlinx's CoroutineStart under the name some first-commit files launch with (Launcher.launch). */
public final class StartMode {
    public static final StartMode UNDISPATCHED = new StartMode(kotlinx.coroutines.CoroutineStart.UNDISPATCHED);
    // DebouncedSyncJob's producer.
    public static final StartMode DEFAULT = new StartMode(kotlinx.coroutines.CoroutineStart.DEFAULT);
    public final kotlinx.coroutines.CoroutineStart start;

    StartMode(kotlinx.coroutines.CoroutineStart start) {
        this.start = start;
    }
}
