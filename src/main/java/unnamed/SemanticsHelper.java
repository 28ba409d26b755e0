/*
 * Returns the modifier it is given unchanged. mergeDescendants and the properties block are never
 * read or run, and the private constructor leaves only the static method.
 */
package unnamed;

/** Stands in for the UI toolkit: the semantics modifier; the stand-in keeps no semantics, so the modifier stays as it is. */
public final class SemanticsHelper {
    private SemanticsHelper() {
    }

    public static UiModifier semantics(UiModifier m, boolean mergeDescendants, Action2 properties) {
        return m;
    }
}
