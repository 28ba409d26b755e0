/*
 * Only groups the types those cases compile against. No code here does any work.
 */
package unnamed;

/**
 * Stand-ins: the types of AppStartupCoroutine's cases 2 and 3, which nothing in the build runs, with
 * only what those cases use. Case 3 writes a value under a key into an editable settings map
 * (MutableMetadata, DataStore's MutablePreferences; DataStore is not in the build).
 */
final class StartupPieceTypes {
    private StartupPieceTypes() {
    }
}

/** The owner whose key case 3 writes under (the key only as a type: the build's Payload). */
final class AppViewModel {
    /**
     * Public and mutable with no initializer, so it reads null until a caller assigns it.
     */
    public Payload state;
}

