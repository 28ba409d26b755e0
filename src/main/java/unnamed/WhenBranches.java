/*
 * Gives Kotlin's failure for a `when` with no matching branch one static entry point, and noMatch
 * always throws NoWhenBranchMatchedException.
 */
package unnamed;

/* Stand-in: Kotlin's throw for a `when` that matched no branch, under the name ActionRunnable and TransitionLambda call. */
public final class WhenBranches {
    public static void noMatch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
