/*
 * No-argument action that stops its target and returns Unit; every kind value takes the same path.
 */
package unnamed;

public final class StopAction implements Action {
    public final byte kind;
    public final Stoppable target;

    public StopAction(Stoppable stoppable, byte b) {
        this.kind = b;
        this.target = stoppable;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.target.stop();
                return UnitObject.UNIT;
            default:
                this.target.stop();
                return UnitObject.UNIT;
        }
    }
}
