/*
 * Hands out SyncSettings' serializer by casting the shared SyncSettingsSerializer instance through
 * a wildcard to the typed form.
 */
package unnamed;

import kotlinx.serialization.KSerializer;

/** SyncSettings' companion: its serializer. */
public final class SyncSettingsCompanion {
    @SuppressWarnings("unchecked")
    public KSerializer<SyncSettings> serializer() {
        return (KSerializer<SyncSettings>) (KSerializer<?>) SyncSettingsSerializer.INSTANCE;
    }
}
