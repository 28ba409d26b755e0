/*
 * Text sizes, state collection and a failed continuation result under short static names.
 */
package unnamed;

/** Text sizes and state collection (ComposeUtils) under the short names some settings files call them by. */
public final class oq1 {
    private oq1() {
    }

    public static long r(int sp) {
        return ComposeUtils.sp(sp);
    }

    public static ReadableState i(kotlinx.coroutines.flow.StateFlow flow, f91 composer) {
        return ComposeUtils.collectState(flow, (Composer) composer);
    }

    // s5d (ContinuationResumer): Kotlin's Result.failure, as a continuation's result.
    public static Object k(Throwable exception) {
        // createFailure wraps the exception in Result's failure form, so a continuation resumed
        // with it sees the exception.
        return kotlin.ResultKt.createFailure(exception);
    }
}
