/*
 * A Marker built with 0 that also implements the empty-slot interfaces, so one object passes under
 * each of those types.
 */
package unnamed;

/** Stands in for the UI toolkit: the empty-slot sentinel (Marker.EMPTY, read as Sentinel.EMPTY, Slots.EMPTY ...). */
public final class EmptyMarker extends Marker implements ke4, SharedConstant, EmptyValue {
    EmptyMarker() {
        super(0);
    }
}
