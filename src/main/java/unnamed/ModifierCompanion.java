/*
 * Exposes the start-aligned row arrangement as one shared constant for row layouts.
 */
package unnamed;

/** Stands in for the UI toolkit: the row arrangement from the start under the name the channel management reads. */
public final class ModifierCompanion {
    public static final Arrangements companion = Arrangements.START;

    private ModifierCompanion() {
    }
}
