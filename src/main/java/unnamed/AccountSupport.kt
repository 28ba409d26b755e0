/*
 * Adapters that let the account and sync code use the settings, token and sync-client types under
 * other names. Type aliases and extension properties map one name onto another: PerfSettings is
 * the synced settings, with animations read as the sync flag. A SyncSettings' updatedAt, player,
 * animations and theme read as revision, settings, sync flag and name. Extension functions wrap
 * the client calls, turn linked-service JSON into LinkedAccount items and assert non-null answers.
 * Small exception types carry the server's error states.
 */
package unnamed

import java.util.regex.Pattern
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import okhttp3.Headers

/*
 * The account server's session and settings sync as AuthRepository (kind 2 the HTTP and token
 * layer, kind 1 the login state and sync) and TraktSyncClient use them. The server's base URL is
 * the secure setting "account_url" (preferences "fox_secure").
 */

/** The synced settings are the performance settings; the sync flag is their "animations". */
typealias AppSettings = PerfSettings

val PerfSettings.syncFlag: Boolean get() = animations

/**
 * Builds the one-key object {"animations": syncFlag} and hands it, with these settings as the
 * current ones, to mergePerf.
 */
fun PerfSettings.copy(syncFlag: Boolean): PerfSettings = mergePerf(JsonObject(mapOf("animations" to JsonValues.of(syncFlag))), this)

/** The account session: the server's token answer. */
typealias AuthSession = StoredTokens

/** An error answer of the account server: HTTP status (0: not reached), its code, message and JSON. */
class ApiException(val status: Int, val code: String, message: String, val details: JsonObject?) : Exception(message)

class SyncConflictException : Exception("Die Einstellungen wurden inzwischen anderswo ge\u00e4ndert.")

class NotLoggedInException : Exception("Nicht angemeldet.")

/** Keys that name a secret; such settings are never synced. */
class SecretKeyPattern {
    /**
     * The (?i) flag makes the pattern case-insensitive, and it has no anchors, so find matches
     * anywhere in a key; e.g. "API_Key" and "refresh_token" both match.
     */
    val pattern: Pattern = Pattern.compile("(?i)(password|passwort|passwd|secret|token|api_?key)")
}

/** A `when` over a sealed type that met none of its cases. */
object Unreachable {
    fun fail(): Nothing = throw NoWhenBranchMatchedException()
}

/**
 * Kind 2's HTTP call, as AuthRepository names it: the first commit's ApiRequestCoroutine (variant
 * 1) answers the status and the body text, or throws an ApiException.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun AuthRepository.execute(body: JsonElement?, method: String, path: String, headers: Headers?, token: String?): Pair<Int, String> =
    coroutineScope(ApiRequestCoroutine(body, method, this, path, headers, token, null) as suspend CoroutineScope.() -> Pair<Int, String>)

/** How a login through the store app (same signature, content provider SsoUtil.SSO_URI) ended: Backups.fetchSsoSession. */
sealed class StoreLoginResult
/**
 * Only a success carries a session; an error carries just the code and message, and the other two
 * outcomes carry nothing.
 */
class StoreLoginSuccess(val session: AuthSession) : StoreLoginResult()
object StoreNotSignedIn : StoreLoginResult()
object StoreNotFound : StoreLoginResult()
class StoreLoginError(val code: String, val message: String) : StoreLoginResult()

// Backups.fetchSsoSession's names for the same results.
typealias SsoResult = StoreLoginResult
typealias SessionResult = StoreLoginSuccess
typealias NotLoggedIn = StoreNotSignedIn
typealias UnknownSession = StoreNotFound
typealias ServerError = StoreLoginError

/**
 * The tokens come first in StoredTokens' order, so the arguments are reordered here while
 * sessionId stays last.
 */
fun SsoTokens(expiresIn: Long, refreshExpiresIn: Long, accessToken: String, refreshToken: String, sessionId: String) =
    StoredTokens(accessToken, refreshToken, expiresIn, refreshExpiresIn, sessionId)

// AuthRepository's names for the settings sync client (TraktSyncClient: push is updateSettings with
// name, sync flag, settings and revision as theme, animations, player and updatedAt), the store login
// and the settings' JSON form.
typealias SyncService = TraktSyncClient

/**
 * !! turns a null answer from fetchSettings into a NullPointerException.
 */
suspend fun TraktSyncClient.fetchState(): SyncSettings = fetchSettings()!!

/**
 * The result is always success: a missing or non-array "links" entry gives an empty list, but an
 * element that is not a JSON object makes the cast throw.
 */
suspend fun TraktSyncClient.fetchItems(): kotlin.Result<List<Any?>> =
    kotlin.Result.success((fetchLinks()?.get("links") as? kotlinx.serialization.json.JsonArray ?: emptyList<Any?>()).map {
        val link = it as JsonObject
        // connected is true only when the primitive's content is exactly "true"; a missing service
        // name becomes "", while a missing account name stays null.
        LinkedAccount(JsonUtils.getString(link, "service") ?: "", (link["connected"] as? kotlinx.serialization.json.JsonPrimitive)?.content == "true", JsonUtils.getString(link, "account_name"))
    })

/**
 * Null arguments go to updateSettings unchanged; a null answer becomes a NullPointerException.
 */
suspend fun TraktSyncClient.push(name: String?, syncFlag: Boolean?, settings: JsonObject?, revision: String?): SyncSettings =
    updateSettings(name, syncFlag, settings, revision)!!

val SyncSettings.revision get() = updatedAt
val SyncSettings.settings get() = player
val SyncSettings.syncFlag get() = animations
val SyncSettings.name get() = theme

fun queryStoreSession(context: android.content.Context): SsoResult = Backups.fetchSsoSession(context)

fun deviceName(): String = SsoUtil.getDeviceName()

internal fun encodeSettings(settings: PerfSettings) = perfToJson(settings)

fun decodeSettings(json: JsonObject, current: PerfSettings): PerfSettings = mergePerf(json, current)
