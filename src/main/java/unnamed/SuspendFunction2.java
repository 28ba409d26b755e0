/*
 * Adds nothing to Kotlin's Function2 except the default method h, so implementers write only
 * invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** A function of 2 arguments: Kotlin's own Function2. */
public interface SuspendFunction2 extends Function2<Object, Object, Object> {
    // SwitchTask2's kind 12 (its body is not in the first commit).
    default void h(Object first, Object second) {
        throw SwitchTask2Stub.missing("SuspendFunction2.h");
    }
}
