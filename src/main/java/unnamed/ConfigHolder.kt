/*
 * Keeps one process-wide holder whose StateFlow carries the performance settings, loaded from and
 * saved to perf.json in the app's files folder. get(ctx) binds the holder to a context and reads
 * the file the first time a folder is seen, while save updates the flow and rewrites the file.
 * PlayerCoroutine kind 8 converts the settings by filling a MutableMetadata, and ResumableInvoker
 * kind 8 builds them back from one. Profile, channel and device-type values go through Prefs
 * instead.
 */
package unnamed

import android.content.Context
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import org.json.JSONObject

/** The settings that background parts read, one holder per process; RecordService reads the performance settings. */
class ConfigHolder private constructor() {
    /** Starts with the standard profile's values (recording pre-roll 1 min, post-roll 2 min); the settings screen sets it. */
    val perf = MutableStateFlow(AndroidCompat.getProfile("standard"))
    /**
     * Null until get(ctx) has run, so a save before then only updates the flow and writes nothing.
     */
    private var file: File? = null
    private var context: Context? = null

    /** Sets the performance settings and keeps them in files/perf.json for the next start. */
    @Synchronized
    fun save(settings: PerfSettings) {
        perf.value = settings
        file?.let { write(it, settings) }
    }

    /** Reads files/perf.json once per files folder; a missing or broken file keeps the values, a missing key takes its default. */
    @Synchronized
    private fun load(ctx: Context) {
        context = ctx.applicationContext
        val f = File(ctx.filesDir, "perf.json")
        // File equality compares paths, so a later get for the same folder reads nothing. The file
        // is recorded before reading, so a broken file is not read again.
        if (f == file) return
        file = f
        if (f.isFile) runCatching { perf.value = read(f) }
    }

    companion object {
        private val instance = ConfigHolder()

        @JvmStatic
        fun get(ctx: Context): ConfigHolder = instance.also { it.load(ctx) }

        /** settings (MemoryBufferTuner's AdaptiveTuning): the settings as loaded. */
        @JvmStatic val current: ConfigHolder get() = instance
    }

    // The start-up's (ProfileSyncCoroutine) names: the performance settings, the device type
    // (told once, at the first start), the active profile and the last channel played from the
    // settings, and the playlist that adding one selects.
    val performance get() = perf
    // the performance settings under the name the player's keys (KeyEventHandler) read them by.
    @JvmField val settings = perf
    val selectedProfileId: Flow<Long> get() = Prefs.changes.map { Prefs.json.optLong("activeProfile") }
    /**
     * An empty recent list gives 0.
     */
    val lastChannelId: Flow<Long> get() = Prefs.changes.map { Prefs.recent().firstOrNull() ?: 0L }

    /**
     * Returns null once deviceProfile is stored. Otherwise it needs an earlier get(ctx), because
     * context!! throws before then.
     */
    fun detectDeviceProfile(): String? =
        if (Prefs.json.has("deviceProfile")) null else AndroidCompat.getDeviceClass(context!!).also { Prefs.put(it, "deviceProfile") }

    fun setSelectedProfileId(playlistId: Long) = Prefs.put(playlistId, "playlistId")

    // settings (MemoryBufferTuner mode 3): the stored settings as a flow that tells its value.
    val settingsFlow: MappedFlow<PerfSettings> get() = MappedFlow(SettingsRepository(perf), 1)

    // The first commit's bodies of the settings store (its DataStore file is files/perf.json here):
    // PlayerCoroutine kind 8 puts the settings under their keys, ResumableInvoker's read takes
    // each key or its default.
    private fun write(f: File, settings: PerfSettings) {
        val stored = MutableMetadata()
        // The frame writes each setting into stored, which is set as its argument before it runs.
        PlayerCoroutine(8.toByte(), null, settings).also { it.argument = stored }.invokeSuspend(Unit)
        // A null value is no entry, as the store removes a key set to null.
        f.writeText(JSONObject(stored.values.filterValues { it != null }.mapKeys { (it.key as MetadataKey).name }).toString())
    }

    private fun read(f: File): PerfSettings {
        val json = JSONObject(f.readText())
        val stored = MutableMetadata()
        // Only keys listed in MetadataKeys.SETTINGS are copied, and any other JSON keys are
        // ignored.
        for (key in MetadataKeys.SETTINGS) if (json.has(key.name)) stored.put(key, json.get(key.name))
        var settings: Any? = null
        runBlocking { ResumableInvoker({ settings = it }, 8).emit(stored) }
        // If the callback never ran, the cast fails, and load's runCatching keeps the previous
        // values.
        return settings as PerfSettings
    }
}
