/*
 * A click action whose mode depends on which constructor ran. With onSelect set, it reports null
 * to onSelect and returns whatever that call gives. Otherwise it runs the optional action, then
 * dismiss, and returns Unit.
 */
package unnamed;

/**
 * A dialog's dismiss. With onSelect (kind 0, the channel browser's dialog): onSelect is told no
 * channel. With an action (TvScreensKt.showDismissableField): its own action, then the dismiss.
 */
public final class DismissAction implements ClickAction {
    public final Action2 onSelect;
    public final ClickAction action;
    public final ClickAction dismiss;
    public final byte kind;

    public DismissAction(Action2 onSelect, byte kind) {
        this.onSelect = onSelect;
        this.action = null;
        this.dismiss = null;
        this.kind = kind;
    }

    /** account (SettingsScreenLambda2's recording dialog, kind 1), options (ComposeLambda kind 3's "Schließen"): only the dismiss. */
    public DismissAction(ClickAction dismiss, byte kind) {
        this(null, dismiss, kind);
    }

    public DismissAction(ClickAction action, ClickAction dismiss, byte kind) {
        this.onSelect = null;
        this.action = action;
        this.dismiss = dismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // onSelect is checked first, so in that mode action and dismiss, both null there, are
        // never touched.
        if (onSelect != null) {
            return onSelect.invoke(null);
        }
        if (action != null) {
            action.invoke();
        }
        dismiss.invoke();
        return UnitObject.UNIT;
    }
}
