/*
 * Holds a process-wide Context in a static var and reads and writes strings in one private
 * preferences file through it; SecretStore names the same object. While context is null, put drops
 * the value silently, so context must be set first.
 */
package unnamed

import android.content.Context

/**
 * The application context for code that has none at hand, and the secure settings kept through it
 * (preferences "fox_secure": app tokens, account ids, the upload server's address); get gives ""
 * for a key that is not set, put stores one (the settings' upload token).
 */
object AppContextHolder {
    @JvmStatic
    var context: Context? = null

    @JvmStatic
    fun get(key: String): String = context?.getSharedPreferences("fox_secure", 0)?.getString(key, null) ?: ""

    @JvmStatic
    fun put(key: String, value: String) {
        // apply writes to disk asynchronously, but the new value is visible to get in memory at
        // once.
        context?.getSharedPreferences("fox_secure", 0)?.edit()?.putString(key, value)?.apply()
    }
}

typealias SecretStore = AppContextHolder
