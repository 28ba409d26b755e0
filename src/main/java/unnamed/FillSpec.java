/*
 * Exposes the Android context composition local under a second name; the private constructor
 * prevents instances.
 */
package unnamed;

/** Stands in for the UI toolkit: the Android context's composition local (AndroidLocals) under the name some screens read it by. */
public final class FillSpec {
    public static final CompositionLocal localContext = AndroidLocals.LOCAL_CONTEXT;

    private FillSpec() {
    }
}
