package unnamed;

import kotlin.jvm.functions.Function3;

/** A function of 3 arguments: Kotlin's own Function3. */
public interface SuspendFunction3 extends Function3<Object, Object, Object, Object> {
}
