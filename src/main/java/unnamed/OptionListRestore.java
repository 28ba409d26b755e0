/*
 * Re-enters ScreenSetup.optionList with the captured arguments on the composer it is given.
 */
package unnamed;

import java.util.List;

/** Restart block of ScreenSetup.optionList. */
public final class OptionListRestore implements SuspendFunction2 {
    public final String title;
    public final Action onDismiss;
    public final List options;
    public final int changed;

    public OptionListRestore(String title, Action onDismiss, List options, int changed) {
        this.title = title;
        this.onDismiss = onDismiss;
        this.options = options;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The invoke parameter named changed is ignored; the field is used with bit 0 set, e.g. a
        // stored 6 goes in as 7 before updateChangedFlags.
        ScreenSetup.optionList(title, onDismiss, options, (Composer) composer, CoroutineUtils.updateChangedFlags(this.changed | 1));
        return UnitObject.UNIT;
    }
}
