/*
 * Settings snapshot with theme, sounds, animations, accent, a JSON object of player options and an
 * update timestamp, any of which may be null. The constructor takes a presence bit mask and keeps
 * each argument only when its bit is set, storing null otherwise. Equality, hashing and the string
 * form cover all six fields.
 */
package unnamed;

import kotlinx.serialization.json.JsonObject;

public final class SyncSettings {
    public static final SyncSettingsCompanion Companion = new SyncSettingsCompanion();
    public final String theme;
    public final Boolean sounds;
    public final Boolean animations;
    public final String accent;
    public final JsonObject player;
    public final String updatedAt;

    public SyncSettings(int flags, String theme, Boolean sounds, Boolean animations, String accent, JsonObject player, String updatedAt) {
        // Bits 1, 2, 4, 8, 16 and 32 map to theme, sounds, animations, accent, player and
        // updatedAt in that order. For example, flags 9 keeps theme and accent and sets the other
        // four to null even when arguments were passed.
        if ((flags & 1) == 0) {
            this.theme = null;
        } else {
            this.theme = theme;
        }
        if ((flags & 2) == 0) {
            this.sounds = null;
        } else {
            this.sounds = sounds;
        }
        if ((flags & 4) == 0) {
            this.animations = null;
        } else {
            this.animations = animations;
        }
        if ((flags & 8) == 0) {
            this.accent = null;
        } else {
            this.accent = accent;
        }
        if ((flags & 16) == 0) {
            this.player = null;
        } else {
            this.player = player;
        }
        if ((flags & 32) == 0) {
            this.updatedAt = null;
        } else {
            this.updatedAt = updatedAt;
        }
    }

    @Override
    public final boolean equals(Object other) {
        // The same reference returns true at once. Otherwise the fields are compared in
        // declaration order, and the first mismatch returns false.
        if (this != other) {
            if (!(other instanceof SyncSettings)) {
                return false;
            }
            SyncSettings syncSettings = (SyncSettings) other;
            if (!ObjectUtils.areEqual(this.theme, syncSettings.theme)) {
                return false;
            }
            if (!ObjectUtils.areEqual(this.sounds, syncSettings.sounds)) {
                return false;
            }
            if (!ObjectUtils.areEqual(this.animations, syncSettings.animations)) {
                return false;
            }
            if (!ObjectUtils.areEqual(this.accent, syncSettings.accent)) {
                return false;
            }
            if (!ObjectUtils.areEqual(this.player, syncSettings.player)) {
                return false;
            }
            if (!ObjectUtils.areEqual(this.updatedAt, syncSettings.updatedAt)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.theme;
        // Nulls count as 0 in a running hash that is multiplied by 31 before each next field, so
        // an instance with every field null hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Boolean bool = this.sounds;
        int h = (hashCode + (bool == null ? 0 : bool.hashCode())) * 31;
        Boolean bool2 = this.animations;
        int h2 = (h + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        String str2 = this.accent;
        int hashCode2 = (h2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        JsonObject jsonObject = this.player;
        int hashCode3 = (hashCode2 + (jsonObject == null ? 0 : jsonObject.hashCode())) * 31;
        String str3 = this.updatedAt;
        return hashCode3 + (str3 != null ? str3.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Null fields print as "null".
        return "SyncSettings(theme=" + this.theme + ", sounds=" + this.sounds + ", animations=" + this.animations + ", accent=" + this.accent + ", player=" + this.player + ", updatedAt=" + this.updatedAt + ")";
    }
}
