package unnamed

import android.util.Log

/**
 * A Dispatcharr playlist's login (user, password). Composables.loadStatePattern keeps it encrypted
 * in the "fox_secure" preferences; until Composables is in the build there is none to give.
 */
object CredentialUtils {
    @JvmStatic
    fun credentialsFor(playlistId: Long): Pair<String, String>? = null
}

/** A message to the user from background work. */
object UserNotice {
    @JvmStatic
    fun show(text: String) {
        Log.w("FOX", text)
    }
}
