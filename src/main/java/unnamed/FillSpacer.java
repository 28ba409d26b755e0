/*
 * Builds a weight modifier on an empty chain, storing the weight and the fill flag, as 1f for true
 * or 0f for false, in the UiModifier's float slots.
 */
package unnamed;

/** Stands in for the UI toolkit: the weight modifier (a share of a row's or column's free space) made as a value. */
public final class FillSpacer extends UiModifier {
    public FillSpacer(float weight, boolean fill) {
        super(Empty.INSTANCE, WEIGHT, weight, fill ? 1f : 0f, 0f, 0f, 0L, null, null);
    }
}
