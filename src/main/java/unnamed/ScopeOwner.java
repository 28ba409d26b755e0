package unnamed;

/** Stand-in: the owner ActiveRegistry (DataStore's active-file registry) is made with; only a type, nothing makes one. */
public interface ScopeOwner {
}
