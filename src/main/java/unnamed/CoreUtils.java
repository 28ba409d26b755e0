package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

/** kotlinx.coroutines' internal flow calls, under the names the compiled flows call them by. */
public final class CoreUtils {
    public static Object combineInternal(Continuation continuation, FlowCollector collector, Function0 arrayFactory, Object block, Flow[] flows) {
        return CombineKt.combineInternal(collector, flows, arrayFactory, (Function3) block, continuation);
    }
}
