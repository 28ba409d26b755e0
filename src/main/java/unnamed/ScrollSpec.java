/*
 * Subclasses give the scroll offset from an item's offset, size and container size, and the
 * animation to scroll with.
 */
package unnamed;

/* Stand-in: how far to scroll to bring an item into view, and with which animation (Compose's BringIntoViewSpec), as FlingAnimationNode and GuardedJobRunner (Kotlin) take it. */
public abstract class ScrollSpec {
    abstract float offset(float offset, float size, float containerSize);

    abstract Object animationSpec();
}
