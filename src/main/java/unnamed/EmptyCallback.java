/*
 * Flow collector that ignores every emitted value and returns Unit at once without suspending;
 * share the single INSTANCE.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.FlowCollector;

public final class EmptyCallback implements FlowCollector {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        return UnitObject.UNIT;
    }
}
