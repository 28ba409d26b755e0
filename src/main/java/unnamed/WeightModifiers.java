/*
 * Forwards its arguments unchanged to UiModifier.weight and returns its result.
 */
package unnamed;

/** Stands in for the UI toolkit: the weight modifier under the name the channel management calls it by. */
public final class WeightModifiers {
    private WeightModifiers() {
    }

    public static UiModifier weight(UiModifier m, float weight, boolean fill) {
        return UiModifier.weight(m, weight, fill);
    }
}
