/*
 * Packs two floats as raw bits into one long, x in the high 32 bits and y in the low 32; the mask
 * stops y's sign bit from spreading over x.
 */
package unnamed;

/** Stands in for the UI toolkit: the default transform origin (the centre: 0.5, 0.5 packed as two floats). */
public final class TimeConstants {
    public static final long DEFAULT = ((long) Float.floatToRawIntBits(0.5f) << 32) | (Float.floatToRawIntBits(0.5f) & 0xFFFFFFFFL);
}
