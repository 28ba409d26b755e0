/*
 * A click action that passes value to handler as an Action2, but only for kind 21.
 */
package unnamed;

/** Kind 21: a guide row's long-click action: hands the row's channel to the channel menu the screen provides (MainContent: the channel management's menu). */
public final class ContextAction implements Action {
    public final Object handler;
    public final Object value;
    public final byte kind;

    public ContextAction(Object handler, Object value, byte kind) {
        this.handler = handler;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Any other kind, or a null handler, does nothing, and invoke still returns Unit.
        if (kind == 21 && handler != null) {
            ((Action2) handler).invoke(value);
        }
        return UnitObject.UNIT;
    }
}
