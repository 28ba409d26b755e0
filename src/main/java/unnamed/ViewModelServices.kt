package unnamed

import android.app.Application
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/*
 * The outside services PlayerViewModel talks to besides the account and its settings sync
 * (AuthRepository): the media server account, the shop, Trakt and the update check. Each is a
 * plain JSON client on the base URL kept in the secure settings ("fox_secure": server_url,
 * shop_url, trakt_url) with its sign-in token there; without a URL or a token each one answers
 * "not signed in" / "not bought".
 */

private val http = OkHttpClient()

/** Sends [body] (or a GET without one) to [path] below the base URL in secure setting [urlKey]; null without URL or token, or on failure. */
internal suspend fun callService(urlKey: String, token: String?, path: String, body: JSONObject? = null): JSONObject? =
    withContext(Dispatchers.IO) {
        val base = SecretStore.get(urlKey).trimEnd('/')
        if (base.isEmpty() || token == null) return@withContext null
        runCatching {
            val request = Request.Builder().url(base + path)
            if (token.isNotEmpty()) request.header("Authorization", "Bearer $token")
            if (body != null) request.post(body.toString().toRequestBody("application/json".toMediaType()))
            http.newCall(request.build()).execute().use { if (it.isSuccessful) JSONObject(it.body!!.string()) else null }
        }.getOrNull()
    }

/** A sign-in token kept in the secure settings under [key]. */
class Tokens(private val key: String) {
    fun token(): String? = SecretStore.get(key).ifBlank { null }
}

/** Whether a service is signed in and, for the shop, bought. */
data class ServiceStatus(val loggedIn: Boolean, val purchased: Boolean = false)

/** The app account: the saved playlist, the device name, the signed-in user and the account server. */
class AppSession(application: Application) {
    val account: Flow<String?> = Prefs.changes.map { SecretStore.get("account_user").ifBlank { null } }
    val deviceName: Flow<String> = Prefs.changes.map { Prefs.json.optString("deviceName", Build.MODEL) }
    val playlistId: Flow<Long> = Prefs.changes.map { Prefs.json.optLong("playlistId") }

    fun setServer(url: String) = Prefs.put(url, "server")
}

/** A server address as the sync hands it over; blank parts and a trailing slash are dropped. */
class ServerUrl(val value: String) {
    companion object {
        fun parse(text: String) = ServerUrl(text.trim().trimEnd('/'))
    }
}

/** The media server account. */
class ServerAccount(application: Application) {
    val tokens = Tokens("server_token")
    fun isLoggedIn() = tokens.token() != null
    suspend fun status() = ServiceStatus(callService("server_url", tokens.token(), "/status") != null)
}

/** The shop: its live channels (foxshop://live/<id>) play only when bought. */
class ShopAccount(application: Application) {
    val tokens = Tokens("shop_token")

    suspend fun status(): ServiceStatus {
        val answer = callService("shop_url", tokens.token(), "/status")
        return ServiceStatus(answer != null, answer?.optBoolean("purchased") == true)
    }

    suspend fun streamUrl(channel: Channel): String? =
        callService("shop_url", tokens.token(), "/live/" + channel.url.removePrefix("foxshop://live/"))?.optString("url")?.ifBlank { null }
}

/** The shop's catalogue of live channels. */
class ShopCatalog

/** A playing session on another device, stopped when the view model goes. */
interface RemoteSession {
    suspend fun stop()
}

/** A newer app version found by the update check (null: none known). */
object UpdateChecker {
    val state = MutableStateFlow<String?>(null)
}

