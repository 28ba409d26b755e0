/*
 * Throws the exception held by a failed Result and returns for any other value.
 */
package unnamed;

/** A resumed frame's result check: Kotlin's own Result.throwOnFailure. */
public final class ResultKt {
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
