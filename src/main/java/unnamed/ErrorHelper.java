/*
 * Both methods always throw and never return; the Void return type lets a caller write return
 * illegalState(...) where a value is expected.
 */
package unnamed;

/** The errors the compiled frames raise, as Kotlin's error() and require() raise them. */
public final class ErrorHelper {
    public static Void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static Void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
