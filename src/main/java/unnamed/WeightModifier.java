/*
 * A weight element with the weight in a and fill in b as 1 or 0, which UiNode.weight and
 * weightFill read back.
 */
package unnamed;

/** Stands in for the UI toolkit: a weight in a row or column, as a modifier of its own. */
public final class WeightModifier extends UiModifier {
    public WeightModifier(float weight, boolean fill) {
        super(Empty.INSTANCE, WEIGHT, weight, fill ? 1f : 0f, 0f, 0f, 0L, null, null);
    }
}
