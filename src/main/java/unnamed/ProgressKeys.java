/*
 * The one shared SET_PROGRESS key object that all readers compare against.
 */
package unnamed;

/** Stands in for the UI toolkit: the semantics key of the set-progress action. */
public final class ProgressKeys {
    public static final ProgressKeyMeta SET_PROGRESS = new ProgressKeyMeta("SetProgress");
}
