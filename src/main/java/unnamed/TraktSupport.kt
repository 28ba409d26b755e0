package unnamed

import android.content.Context
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Client id, secret and base URL of Trakt ("trakt_id", "trakt_secret", "trakt_url") sit in the secure settings. */
typealias ConfigReader = AppContextHolder

typealias WatchedCounts = SyncStats

/** A JSON request over OkHttp: the status (0 when the server could not be reached) and the parsed body, if any. */
object HttpClient {
    private val client = OkHttpClient()

    suspend fun send(url: String, method: String = "GET", body: JsonObject? = null, headers: Map<String, String> = emptyMap()): Pair<Int, JsonElement?> =
        withContext(Dispatchers.IO) {
            val request = Request.Builder().url(url).method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
            headers.forEach { (name, value) -> request.header(name, value) }
            try {
                client.newCall(request.build()).execute().use { response ->
                    val text = response.body?.string().orEmpty()
                    response.code to (if (text.isBlank()) null else runCatching { Json.parseToJsonElement(text) }.getOrNull())
                }
            } catch (e: IOException) {
                0 to null
            }
        }
}

object JsonUtils {
    fun asObject(element: JsonElement?): JsonObject? = element as? JsonObject

    fun getString(obj: JsonObject, key: String): String? = (obj[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

    fun getInt(obj: JsonObject, key: String): Int? = (obj[key] as? JsonPrimitive)?.intOrNull
}

/** An OAuth login's tokens; lifetimes in seconds. */
class StoredTokens(
    val accessToken: String,
    val refreshToken: String = "",
    val expiresIn: Long = 3600,
    val refreshExpiresIn: Long = 2592000,
    val sessionId: String = "",
)

/** Keeps one login's tokens in the app-private preferences named [name]. */
class TokenStore(context: Context, name: String) {
    private val prefs = context.getSharedPreferences(name, 0)

    fun load(): StoredTokens? {
        val access = prefs.getString("access_token", null) ?: return null
        return StoredTokens(access, prefs.getString("refresh_token", "")!!, prefs.getLong("expires_in", 3600),
            prefs.getLong("refresh_expires_in", 2592000), prefs.getString("session_id", "")!!)
    }

    fun save(tokens: StoredTokens) {
        prefs.edit().putString("access_token", tokens.accessToken).putString("refresh_token", tokens.refreshToken)
            .putLong("expires_in", tokens.expiresIn).putLong("refresh_expires_in", tokens.refreshExpiresIn)
            .putString("session_id", tokens.sessionId).apply()
    }

    fun clear() {
        prefs.edit().clear().apply()
    }
}
