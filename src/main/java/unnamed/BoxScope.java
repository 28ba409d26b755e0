/*
 * Scope without state, whose align hands the child's modifier and alignment to UiModifier.align
 * and returns the result.
 */
package unnamed;

/** Stands in for the UI toolkit: the scope of a box's children; align places one child on its own. */
public final class BoxScope {
    public UiModifier align(UiModifier modifier, AlignmentBias alignment) {
        return UiModifier.align(modifier, alignment);
    }
}
