package unnamed;

/** Kinds 5 and 6: the effect that moves focus to a panel's buttons (the player's info panel, the timeshift stop dialog) as it opens. */
public final class RequestFocusEffect implements SuspendFunction2 {
    public final FocusTarget target;
    public final Object extra;
    public final byte kind;

    public RequestFocusEffect(FocusTarget target, Object extra, byte kind) {
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        target.requestFocus();
        return UnitObject.UNIT;
    }
}
