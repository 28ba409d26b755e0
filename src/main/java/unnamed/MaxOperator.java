/*
 * Function-reference wrapper around Math.max for ints; the shared MAX instance unboxes both
 * arguments as Numbers and returns the larger value, boxed.
 */
package unnamed;

public final class MaxOperator extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public static final MaxOperator MAX = new MaxOperator(2, Math.class, "max", "max(II)I", 1);

    public MaxOperator(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // intValue truncates non-int Numbers first, so 2.9 and 2 yield 2.
        return Math.max(((Number) first).intValue(), ((Number) second).intValue());
    }
}
