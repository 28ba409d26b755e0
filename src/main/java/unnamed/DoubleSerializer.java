package unnamed;

/**
 * Serializes boxed numbers as doubles; encoding any Number narrows it to a double first.
 */
public final class DoubleSerializer implements dq1 {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final qz2 DESCRIPTOR = new qz2("kotlin.Double", oz2.e);

    @Override // unnamed.dq1
    public final void d(mp3 encoder, Object value) {
        encoder.e(((Number) value).doubleValue());
    }

    @Override // unnamed.xb0
    public final Object a(gb0 decoder) {
        // Always returns a boxed Double.
        return Double.valueOf(decoder.z());
    }

    @Override // unnamed.dq1, unnamed.s03, unnamed.xb0
    public final jg3 c() {
        return DESCRIPTOR;
    }
}
