package unnamed

import android.content.Context
import java.io.File
import org.json.JSONObject

/**
 * The app's settings: one JSON object kept in files/prefs.json ("chan": the channel overrides,
 * "listRefreshH": hours between background refreshes, "nightly": the nightly refresh ...).
 */
object Prefs {
    @JvmField var json = JSONObject()
    /** Counts changes made to [json] from outside, so that readers can follow them. */
    @JvmField val changes = kotlinx.coroutines.flow.MutableStateFlow(0)
    private var file: File? = null

    @JvmStatic
    @Synchronized
    fun ensure(context: Context) {
        if (file != null) return
        val f = File(context.filesDir, "prefs.json")
        json = if (f.isFile) JSONObject(f.readText()) else JSONObject()
        file = f
    }

    /** The object under [name], created when missing. */
    @JvmStatic
    @Synchronized
    fun section(name: String): JSONObject = json.optJSONObject(name) ?: JSONObject().also { json.put(name, it) }

    @JvmStatic
    @Synchronized
    fun put(value: Any, key: String) {
        json.put(key, value)
        save()
    }

    @JvmStatic
    fun getBoolean(key: String, default: Boolean): Boolean = json.optBoolean(key, default)

    @JvmStatic
    @Synchronized
    fun save() {
        file?.writeText(json.toString())
    }
}

/** What a background job needs before it reads the settings. */
object AppInit {
    @JvmStatic
    fun ensure(context: Context) = Prefs.ensure(context)
}
