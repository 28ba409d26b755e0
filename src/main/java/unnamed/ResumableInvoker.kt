/*
 * Adapts each value of a flow for a downstream collector, with kind choosing the conversion. The
 * conversions are wrapping a shared stream into a paged stream, unwrapping HTTP payloads,
 * filtering by type or null, unpacking player state, turning settings into a key, keeping enabled
 * bandwidth entries, or building PerfSettings from metadata with defaults. Most branches cast
 * value without checking, so a value of the wrong type for the kind fails with ClassCastException.
 * Each emit call passes at most one value to delegate.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

// Formt eingehende Werte je nach [kind] um und reicht sie an [delegate] weiter.
class ResumableInvoker(
    val delegate: FlowCollector<Any?>,
    val kind: Byte
) : FlowCollector<Any?> {

    /**
     * Kind is fixed per instance, so one instance always takes the same branch; every kind above
     * 7, and any negative byte, falls to the metadata branch.
     */
    override suspend fun emit(value: Any?) {
        when (kind) {
            0x00.toByte() -> {
                // Wraps the cache's downstream in FlowCollectOperator and then CompletionFlow,
                // each built with objects taken from shared. It then emits the resulting
                // PagedStream itself as one value, not its elements.
                val shared = value as SharedStream
                // Throws ClassCastException if the downstream is not an EventFlow.
                val upstream = shared.cache.downstream as EventFlow
                val onStart = TrackingTask(2, null, shared)
                val started = FlowCollectOperator(onStart, upstream)
                val onCompletion = CompletionHook(shared, null)
                val completed = CompletionFlow(started, onCompletion, 0)
                val parent = shared.parent
                val receiver = parent.receiver
                val hints = parent.hints
                val cachedEvent = CachedEventSource(shared, 3)
                val stream = PagedStream(completed, receiver, hints, cachedEvent)
                delegate.emit(stream)
            }

            0x01.toByte() -> {
                val httpResult = value as HttpResult
                val payload = httpResult.payload

                // A null payload is dropped, so nothing reaches delegate for that result.
                if (payload != null) {
                    delegate.emit(payload)
                }
            }

            0x02.toByte() -> {
                // Safe cast: values of any other type are skipped instead of throwing, unlike the
                // hard casts in the other branches.
                val trackingResult = value as? TrackingResult
                if (trackingResult != null) {
                    delegate.emit(trackingResult)
                }
            }

            0x03.toByte() -> {
                val playerState = value as PlayerState

                // Only DataState yields a value. FailureInfo rethrows its stored cause into the
                // collecting coroutine, and the three other listed states are treated as
                // impossible and raise IllegalStateException.
                when (playerState) {
                    is FailureInfo -> throw playerState.cause
                    is DataState -> {
                        val data = playerState.value
                        delegate.emit(data)
                    }

                    is UninitializedState, is PendingState, is FinalState ->
                        error("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            0x04.toByte() -> {
                // Unlike kind 6, which casts to Boolean and so rejects null, this branch passes
                // any non-null value unchanged.
                if (value != null) {
                    delegate.emit(value)
                }
            }

            0x05.toByte() -> {
                // Downstream receives the key derived from the settings, not the settings object.
                val s = (value as PerfSettings).toKey()
                delegate.emit(s)
            }

            0x06.toByte() -> {
                val flag = value as Boolean
                delegate.emit(flag)
            }

            0x07.toByte() -> {
                // The cast is unchecked for the element type, so a foreign element fails only when
                // the filter reads it. Order is kept, and a list with no enabled entries still
                // emits an empty list.
                val list = value as List<BandwidthEntry>
                val filtered = list
                    .filter { it.enabled }
                    .map { it.value }

                delegate.emit(filtered)
            }

            else -> {
                val bufferProfileKey = MetadataKeys.BUFFER_PROFILE
                val metadata = value as MutableMetadata

                // Each key that is missing or holds null falls back to the default written next to
                // it. A value of another type makes its cast throw. playerMode is always "exo",
                // whatever the metadata holds.
                val settings = PerfSettings(
                    videoQuality = metadata.get(MetadataKeys.VIDEO_QUALITY) as String? ?: "auto",
                    bnVideoQuality = metadata.get(MetadataKeys.BN_VIDEO_QUALITY) as String? ?: "auto",
                    autoPlayers = metadata.get(MetadataKeys.AUTO_PLAYERS) as Boolean? ?: true,
                    autoQuality = metadata.get(MetadataKeys.AUTO_QUALITY) as Boolean? ?: false,
                    mode = metadata.get(MetadataKeys.MODE) as String? ?: "nahtlos",
                    streamParallelization = metadata.get(MetadataKeys.STREAM_PARALLELIZATION) as Boolean? ?: true,
                    iframeProxy = metadata.get(MetadataKeys.IFRAME_PROXY) as Boolean? ?: true,
                    iframeOverlayShield = metadata.get(MetadataKeys.IFRAME_OVERLAY_SHIELD) as Boolean? ?: false,
                    playerMode = "exo",
                    crtEffect = metadata.get(MetadataKeys.CRT_EFFECT) as Boolean? ?: true,
                    bandwidthLimit = metadata.get(MetadataKeys.BANDWIDTH_LIMIT) as String? ?: "aus",
                    preloadChunks = metadata.get(MetadataKeys.PRELOAD_CHUNKS) as Int? ?: 2,
                    parallelStreams = metadata.get(MetadataKeys.PARALLEL_STREAMS) as Int? ?: 10,
                    chunkSizeKB = (metadata.get(MetadataKeys.CHUNK_SIZE_KB) as Int? ?: 350).let {
                        // Sizes under 100 are replaced: a stored 50 with buffer profile "stick"
                        // gives 150, and with any other or no profile gives 350. A value of 100 or
                        // more passes unchanged, and a missing value becomes 350 before this
                        // check.
                        if (it < 100) {
                            val isStb = metadata.get(bufferProfileKey) == "stick"
                            if (isStb) 150 else 350
                        } else it
                    },
                    bufferProfile = metadata.get(bufferProfileKey) as String? ?: "auto",
                    summaryInBrowser = metadata.get(MetadataKeys.SUMMARY_IN_BROWSER) as String? ?: "auto",
                    summaryInBrowserTc = metadata.get(MetadataKeys.SUMMARY_IN_BROWSER_TC) as Boolean? ?: false,
                    doubleScreen = metadata.get(MetadataKeys.DOUBLE_SCREEN) as String? ?: "auto",
                    autoSelectLastVariant = metadata.get(MetadataKeys.AUTO_SELECT_LAST_VARIANT) as Boolean? ?: true,
                    favoritesOnlyBar = metadata.get(MetadataKeys.FAVORITES_ONLY_BAR) as Boolean? ?: false,
                    discoveryProfileHours = metadata.get(MetadataKeys.DISCOVERY_PROFILE_HOURS) as Int? ?: 30,
                    metaCooldownMinutes = metadata.get(MetadataKeys.META_COOLDOWN_MINUTES) as Int? ?: 10,
                    availabilityCacheKB = metadata.get(MetadataKeys.AVAILABILITY_CACHE_KB) as Int? ?: 30,
                    historyLimitSaves = metadata.get(MetadataKeys.HISTORY_LIMIT_SAVES) as Int? ?: 300,
                    usageFilter = metadata.get(MetadataKeys.USAGE_FILTER) as Int? ?: 0,
                    usageSensitivity = metadata.get(MetadataKeys.USAGE_SENSITIVITY) as Int? ?: 1,
                    usageMinDays = metadata.get(MetadataKeys.USAGE_MIN_DAYS) as Int? ?: 2,
                    reloadScope = metadata.get(MetadataKeys.RELOAD_SCOPE) as String? ?: "intern",
                    confirmQuit = metadata.get(MetadataKeys.CONFIRM_QUIT) as String? ?: "auto",
                    spotlightSearch = metadata.get(MetadataKeys.SPOTLIGHT_SEARCH) as Boolean? ?: true
                )

                // Settings are rebuilt on every metadata value, so an unchanged store still emits
                // a new PerfSettings each time.
                delegate.emit(settings)
            }
        }
    }

    // SuspendWrapper, the compiled emit's frame, resumes it through this.
    fun invoke(value: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { emit(value) }).startCoroutineUninterceptedOrReturn(continuation)
}
