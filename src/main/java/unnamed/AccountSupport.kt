package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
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

fun PerfSettings.copy(syncFlag: Boolean): PerfSettings = mergePerf(JsonObject(mapOf("animations" to JsonValues.of(syncFlag))), this)

/** The account session: the server's token answer. */
typealias AuthSession = StoredTokens

/** An error answer of the account server: HTTP status (0: not reached), its code, message and JSON. */
class ApiException(val status: Int, val code: String, message: String, val details: JsonObject?) : Exception(message)

class SyncConflictException : Exception("Die Einstellungen wurden inzwischen anderswo ge\u00e4ndert.")

class NotLoggedInException : Exception("Nicht angemeldet.")

/** Keys that name a secret; such settings are never synced. */
class SecretKeyPattern {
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

/** How a login through the store app (same signature, content provider SsoUtil.SSO_URI) ended. */
sealed class StoreLoginResult
class StoreLoginSuccess(val session: AuthSession) : StoreLoginResult()
object StoreNotSignedIn : StoreLoginResult()
object StoreNotFound : StoreLoginResult()
class StoreLoginError(val code: String, val message: String) : StoreLoginResult()

fun queryStoreSession(context: Context): StoreLoginResult {
    val store = "example.foxstore"
    try {
        context.packageManager.getPackageInfo(store, 0)
        if (context.packageManager.checkSignatures(context.packageName, store) != PackageManager.SIGNATURE_MATCH) return StoreNotFound
    } catch (e: PackageManager.NameNotFoundException) {
        return StoreNotFound
    }
    val args = Bundle().apply {
        putString("client_id", context.packageName)
        putString("device_name", SsoUtil.getDeviceName())
    }
    val answer = try {
        context.contentResolver.call(SsoUtil.SSO_URI, "exchange", context.packageName, args)
    } catch (e: SecurityException) {
        null
    } catch (e: IllegalArgumentException) {
        null
    } ?: return StoreNotFound
    if (answer.getBoolean("ok")) {
        val access = answer.getString("access_token") ?: return StoreLoginError("server", "Leere Antwort")
        return StoreLoginSuccess(StoredTokens(access, answer.getString("refresh_token") ?: "", answer.getLong("expires_in", 3600L),
            answer.getLong("refresh_expires_in", 2592000L), answer.getString("session_id") ?: ""))
    }
    val error = answer.getString("error") ?: "server"
    if (error == "not_logged_in") return StoreNotSignedIn
    return StoreLoginError(error, answer.getString("message") ?: "SSO fehlgeschlagen")
}
