/*
 * Exposes ScreenMode.HOME as a constant; the private constructor stops anyone from making an
 * instance.
 */
package unnamed;

/** Stand-in: the main route's pages (ScreenMode) under the name AppStartupCoroutine sends the route home by. */
public final class Destination {
    public static final ScreenMode HOME = ScreenMode.HOME;

    private Destination() {
    }
}
