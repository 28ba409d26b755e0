package unnamed;

/** The app's settings (Prefs, files/prefs.json) under the name some settings files call them by. */
public final class ArgumentChecks {
    public static final ArgumentChecks INSTANCE = new ArgumentChecks();

    /** Stores a text setting. */
    public void check(String value, String key) {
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
        Prefs.save();
    }

    /** A playlist's own settings (its EPG offset). */
    public static PlaylistPrefs sourceSettings(long playlistId) {
        return Prefs.playlistPrefs(playlistId);
    }
}
