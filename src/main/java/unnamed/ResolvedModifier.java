/*
 * Copies every field of the given modifier, its outer link included, into the new instance.
 */
package unnamed;

/** Stands in for the UI toolkit: a modifier chain made ready for its node (MathFunctions.resolve). */
public final class ResolvedModifier extends UiModifier {
    ResolvedModifier(UiModifier m) {
        super(m.outer, m.kind, m.a, m.b, m.c, m.d, m.color, m.shape, m.fn);
    }
}
