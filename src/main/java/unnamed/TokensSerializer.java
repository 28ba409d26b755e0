package unnamed;

/**
 * Writes and reads StoredTokens as a five-field structure; the element order fixes each field's
 * index.
 */
public final class TokensSerializer implements StructSerializer {

    public static final TokensSerializer INSTANCE;
    private static final TypeDescriptor descriptor;

    static {
        TokensSerializer serializer = new TokensSerializer();
        INSTANCE = serializer;

        ClassDescriptor descriptorBuilder = new ClassDescriptor("site.pk187.sso.Tokens", serializer, 5);
        // Only access_token is required; the other four are optional and may be left out.
        descriptorBuilder.addElement("access_token", false);
        descriptorBuilder.addElement("refresh_token", true);
        descriptorBuilder.addElement("expires_in", true);
        descriptorBuilder.addElement("refresh_expires_in", true);
        descriptorBuilder.addElement("session_id", true);

        descriptor = descriptorBuilder;
    }

    @Override
    public ValueCodec[] childSerializers() {
        StringCodec stringSerializer = StringCodec.INSTANCE;
        LongCodec longSerializer = LongCodec.INSTANCE;
        // Order must follow the descriptor: access, refresh, expires, refresh-expires, session.
        return new ValueCodec[]{stringSerializer, stringSerializer, longSerializer, longSerializer, stringSerializer};
    }

    @Override
    public TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(ValueEncoder encoder, Object value) {
        StoredTokens tokens = (StoredTokens) value;
        tokens.getClass();

        TypeDescriptor desc = descriptor;
        ValueEncoder compositeEncoder = encoder.beginStructure(desc);

        String accessToken = tokens.accessToken;
        String sessionId = tokens.sessionId;
        long refreshExpiresIn = tokens.refreshExpiresIn;
        long expiresIn = tokens.expiresIn;
        String refreshToken = tokens.refreshToken;

        compositeEncoder.writeString(desc, 0, accessToken);

        boolean shouldEncodeRefreshToken = false;
        // An empty refresh token is the default and is left out unless the encoder asks for
        // defaults.
        if (compositeEncoder.shouldEncodeDefaults(desc) || !ObjectChecks.areEqual(refreshToken, "")) {
            shouldEncodeRefreshToken = true;
        }
        if (shouldEncodeRefreshToken) {
            compositeEncoder.writeString(desc, 1, refreshToken);
        }

        boolean shouldEncodeExpiresIn = false;
        // Default lifetime is 3600 seconds; that value is skipped unless defaults are encoded.
        if (compositeEncoder.shouldEncodeDefaults(desc) || expiresIn != 3600L) {
            shouldEncodeExpiresIn = true;
        }
        if (shouldEncodeExpiresIn) {
            compositeEncoder.beginElement(2, desc);
            compositeEncoder.writeLong(expiresIn);
        }

        boolean shouldEncodeRefreshExpiresIn = false;
        // Default refresh lifetime is 2592000 seconds, which is 30 days; skipped when equal unless
        // defaults are encoded.
        if (compositeEncoder.shouldEncodeDefaults(desc) || refreshExpiresIn != 2592000L) {
            shouldEncodeRefreshExpiresIn = true;
        }
        if (shouldEncodeRefreshExpiresIn) {
            compositeEncoder.beginElement(3, desc);
            compositeEncoder.writeLong(refreshExpiresIn);
        }

        boolean shouldEncodeSessionId = false;
        if (compositeEncoder.shouldEncodeDefaults(desc) || !ObjectChecks.areEqual(sessionId, "")) {
            shouldEncodeSessionId = true;
        }
        if (shouldEncodeSessionId) {
            compositeEncoder.writeString(desc, 4, sessionId);
        }

        compositeEncoder.endStructure(desc);
    }

    @Override
    public Object deserialize(ValueDecoder decoder) {
        TypeDescriptor desc = descriptor;
        FieldReader input = decoder.beginStructure(desc);

        long expiresIn = 0;
        long refreshExpiresIn = 0;
        String accessToken = null;
        String refreshToken = null;
        String sessionId = null;
        // Bit n is set when field n is read, for example 1|4 = 5 means only access token and
        // expires_in arrived; StoredTokens uses it to fill defaults.
        int bitMask = 0;
        boolean keepReading = true;

        while (keepReading) {
            int index = input.getSerializedSize(desc);
            switch (index) {
                // -1 means no more elements.
                case -1:
                    keepReading = false;
                    break;
                case 0:
                    accessToken = input.readString(0, desc);
                    bitMask |= 1;
                    break;
                case 1:
                    refreshToken = input.readString(1, desc);
                    bitMask |= 2;
                    break;
                case 2:
                    expiresIn = input.readLong(2, desc);
                    bitMask |= 4;
                    break;
                case 3:
                    refreshExpiresIn = input.readLong(3, desc);
                    bitMask |= 8;
                    break;
                case 4:
                    sessionId = input.readString(4, desc);
                    bitMask |= 16;
                    break;
                default:
                    // Any index outside 0 to 4 does not belong to this descriptor and aborts
                    // decoding.
                    throw new UnexpectedFieldException(index);
            }
        }
        input.endStructure(desc);

        return new StoredTokens(bitMask, accessToken, refreshToken, expiresIn, refreshExpiresIn, sessionId);
    }
}
