/*
 * Wraps a sync API behind AuthRepository.request and decodes replies with the repository's Json
 * instance. The fetch calls GET links or settings and decode them. The write calls build ordered
 * JSON objects, validate their inputs locally, then PUT them. A 409 response with the code
 * "demo_conflict" becomes a SyncConflictException, and every other ApiException propagates. The
 * companion's validateSettings recursively checks the player settings for nesting depth and
 * secret-looking keys before they are sent.
 */
package unnamed

import java.util.LinkedHashMap
import kotlinx.serialization.json.Json as MediaChannelLayout
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement as JsonValueBase
import kotlinx.serialization.json.JsonNull as JsonNullValue
import kotlinx.serialization.json.JsonObject as JsonPayload
import kotlinx.serialization.json.JsonObject as UserSyncLinks
import kotlinx.serialization.json.JsonPrimitive as JsonBoolean
import kotlinx.serialization.json.JsonPrimitive as JsonString
import java.util.regex.Pattern

class TraktSyncClient(
    val client: AuthRepository
) {
    /**
     * GET /sync/links.
     */
    public suspend fun fetchLinks(): UserSyncLinks? {
        val q: MediaChannelLayout = client.channelLayout as MediaChannelLayout
        val jsonString: String = client.request(method = "GET", path = "/sync/links")
        // A reply that is not a JSON object makes the decode throw instead of returning null.
        val decoded: UserSyncLinks = q.decodeFromString(UserSyncLinks.serializer(), jsonString)
        return decoded
    }

    /**
     * GET /sync/settings.
     */
    public suspend fun fetchSettings(): SyncSettings? {
        val q: MediaChannelLayout = client.channelLayout as MediaChannelLayout
        val jsonString: String = client.request(method = "GET", path = "/sync/settings")
        val decoded: SyncSettings = q.decodeFromString(SyncSettings.Companion.serializer(), jsonString)
        return decoded
    }

    /**
     * PUT /sync/links.
     */
    @Throws(ApiException::class, SyncConflictException::class)
    public suspend fun connectService(
        service: String,
        connected: Boolean,
        accountName: String? = null
    ): Any? {
        // The comparison is exact and case-sensitive, so "Trakt" is rejected. The null return is
        // reached only if Errors.invalidArgument returns.
        if (service != "trakt" && service != "simkl") {
            Errors.invalidArgument("Nur trakt oder simkl.")
            return null
        }
        // A null name counts as length 0. Length is counted in UTF-16 chars, so 64 passes and 65
        // is rejected.
        if ((accountName?.length ?: 0) > 64) {
            Errors.invalidArgument("account_name max. 64 Zeichen.")
            return null
        }
        // LinkedHashMap keeps insertion order, so the body serializes as service, connected, then
        // account_name.
        val map: LinkedHashMap<String, JsonValueBase> = LinkedHashMap<String, JsonValueBase>()
        val op: JsonString = JsonValues.of(service)
        map.put("service", op as JsonValueBase)
        val op2: JsonBoolean = JsonBoolean(connected)
        map.put("connected", op2 as JsonValueBase)
        // account_name is sent only when connecting. On a disconnect it is dropped even if the
        // caller passes it.
        if (connected) {
            if (accountName != null) {
                val op3: JsonString = JsonValues.of(accountName)
                map.put("account_name", op3 as JsonValueBase)
            }
        }
        val ip: JsonPayload = JsonPayload(map)
        try {
            val q: MediaChannelLayout = client.channelLayout as MediaChannelLayout
            val jsonString: String = client.request(method = "PUT", path = "/sync/links", body = ip as JsonValueBase)
            // The reply is returned as an untyped JsonElement, unlike the settings calls, which
            // decode into SyncSettings.
            return q.parseToJsonElement(jsonString)
        } catch (e: ApiException) {
            // Both conditions must hold to become a conflict. A 409 with any other code, or a
            // "demo_conflict" with another status, is rethrown unchanged.
            if (e.status != 409 || e.code != "demo_conflict") {
                throw e
            }
            e.details?.get("server")
            throw SyncConflictException()
        }
    }

    /**
     * PUT /sync/settings.
     */
    @Throws(ApiException::class, SyncConflictException::class)
    public suspend fun updateSettings(
        theme: String?,
        animations: Boolean?,
        player: JsonPayload?,
        baseUpdatedAt: String?
    ): SyncSettings? {
        if (player != null) {
            // The limit is measured in UTF-8 bytes of the serialized object, so non-ASCII
            // characters count two to four bytes each. 8192 bytes passes, and 8193 is rejected.
            val bytes: ByteArray = player.toString().toByteArray(Charsets.UTF_8)
            if (bytes.size > 8192) {
                Errors.invalidArgument("Player-Einstellungen max. 8 KB.")
                return null
            }
            // The player object itself counts as depth 1. So player.a.b.c sits at depth 4 and
            // passes, and any value one level below it reaches depth 5 and is rejected.
            validateSettings(value = player, depth = 1)
        }
        val map: LinkedHashMap<String, JsonValueBase> = LinkedHashMap<String, JsonValueBase>()
        // A null argument leaves its field out of the body entirely, rather than sending JSON
        // null.
        if (theme != null) {
            val op: JsonString = JsonValues.of(theme)
            map.put("theme", op as JsonValueBase)
        }
        if (animations != null) {
            val op2: JsonBoolean = JsonBoolean(animations)
            map.put("animations", op2 as JsonValueBase)
        }
        if (player != null) {
            map.put("player", player as JsonValueBase)
        }
        // The timestamp is sent as the caller's string, without parsing or format checks.
        if (baseUpdatedAt != null) {
            val op3: JsonString = JsonValues.of(baseUpdatedAt)
            map.put("base_updated_at", op3 as JsonValueBase)
        }
        val ip: JsonPayload = JsonPayload(map)
        try {
            val q: MediaChannelLayout = client.channelLayout as MediaChannelLayout
            val jsonString2: String = client.request(method = "PUT", path = "/sync/settings", body = ip as JsonValueBase)
            val a: SyncSettings = q.decodeFromString(SyncSettings.Companion.serializer(), jsonString2)
            return a
        } catch (e: ApiException) {
            if (e.status != 409 || e.code != "demo_conflict") {
                throw e
            }
            e.details?.get("server")
            throw SyncConflictException()
        }
    }
    public companion object {
        @JvmField
        val secretKeyPattern: SecretKeyPattern = SecretKeyPattern()

        private val hexIdPattern: Pattern = Pattern.compile("^[0-9a-f]{32}$")

        @JvmStatic
        fun validateSettings(value: JsonValueBase, depth: Int) {
            // The depth check runs before the type check, so even a primitive at depth 5 is
            // rejected.
            if (depth > 4) {
                Errors.invalidArgument("Player-Einstellungen max. Tiefe 4.")
                return
            }
            if (value is JsonPayload) {
                for (entry in value.entries) {
                    val key: String = entry.key as String
                    val child: JsonValueBase = entry.value as JsonValueBase
                    // find() matches anywhere in the key, so any key that contains the pattern is
                    // refused, not only keys that equal it.
                    if (!secretKeyPattern.pattern.matcher(key).find()) {
                        validateSettings(value = child, depth = depth + 1)
                        continue
                    }
                    // The walk stops at the first matching key, so the entries after it are not
                    // checked if this call returns.
                    Errors.invalidValue("Secrets dürfen nicht synchronisiert werden ($key).")
                    return
                }
                return
            }
            if (value is JsonArray) {
                for (item in value) {
                    // Array elements go one level deeper than the array, just like object values
                    // do.
                    validateSettings(value = item, depth = depth + 1)
                }
                return
            }
            // Primitives (strings, numbers, booleans) and null are leaf values.
            if (value is JsonString) {
                return
            }
            if (value == JsonNullValue) {
                return
            }
            Unreachable.fail()
        }
    }
}
