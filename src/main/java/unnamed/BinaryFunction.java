package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of 2 arguments: Kotlin's own Function2 (also SuspendFunction2, its other name). */
public interface BinaryFunction extends Function2<Object, Object, Object>, SuspendFunction2 {
}
