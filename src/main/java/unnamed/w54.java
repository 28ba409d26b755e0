/*
 * The private constructor leaves a as the only instance.
 */
package unnamed;

/** Kotlin's Unit (what a composable body returns) under the short name some settings files return. */
public final class w54 {
    public static final w54 a = new w54();

    private w54() {
    }
}
