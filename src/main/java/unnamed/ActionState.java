/*
 * A mutable flag a dismissable field checks to see whether it must still take focus.
 */
package unnamed;

/** Whether a dismissable field (TvScreensKt.showDismissableField) still has to take the focus. */
public final class ActionState {
    public boolean pending;
}
