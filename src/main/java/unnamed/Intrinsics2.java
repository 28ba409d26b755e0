/*
 * Hands areEqual and launchedEffect to Equality unchanged, in the same argument order, and exposes
 * Equality.RECTANGLE as rectangleShape; it keeps no state.
 */
package unnamed;

/** Kotlin's equality intrinsic and the toolkit's LaunchedEffect and rectangle shape (Equality) under the name some screens call them by. */
public final class Intrinsics2 {
    public static final Shape rectangleShape = Equality.RECTANGLE;

    public static boolean areEqual(Object a, Object b) {
        return Equality.areEqual(a, b);
    }

    public static void launchedEffect(Object block, Composer composer, Object key) {
        Equality.LaunchedEffect(block, composer, key);
    }
}
