/*
 * Holds one Compose SnapshotMutationPolicy. Its package-private field and constructor mean only
 * this package can make or unwrap one.
 */
package unnamed;

/* Stand-in: a state's mutation policy as ScrollableSurface names it (Compose's SnapshotMutationPolicy); neverEqual counts every write as a change. */
public final class StatePolicy {
    /**
     * Built once when the class loads and then shared by every caller.
     */
    static final StatePolicy neverEqual = new StatePolicy(androidx.compose.runtime.SnapshotStateKt.neverEqualPolicy());
    final androidx.compose.runtime.SnapshotMutationPolicy policy;

    StatePolicy(androidx.compose.runtime.SnapshotMutationPolicy policy) {
        this.policy = policy;
    }
}
