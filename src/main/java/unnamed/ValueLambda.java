/*
 * Invoking it returns Unit straight away without suspending, whatever scope and completion it is
 * given, so the effect it backs completes at once.
 */
package unnamed;

/**
 * The recordings section's start effect (RecordingsContent tag 0, kind 0, keyed on Unit). Its body
 * is not in the first commit and no caller tells what it does, so it does nothing yet.
 */
public final class ValueLambda implements SuspendFunction2 {
    public final byte kind;
    public final Object captured;

    public ValueLambda(byte kind, Object completion, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return UnitObject.UNIT;
    }
}
