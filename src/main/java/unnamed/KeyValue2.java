/*
 * Holds a single mutable focus flag for a node, which starts as false.
 */
package unnamed;

/** Stands in for the UI toolkit: an interaction source; it keeps whether its node has focus as state. */
public final class KeyValue2 {
    public final MutableState3 focused = new MutableState3(Boolean.FALSE);
}
