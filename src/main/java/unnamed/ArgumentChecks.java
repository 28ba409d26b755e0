/*
 * Forwards setting reads and writes to Prefs, mixing instance methods reached through INSTANCE
 * with static lookups. Pinned groups live in the "pin" section as one JSON array per profile,
 * keyed by the profile id's decimal string. pinnedFor copies that array into a new list of
 * strings. save writes the settings and then calls Prefs.told, and persist does exactly what save
 * does.
 */
package unnamed;

/** The app's settings (Prefs, files/prefs.json) under the name some settings files call them by. */
public final class ArgumentChecks {
    public static final ArgumentChecks INSTANCE = new ArgumentChecks();

    /** Stores a text setting. */
    public void check(String value, String key) {
        // Prefs.put takes the value first and the key second, the reverse of this method's usual
        // reading.
        Prefs.put(value, key);
    }

    /** Stores a switch. */
    public void store(boolean value, String key) {
        Prefs.put(value, key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return Prefs.getBoolean(key, defaultValue);
    }

    // settings (ActionRunner, SettingsScreenContent): the settings object itself and its save.
    public static final org.json.JSONObject json = Prefs.json, data = Prefs.json;

    public void persist() {
        save();
    }

    /** A playlist's own settings (its EPG offset). */
    public static PlaylistPrefs sourceSettings(long playlistId) {
        return Prefs.playlistPrefs(playlistId);
    }

    // The channel management's names (ScreenSetup, DeferredAction): a channel's overrides (section
    // "chan"), the groups a profile pinned (section "pin", by profile id), a section, and saving.
    public static ChannelOverride lookup(long playlistId, String url) {
        return Prefs.channelOverride(playlistId, url);
    }

    /**
     * Same result as pinnedFor: a new list built on each call.
     */
    public static java.util.List format(long profileId) {
        return pinnedFor(profileId);
    }

    public static java.util.List pinnedFor(long profileId) {
        // optJSONArray gives null for a missing or non-array entry. The loop condition checks for
        // that, so a profile with no pins yields an empty list rather than an exception.
        org.json.JSONArray pins = Prefs.section("pin").optJSONArray(String.valueOf(profileId));
        java.util.ArrayList<String> list = new java.util.ArrayList<>();
        for (int i = 0; pins != null && i < pins.length(); i++) {
            // optString turns every entry into text, numbers included: a stored 5 comes back as
            // "5".
            list.add(pins.optString(i));
        }
        return list;
    }

    public static org.json.JSONObject getSection(String name) {
        return Prefs.section(name);
    }

    public void save() {
        // told runs only after the write call has returned, never before it.
        Prefs.save();
        Prefs.told();
    }
}
