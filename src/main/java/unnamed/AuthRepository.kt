package unnamed

import android.app.Application
import android.content.Context
import androidx.collection.MutableScatterMap
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.paging.PagingSource
import java.io.Serializable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType

/**
 * One class serves several roles chosen by kind. Kind 2 is the HTTP and token layer, and other
 * kinds built from an Application wrap a kind-2 instance for sync and login state. Kind 4 holds
 * Compose state, other kinds built from flags alone track item placement, and kind 0 pages data.
 * Every field is reinterpreted per role, so each cast is valid only for the matching kind.
 */
@Suppress("UNCHECKED_CAST")
class AuthRepository {
    val kind: Byte
    val context: Any?
    var storage: Any? = null
    val client: Any?
    val scope: Any?
    val appContext: Any?
    var state: Any? = null
    var channelLayout: Any? = null
    val pending: Any?

    constructor(application: Application, flags: Byte) {
        kind = flags
        when (flags.toInt()) {
            2 -> {
                val packageName = application.packageName
                val tokenStore = TokenStore(application, "fox_sso_tokens")
                val builder = vi2()
                builder.a(15L)
                builder.b(30L)
                val httpClient = wi2(builder)
                context = packageName
                storage = tokenStore
                client = httpClient
                scope = "https://shop.example/wp-json/shop/v1"
                appContext = application.applicationContext
                state = Mutex()
                // Unknown fields in server responses are ignored instead of failing decoding.
                channelLayout = Json { ignoreUnknownKeys = true }
                pending = "application/json; charset=utf-8".toMediaType()
            }
            else -> {
                // The wrapper builds and owns its own kind-2 instance. Token storage and HTTP
                // calls all go through that instance's TokenStore.
                val api = AuthRepository(application, 2.toByte())
                context = api
                storage = SyncService(api)
                // Seeds the logged-in flag from whether a session is already stored at
                // construction time.
                client = MutableStateFlow((api.storage as TokenStore).currentSession() != null)
                scope = MutableStateFlow<String?>(null)
                appContext = MutableStateFlow<List<Any?>>(emptyList())
                pending = MutableStateFlow<JsonObject?>(null)
            }
        }
    }

    constructor(flags: Byte) {
        kind = flags
        when (flags.toInt()) {
            4 -> {
                val initial = false
                context = mutableStateOf(initial)
                storage = mutableFloatStateOf(1.0f)
                client = mutableStateOf(initial)
                scope = mutableFloatStateOf(1.0f)
                appContext = mutableStateOf(initial)
                state = mutableStateOf(s14(s14.b))
                channelLayout = mutableStateOf(initial)
                pending = mutableStateOf(ox(ox.f))
            }
            else -> {
                context = MutableScatterMap<Any, Any>()
                client = MutableScatterSet<Any>()
                scope = ArrayList<uu1>()
                appContext = ArrayList<uu1>()
                state = ArrayList<uu1>()
                channelLayout = ArrayList<uu1>()
                pending = ArrayList<Any?>()
            }
        }
    }

    constructor(tables: Array<String>, pagingSource: e61, converter: xw1) {
        kind = 0
        context = tables
        storage = pagingSource
        client = converter
        scope = pagingSource.c
        appContext = pagingSource.b
        // The value -1 means no initial load has happened yet, which routes the next load through
        // initialLoad.
        state = AtomicInteger(-1)
        channelLayout = AtomicBoolean(false)
        // The invalidation observer starts at construction and is cancelled by the callback
        // registered on pagingSource.b.
        pending = pagingSource.c.i().launch { observeInvalidation() }
        pagingSource.b { (pending as Job).cancel() }
    }

    fun minSizeToFitDisappearingItems(): Long {
        val items = pending as ArrayList<*>
        if (items.size > 0) {
            il2.I(items[0])
            throw NullPointerException()
        }
        return 0L
    }

    suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, Any> {
        val itemCount = (state as AtomicInteger).get()
        try {
            // The first load runs on the scope's own context. The flag flips only once, after that
            // load returns.
            if (itemCount == -1) {
                val result = withContext((scope as b93).i().coroutineContext) { initialLoad(params) }
                (channelLayout as AtomicBoolean).compareAndSet(false, true)
                return result
            }
            return loadPage(params, itemCount)
        } catch (e: Exception) {
            return PagingSource.LoadResult.Error(e)
        }
    }

    suspend fun loadPage(params: PagingSource.LoadParams<Int>, itemCount: Int): PagingSource.LoadResult<Int, Any> {
        val result = cs1.x(params, appContext as h93, itemCount, client as xw1)
        withContext((scope as b93).i().coroutineContext) { refreshInvalidation() }
        // If invalidation happened while the page loaded, INVALID is returned so the stale result
        // is discarded.
        if ((storage as e61).a.n) {
            return INVALID
        }
        return result
    }

    fun onMeasured(
        layoutWidth: Int,
        layoutHeight: Int,
        positionedItems: ArrayList<uu1>,
        keyIndexMap: n8,
        itemProvider: ru1,
        isVertical: Boolean,
        isLookingAhead: Boolean,
        hasLookaheadOccurred: Boolean,
        laneCount: Int,
        spacing: Int,
    ) {
        val movingInFromEnd = appContext as ArrayList<uu1>
        val movingInFromStart = scope as ArrayList<uu1>
        val movingAwayKeys = client as MutableScatterSet<Any>
        val itemInfo = context as MutableScatterMap<Any, Any>
        val movingAwayToEnd = channelLayout as ArrayList<uu1>
        val movingAwayToStart = state as ArrayList<uu1>
        // The previous key map is kept before it is replaced, because moving-in items are sorted
        // by their old positions while moving-away items use the new map.
        val previousKeyIndexMap = storage as n8?
        storage = keyIndexMap
        for (index in 0 until positionedItems.size) {
            val item = positionedItems[index]
            for (p in 0 until item.b.size) {
                (item.b[p] as ks2).k()
            }
        }
        if (itemInfo.isEmpty()) {
            reset()
            return
        }
        positionedItems.firstOrNull()
        // Animate on a lookahead pass, or when no lookahead has occurred at all.
        val shouldAnimate = isLookingAhead || !hasLookaheadOccurred
        // Every tracked key starts as moving away. Keys still positioned are removed below, which
        // leaves only keys that left the layout.
        itemInfo.forEachKey { movingAwayKeys.add(it) }
        for (index in 0 until positionedItems.size) {
            val item = positionedItems[index]
            movingAwayKeys.remove(item.i)
            for (p in 0 until item.b.size) {
                (item.b[p] as ks2).k()
            }
            il2.I(itemInfo.remove(item.i))
        }
        // A one-element array acts as the running offset shared with accumulateOffset. It is reset
        // to 0 between groups.
        val offset = IntArray(1)
        if (shouldAnimate && previousKeyIndexMap != null) {
            if (movingInFromStart.isNotEmpty()) {
                if (movingInFromStart.size > 1) {
                    movingInFromStart.sortWith(pt1(previousKeyIndexMap, 2.toByte()))
                }
                if (movingInFromStart.size > 0) {
                    val item = movingInFromStart[0]
                    accumulateOffset(offset, item, isVertical)
                    val info = itemInfo[item.i]!!
                    il2.I(info)
                    item.b(0)
                    throw NullPointerException()
                }
                offset.fill(0, 0, 1)
            }
            if (movingInFromEnd.isNotEmpty()) {
                if (movingInFromEnd.size > 1) {
                    movingInFromEnd.sortWith(pt1(previousKeyIndexMap, 0.toByte()))
                }
                if (movingInFromEnd.size > 0) {
                    val item = movingInFromEnd[0]
                    accumulateOffset(offset, item, isVertical)
                    ab0.f0(item, isVertical)
                    val info = itemInfo[item.i]!!
                    il2.I(info)
                    item.b(0)
                    throw NullPointerException()
                }
                offset.fill(0, 0, 1)
            }
        }
        movingAwayKeys.forEach { il2.I(itemInfo[it]) }
        if (movingAwayToStart.isNotEmpty()) {
            if (movingAwayToStart.size > 1) {
                movingAwayToStart.sortWith(pt1(keyIndexMap, 3.toByte()))
            }
            for (index in 0 until movingAwayToStart.size) {
                val item = movingAwayToStart[index]
                val info = itemInfo[item.i]!!
                il2.I(info)
                val size = accumulateOffset(offset, item, isVertical)
                val start = if (isLookingAhead) {
                    // Vertical layouts read the low 32 bits of the packed value and horizontal
                    // layouts the high 32. For packed = (5L shl 32) or 12, vertical gives 12 and
                    // horizontal gives 5.
                    val packed = positionedItems.first().b(0)
                    (if (isVertical) 0xffffffffL and packed else packed shr 32).toInt()
                } else {
                    0
                }
                // Each item moving away to the start sits before the start edge by the cumulative
                // size so far.
                item.d(start - size, layoutWidth, layoutHeight)
                if (shouldAnimate) {
                    startAnimation(item, true)
                    throw NullPointerException()
                }
            }
            offset.fill(0, 0, 1)
        }
        if (movingAwayToEnd.isNotEmpty()) {
            if (movingAwayToEnd.size > 1) {
                movingAwayToEnd.sortWith(pt1(keyIndexMap, 1.toByte()))
            }
            for (index in 0 until movingAwayToEnd.size) {
                val item = movingAwayToEnd[index]
                val info = itemInfo[item.i]!!
                il2.I(info)
                val size = accumulateOffset(offset, item, isVertical)
                item.d(0 - ab0.f0(item, isVertical) + size, layoutWidth, layoutHeight)
                if (shouldAnimate) {
                    startAnimation(item, true)
                    throw NullPointerException()
                }
            }
        }
        // Items moving to the start are reversed and inserted ahead of the positioned items, and
        // those moving to the end are appended. The scratch collections are then emptied for the
        // next pass.
        movingAwayToStart.reverse()
        positionedItems.addAll(0, movingAwayToStart)
        positionedItems.addAll(movingAwayToEnd)
        movingInFromStart.clear()
        movingInFromEnd.clear()
        movingAwayToStart.clear()
        movingAwayToEnd.clear()
        movingAwayKeys.clear()
    }

    fun buildSyncPayload(settings: AppSettings): JsonObject {
        val json = encodeSettings(settings)
        val layout = channelLayout as JsonObject?
        if (layout != null) {
            // Map plus replaces any channel_layout key already present in the encoded settings.
            val merged = JsonObject(json + ("channel_layout" to layout))
            // The channel layout is only attached while the payload stays within 7500 bytes.
            if (merged.toString().toByteArray(Charsets.UTF_8).size <= 7500) {
                return merged
            }
        }
        return json
    }

    suspend fun pullSync(settings: AppSettings): Serializable? {
        val syncService = storage as SyncService
        try {
            val remote = syncService.fetchState()
            // The remote revision is remembered as the expected revision for the next push.
            state = remote.revision
            val itemsFlow = appContext as MutableStateFlow<List<Any?>>
            // A failed item fetch yields an empty list rather than aborting the pull.
            val items = try {
                syncService.fetchItems()
            } catch (e: Throwable) {
                Result.failure(e)
            }
            itemsFlow.value = items.getOrDefault(emptyList())
            val revision = remote.revision
            val remoteSettings = remote.settings
            // Without a revision there is no remote state, but the item list has already been
            // updated.
            if (revision == null) {
                return null
            }
            val layoutFlow = pending as MutableStateFlow<JsonObject?>
            // The layout becomes null when it is missing or is not a JSON object.
            layoutFlow.value = runCatching { remoteSettings?.get("channel_layout") as? JsonObject }.getOrNull()
            val merged = if (remoteSettings != null) {
                val decoded = decodeSettings(remoteSettings, settings)
                val flag = remote.syncFlag
                // A remote sync flag overrides the decoded one.
                if (flag != null) decoded.copy(syncFlag = flag) else decoded
            } else {
                null
            }
            // The second element is null when the remote has no settings.
            return Pair(remote.name, merged)
        } catch (e: NotLoggedInException) {
            (client as MutableStateFlow<Boolean>).value = false
            (scope as MutableStateFlow<String?>).value = e.message
            return null
        } catch (e: Exception) {
            (scope as MutableStateFlow<String?>).value = "Sync: " + e.message
            return null
        }
    }

    suspend fun pushSync(name: String, settings: AppSettings) {
        val syncService = storage as SyncService
        // Without a session the push is skipped silently.
        if (((context as AuthRepository).storage as TokenStore).currentSession() == null) {
            return
        }
        try {
            val result = try {
                // Conflicts are retried only once. A second conflict lands in the generic
                // Exception handler.
                syncService.push(name, settings.syncFlag, buildSyncPayload(settings), state as String?)
            } catch (e: SyncConflictException) {
                // On a conflict, fetch the current revision and push again.
                val current = syncService.fetchState()
                syncService.push(name, settings.syncFlag, buildSyncPayload(settings), current.revision)
            }
            // The revision only advances after a successful push.
            state = result.revision
        } catch (e: NotLoggedInException) {
            (client as MutableStateFlow<Boolean>).value = false
            (scope as MutableStateFlow<String?>).value = e.message
        } catch (e: Exception) {
            (scope as MutableStateFlow<String?>).value = "Sync: " + e.message
        }
    }

    @Throws(ApiException::class, NotLoggedInException::class)
    suspend fun refreshSession(refreshToken: String): AuthSession {
        val tokenStore = storage as TokenStore
        val mutex = state as Mutex
        // The mutex serializes refreshes, so concurrent 401s trigger only one network refresh.
        mutex.withLock {
            val current = tokenStore.currentSession() ?: throw NotLoggedInException()
            val stored = current.refreshToken
            // Another caller already refreshed the session.
            if (stored != refreshToken) {
                return current
            }
            // An empty refresh token skips the network call and goes straight to the store lookup.
            if (stored.isNotEmpty()) {
                try {
                    val json = channelLayout as Json
                    val body = buildJsonObject { put("refresh_token", stored) }
                    val response = withContext(Dispatchers.IO) { execute(body, "POST", "/app/refresh", null, null) }
                    val session = json.decodeFromString(AuthSession.serializer(), response.second as String)
                    tokenStore.save(session)
                    return session
                } catch (e: ApiException) {
                    // Only 400 and 401 are treated as a rejected refresh token. Other errors
                    // propagate and keep the stored session.
                    if (e.code != 400 && e.code != 401) {
                        throw e
                    }
                    val result = withContext(Dispatchers.IO) { queryStoreSession(appContext as Context) }
                    if (result !is StoreLoginSuccess) {
                        // Without a store session the local tokens are dropped, and the caller
                        // sees NotLoggedInException.
                        tokenStore.clear()
                        throw NotLoggedInException()
                    }
                    tokenStore.save(result.session)
                    return result.session
                }
            }
            val result = queryStoreSession(appContext as Context)
            if (result !is StoreLoginSuccess) {
                tokenStore.clear()
                throw NotLoggedInException()
            }
            tokenStore.save(result.session)
            return result.session
        }
    }

    /**
     * The map is cleared only when it already holds entries.
     */
    fun reset() {
        val itemInfo = context as MutableScatterMap<Any, Any>
        if (itemInfo.isNotEmpty()) {
            itemInfo.forEachValue {
                il2.I(it)
                throw NullPointerException()
            }
            itemInfo.clear()
        }
    }

    suspend fun request(method: String, path: String, body: JsonElement? = null): String {
        val session = (storage as TokenStore).currentSession() ?: throw NotLoggedInException()
        try {
            return withContext(Dispatchers.IO) { execute(body, method, path, null, session.accessToken) }.second as String
        } catch (e: ApiException) {
            // Only a 401 triggers a single refresh and retry. A failure on the retry propagates.
            if (e.code != 401) {
                throw e
            }
            // The refresh token read before the call lets refreshSession detect that another
            // caller already refreshed and reuse that session.
            val refreshed = refreshSession(session.refreshToken)
            return withContext(Dispatchers.IO) { execute(body, method, path, null, refreshed.accessToken) }.second as String
        }
    }

    suspend fun login(username: String, password: String) {
        when (kind.toInt()) {
            1 -> {
                val api = context as AuthRepository
                val message = scope as MutableStateFlow<String?>
                // Whatever the outcome, the logged-in flag is then recomputed from the token
                // store.
                try {
                    api.login(username, password)
                    message.value = "Angemeldet."
                } catch (e: ApiException) {
                    // Rate limiting (HTTP 429) gets its own message.
                    message.value = if (e.code == 429) {
                        "Zu viele Versuche \u2013 bitte sp\u00e4ter erneut."
                    } else {
                        "Anmeldung fehlgeschlagen: " + e.message
                    }
                } catch (e: Exception) {
                    message.value = "Anmeldung fehlgeschlagen: " + e.message
                }
                (client as MutableStateFlow<Boolean>).value = (api.storage as TokenStore).currentSession() != null
            }
            else -> {
                val body = buildJsonObject {
                    put("username", username)
                    put("password", password)
                    // The client id is the package name stored by the kind-2 constructor.
                    put("client_id", context as String)
                    put("device_name", deviceName())
                }
                val tokenStore = storage as TokenStore
                val json = channelLayout as Json
                val response = withContext(Dispatchers.IO) { execute(body, "POST", "/app/login", null, null) }
                tokenStore.save(json.decodeFromString(AuthSession.serializer(), response.second as String))
            }
        }
    }

    suspend fun loginViaStore(): StoreLoginResult {
        val api = context as AuthRepository
        val result = withContext(Dispatchers.IO) {
            // The session is saved inside the IO block, before the message and logged-in flag are
            // updated.
            queryStoreSession(api.appContext as Context).also {
                if (it is StoreLoginSuccess) {
                    (api.storage as TokenStore).save(it.session)
                }
            }
        }
        val message = scope as MutableStateFlow<String?>
        val text = when (result) {
            is StoreLoginSuccess -> "\u00dcber den Nova Store angemeldet."
            StoreNotSignedIn -> "Im Nova Store ist niemand angemeldet. Bitte dort anmelden oder hier mit Passwort."
            StoreNotFound -> "Nova Store nicht gefunden \u2013 bitte mit Benutzername und Passwort anmelden."
            is StoreLoginError -> "Anmeldung fehlgeschlagen: ".concat(result.message)
        }
        message.value = text
        (client as MutableStateFlow<Boolean>).value = (api.storage as TokenStore).currentSession() != null
        return result
    }

    suspend fun logout(everywhere: Boolean) {
        when (kind.toInt()) {
            1 -> {
                (context as AuthRepository).logout(everywhere)
                (client as MutableStateFlow<Boolean>).value = false
                (appContext as MutableStateFlow<List<Any?>>).value = emptyList()
                // Dropping the revision means the next push carries no expected revision.
                state = null
                (scope as MutableStateFlow<String?>).value = if (everywhere) "\u00dcberall abgemeldet." else "Abgemeldet."
            }
            else -> {
                val tokenStore = storage as TokenStore
                try {
                    // The call goes through request, so an expired access token is refreshed once
                    // before logging out.
                    request("POST", "/app/logout", buildJsonObject { put("all", everywhere) })
                } catch (e: Exception) {
                    // The local session is cleared even when the server call fails.
                } finally {
                    tokenStore.clear()
                }
            }
        }
    }

    fun startAnimation(item: uu1, isMovingAway: Boolean) {
        val info = (context as MutableScatterMap<Any, Any>)[item.i]!!
        il2.I(info)
        throw NullPointerException()
    }

    companion object {
        @JvmField
        val INVALID = PagingSource.LoadResult.Invalid<Int, Any>()

        @JvmStatic
        fun accumulateOffset(offset: IntArray, item: uu1, isVertical: Boolean): Int {
            val previous = offset[0]
            offset[0] = ab0.f0(item, isVertical) + previous
            return Math.max(0, offset[0])
        }
    }
}
