/*
 * A constant alias for Kotlin's Unit; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/** Kotlin's Unit under the name ActionRunner returns it by. */
public final class VoidResult {
    public static final kotlin.Unit INSTANCE = kotlin.Unit.INSTANCE;

    private VoidResult() {
    }
}
