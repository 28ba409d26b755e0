/*
 * Holds the layout node factory as a shared static that callers read here. The private constructor
 * means no instance is made with new outside the class.
 */
package unnamed;

/** Stands in for the UI toolkit: the layout node factory under the name IntroScreen reads it by. */
public final class Measure {
    /**
     * Bound once when the class initialises, so every reader gets the same NodeHolder.ROOT
     * instance.
     */
    public static final NodeFactory factory = NodeHolder.ROOT;

    private Measure() {
    }

    // s5c (ActionDispatcher kinds 8, 11, 14-20): a layout node's invalidation under this name (Compose's LayoutNode internals, not in the first commit).
    boolean isAttached() {
        throw ActionDispatcherStub.missing("Measure.isAttached");
    }

    void requestUpdate() {
        throw ActionDispatcherStub.missing("Measure.requestUpdate");
    }

    void markMeasurePending(boolean pending) {
        throw ActionDispatcherStub.missing("Measure.markMeasurePending");
    }

    void markLayoutPending(boolean pending) {
        throw ActionDispatcherStub.missing("Measure.markLayoutPending");
    }

    void rethrowFailure(Throwable failure) {
        throw ActionDispatcherStub.missing("Measure.rethrowFailure");
    }

    static void requestRemeasure(Measure node, boolean force, int defaults) {
        throw ActionDispatcherStub.missing("Measure.requestRemeasure");
    }

    static void requestRelayout(Measure node, boolean force, int defaults) {
        throw ActionDispatcherStub.missing("Measure.requestRelayout");
    }
}
