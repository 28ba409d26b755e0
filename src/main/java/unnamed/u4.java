/*
 * Re-exports ComposeNodes' node setters and top alignment, plus Kotlin's ContinuationInterceptor
 * key, as static fields fixed when the class loads; the private constructor keeps it from being
 * instantiated.
 */
package unnamed;

/** Layout constants (ComposeNodes) under the short names some settings files read them by: the node setters and the top alignment. */
public final class u4 {
    public static final NodeSetter N = ComposeNodes.SET_MEASURE_POLICY, M = ComposeNodes.SET_LOCAL_MAP, O = ComposeNodes.SET_KEY_HASH, L = ComposeNodes.SET_MODIFIER;
    public static final AlignmentBias x = ComposeNodes.ALIGN_TOP;

    private u4() {
    }

    // s5d (ThreadLocalScope): Kotlin's ContinuationInterceptor key under this short name.
    public static final Object U = kotlin.coroutines.ContinuationInterceptor.Key;
}
