/*
 * Runs the wrapped action and returns Unit whatever the action itself returned. kind is stored,
 * but invoke never reads it.
 */
package unnamed;

/** Kind 2: the onboarding "Überspringen" button, kind 3: a button's click; both run the action. */
public final class ClickHandler implements Action {
    public final Action action;
    public final byte kind;

    public ClickHandler(Action action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        action.invoke();
        return UnitObject.UNIT;
    }
}
