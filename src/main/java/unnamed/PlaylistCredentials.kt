/*
 * Reads a playlist's stored login as a pair of strings, and writes user notices to the Android log
 * at warning level under the tag FOX.
 */
package unnamed

import android.util.Log

/**
 * A Dispatcharr playlist's login (user, password), kept encrypted in the "fox_secure" preferences
 * under da_u_<id> and da_p_<id> (Composables.loadStatePattern); null when missing or unreadable.
 */
object CredentialUtils {
    /**
     * Both parts are cast to String, so a stored value of another type throws ClassCastException
     * rather than giving null.
     */
    @JvmStatic
    fun credentialsFor(playlistId: Long): Pair<String, String>? =
        Composables.loadStatePattern(playlistId)?.let { Pair(it.first as String, it.second as String) }
}

/** A message to the user from background work. */
object UserNotice {
    @JvmStatic
    fun show(text: String) {
        // Only logs the text; this call puts nothing on screen.
        Log.w("FOX", text)
    }
}
