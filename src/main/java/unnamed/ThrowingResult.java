/*
 * A FlowCollector whose emit never returns: every call throws the stored throwable, whatever value
 * is passed in.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class ThrowingResult implements FlowCollector {
    public final Throwable throwable;

    public ThrowingResult(Throwable throwable) {
        this.throwable = throwable;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        throw sneakyThrow(this.throwable);
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged and
        // no ClassCastException occurs.
        throw (T) thrown;
    }
}
