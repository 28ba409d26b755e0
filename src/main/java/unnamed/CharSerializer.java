package unnamed;

/**
 * Stateless serializer for a single char; INSTANCE is the shared copy and descriptor names the
 * type as "kotlin.Char".
 */
public final class CharSerializer implements ValueSerializer {
    public static final CharSerializer INSTANCE = new CharSerializer();
    public static final PrimitiveTypeDescriptor descriptor = new PrimitiveTypeDescriptor("kotlin.Char", PrimitiveTypeKind.CHAR);

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        return decoder.decodeChar();
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        // The cast throws ClassCastException for anything other than a Character, and a null value
        // fails when it is unboxed.
        encoder.encodeChar((Character) value);
    }
}
