/*
 * Pairs a scope owner with a fresh RowMapper slot of kind 13, while the static insertion-ordered
 * set and lock object are shared by every instance.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class ActiveRegistry {
    public static final LinkedHashSet REGISTRY = new LinkedHashSet();
    public static final Object LOCK = new Object();
    public final ContentSlot storage;
    public final ScopeOwner scope;

    public ActiveRegistry(ScopeOwner scopeOwner) {
        this.storage = new RowMapper((byte) 13);
        this.scope = scopeOwner;
    }
}
