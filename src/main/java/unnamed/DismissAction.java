package unnamed;

/** A dismissable field's click (TvScreensKt.showDismissableField): its own action, then the dismiss. */
public final class DismissAction implements ClickAction {
    public final ClickAction action;
    public final ClickAction dismiss;
    public final byte kind;

    public DismissAction(ClickAction action, ClickAction dismiss, byte kind) {
        this.action = action;
        this.dismiss = dismiss;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        action.invoke();
        dismiss.invoke();
        return UnitObject.UNIT;
    }
}
