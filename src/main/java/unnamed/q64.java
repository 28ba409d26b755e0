/*
 * Holds one untyped value in e, which the one-argument constructor sets and the other leaves null.
 */
package unnamed;

/* Stand-in: a shrunk name that SwitchTask2's uncalled kinds read (e) and FlingAnimationNode makes its animation state of (an animation spec); public, as GuardedJobRunner (Kotlin) takes it. */
public final class q64 {
    Object e;

    q64() {
    }

    q64(Object animationSpec) {
        this.e = animationSpec;
    }
}
