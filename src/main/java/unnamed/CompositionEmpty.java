/*
 * Exposes Marker.EMPTY as EMPTY, and the class holds no state and cannot be instantiated.
 */
package unnamed;

/** Stands in for the UI toolkit: the empty slot marker (Marker.EMPTY) under the name the channel management reads. */
public final class CompositionEmpty {
    public static final EmptyMarker EMPTY = Marker.EMPTY;

    private CompositionEmpty() {
    }
}
