/*
 * Both methods throw Kotlin's NoWhenBranchMatchedException, so neither ever returns; a caller uses
 * one to end a when that matched no branch.
 */
package unnamed;

/* Stand-in: Kotlin's throw for a `when` that matched no branch, under the name the first commit's files call. */
public final class Failures {
    public static void unexpected() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    // options (SwitchTask): the same throw under the name SwitchTask calls.
    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
