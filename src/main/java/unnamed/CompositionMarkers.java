/*
 * Exposes the same Marker.EMPTY sentinel as EMPTY, typed as EmptyValue, and no instance can exist.
 */
package unnamed;

/** Stands in for the UI toolkit: the empty-slot sentinel (Marker.EMPTY) under the name SettingsScreenLambda2 reads it by. */
public final class CompositionMarkers {
    public static final EmptyValue EMPTY = Marker.EMPTY;

    private CompositionMarkers() {
    }
}
