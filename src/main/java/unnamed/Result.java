/*
 * Wraps and manipulates 2D offsets packed into one long: the high 32 bits hold x's float bits and
 * the low 32 bits hold y's. The static helpers unpack both halves, do float math per axis and
 * repack with floatToRawIntBits, so callers can work on raw longs without allocating a Result.
 */
package unnamed;

public final class Result {
    public final long packedValue;

    public Result(long packedValue) {
        this.packedValue = packedValue;
    }

    public static long copy(long source, float overrideX, int flags) {
        float x = overrideX;
        // Bit 1 takes x from source instead of overrideX.
        if ((flags & 1) != 0) {
            x = Float.intBitsToFloat((int) (source >> 32));
        }
        float y = 0.0f;
        if ((flags & 2) != 0) {
            y = Float.intBitsToFloat((int) (source & 0xFFFFFFFFL));
        }
        return ((long) Float.floatToRawIntBits(x) << 32) |
                ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /**
     * Compares raw bits, so 0.0 and -0.0 differ and identical NaN patterns match.
     */
    public static final boolean isSameValue(long packedA, long packedB) {
        return packedA == packedB;
    }

    public static final float getDistance(long packedValue) {
        float x = Float.intBitsToFloat((int) (packedValue >> 32));
        float y = Float.intBitsToFloat((int) (packedValue & 0xFFFFFFFFL));
        // E.g. x 3 and y 4 give 5.
        return (float) Math.sqrt(y * y + x * x);
    }

    public static final long minus(long left, long right) {
        float x = Float.intBitsToFloat((int) (left >> 32)) - Float.intBitsToFloat((int) (right >> 32));
        float y = Float.intBitsToFloat((int) (left & 0xFFFFFFFFL)) - Float.intBitsToFloat((int) (right & 0xFFFFFFFFL));
        return ((long) Float.floatToRawIntBits(x) << 32) | ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static final long plus(long left, long right) {
        float x = Float.intBitsToFloat((int) (left >> 32)) + Float.intBitsToFloat((int) (right >> 32));
        float y = Float.intBitsToFloat((int) (left & 0xFFFFFFFFL)) + Float.intBitsToFloat((int) (right & 0xFFFFFFFFL));
        return ((long) Float.floatToRawIntBits(x) << 32) | ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    /**
     * Scales both axes; e.g. 2 times (1.5, -3) gives (3, -6).
     */
    public static final long times(float operand, long packedAxes) {
        float x = operand * Float.intBitsToFloat((int) (packedAxes >> 32));
        float y = operand * Float.intBitsToFloat((int) (packedAxes & 0xFFFFFFFFL));
        return ((long) Float.floatToRawIntBits(x) << 32) | ((long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL);
    }

    public static String formatOffset(long value) {
        // The mask clears the sign bit of both halves, so either sign matches the constant and
        // yields Offset.Unspecified. Other values print with one decimal in Locale.ROOT, so the
        // separator is always a dot.
        if ((0x7FFFFFFF7FFFFFFFL & value) != 9205357640488583168L) {
            return String.format(java.util.Locale.ROOT, "Offset(%.1f, %.1f)", Float.intBitsToFloat((int) (value >> 32)),
                    Float.intBitsToFloat((int) (value & 0xFFFFFFFFL)));
        }
        return "Offset.Unspecified";
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof Result) && packedValue == ((Result) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(packedValue);
    }

    @Override
    public final String toString() {
        return formatOffset(packedValue);
    }
}
