/*
 * Builds an INERT-kind modifier on an empty chain with every numeric slot at zero; the source is
 * not kept.
 */
package unnamed;

/** Stands in for the UI toolkit: a modifier fed by a flow; this stand-in keeps it in the chain without effect. */
public final class FlowWrapperModifier extends UiModifier {
    public FlowWrapperModifier(Object source) {
        super(Empty.INSTANCE, INERT, 0f, 0f, 0f, 0f, 0L, null, null);
    }
}
