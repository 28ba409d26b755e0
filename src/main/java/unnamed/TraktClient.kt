/*
 * Talks to the Trakt HTTP API for title search, watchlist and history sync, movie scrobbling,
 * account info and a device-code login. Tokens live in a TokenStore. buildHeaders reads them for
 * each authorized call, and sendRequest routes those calls, refreshing the access token once on a
 * 401 and storing the new pair through saveTokens. Login runs requestDeviceCode first, then
 * pollDeviceToken with its result, which saves tokens once the user confirms. The class serves as
 * both Scrobbler and TitleCatalog by passing those calls to its own methods.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.delay
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import okhttp3.HttpUrl.Companion.toHttpUrl

class TraktClient(application: Application) : Scrobbler, TitleCatalog {
    /**
     * Holds the token pair that isLoggedIn, buildHeaders, sendRequest and revokeToken read, save
     * or clear.
     */
    val store = TokenStore(application, "fox_trakt")
    /**
     * Base URL from config, with the built-in host used when the config entry is empty.
     */
    val api = ConfigReader.get("trakt_url").ifEmpty { "https://api.trakt.tv" }

    companion object {
        @JvmStatic
        fun isConfigured(): Boolean {
            // Both the client id and the secret must be set. The id also goes out as the API key
            // header.
            return !StringUtils.isEmpty(ConfigReader.get("trakt_id")) && !StringUtils.isEmpty(ConfigReader.get("trakt_secret"))
        }

        /** The settings screen's name for [isConfigured]. */
        @JvmStatic
        fun isAvailable() = isConfigured()

        @JvmStatic
        fun buildSyncBody(item: MediaItem): JsonObject = buildJsonObject {
            putJsonArray(if (item.type == "show") "shows" else "movies") {
                addJsonObject {
                    put("title", item.title)
                    item.year?.let { put("year", it) }
                    putJsonObject("ids") {
                        item.trakt?.let { put("trakt", it) }
                        item.tmdb?.let { put("tmdb", it) }
                    }
                }
            }
        }
    }

    /**
     * Asks for one movie-or-show hit. The hit's "type" value names the key that holds the item, so
     * type "movie" reads the "movie" object. The title falls back to the query, and both ids
     * become null when "ids" is missing. It returns null when there is no hit, the body is not an
     * array, or the type or item object is absent.
     */
    suspend fun search(query: String): MediaItem? {
        val url = "$api/search/movie,show".toHttpUrl().newBuilder()
            .addQueryParameter("query", query)
            .addQueryParameter("limit", "1")
            .build()
            .toString()
        // Sent without Authorization and straight through HttpClient, so the status is not checked
        // and a 401 never starts a refresh.
        val response = HttpClient.send(url, headers = buildHeaders(false))
        val results = response.second as? JsonArray
        val asObject = JsonUtils.asObject(results?.firstOrNull())
        if (asObject != null) {
            val string = JsonUtils.getString(asObject, "type") ?: return null
            val asObject2 = JsonUtils.asObject(asObject[string]) ?: return null
            val asObject3 = JsonUtils.asObject(asObject2["ids"])
            val string2 = JsonUtils.getString(asObject2, "title") ?: query
            return MediaItem(
                string,
                string2,
                JsonUtils.getInt(asObject2, "year"),
                if (asObject3 != null) JsonUtils.getInt(asObject3, "tmdb") else null,
                if (asObject3 != null) JsonUtils.getInt(asObject3, "trakt") else null
            )
        }
        return null
    }

    suspend fun addToWatchlist(mediaItem: MediaItem) {
        sendRequest("/sync/watchlist", "POST", buildSyncBody(mediaItem))
    }

    suspend fun addToHistory(mediaItem: MediaItem) {
        sendRequest("/sync/history", "POST", buildSyncBody(mediaItem))
    }

    /**
     * Only movies are scrobbled. For any other type the call returns without a request. The action
     * is appended to the path as given, so "start" posts to /scrobble/start.
     */
    suspend fun sendScrobble(action: String, mediaItem: MediaItem, progress: Double) {
        if (mediaItem.type == "movie") {
            val path = "/scrobble/" + action
            val body = buildJsonObject {
                putJsonObject("movie") {
                    putJsonObject("ids") {
                        mediaItem.trakt?.let { put("trakt", it) }
                        mediaItem.tmdb?.let { put("tmdb", it) }
                    }
                }
                // Progress is clamped into 0..100, so 130.5 becomes 100.0 and -3.0 becomes 0.0.
                put("progress", progress.coerceIn(0.0, 100.0))
            }
            sendRequest(path, "POST", body)
        }
    }

    /**
     * Runs three authorized GETs in sequence. A failed or non-array response counts as 0 instead
     * of failing the whole result. Watched is movie entries plus show entries, so 12 movies and 4
     * shows give 16.
     */
    suspend fun getWatchedCount(): WatchedCounts {
        val watchlist = sendRequest("/sync/watchlist", "GET", null) as? JsonArray
        val watchlistCount = watchlist?.size ?: 0
        val movies = sendRequest("/sync/watched/movies", "GET", null) as? JsonArray
        val moviesCount = movies?.size ?: 0
        val shows = sendRequest("/sync/watched/shows", "GET", null) as? JsonArray
        val showsCount = shows?.size ?: 0
        return WatchedCounts(watchlistCount, moviesCount + showsCount)
    }

    /**
     * Returns null when the request fails or when "user" or "username" is absent.
     */
    suspend fun getUsername(): String? {
        val asObject = JsonUtils.asObject(sendRequest("/users/settings", "GET", null))
        val asObject2 = JsonUtils.asObject(asObject?.get("user"))
        if (asObject2 != null) {
            return JsonUtils.getString(asObject2, "username")
        }
        return null
    }

    /**
     * Revokes on the server only when tokens are stored. The response is not checked, and the
     * local store is cleared in every case.
     */
    suspend fun revokeToken() {
        val storedTokens = store.load()
        if (storedTokens != null) {
            val body = buildJsonObject {
                put("token", storedTokens.accessToken)
                put("client_id", ConfigReader.get("trakt_id"))
                put("client_secret", ConfigReader.get("trakt_secret"))
            }
            HttpClient.send("$api/oauth/revoke", "POST", body, buildHeaders(false))
        }
        store.clear()
    }

    fun isLoggedIn(): Boolean {
        return store.load() != null
    }

    override fun isConnected() = isLoggedIn()

    override suspend fun scrobble(action: String, item: MediaItem, progress: Double) = sendScrobble(action, item, progress)

    /** The backup jobs' title lookup: the single search result. */
    override suspend fun lookup(title: String): CatalogEntry? = search(title)?.let { CatalogEntry(it) }

    /**
     * First login step. It returns the code the user enters at verification_url, plus the
     * device_code that pollDeviceToken needs. A missing interval defaults to 5 s and a missing
     * expiry to 600 s. A body that is not an object only logs the status. A missing required field
     * is reported and yields null.
     */
    suspend fun requestDeviceCode(): DeviceCode? {
        val body = buildJsonObject {
            put("client_id", ConfigReader.get("trakt_id"))
        }
        val (code, responseBody) = HttpClient.send("$api/oauth/device/code", "POST", body, buildHeaders(false))
        val asObject = JsonUtils.asObject(responseBody)
        if (asObject == null) {
            android.util.Log.w("FOX", "Trakt: HTTP $code")
            return null
        }
        val string = JsonUtils.getString(asObject, "user_code")
        if (string == null) {
            Errors.report("Antwort ohne user_code")
            return null
        }
        val string2 = JsonUtils.getString(asObject, "verification_url")
        if (string2 == null) {
            Errors.report("Antwort ohne verification_url")
            return null
        }
        val string3 = JsonUtils.getString(asObject, "device_code")
        if (string3 != null) {
            val interval = JsonUtils.getInt(asObject, "interval") ?: 5
            val expiresIn = JsonUtils.getInt(asObject, "expires_in") ?: 600
            return DeviceCode(interval, expiresIn, string, string2, string3)
        }
        Errors.report("Antwort ohne device_code")
        return null
    }

    /**
     * Returns true once tokens are saved and false on timeout or any status other than 200, 400 or
     * 429. It returns null on a 200 whose body is not an object. With expiresIn 600 the deadline
     * falls 600 000 ms after the call. The delay comes before each request, so the first poll
     * happens one interval in.
     */
    suspend fun pollDeviceToken(deviceCode: DeviceCode): Boolean? {
        val deadline = deviceCode.expiresIn * 1000L + System.currentTimeMillis()
        var interval = deviceCode.interval
        // 400 means the user has not confirmed yet, 429 asks to poll more slowly
        while (true) {
            if (System.currentTimeMillis() >= deadline) {
                return false
            }
            delay(interval * 1000L)
            val body = buildJsonObject {
                put("code", deviceCode.deviceCode)
                put("client_id", ConfigReader.get("trakt_id"))
                put("client_secret", ConfigReader.get("trakt_secret"))
            }
            val (code, responseBody) = HttpClient.send("$api/oauth/device/token", "POST", body, buildHeaders(false))
            if (code == 200) {
                val asObject = JsonUtils.asObject(responseBody)
                if (asObject != null) {
                    saveTokens(asObject)
                    return true
                }
                Errors.report("Leere Antwort")
                return null
            }
            if (code != 400) {
                if (code != 429) {
                    return false
                }
                // Each 429 adds one second to the wait, so 5 becomes 6 and then 7. A 400 keeps the
                // interval unchanged.
                interval++
            }
        }
    }

    /**
     * A missing refresh_token is stored as an empty string and a missing expires_in as 86400.
     * Without an access_token nothing is saved and the earlier tokens stay.
     */
    fun saveTokens(jsonObject: JsonObject) {
        val string = JsonUtils.getString(jsonObject, "access_token")
        if (string == null) {
            Errors.report("Antwort ohne access_token")
            return
        }
        val string2 = JsonUtils.getString(jsonObject, "refresh_token") ?: ""
        val expiresIn = JsonUtils.getInt(jsonObject, "expires_in") ?: 86400
        store.save(StoredTokens(string, string2, expiresIn.toLong()))
    }

    /**
     * The version and API key headers go on every call. The bearer token is added only when
     * authorized is true and tokens are stored, so a logged-out client still sends the request,
     * just without Authorization.
     */
    fun buildHeaders(authorized: Boolean) = buildMap {
        put("trakt-api-version", "2")
        put("trakt-api-key", ConfigReader.get("trakt_id"))
        if (authorized) {
            val storedTokens = store.load()
            if (storedTokens != null) {
                put("Authorization", "Bearer " + storedTokens.accessToken)
            }
        }
    }

    /**
     * The shared path for authorized calls. It returns the parsed body on any 2xx status and null
     * otherwise.
     */
    suspend fun sendRequest(path: String, method: String, jsonObject: JsonObject?): JsonElement? {
        var response = HttpClient.send(api + path, method, jsonObject, buildHeaders(true))
        // expired access token: refresh it once and repeat the request
        if (response.first == 401) {
            // With no stored tokens there is nothing to refresh, so it returns null without a
            // retry.
            val storedTokens = store.load() ?: return null
            val refreshBody = buildJsonObject {
                put("refresh_token", storedTokens.refreshToken)
                put("client_id", ConfigReader.get("trakt_id"))
                put("client_secret", ConfigReader.get("trakt_secret"))
                put("redirect_uri", "urn:ietf:wg:oauth:2.0:oob")
                put("grant_type", "refresh_token")
            }
            val (refreshCode, refreshResponse) = HttpClient.send("$api/oauth/token", "POST", refreshBody, buildHeaders(false))
            if (refreshCode != 200) {
                // A failed refresh drops the stored tokens, so isLoggedIn turns false until the
                // next login.
                store.clear()
                Errors.report("Trakt-Sitzung abgelaufen \u2013 bitte neu verbinden.")
                return null
            }
            val asObject = JsonUtils.asObject(refreshResponse)
            if (asObject == null) {
                Errors.report("Leere Antwort")
                return null
            }
            saveTokens(asObject)
            // The request is repeated exactly once with fresh headers. A second 401 falls through
            // to the status check below and yields null.
            response = HttpClient.send(api + path, method, jsonObject, buildHeaders(true))
        }
        val (code, body) = response
        if (200 <= code && code < 300) {
            return body
        }
        android.util.Log.w("FOX", "Trakt: HTTP $code")
        return null
    }
}
