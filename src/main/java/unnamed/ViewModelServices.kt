package unnamed

import android.app.Application
import android.os.Build
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import site.pk187.foxplayer.data.FoxDb

/*
 * The outside services PlayerViewModel talks to: the account session, the settings cloud sync,
 * the media server account, the shop, Trakt and the update check. Each is a plain JSON client on
 * the base URL kept in the secure settings ("fox_secure": account_url, sync_url, server_url,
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

    suspend fun login(user: String, password: String) {
        val answer = callService("account_url", "", "/app/login", JSONObject().put("username", user).put("password", password))
        val token = answer?.optString("access_token").orEmpty()
        if (token.isEmpty()) return
        AppContextHolder.context!!.getSharedPreferences("fox_secure", 0).edit()
            .putString("account_token", token).putString("account_user", user).apply()
        Prefs.changes.value++
    }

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

/** The sync account's client: its token. */
class SyncClient(application: Application, val backend: String) {
    val tokens = Tokens("sync_token")
}

class SyncRepository(val db: FoxDb, val client: SyncClient)

/** What the sync keeps of one playlist: its favourites and its layout (see BackupLayout). */
class SyncObject(val favorites: List<String>, val layout: JsonObject?)

object SyncImporter {
    suspend fun restore(db: FoxDb, playlistId: Long, data: SyncObject) {
        db.profileDao().insertFavorites(playlistId, data.favorites)
        data.layout?.let { BackupLayout.importLayout(db, playlistId, it) }
    }
}

/**
 * The settings cloud sync: the server address, the performance settings and, per playlist (by
 * the key of its address and login), the favourites and layout.
 */
class SyncManager(application: Application) : LayoutSync {
    val backend = "sync_url"
    private val tokens = Tokens("sync_token")
    val enabled = MutableStateFlow(Prefs.getBoolean("sync", false))
    val remoteData = MutableStateFlow<Map<String, Any?>?>(null)
    override var payload: JsonObject? = null

    /** The server and settings stored remotely, or null when nothing came back. */
    suspend fun fetch(settings: PerfSettings): Pair<String?, PerfSettings?>? {
        val answer = callService(backend, tokens.token(), "/sync") ?: return null
        val playlists = answer.optJSONObject("playlists") ?: JSONObject()
        remoteData.value = playlists.keys().asSequence().associateWith { key ->
            val p = playlists.getJSONObject(key)
            val favorites = p.optJSONArray("favorites")
            SyncObject(List(favorites?.length() ?: 0) { favorites!!.getString(it) },
                p.optJSONObject("layout")?.let { Json.parseToJsonElement(it.toString()).jsonObject })
        }
        val perf = answer.optJSONObject("perf")?.let { mergePerf(Json.parseToJsonElement(it.toString()).jsonObject, settings) }
        return Pair(answer.optString("server").ifBlank { null }, perf)
    }

    suspend fun push(name: String, settings: PerfSettings) {
        callService(backend, tokens.token(), "/sync", JSONObject().put("device", name).put("perf", JSONObject(perfToJson(settings).toString())))
    }

    override suspend fun upload(url: String, perf: PerfSettings) {
        val body = JSONObject().put("perf", JSONObject(perfToJson(perf).toString()))
        payload?.let { body.put("layout", JSONObject(it.toString())) }
        callService(backend, tokens.token(), "/sync", body)
    }
}

/** Trakt: the scrobble and the title lookup. */
class TraktLink : Scrobbler, TitleCatalog {
    private val tokens = Tokens("trakt_token")

    override fun isConnected() = tokens.token() != null

    override suspend fun scrobble(action: String, item: MediaItem, progress: Double) {
        val ids = JSONObject().put("tmdb", item.tmdb).put("trakt", item.trakt)
        val media = JSONObject().put("title", item.title).put("year", item.year).put("ids", ids)
        callService("trakt_url", tokens.token(), "/scrobble/$action", JSONObject().put(if (item.type == "show") "show" else "movie", media).put("progress", progress))
    }

    override suspend fun lookup(title: String): CatalogEntry? {
        val found = callService("trakt_url", tokens.token(), "/search?query=" + android.net.Uri.encode(title)) ?: return null
        val type = found.optString("type").ifBlank { return null }
        val media = found.optJSONObject(type) ?: return null
        val ids = media.optJSONObject("ids") ?: JSONObject()
        return CatalogEntry(MediaItem(type, media.optString("title"), media.optInt("year").takeIf { it > 0 },
            ids.optInt("tmdb").takeIf { it > 0 }, ids.optInt("trakt").takeIf { it > 0 }))
    }
}
