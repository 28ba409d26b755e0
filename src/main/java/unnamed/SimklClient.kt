/*
 * Talks to Simkl over HTTP with the client id from settings and, once awaitAuthorization has saved
 * one, the user's token. requestCode gets a PIN, awaitAuthorization polls it until a token arrives
 * or the PIN's lifetime ends, and the two list calls each post one title.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * Simkl as the connect job (ConnectServiceCoroutine) and the watchlist sync (WatchlistSyncJob)
 * call it; no first-commit file holds its requests. Sign-in by PIN: a user code to enter on
 * Simkl's page, polled until it is confirmed; then the watchlist ("plantowatch") and the history.
 * Client id and base URL sit in the secure settings ("simkl_id", "simkl_url").
 */
class SimklClient(application: Application) {
    val tokens = TokenStore(application, "fox_simkl")
    val sessionStore get() = tokens
    /**
     * The setting is read on each use, so a change applies to the next request; an empty value
     * falls back to the default host.
     */
    private val api get() = ConfigReader.get("simkl_url").ifEmpty { "https://api.simkl.com" }

    /**
     * With no saved token, only the API key header is sent.
     */
    private fun headers(): Map<String, String> = buildMap {
        put("simkl-api-key", ConfigReader.get("simkl_id"))
        tokens.accessToken()?.let { put("Authorization", "Bearer $it") }
    }

    /** A PIN: its user code and the page to enter it on; null-free or an error. */
    suspend fun requestCode(): DeviceCode {
        val (code, body) = HttpClient.send("$api/oauth/pin?client_id=" + ConfigReader.get("simkl_id"), headers = headers())
        // The status appears in the error only when the body is not a JSON object.
        val answer = JsonUtils.asObject(body) ?: error("Simkl: HTTP $code")
        val userCode = JsonUtils.getString(answer, "user_code") ?: error("Antwort ohne user_code")
        // A missing interval or expires_in becomes 5 or 900, and user_code fills two slots.
        return DeviceCode(JsonUtils.getInt(answer, "interval") ?: 5, JsonUtils.getInt(answer, "expires_in") ?: 900, userCode,
            JsonUtils.getString(answer, "verification_url") ?: "https://simkl.com/pin/", userCode)
    }

    /** Polls the PIN until it is confirmed (the token is saved: true) or it expires (false). */
    suspend fun awaitAuthorization(code: DeviceCode): Boolean {
        // For example, expires_in 900 sets the deadline 900 000 ms ahead, room for at most 180
        // polls 5 s apart.
        val deadline = code.expiresIn * 1000L + System.currentTimeMillis()
        while (System.currentTimeMillis() < deadline) {
            // The status is ignored; any answer without access_token counts as not yet confirmed.
            val (_, body) = HttpClient.send("$api/oauth/pin/" + code.code + "?client_id=" + ConfigReader.get("simkl_id"), headers = headers())
            val token = JsonUtils.asObject(body)?.let { JsonUtils.getString(it, "access_token") }
            if (token != null) {
                tokens.save(StoredTokens(token))
                return true
            }
            // The first poll goes out at once; a wait that ends past the deadline stops the loop
            // without another request.
            delay(code.interval * 1000L)
        }
        return false
    }

    suspend fun addToWatchlist(item: MediaItem) = send("/sync/add-to-list", item, "plantowatch")

    suspend fun addToHistory(item: MediaItem) = send("/sync/history", item, null)

    private suspend fun send(path: String, item: MediaItem, list: String?) {
        val body: JsonObject = buildJsonObject {
            // Only "show" goes under shows; any other type is posted as a movie.
            putJsonArray(if (item.type == "show") "shows" else "movies") {
                addJsonObject {
                    // The history call passes null, so its entry carries no to field.
                    list?.let { put("to", it) }
                    put("title", item.title)
                    item.year?.let { put("year", it) }
                    putJsonObject("ids") { item.tmdb?.let { put("tmdb", it) } }
                }
            }
        }
        val (code, _) = HttpClient.send(api + path, "POST", body, headers())
        // Any status outside 200 to 299 throws IllegalStateException; the response body is not
        // read.
        if (code !in 200..299) error("Simkl: HTTP $code")
    }
}

/** A service's connect state in the settings: connected, the code to enter, the last error, the account and its counts. */
data class AuthState(val busy: Boolean = false, val code: DeviceCode? = null, val error: String? = null, val account: String? = null, val stats: SyncStats? = null)

/** The status a loader reports while its result is still outstanding. */
object Pending

/**
 * The account's status as the connect check (ConnectServiceCoroutine mode 2) reads it; no
 * first-commit file says when it is Pending, so it reports none and the check refreshes nothing.
 */
fun AuthRepository.fetchStatus(): Any? = null

// Trakt under the names the connect job and the watchlist sync call it by.
fun TraktClient.isConfigured() = TraktClient.isConfigured()

/**
 * A null answer becomes an IllegalStateException.
 */
suspend fun TraktClient.requestCode(): DeviceCode = requestDeviceCode() ?: error("Trakt antwortet nicht.")

/**
 * Only exactly true counts; false and null both give false.
 */
suspend fun TraktClient.awaitAuthorization(code: DeviceCode): Boolean = pollDeviceToken(code) == true
