/*
 * Offers one static helper; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/** Stands in for the UI toolkit: the background modifier (UiModifier) under the name some screens call it by. */
public final class SizeUtils extends UiModifier {
    private SizeUtils() {
        super(null, (byte) 0, 0f, 0f, 0f, 0f, 0L, null, null);
    }

    // toolkit (FlingAnimationNode): two packed sizes are equal.
    public static boolean isEqual(long a, long b) {
        // Compares the packed values bit for bit.
        return a == b;
    }
}
