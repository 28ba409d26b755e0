/*
 * Holds the app's settings in one shared JSONObject. ensure loads files/prefs.json once per
 * process, the getters read the object in memory, and the writers (put, setEpgOffset) change it,
 * save the whole object and then call told so that flow collectors and screens reading snapshot
 * state both see the change. Most members lock on Prefs, so loads, writes and saves don't
 * interleave; told, getBoolean and bool take no lock. Until ensure has run, file is null and save
 * writes nothing, and ensure's load then replaces whatever was set in memory before it.
 */
package unnamed

import android.content.Context
import java.io.File
import org.json.JSONObject

/**
 * The app's settings: one JSON object kept in files/prefs.json ("chan": the channel overrides,
 * "listRefreshH": hours between background refreshes, "nightly": the nightly refresh ...).
 */
object Prefs {
    /** One object for the whole run (loads and restores replace its content), so that other names can hold it. */
    @JvmField val json = JSONObject()
    /** Counts changes made to [json] from outside, so that readers can follow them. */
    @JvmField val changes = kotlinx.coroutines.flow.MutableStateFlow(0)
    /**
     * Null until the first load; it is both the "already loaded" flag for ensure and the target
     * that save writes to.
     */
    private var file: File? = null

    @JvmStatic
    @Synchronized
    fun ensure(context: Context) {
        // Later calls return at once, so the file is read only on the first call of the process.
        if (file != null) return
        val f = File(context.filesDir, "prefs.json")
        // A missing file, or content that doesn't parse as a JSON object, gives empty settings.
        // The content is copied into json rather than replacing the object, so anything holding
        // Prefs.json keeps seeing the current values.
        replace(if (f.isFile) runCatching { JSONObject(f.readText()) }.getOrElse { JSONObject() } else JSONObject())
        // Only from here on does save have a target, and ensure stops reloading.
        file = f
    }

    /** Replaces the settings' content by [other]'s. */
    @JvmStatic
    @Synchronized
    fun replace(other: JSONObject) {
        // The keys are copied to a list first, because removing entries while walking the object's
        // live key iterator would fail. Clearing first means keys that other lacks don't survive.
        json.keys().asSequence().toList().forEach { json.remove(it) }
        // Values are stored by reference, so nested objects such as section "chan" are the same
        // instances as in other.
        other.keys().forEach { json.put(it, other.get(it)) }
    }

    /** The object under [name], created when missing. */
    @JvmStatic
    @Synchronized
    fun section(name: String): JSONObject = json.optJSONObject(name) ?: JSONObject().also { json.put(name, it) }

    /**
     * Sets one top-level key, writes the whole object to disk and then notifies readers. The value
     * comes before the key, the reverse of JSONObject.put.
     */
    @JvmStatic
    @Synchronized
    fun put(value: Any, key: String) {
        json.put(key, value)
        save()
        told()
    }

    /** Counts the settings written through [put], as snapshot state: the screens that read the settings directly (SettingsScreenContent) recompose and show a change at once. */
    @JvmField val written = MutableState3(0)

    /** Tells both kinds of readers of a change: the flows that follow [changes] and the screens that read [written]. */
    @JvmStatic
    fun told() {
        // The counter only grows, so every write gives the flow a new value even when the setting
        // itself didn't change. An equal value would not reach collectors.
        changes.value++
        written.setValue(written.getValue() as Int + 1)
    }

    /**
     * Reads the object in memory without the lock; a missing key gives default.
     */
    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = json.optBoolean(key, default)

    /**
     * The same lookup as getBoolean under a second name.
     */
    @JvmStatic
    fun bool(key: String, default: Boolean): Boolean = json.optBoolean(key, default)

    /** Ids of the recently watched channels, newest first. */
    @JvmStatic
    @Synchronized
    fun recent(): List<Long> = json.optJSONArray("recent")?.let { a -> List(a.length()) { a.getLong(it) } } ?: emptyList()

    /** The key of a channel in section "chan": playlist id, '|', the sync key of its url (Backups.sha1Hex). */
    @JvmStatic
    fun channelKey(playlistId: Long, url: String): String =
        "$playlistId|" + Backups.sha1Hex(url)

    /**
     * Looks up the channel's entry in section "chan" by channelKey and returns an empty
     * ChannelOverride when there is none. Calling section adds an empty "chan" object in memory if
     * it was missing, and the next save writes it out.
     */
    @JvmStatic
    @Synchronized
    fun channelOverride(playlistId: Long, url: String): ChannelOverride {
        val o = section("chan").optJSONObject(channelKey(playlistId, url)) ?: return ChannelOverride()
        // Missing or blank text fields become null, so they count as no override.
        fun text(k: String) = o.optString(k).ifBlank { null }
        // A missing "g" reads as 0.
        return ChannelOverride(o.optInt("g"), text("name"), text("epg"), text("a"), text("s"))
    }

    /** A playlist's own settings (section "playlist", by id): the EPG offset in minutes. */
    @JvmStatic
    @Synchronized
    fun playlistPrefs(playlistId: Long) = PlaylistPrefs(section("playlist").optJSONObject("$playlistId")?.optInt("epgOffset") ?: 0)

    /**
     * Writes the offset into the playlist's object in section "playlist", creating the section and
     * the object as needed, then saves and notifies like put. For example, setEpgOffset(7, 60)
     * leaves {"playlist":{"7":{"epgOffset":60}}}, and any other keys of playlist 7 are kept.
     */
    @JvmStatic
    @Synchronized
    fun setEpgOffset(playlistId: Long, minutes: Int) {
        val all = section("playlist")
        // JSONObject.put returns the object it was called on, so the existing or new per-playlist
        // object is stored back with only epgOffset changed.
        all.put("$playlistId", (all.optJSONObject("$playlistId") ?: org.json.JSONObject()).put("epgOffset", minutes))
        save()
        told()
    }

    /**
     * Writes the whole object to a sibling .tmp file, forces it to storage and renames it over
     * prefs.json, so a write cut short leaves the previous file in place rather than a truncated
     * one.
     */
    @JvmStatic
    @Synchronized
    fun save() {
        val f = file ?: return
        val tmp = File(f.path + ".tmp")
        // toByteArray encodes UTF-8, and fd.sync flushes the bytes to the device before the rename
        // makes them the settings file.
        tmp.outputStream().use { it.write(json.toString().toByteArray()); it.fd.sync() }
        tmp.renameTo(f)
    }
}

/**
 * A playlist's settings as playlistPrefs reads them; epgOffset is 0 when the playlist has none
 * stored.
 */
class PlaylistPrefs(@JvmField val epgOffset: Int)

/** What a background job needs before it reads the settings. */
object AppInit {
    /**
     * Loads the settings at most once per process, so a job started without any screen can read
     * them.
     */
    @JvmStatic
    fun ensure(context: Context) = Prefs.ensure(context)
}
