/*
 * Serializes StoredTokens through kotlinx.serialization as a five-element structure, with
 * access_token, refresh_token, expires_in, refresh_expires_in and session_id at indices 0 to 4.
 * Writing always emits access_token and skips each other element that holds its default value,
 * unless the encoder asks for defaults. Reading accepts elements in any order, records which ones
 * were seen in a bit mask, and passes that mask with the values to the StoredTokens constructor.
 * The descriptor, childSerializers and both methods must all agree on the same index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class TokensSerializer implements GeneratedSerializer {

    public static final TokensSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TokensSerializer serializer = new TokensSerializer();
        INSTANCE = serializer;

        // The 5 is the element count, which the addElement calls below must match; their order
        // fixes the indices used in serialize and deserialize.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("site.pk187.sso.Tokens", serializer, 5);
        // The boolean marks an element as optional; only access_token is required.
        descriptorBuilder.addElement("access_token", false);
        descriptorBuilder.addElement("refresh_token", true);
        descriptorBuilder.addElement("expires_in", true);
        descriptorBuilder.addElement("refresh_expires_in", true);
        descriptorBuilder.addElement("session_id", true);

        descriptor = descriptorBuilder;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // One serializer per index in descriptor order: strings at 0, 1 and 4, longs at 2 and 3.
        return new KSerializer[]{stringSerializer, stringSerializer, longSerializer, longSerializer, stringSerializer};
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        StoredTokens tokens = (StoredTokens) value;
        // Dereferences tokens, so a null value fails with NullPointerException before the
        // structure is begun.
        tokens.getClass();

        SerialDescriptor desc = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(desc);

        String accessToken = tokens.accessToken;
        String sessionId = tokens.sessionId;
        long refreshExpiresIn = tokens.refreshExpiresIn;
        long expiresIn = tokens.expiresIn;
        String refreshToken = tokens.refreshToken;

        compositeEncoder.encodeStringElement(desc, 0, accessToken);

        boolean shouldEncodeRefreshToken = false;
        // refresh_token is written when the encoder wants defaults or the value is not empty; for
        // example, "" with defaults off is omitted, while "abc" is written.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 1) || !ObjectUtils.areEqual(refreshToken, "")) {
            shouldEncodeRefreshToken = true;
        }
        if (shouldEncodeRefreshToken) {
            compositeEncoder.encodeStringElement(desc, 1, refreshToken);
        }

        boolean shouldEncodeExpiresIn = false;
        // The same rule applies against 3600: an expiresIn of 3600 is omitted unless defaults are
        // requested, while 7200 is written.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 2) || expiresIn != 3600L) {
            shouldEncodeExpiresIn = true;
        }
        if (shouldEncodeExpiresIn) {
            compositeEncoder.encodeLongElement(desc, 2, expiresIn);
        }

        boolean shouldEncodeRefreshExpiresIn = false;
        // The default here is 2592000; any other value is written.
        if (compositeEncoder.shouldEncodeElementDefault(desc, 3) || refreshExpiresIn != 2592000L) {
            shouldEncodeRefreshExpiresIn = true;
        }
        if (shouldEncodeRefreshExpiresIn) {
            compositeEncoder.encodeLongElement(desc, 3, refreshExpiresIn);
        }

        boolean shouldEncodeSessionId = false;
        if (compositeEncoder.shouldEncodeElementDefault(desc, 4) || !ObjectUtils.areEqual(sessionId, "")) {
            shouldEncodeSessionId = true;
        }
        if (shouldEncodeSessionId) {
            compositeEncoder.encodeStringElement(desc, 4, sessionId);
        }

        compositeEncoder.endStructure(desc);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);

        // Elements that are never read keep these starting values, null or 0, and their bits stay
        // clear in the mask.
        long expiresIn = 0;
        long refreshExpiresIn = 0;
        String accessToken = null;
        String refreshToken = null;
        String sessionId = null;
        int bitMask = 0;
        boolean keepReading = true;

        while (keepReading) {
            // -1 signals the end of the structure; any index outside -1 to 4 throws
            // UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    keepReading = false;
                    break;
                case 0:
                    accessToken = input.decodeStringElement(desc, 0);
                    // Bit i marks element i as read; for example, input holding only access_token
                    // and expires_in yields 1 | 4 = 5. A repeated element overwrites the earlier
                    // value and leaves its bit set.
                    bitMask |= 1;
                    break;
                case 1:
                    refreshToken = input.decodeStringElement(desc, 1);
                    bitMask |= 2;
                    break;
                case 2:
                    expiresIn = input.decodeLongElement(desc, 2);
                    bitMask |= 4;
                    break;
                case 3:
                    refreshExpiresIn = input.decodeLongElement(desc, 3);
                    bitMask |= 8;
                    break;
                case 4:
                    sessionId = input.decodeStringElement(desc, 4);
                    bitMask |= 16;
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);

        return new StoredTokens(bitMask, accessToken, refreshToken, expiresIn, refreshExpiresIn, sessionId);
    }
}
