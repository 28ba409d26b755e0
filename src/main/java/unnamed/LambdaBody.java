/*
 * Whatever its kind, invoke ignores the composer and the changed mask and returns Unit, so
 * composing it emits nothing.
 */
package unnamed;

/** A composable body picked by its kind (kind 28: the default block, which shows nothing). */
public final class LambdaBody implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final byte kind;

    public LambdaBody(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return UnitObject.UNIT;
    }
}
