/*
 * Ignores the block it receives and hands the base constructor an empty INERT modifier, with all
 * numbers zero and no children.
 */
package unnamed;

/** Stands in for the UI toolkit: a modifier that hands its block the last of what it observes; this stand-in keeps it in the chain without effect. */
public final class CollectLastElement extends UiModifier {
    public CollectLastElement(ContentSlot block) {
        super(Empty.INSTANCE, INERT, 0f, 0f, 0f, 0f, 0L, null, null);
    }
}
