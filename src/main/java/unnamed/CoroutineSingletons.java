/*
 * Reads Kotlin's suspension marker once, when the class initialises, so Java code can compare a
 * suspend call's result against it by identity.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

/** The marker a suspend call returns when it suspended: Kotlin's own COROUTINE_SUSPENDED. */
public final class CoroutineSingletons {
    public static final Object COROUTINE_SUSPENDED = IntrinsicsKt.getCOROUTINE_SUSPENDED();
}
