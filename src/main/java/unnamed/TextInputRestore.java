/*
 * Captures textInputDialog's arguments, so the composer can call it again when the dialog's group
 * has to recompose.
 */
package unnamed;

/** Restart block of ScreenSetup.textInputDialog. */
public final class TextInputRestore implements SuspendFunction2 {
    public final String title, initial, label;
    public final Action onDismiss;
    public final Action2 onConfirm;
    public final int changed, defaults;

    public TextInputRestore(String title, String initial, Action onDismiss, String label, Action2 onConfirm, int changed, int defaults) {
        this.title = title;
        this.initial = initial;
        this.onDismiss = onDismiss;
        this.label = label;
        this.onConfirm = onConfirm;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // changed | 1 sets the force bit before updateChangedFlags, as Compose restart lambdas do,
        // so the rerun is not skipped; defaults passes through unchanged.
        ScreenSetup.textInputDialog(title, initial, onDismiss, label, onConfirm, (Composer) composer, CoroutineUtils.updateChangedFlags(this.changed | 1), defaults);
        return UnitObject.UNIT;
    }
}
