/*
 * When invoked, runs onFocus only if onFocus is set and the focused state reads true at that
 * moment. It returns Unit at once and never suspends.
 */
package unnamed;

/** Kind 4: a card's effect that runs its focus action each time the card gains focus. */
public final class TrackingEffect implements SuspendFunction2 {
    public final Action onFocus;
    public final StateValue focused;
    public final Object extra;
    public final byte kind;

    public TrackingEffect(Action onFocus, StateValue focused, Object extra, byte kind) {
        this.onFocus = onFocus;
        this.focused = focused;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // onFocus is tested first, so a null action skips the state read. The Boolean unbox throws
        // if focused holds null or a non-Boolean value.
        if (onFocus != null && (Boolean) focused.getValue()) {
            onFocus.invoke();
        }
        return UnitObject.UNIT;
    }
}
