package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import java.io.IOException
import java.util.regex.Pattern
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonPrimitive
import okhttp3.Headers
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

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
 * Kind 2's HTTP call: [body] as JSON (GET sends none, other methods at least "{}"), the bearer
 * [token] if given; the status and the body text, or an ApiException (status 0 when the server
 * could not be reached, else the server's code and message).
 */
internal fun AuthRepository.execute(body: JsonElement?, method: String, path: String, headers: Headers?, token: String?): Pair<Int, String> {
    val payload = body?.toString() ?: if (method == "GET") null else "{}"
    val request = Request.Builder().url((scope as String) + path)
    headers?.let { request.headers(it) }
    request.header("Accept", "application/json")
    if (token != null) request.header("Authorization", "Bearer $token")
    request.method(method, payload?.toRequestBody(pending as MediaType))
    val response = try {
        (client as OkHttpClient).newCall(request.build()).execute()
    } catch (e: IOException) {
        throw ApiException(0, "network", "Keine Verbindung zum ORBIT-Server.", null)
    }
    response.use {
        val text = it.body!!.string()
        if (!it.isSuccessful) {
            val error = runCatching { (channelLayout as Json).parseToJsonElement(text) as JsonObject }.getOrNull()
            throw ApiException(it.code, error?.get("code")?.jsonPrimitive?.contentOrNull ?: "http_${it.code}",
                error?.get("message")?.jsonPrimitive?.contentOrNull ?: "HTTP ${it.code}", error)
        }
        return it.code to text
    }
}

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
