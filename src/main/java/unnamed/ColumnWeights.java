/*
 * Forwards weight and fill to UiModifier.weight on the given modifier.
 */
package unnamed;

/** Stands in for the UI toolkit: the column scope's weight modifier. */
public final class ColumnWeights {
    private ColumnWeights() {
    }

    public static UiModifier weight(UiModifier m, float weight, boolean fill) {
        return UiModifier.weight(m, weight, fill);
    }
}
