/*
 * Combines several roles in one class: each constructor sets the kind byte and fills the same
 * untyped fields with different objects, and each method casts those fields back to what its kind
 * stored. Kind 2 is an HTTP account client holding a token store, OkHttp client, base URL, mutex
 * and JSON parser; it logs in, refreshes sessions and sends authenticated requests. The other
 * Application kind wraps a kind-2 instance, publishes sign-in state, messages, items and a channel
 * layout through state flows, and pulls and pushes settings sync. Kind 4 only holds Compose state,
 * the other flags-only kind tracks lazy-layout items moving in and out between measure passes, and
 * kind 0 loads Room paging pages and reports invalidation.
 */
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import androidx.compose.ui.unit.IntOffset
import java.util.concurrent.TimeUnit

@Suppress("UNCHECKED_CAST")
class AuthRepository {
    /**
     * Selects the role; login and logout treat 1 as the wrapping account kind and any other value
     * as the direct HTTP client.
     */
    val kind: Byte
    /**
     * Kind 2: package name sent as client_id; kind 1: the wrapped kind-2 instance; kind 4: a
     * Boolean state; lazy-layout kind: map from item key to its tracked info; kind 0: the table
     * names.
     */
    val context: Any?
    var storage: Any? = null
    /**
     * Kind 2: the OkHttp client; kind 1: the signed-in flag flow; lazy-layout kind: keys of items
     * moving away.
     */
    val client: Any?
    val scope: Any?
    val appContext: Any?
    var state: Any? = null
    /**
     * Kind 2: the Json parser; kind 1: the JSON object buildSyncPayload attaches; lazy-layout
     * kind: items moving away toward the end; kind 0: set to true after the first load.
     */
    var channelLayout: Any? = null
    /**
     * Kind 2: the JSON media type; kind 1: flow of the channel layout from the last pull;
     * lazy-layout kind: the list read by minSizeToFitDisappearingItems; kind 0: the invalidation
     * observer job.
     */
    val pending: Any?

    constructor(application: Application, flags: Byte) {
        kind = flags
        // Flag 2 builds the HTTP client directly; any other flag first builds a kind-2 instance
        // and wraps it, so wrapper and client share one TokenStore.
        when (flags.toInt()) {
            2 -> {
                val packageName = application.packageName
                val tokenStore = TokenStore(application, "fox_sso_tokens")
                val builder = OkHttpClient.Builder()
                builder.connectTimeout(15L, TimeUnit.SECONDS)
                builder.readTimeout(30L, TimeUnit.SECONDS)
                val httpClient = builder.build()
                context = packageName
                storage = tokenStore
                client = httpClient
                // A blank stored account_url falls back to the built-in base URL.
                scope = SecretStore.get("account_url").ifBlank { "https://shop.example/wp-json/shop/v1" }
                appContext = application.applicationContext
                state = Mutex()
                channelLayout = Json { ignoreUnknownKeys = true }
                pending = "application/json; charset=utf-8".toMediaType()
            }
            else -> {
                val api = AuthRepository(application, 2.toByte())
                context = api
                storage = TraktSyncClient(api)
                // Signed-in starts true only if the shared token store already holds a session.
                client = MutableStateFlow((api.storage as TokenStore).currentSession() != null)
                scope = MutableStateFlow<String?>(null)
                appContext = MutableStateFlow<List<Any?>>(emptyList())
                pending = MutableStateFlow<JsonObject?>(null)
            }
        }
    }

    constructor(flags: Byte) {
        kind = flags
        // Flag 4 creates eight Compose states: Booleans start false, floats at 1.0 and offsets at
        // IntOffset.Zero; any other flag creates the empty collections onMeasured works through.
        when (flags.toInt()) {
            4 -> {
                val initial = false
                context = mutableStateOf(initial)
                storage = mutableFloatStateOf(1.0f)
                client = mutableStateOf(initial)
                scope = mutableFloatStateOf(1.0f)
                appContext = mutableStateOf(initial)
                state = mutableStateOf(IntOffset.Zero)
                channelLayout = mutableStateOf(initial)
                pending = mutableStateOf(IntOffset.Zero)
            }
            else -> {
                context = MutableScatterMap<Any, Any>()
                client = MutableScatterSet<Any>()
                scope = ArrayList<LazyItem>()
                appContext = ArrayList<LazyItem>()
                state = ArrayList<LazyItem>()
                channelLayout = ArrayList<LazyItem>()
                pending = ArrayList<Any?>()
            }
        }
    }

    /**
     * Kind 0 starts the invalidation observer in the source's scope at construction, and the
     * registered callback cancels that job once the source is invalidated.
     */
    constructor(tables: Array<String>, pagingSource: RoomPagingSource, converter: Any) {
        kind = 0
        context = tables
        storage = pagingSource
        client = converter
        scope = pagingSource.scope
        appContext = pagingSource.query
        // -1 marks that no initial load has run yet; load uses it to choose initialLoad over
        // loadPage.
        state = AtomicInteger(-1)
        channelLayout = AtomicBoolean(false)
        pending = pagingSource.scope.launch { observeInvalidation() }
        pagingSource.registerInvalidatedCallback { (pending as Job).cancel() }
    }

    /** Kind 1: signed in to the account, so the settings sync runs. */
    val enabled: MutableStateFlow<Boolean> get() = client as MutableStateFlow<Boolean>

    /**
     * With an empty pending list the minimum size is 0.
     */
    fun minSizeToFitDisappearingItems(): Long {
        val items = pending as ArrayList<*>
        if (items.size > 0) {
            checkNotNull(items[0])
            throw NullPointerException()
        }
        return 0L
    }

    /**
     * Reads the item count once: -1 runs initialLoad in the source scope's context and then flips
     * the loaded flag from false to true; any other value goes to loadPage with that count. Any
     * Exception, including from initialLoad, is returned as LoadResult.Error instead of being
     * thrown to Paging.
     */
    suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, Any> {
        val itemCount = (state as AtomicInteger).get()
        try {
            if (itemCount == -1) {
                val result = withContext((scope as CoroutineScope).coroutineContext) { initialLoad(params) }
                (channelLayout as AtomicBoolean).compareAndSet(false, true)
                return result
            }
            return loadPage(params, itemCount)
        } catch (e: Exception) {
            return PagingSource.LoadResult.Error(e)
        }
    }

    // AuthRepositoryContinuation is load's frame (the paging load that its catch guards) and resumes
    // it under this name.
    @Suppress("UNCHECKED_CAST")
    fun invokeGuarded(params: PagingSource.LoadParams<Int>?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        (AuthRepository::load as Function3<AuthRepository, PagingSource.LoadParams<Int>?, kotlin.coroutines.Continuation<Any?>, Any?>)(this, params, continuation)

    /**
     * Loads the page first and reads the invalid flag only after refreshInvalidation, so an
     * invalidation recorded during the load or the refresh turns this page into INVALID.
     */
    suspend fun loadPage(params: PagingSource.LoadParams<Int>, itemCount: Int): PagingSource.LoadResult<Int, Any> {
        // appContext holds the query for kind 0; the !! throws if it is null.
        val result = (storage as RoomPagingSource).page(params, appContext!!, itemCount)
        withContext((scope as CoroutineScope).coroutineContext) { refreshInvalidation() }
        if ((storage as RoomPagingSource).invalid) {
            return INVALID
        }
        return result
    }

    /**
     * Matches this pass's positioned items against the info kept from earlier passes: keys still
     * positioned are removed from the map, leftover keys count as moving away, and items in the
     * four moving lists are placed outside the visible run and spliced onto positionedItems,
     * start-side items first and end-side items last. keyIndexMap becomes the stored map for the
     * next pass. Unless the method returns early on an empty map, every moving list and the key
     * set are cleared at the end, so each pass starts from empty collections.
     */
    fun onMeasured(
        layoutWidth: Int,
        layoutHeight: Int,
        positionedItems: ArrayList<LazyItem>,
        keyIndexMap: LazyKeyIndexMap,
        itemProvider: Any,
        isVertical: Boolean,
        isLookingAhead: Boolean,
        hasLookaheadOccurred: Boolean,
        laneCount: Int,
        spacing: Int,
    ) {
        val movingInFromEnd = appContext as ArrayList<LazyItem>
        val movingInFromStart = scope as ArrayList<LazyItem>
        val movingAwayKeys = client as MutableScatterSet<Any>
        val itemInfo = context as MutableScatterMap<Any, Any>
        val movingAwayToEnd = channelLayout as ArrayList<LazyItem>
        val movingAwayToStart = state as ArrayList<LazyItem>
        // Read before storage is overwritten, so this still holds the previous pass's key order
        // used for sorting items moving in.
        val previousKeyIndexMap = storage as LazyKeyIndexMap?
        storage = keyIndexMap
        for (index in 0 until positionedItems.size) {
            val item = positionedItems[index]
            for (p in 0 until item.placeablesCount) {
                item.getParentData(p)
            }
        }
        // With no tracked info nothing can animate, so the map is reset and the method stops
        // before touching the moving lists.
        if (itemInfo.isEmpty()) {
            reset()
            return
        }
        positionedItems.firstOrNull()
        // Animations start during the lookahead pass or when no lookahead has happened; e.g.
        // isLookingAhead=false with hasLookaheadOccurred=true gives false.
        val shouldAnimate = isLookingAhead || !hasLookaheadOccurred
        // Seeds the moving-away set with every tracked key; the loop below removes each positioned
        // key, leaving only items that left the layout.
        itemInfo.forEachKey { movingAwayKeys.add(it) }
        for (index in 0 until positionedItems.size) {
            val item = positionedItems[index]
            movingAwayKeys.remove(item.key)
            for (p in 0 until item.placeablesCount) {
                item.getParentData(p)
            }
            // A positioned key with no tracked info fails here with IllegalStateException.
            checkNotNull(itemInfo.remove(item.key))
        }
        // One-slot running total shared by accumulateOffset across the items of a single list; it
        // is zeroed before the next list.
        val offset = IntArray(1)
        // Moving-in items are handled only when animating and when a previous key order exists to
        // sort them by.
        if (shouldAnimate && previousKeyIndexMap != null) {
            if (movingInFromStart.isNotEmpty()) {
                if (movingInFromStart.size > 1) {
                    // Highest previous index first, so offsets accumulate outward from the visible
                    // items on the start side.
                    movingInFromStart.sortByDescending { previousKeyIndexMap.getIndex(it.key) }
                }
                if (movingInFromStart.size > 0) {
                    val item = movingInFromStart[0]
                    accumulateOffset(offset, item, isVertical)
                    val info = itemInfo[item.key]!!
                    checkNotNull(info)
                    item.getOffset(0)
                    throw NullPointerException()
                }
                offset.fill(0, 0, 1)
            }
            if (movingInFromEnd.isNotEmpty()) {
                if (movingInFromEnd.size > 1) {
                    // Lowest previous index first, the mirror order for the end side.
                    movingInFromEnd.sortBy { previousKeyIndexMap.getIndex(it.key) }
                }
                if (movingInFromEnd.size > 0) {
                    val item = movingInFromEnd[0]
                    accumulateOffset(offset, item, isVertical)
                    item.mainAxisSizeWithSpacings
                    val info = itemInfo[item.key]!!
                    checkNotNull(info)
                    item.getOffset(0)
                    throw NullPointerException()
                }
                offset.fill(0, 0, 1)
            }
        }
        // Every leftover moving-away key must still have info in the map.
        movingAwayKeys.forEach { checkNotNull(itemInfo[it]) }
        if (movingAwayToStart.isNotEmpty()) {
            if (movingAwayToStart.size > 1) {
                // Highest new index first, so each further item lands further before the first
                // visible item.
                movingAwayToStart.sortByDescending { keyIndexMap.getIndex(it.key) }
            }
            for (index in 0 until movingAwayToStart.size) {
                val item = movingAwayToStart[index]
                val info = itemInfo[item.key]!!
                checkNotNull(info)
                // size is the running total of main-axis sizes with spacing; e.g. two items of 40
                // give 40, then 80.
                val size = accumulateOffset(offset, item, isVertical)
                // During lookahead the start is the first positioned item's main-axis coordinate
                // from its packed offset: low 32 bits when vertical, high 32 bits otherwise; e.g.
                // packed 0x0000000A00000014 gives 20 vertically and 10 horizontally. Otherwise the
                // start is 0.
                val start = if (isLookingAhead) {
                    val packed = positionedItems.first().getOffset(0)
                    (if (isVertical) 0xffffffffL and packed else packed shr 32).toInt()
                } else {
                    0
                }
                // Each item ends where the previous one begins: with start 0 and sizes 40 and 40,
                // they are placed at -40 and -80.
                item.position(start - size, layoutWidth, layoutHeight)
                if (shouldAnimate) {
                    startAnimation(item, true)
                    throw NullPointerException()
                }
            }
            offset.fill(0, 0, 1)
        }
        if (movingAwayToEnd.isNotEmpty()) {
            if (movingAwayToEnd.size > 1) {
                movingAwayToEnd.sortBy { keyIndexMap.getIndex(it.key) }
            }
            for (index in 0 until movingAwayToEnd.size) {
                val item = movingAwayToEnd[index]
                val info = itemInfo[item.key]!!
                checkNotNull(info)
                val size = accumulateOffset(offset, item, isVertical)
                // Each item starts at the running total minus its own size: sizes 40 then 30 place
                // them at 0 and 40.
                item.position(0 - item.mainAxisSizeWithSpacings + size, layoutWidth, layoutHeight)
                if (shouldAnimate) {
                    startAnimation(item, true)
                    throw NullPointerException()
                }
            }
        }
        // Reversed into ascending index order so the start-side items precede the visible items in
        // layout order.
        movingAwayToStart.reverse()
        positionedItems.addAll(0, movingAwayToStart)
        positionedItems.addAll(movingAwayToEnd)
        movingInFromStart.clear()
        movingInFromEnd.clear()
        movingAwayToStart.clear()
        movingAwayToEnd.clear()
        movingAwayKeys.clear()
    }

    /**
     * Encodes the settings and, when channelLayout holds an object, tries adding it under
     * channel_layout; the limit is counted in UTF-8 bytes of the serialized text, so exactly 7500
     * still passes and non-ASCII characters count as more than one byte.
     */
    fun buildSyncPayload(settings: AppSettings): JsonObject {
        val json = encodeSettings(settings)
        val layout = channelLayout as JsonObject?
        if (layout != null) {
            // Adding the pair replaces any channel_layout key that encodeSettings already
            // produced.
            val merged = JsonObject(json + ("channel_layout" to layout))
            // The channel layout is only attached while the payload stays within 7500 bytes.
            if (merged.toString().toByteArray(Charsets.UTF_8).size <= 7500) {
                return merged
            }
        }
        return json
    }

    /**
     * Fetches the remote state, keeps its revision for the next push and refreshes the items flow.
     * A null revision returns null; otherwise it publishes the remote channel layout and returns a
     * Pair of the remote name and the decoded settings, or null settings when the remote sent
     * none, with syncFlag taken from the remote when present. A NotLoggedInException clears the
     * signed-in flag and shows its message; any other Exception shows a message prefixed with Sync
     * and returns null.
     */
    suspend fun pullSync(settings: AppSettings): Serializable? {
        val syncService = storage as SyncService
        try {
            val remote = syncService.fetchState()
            // Stored before the null check, so a null remote revision also clears the one pushSync
            // sends.
            state = remote.revision
            val itemsFlow = appContext as MutableStateFlow<List<Any?>>
            // A failed item fetch is turned into an empty list instead of aborting the pull.
            val items = try {
                syncService.fetchItems()
            } catch (e: Throwable) {
                kotlin.Result.failure(e)
            }
            itemsFlow.value = items.getOrDefault(emptyList())
            val revision = remote.revision
            val remoteSettings = remote.settings
            if (revision == null) {
                return null
            }
            val layoutFlow = pending as MutableStateFlow<JsonObject?>
            // A missing key or a value that is not an object yields null.
            layoutFlow.value = runCatching { remoteSettings?.get("channel_layout") as? JsonObject }.getOrNull()
            val merged = if (remoteSettings != null) {
                val decoded = decodeSettings(remoteSettings, settings)
                val flag = remote.syncFlag
                if (flag != null) decoded.copy(syncFlag = flag) else decoded
            } else {
                null
            }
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

    /**
     * Does nothing when the wrapped client holds no session. Pushes with the last known revision;
     * on SyncConflictException it fetches the current revision and pushes once more, and a second
     * conflict lands in the generic catch as a message. Login failure clears the signed-in flag.
     */
    suspend fun pushSync(name: String, settings: AppSettings) {
        val syncService = storage as SyncService
        if (((context as AuthRepository).storage as TokenStore).currentSession() == null) {
            return
        }
        try {
            val result = try {
                syncService.push(name, settings.syncFlag, buildSyncPayload(settings), state as String?)
            } catch (e: SyncConflictException) {
                // On a conflict, fetch the current revision and push again.
                val current = syncService.fetchState()
                syncService.push(name, settings.syncFlag, buildSyncPayload(settings), current.revision)
            }
            // The server's new revision becomes the base for the next push.
            state = result.revision
        } catch (e: NotLoggedInException) {
            (client as MutableStateFlow<Boolean>).value = false
            (scope as MutableStateFlow<String?>).value = e.message
        } catch (e: Exception) {
            (scope as MutableStateFlow<String?>).value = "Sync: " + e.message
        }
    }

    /**
     * The mutex runs concurrent refreshes one at a time. A non-empty stored token is posted to the
     * refresh endpoint and the new session saved; a 400 or 401 falls back to a session from the
     * store app, and if that fails the tokens are cleared and NotLoggedInException thrown. Other
     * API statuses propagate. An empty stored token goes straight to the store query.
     */
    @Throws(ApiException::class, NotLoggedInException::class)
    suspend fun refreshSession(refreshToken: String): AuthSession {
        val tokenStore = storage as TokenStore
        val mutex = state as Mutex
        mutex.withLock {
            // With no stored session there is nothing to refresh, so the caller is treated as
            // logged out.
            val current = tokenStore.currentSession() ?: throw NotLoggedInException()
            val stored = current.refreshToken
            // Another caller already refreshed the session.
            if (stored != refreshToken) {
                return current
            }
            if (stored.isNotEmpty()) {
                try {
                    val json = channelLayout as Json
                    val body = buildJsonObject { put("refresh_token", stored) }
                    val response = withContext(Dispatchers.IO) { execute(body, "POST", "/app/refresh", null, null) }
                    val session = json.decodeFromString(AuthSession.serializer(), response.second as String)
                    tokenStore.save(session)
                    return session
                } catch (e: ApiException) {
                    if (e.status != 400 && e.status != 401) {
                        throw e
                    }
                    val result = withContext(Dispatchers.IO) { queryStoreSession(appContext as Context) }
                    if (result !is StoreLoginSuccess) {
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

    fun reset() {
        val itemInfo = context as MutableScatterMap<Any, Any>
        if (itemInfo.isNotEmpty()) {
            itemInfo.forEachValue {
                checkNotNull(it)
                throw NullPointerException()
            }
            itemInfo.clear()
        }
    }

    /**
     * Sends the request with the stored access token on the IO dispatcher and returns the response
     * text, the second element of execute's result. A 401 triggers one refresh with the session's
     * refresh token and one retry with the new access token; any other API error propagates
     * unchanged. Without a session it throws NotLoggedInException before any network call.
     */
    suspend fun request(method: String, path: String, body: JsonElement? = null): String {
        val session = (storage as TokenStore).currentSession() ?: throw NotLoggedInException()
        try {
            return withContext(Dispatchers.IO) { execute(body, method, path, null, session.accessToken) }.second as String
        } catch (e: ApiException) {
            if (e.status != 401) {
                throw e
            }
            val refreshed = refreshSession(session.refreshToken)
            return withContext(Dispatchers.IO) { execute(body, method, path, null, refreshed.accessToken) }.second as String
        }
    }

    /**
     * Kind 1 delegates to the wrapped client, saves the username in preferences only on success,
     * and shows a German status message, with a separate text for HTTP 429; the signed-in flag is
     * then recomputed from the token store in every case. Other kinds post the credentials with
     * the package name as client_id and the device name, save the decoded session, and let errors
     * reach the caller.
     */
    suspend fun login(username: String, password: String) {
        when (kind.toInt()) {
            1 -> {
                val api = context as AuthRepository
                val message = scope as MutableStateFlow<String?>
                try {
                    api.login(username, password)
                    (api.appContext as Context).getSharedPreferences("fox_secure", 0).edit().putString("account_user", username).apply()
                    message.value = "Angemeldet."
                } catch (e: ApiException) {
                    message.value = if (e.status == 429) {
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

    /**
     * Queries the store app on the IO dispatcher and saves a successful session inside the same
     * block, then maps each result case to a status message and recomputes the signed-in flag from
     * the token store.
     */
    suspend fun loginViaStore(): StoreLoginResult {
        val api = context as AuthRepository
        val result = withContext(Dispatchers.IO) {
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
            is StoreLoginError -> "Anmeldung fehlgeschlagen: " + result.message
        }
        message.value = text
        (client as MutableStateFlow<Boolean>).value = (api.storage as TokenStore).currentSession() != null
        return result
    }

    /**
     * Kind 1 logs out the wrapped client, removes the saved username, clears the signed-in flag,
     * items and revision, and shows a message that says whether every session was ended. Other
     * kinds send the logout request with all set to everywhere; the request may refresh the token
     * first, and the finally block clears the token store whether the call succeeds, fails or is
     * cancelled.
     */
    suspend fun logout(everywhere: Boolean) {
        when (kind.toInt()) {
            1 -> {
                (context as AuthRepository).logout(everywhere)
                ((context as AuthRepository).appContext as Context).getSharedPreferences("fox_secure", 0).edit().remove("account_user").apply()
                (client as MutableStateFlow<Boolean>).value = false
                (appContext as MutableStateFlow<List<Any?>>).value = emptyList()
                // With the revision cleared, the next push sends no base revision.
                state = null
                (scope as MutableStateFlow<String?>).value = if (everywhere) "\u00dcberall abgemeldet." else "Abgemeldet."
            }
            else -> {
                val tokenStore = storage as TokenStore
                try {
                    request("POST", "/app/logout", buildJsonObject { put("all", everywhere) })
                } catch (e: Exception) {
                    // The local session is cleared even when the server call fails.
                } finally {
                    tokenStore.clear()
                }
            }
        }
    }

    fun startAnimation(item: LazyItem, isMovingAway: Boolean) {
        val info = (context as MutableScatterMap<Any, Any>)[item.key]!!
        checkNotNull(info)
        throw NullPointerException()
    }

    companion object {
        /**
         * Shared Invalid result that loadPage returns once the paging source is invalidated.
         */
        @JvmField
        val INVALID = PagingSource.LoadResult.Invalid<Int, Any>()

        /**
         * Adds the item's main-axis size with spacing to the running total in offset[0] and
         * returns that total clamped at 0; the array keeps the unclamped value, so a negative
         * total carries over. E.g. a total of 40 plus an item of 30 stores and returns 70.
         */
        @JvmStatic
        fun accumulateOffset(offset: IntArray, item: LazyItem, isVertical: Boolean): Int {
            val previous = offset[0]
            offset[0] = item.mainAxisSizeWithSpacings + previous
            return Math.max(0, offset[0])
        }
    }
}
