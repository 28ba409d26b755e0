/*
 * Colour helpers over TimeValue: black, and a way to replace a colour's alpha while keeping its
 * red, green and blue.
 */
package unnamed;

/** Stands in for the UI toolkit: colour values (TimeValue) under the name some screens read them by. */
public final class Units {
    public static final long BLACK = TimeValue.BLACK;

    private Units() {
    }

    /** The colour with its alpha set to alpha (0 to 1). */
    public static long withAlpha(float alpha, long color) {
        // For example, 0.5 becomes round(127.5) = 128, which is placed above the colour's low 24
        // bits.
        return TimeValue.of((Math.round(alpha * 255f) << 24) | (TimeValue.argb(color) & 0xFFFFFF));
    }
}
