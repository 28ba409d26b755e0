/*
 * kotlinx.serialization serializer for SyncSettings, which has six nullable, optional fields. A
 * static block builds the element descriptor once, and serialize and deserialize both address
 * fields by their index in that descriptor. serialize writes a field when it is non-null or when
 * the encoder asks for defaults. deserialize reads elements in any order, records which indices it
 * saw in a bitmask, and passes that mask with the values to the SyncSettings constructor.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonObjectSerializer;

public final class SyncSettingsSerializer implements GeneratedSerializer {
    /**
     * Singleton instance; the descriptor built in the static block refers back to it.
     */
    public static final SyncSettingsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SyncSettingsSerializer syncSettingsSerializer = new SyncSettingsSerializer();
        INSTANCE = syncSettingsSerializer;
        // Six is the element count. Elements get indices 0 to 5 in the order they are added, and
        // the other methods rely on those indices.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("site.pk187.sso.SyncSettings", syncSettingsSerializer, 6);
        // Each element is marked optional, so input may omit any of them; the seen-mask tells
        // SyncSettings which ones were present.
        descriptorBuilder.addElement("theme", true);
        descriptorBuilder.addElement("sounds", true);
        descriptorBuilder.addElement("animations", true);
        descriptorBuilder.addElement("accent", true);
        descriptorBuilder.addElement("player", true);
        // The JSON key updated_at maps to the updatedAt field at index 5.
        descriptorBuilder.addElement("updated_at", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SyncSettings settings = (SyncSettings) obj;
        SerialDescriptor serialDesc = descriptor;
        CompositeEncoder output = encoder.beginStructure(serialDesc);
        String str = settings.theme;
        // A null field is left out unless the encoder asks for defaults. For example, a null theme
        // with defaults off produces no theme key, while with defaults on an explicit null is
        // written.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || str != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, str);
        }
        Boolean bool = settings.sounds;
        if (output.shouldEncodeElementDefault(serialDesc, 1) || bool != null) {
            output.encodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, bool);
        }
        Boolean bool2 = settings.animations;
        if (output.shouldEncodeElementDefault(serialDesc, 2) || bool2 != null) {
            output.encodeNullableSerializableElement(serialDesc, 2, BooleanSerializer.INSTANCE, bool2);
        }
        String str2 = settings.accent;
        if (output.shouldEncodeElementDefault(serialDesc, 3) || str2 != null) {
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, str2);
        }
        JsonObject jsonValue = settings.player;
        if (output.shouldEncodeElementDefault(serialDesc, 4) || jsonValue != null) {
            // player is kept as a raw JsonObject, so its contents pass through without being
            // parsed into typed fields.
            output.encodeNullableSerializableElement(serialDesc, 4, JsonObjectSerializer.INSTANCE, jsonValue);
        }
        String str3 = settings.updatedAt;
        if (output.shouldEncodeElementDefault(serialDesc, 5) || str3 != null) {
            output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, str3);
        }
        output.endStructure(serialDesc);
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = descriptor;
        CompositeDecoder input = decoder.beginStructure(serialDesc);
        int mask = 0;
        String str = null;
        Boolean bool = null;
        Boolean bool2 = null;
        String str2 = null;
        JsonObject jsonValue = null;
        String str3 = null;
        // Acts as a loop flag; only the end-of-structure index clears it.
        int reading = 1;
        while (reading != 0) {
            int index = input.decodeElementIndex(serialDesc);
            switch (index) {
                // -1 is the decoder's signal that no elements remain.
                case -1:
                    reading = 0;
                    continue;
                case 0:
                    // The previous value is passed back in, so a repeated key decodes again and
                    // replaces the earlier value.
                    str = (String) input.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, str);
                    // Bit i marks element i as seen. Input with only theme and updated_at yields
                    // mask 1 | 32 = 33.
                    mask |= 1;
                    continue;
                case 1:
                    bool = (Boolean) input.decodeNullableSerializableElement(serialDesc, 1, BooleanSerializer.INSTANCE, bool);
                    mask |= 2;
                    continue;
                case 2:
                    bool2 = (Boolean) input.decodeNullableSerializableElement(serialDesc, 2, BooleanSerializer.INSTANCE, bool2);
                    mask |= 4;
                    continue;
                case 3:
                    str2 = (String) input.decodeNullableSerializableElement(serialDesc, 3, StringSerializer.INSTANCE, str2);
                    mask |= 8;
                    continue;
                case 4:
                    jsonValue = (JsonObject) input.decodeNullableSerializableElement(serialDesc, 4, JsonObjectSerializer.INSTANCE, jsonValue);
                    mask |= 16;
                    continue;
                case 5:
                    str3 = (String) input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, str3);
                    mask |= 32;
                    continue;
                default:
                    // Any index other than -1 and 0 to 5 ends decoding with UnknownFieldException,
                    // before endStructure is reached.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(serialDesc);
        // The mask goes first so the constructor can tell absent fields from fields that were
        // explicitly null.
        return new SyncSettings(mask, str, bool, bool2, str2, jsonValue, str3);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order must match the descriptor indices, and each serializer is wrapped as nullable like
        // the fields.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(JsonObjectSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }
}
