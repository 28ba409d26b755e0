/*
 * Builds a box alignment policy from an alignment and the propagate-minimum flag, and draws an
 * empty box by forwarding to BoxLayout.box.
 */
package unnamed;

/** Stands in for the UI toolkit: the box layout (policy and empty box) under the name some screens call it by. */
public final class MathFunctionsRef {
    private MathFunctionsRef() {
    }

    public static AlignRef boxPolicy(AlignmentBias alignment, boolean propagateMin) {
        return new AlignRef(alignment, propagateMin);
    }

    public static void box(UiModifier modifier, Composer composer, int changed) {
        BoxLayout.box(modifier, composer, changed);
    }
}
