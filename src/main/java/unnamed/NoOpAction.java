/*
 * A ClickAction whose invoke returns Unit and changes nothing; the kind byte is only stored.
 */
package unnamed;

/** An action that does nothing (a default clean-up). */
public final class NoOpAction implements ClickAction {
    public final byte kind;

    public NoOpAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return UnitObject.UNIT;
    }
}
