/*
 * HttpClient runs one blocking OkHttp call on the IO dispatcher and returns the status with the
 * parsed JSON body. JsonUtils reads typed fields from that body and also forwards lazy-list and
 * lifecycle calls. StoredTokens holds a login's tokens; its secondary constructor fills every
 * field whose bit in seen is clear with a default. For example, seen = 3 keeps the access and
 * refresh tokens, gives 3600 s and 2592000 s (30 days), and an empty session id. accessToken is
 * required whatever seen says, and a null one throws.
 */
package unnamed

import android.content.Context
import androidx.lifecycle.withStarted
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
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

/**
 * WatchedCounts and SyncStats name one type, so values pass between them without conversion.
 */
typealias WatchedCounts = SyncStats

/** A JSON request over OkHttp: the status (0 when the server could not be reached) and the parsed body, if any. */
object HttpClient {
    /**
     * One client serves every call, so OkHttp's connection pool and dispatcher threads are shared
     * across requests.
     */
    private val client = OkHttpClient()

    /**
     * An I/O failure does not throw; it becomes (0, null). A blank or non-JSON body gives a null
     * element while the real status is kept, so a 204 with no body yields (204, null).
     */
    suspend fun send(url: String, method: String = "GET", body: JsonObject? = null, headers: Map<String, String> = emptyMap()): Pair<Int, JsonElement?> =
        withContext(Dispatchers.IO) {
            // A null body builds a request without one. Callers must pair method and body as
            // OkHttp requires, GET with no body and POST or PUT with one; otherwise method throws
            // here, before the try.
            val request = Request.Builder().url(url).method(method, body?.toString()?.toRequestBody("application/json".toMediaType()))
            headers.forEach { (name, value) -> request.header(name, value) }
            try {
                // use closes the response, and with it the connection, even when reading or
                // parsing fails.
                client.newCall(request.build()).execute().use { response ->
                    val text = response.body?.string().orEmpty()
                    // runCatching turns a parse error into null instead of an exception.
                    response.code to (if (text.isBlank()) null else runCatching { Json.parseToJsonElement(text) }.getOrNull())
                }
            } catch (e: IOException) {
                // Only I/O errors land here, and no real HTTP response carries code 0, so 0 always
                // means the request got no answer.
                0 to null
            }
        }
}

object JsonUtils {
    // a layout's bounds (SwitchTask2's kind 15; not in the first commit).
    fun l(): d43 = throw UnsupportedOperationException("JsonUtils.l is not in the first commit")
    /**
     * The as? cast gives null for arrays, primitives, JsonNull and a null argument alike.
     */
    fun asObject(element: JsonElement?): JsonObject? = element as? JsonObject

    /**
     * Only string primitives count: a number such as 5, a boolean or JsonNull gives null, not its
     * text.
     */
    fun getString(obj: JsonObject, key: String): String? = (obj[key] as? JsonPrimitive)?.takeIf { it.isString }?.content

    /**
     * intOrNull gives null for a missing key, a non-primitive, non-numeric text, or a number
     * outside Int's range such as 3000000000.
     */
    fun getInt(obj: JsonObject, key: String): Int? = (obj[key] as? JsonPrimitive)?.intOrNull

    // Stand-ins for the UI toolkit's lazy lists, under this name in the screens (LazyLists).
    @JvmStatic
    fun lazyColumn(m: UiModifier?, state: Any?, padding: Any?, arrangement: Arrangements?, alignment: Any?, fling: Any?, reverse: Boolean,
                   overscroll: Any?, content: Function1<Any?, Any?>, composer: Composer, changed: Int, defaults: Int) =
        LazyLists.lazyColumn(m, state, padding, arrangement, alignment, fling, reverse, overscroll, content, composer, changed, defaults)

    /**
     * Like lazyColumn, this forwards every argument, including the changed and defaults masks, to
     * LazyLists unchanged.
     */
    @JvmStatic
    fun lazyRow(m: UiModifier?, state: Any?, padding: Any?, arrangement: Arrangements?, alignment: Any?, fling: Any?, reverse: Boolean,
                overscroll: Any?, content: Function1<Any?, Any?>, composer: Composer, changed: Int, defaults: Int) =
        LazyLists.lazyRow(m, state, padding, arrangement, alignment, fling, reverse, overscroll, content, composer, changed, defaults)

    // lifecycle (LifecycleObserverAdapter): suspends until the host's lifecycle is at least started (androidx.lifecycle's withStarted)
    @JvmStatic
    suspend fun await(host: LifecycleHost) {
        // withStarted runs the empty block once the lifecycle reaches STARTED, so the call only
        // suspends until then. If the lifecycle is destroyed first, the call fails with an
        // exception.
        host.lifecycle.withStarted { }
    }
}

/** An OAuth login's tokens; lifetimes in seconds. */
class StoredTokens(
    @JvmField val accessToken: String,
    @JvmField val refreshToken: String = "",
    @JvmField val expiresIn: Long = 3600,
    @JvmField val refreshExpiresIn: Long = 2592000,
    @JvmField val sessionId: String = "",
) {
    /** TokensSerializer's form: bit n of [seen] set when field n was read, the others keep their defaults. */
    constructor(seen: Int, accessToken: String?, refreshToken: String?, expiresIn: Long, refreshExpiresIn: Long, sessionId: String?) : this(
        accessToken!!, if (seen and 2 != 0) refreshToken!! else "", if (seen and 4 != 0) expiresIn else 3600,
        if (seen and 8 != 0) refreshExpiresIn else 2592000, if (seen and 16 != 0) sessionId!! else "")

    /**
     * The cast is unchecked, so TokensSerializer.INSTANCE must be a serializer of StoredTokens or
     * the mismatch shows only when it is first used.
     */
    companion object {
        @Suppress("UNCHECKED_CAST")
        fun serializer() = TokensSerializer.INSTANCE as KSerializer<StoredTokens>
    }
}

/** One login's tokens, kept encrypted (AES-GCM, key in the Android keystore) in the preferences of that name. */
typealias TokenStore = SessionStore
