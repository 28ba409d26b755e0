/*
 * Invokes register with null once, in the constructor, and keeps the returned Action as dispose.
 */
package unnamed;

/** The remembered registration of the voice launcher (a disposable effect's inside): registers when made. */
public final class HoldAction {
    public final Action dispose;

    public HoldAction(Action2 register) {
        dispose = (Action) register.invoke(null);
    }
}
