/*
 * Serializes Kotlin double values through the kotlinx.serialization encoder and decoder, described
 * by a shared primitive descriptor named "kotlin.Double". Any Number is accepted on write and
 * converted with doubleValue, so an Integer 3 is written as 3.0; a non-Number fails with
 * ClassCastException.
 */
package unnamed;

public final class DoubleSerializer implements kotlinx.serialization.KSerializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final kotlinx.serialization.descriptors.SerialDescriptor DESCRIPTOR = new kotlinx.serialization.internal.PrimitiveSerialDescriptor("kotlin.Double", kotlinx.serialization.descriptors.PrimitiveKind.DOUBLE.INSTANCE);

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object value) {
        encoder.encodeDouble(((Number) value).doubleValue());
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        // The decoded primitive is boxed, so callers always get a Double back.
        return Double.valueOf(decoder.decodeDouble());
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
