/*
 * Declares the paging and DataStore shapes used by ResumableInvoker's kinds, most of them as plain
 * holders. SharedStream ties a PageEventCache to the PagedStream it came from. The hooks do
 * nothing: TrackingTask gives a lambda returning Unit, CachedEventSource one returning null, and
 * CompletionFlow ignores its hook and kind. The PerfSettings function passes its arguments to the
 * PerfSettings constructor in declared order, without the named parameter. Kotlin callers can
 * therefore name each setting while the values still land in positional order.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onCompletion

/*
 * Stand-in: the names ResumableInvoker's kinds use that no first-commit file or served package
 * holds (paging's multicast pieces are internal to paging, DataStore's states are the app's own
 * copy: PlayerState, RetryingCall's BandwidthEntry). Only kind 5 (MappedFlow's key) and the
 * settings read (ConfigHolder) run; nothing makes the others' inputs.
 */

/** Kind 0: paging's MulticastedPagingData: the shared page-event cache and the PagingData it came from. */
class SharedStream(@JvmField val cache: PageEventCache, @JvmField val parent: PagedStream)

/** paging's CachedPageEventFlow: the flow its collectors share. */
class PageEventCache(@JvmField val downstream: Flow<Any?>)

/**
 * Only another name for ChannelFlow; no wrapping happens.
 */
typealias EventFlow = ChannelFlow

/** A PagingData: its page events, the receivers of the UI's retries and hints, its cached insert event. */
class PagedStream(@JvmField val flow: Flow<Any?>, @JvmField val receiver: Any?, @JvmField val hints: Any?, @JvmField val cachedEvent: () -> Any?)

/** paging's start hook for the tracker of active flows (ActiveFlowTracker); the build keeps no tracker. */
@Suppress("UNUSED_PARAMETER")
fun TrackingTask(kind: Int, completion: Any?, shared: SharedStream): suspend (Any?) -> Any? = { Unit }

/** paging's completion hook for the same tracker; nothing to tell. */
class CompletionHook(@JvmField val shared: SharedStream, @JvmField val completion: Any?)

/** kotlinx's onCompletion (kind 0) with the hook. */
class CompletionFlow(upstream: Flow<Any?>, hook: CompletionHook, kind: Int) : Flow<Any?> by upstream.onCompletion(action = {})

/** paging's cached insert event of the shared cache; the build keeps none. */
@Suppress("UNUSED_PARAMETER")
fun CachedEventSource(shared: SharedStream, kind: Int): () -> Any? = { null }

/** Kind 2's type (a filterIsInstance). */
class TrackingResult

/** Kind 3: DataStore's states (its Data is RetryingCall's BandwidthEntry). */
typealias DataState = BandwidthEntry
/**
 * UninitializedState and FinalState carry no data and differ from the other PlayerState subclasses
 * only by type.
 */
class UninitializedState : PlayerState()
class FinalState : PlayerState()

/**
 * The default kind's settings under their stored names, in PerfSettings' order (the first commit
 * names the Java class's fields so: videoQuality is decoder … spotlightSearch is autoOptimize).
 * The last parameter keeps positional calls on the Java constructor.
 */
fun PerfSettings(
    videoQuality: String, bnVideoQuality: String, autoPlayers: Boolean, autoQuality: Boolean, mode: String,
    streamParallelization: Boolean, iframeProxy: Boolean, iframeOverlayShield: Boolean, playerMode: String,
    crtEffect: Boolean, bandwidthLimit: String, preloadChunks: Int, parallelStreams: Int, chunkSizeKB: Int,
    bufferProfile: String, summaryInBrowser: String, summaryInBrowserTc: Boolean, doubleScreen: String,
    autoSelectLastVariant: Boolean, favoritesOnlyBar: Boolean, discoveryProfileHours: Int, metaCooldownMinutes: Int,
    availabilityCacheKB: Int, historyLimitSaves: Int, usageFilter: Int, usageSensitivity: Int, usageMinDays: Int,
    reloadScope: String, confirmQuit: String, spotlightSearch: Boolean, named: Unit = Unit
): PerfSettings = PerfSettings(videoQuality, bnVideoQuality, autoPlayers, autoQuality, mode, streamParallelization,
    iframeProxy, iframeOverlayShield, playerMode, crtEffect, bandwidthLimit, preloadChunks, parallelStreams, chunkSizeKB,
    bufferProfile, summaryInBrowser, summaryInBrowserTc, doubleScreen, autoSelectLastVariant, favoritesOnlyBar,
    discoveryProfileHours, metaCooldownMinutes, availabilityCacheKB, historyLimitSaves, usageFilter, usageSensitivity,
    usageMinDays, reloadScope, confirmQuit, spotlightSearch)
