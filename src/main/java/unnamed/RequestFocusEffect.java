/*
 * Requests focus on target each time it runs. With the list constructor (kinds 0 and 1), it does
 * so only while the list state's value is a non-empty java.util.List. The other constructor leaves
 * list null, which makes the request unconditional.
 */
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
        this.list = null;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // An empty list skips this run's request; the effect has to run again for focus to move
        // once entries arrive.
        if (list == null || !((java.util.List) list.getValue()).isEmpty()) {
            target.requestFocus();
        }
        return UnitObject.UNIT;
    }

    // Kinds 0 and 1 (TvScreensKt: the channel picker, the profile picker): focus goes to the list's
    // first entry once the list has one.
    public final ReadableState list;

    public RequestFocusEffect(ReadableState list, FocusTarget target, Object extra, byte kind) {
        this.list = list;
        this.target = target;
        this.extra = extra;
        this.kind = kind;
    }
}
