/*
 * Single-argument action that returns null whatever scope it gets; millis and kind are stored, but
 * invoke reads neither.
 */
package unnamed;

/** Kind 5: IntroScreen's page transition of the given length (ms); the UI stand-in lets animations jump to their end, so it gives no spec. */
public final class PaddingLambda implements Action2 {
    public final int millis;
    public final byte kind;

    public PaddingLambda(int millis, byte kind) {
        this.millis = millis;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope) {
        return null;
    }
}
