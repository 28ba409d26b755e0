/*
 * A colour is a long whose upper 32 bits hold the ARGB word and whose lower 32 bits are zero. of
 * and argb convert between the two forms, and the component getters scale one byte to the range
 * 0..1.
 */
package unnamed;

/**
 * Stands in for the UI toolkit: colours as the Compose runtime packs them in a long (an sRGB
 * ARGB value in the upper 32 bits).
 */
public final class TimeValue {
    public static final long TRANSPARENT = 0L;
    public static final long BLACK = of(0xFF000000);
    public static final long DARK = of(0xFF101418);

    private TimeValue() {
    }

    public static long of(int argb) {
        // The cast to long sign-extends a negative ARGB word such as an opaque colour, but the
        // shift pushes those extra bits out, so only the ARGB word remains.
        return ((long) argb) << 32;
    }

    public static int argb(long color) {
        return (int) (color >>> 32);
    }

    /** The colour with its alpha set to the given share (0..1). */
    public static long withAlpha(float alpha, long color) {
        // Alpha is first clamped to 0..1, then replaces the top byte while the RGB bits stay the
        // same. For example, 0.5 × 255 = 127.5 rounds to 128.
        return of(argb(color) & 0xFFFFFF | Math.round(Math.max(0f, Math.min(alpha, 1f)) * 255f) << 24);
    }

    // pieces (DrawableCallback): a packed value as a box-with-constraints block receives it (only read, then dropped).
    public long value;

    // s5g (BaseTimeMapper): the components of a colour in this packing, 0..1.
    public static float red(long color) {
        // The signed shift does no harm here, because the mask keeps only the red byte.
        return (argb(color) >> 16 & 0xFF) / 255f;
    }

    public static float green(long color) {
        return (argb(color) >> 8 & 0xFF) / 255f;
    }

    public static float blue(long color) {
        return (argb(color) & 0xFF) / 255f;
    }

    public static float alpha(long color) {
        // The unsigned shift keeps alpha non-negative, so an opaque colour gives 255 / 255 = 1
        // rather than a negative value.
        return (argb(color) >>> 24) / 255f;
    }

    // animation (TransitionLambda): IntOffset.Zero, and a packed offset boxed as the lambda returns it.
    public static final long ZERO = 0L;

    public TimeValue(long value) {
        this.value = value;
    }
}
