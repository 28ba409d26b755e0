/*
 * Forwards to Float.compare, which, unlike the < operator, ranks -0.0 below 0.0 and puts NaN above
 * every other value.
 */
package unnamed;

/** Kotlin's float comparison intrinsic, as the channel management calls it. */
public final class FloatCompare {
    private FloatCompare() {
    }

    public static int compare(float a, float b) {
        return Float.compare(a, b);
    }
}
