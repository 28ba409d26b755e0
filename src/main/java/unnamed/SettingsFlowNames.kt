/*
 * Declares the flow, settings and lookup types that MappedFlow, SettingsApplier and
 * ReceiverEnabler are typed against. CollectRequest sits between a source flow and a downstream
 * collector, and decides for each value whether to pass it on or route it through
 * ResumableInvoker. The settings block and the locator both end by throwing, so any path that
 * reaches them fails at that call.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * Stand-in: the names that MappedFlow, SettingsApplier and ReceiverEnabler (pieces that nothing in
 * the build calls) are written against. Which mapping each Transformer kind stood for, what
 * SettingsApplyBlock applies and what ServiceLocator finds are not in the first commit: MappedFlow's
 * kind 0 gives the settings' key (MemoryBufferTuner compares that key, ResumableInvoker kind 5), the other kinds pass values
 * unchanged, and the other two throw UnsupportedOperationException saying so.
 */

/** A flow with a current value (snapshot) whose collect never ends, as a StateFlow. */
interface FlowSource<T> {
    /**
     * Returns the current value without suspending.
     */
    fun snapshot(): T
    /**
     * Declared to return Nothing, so a call can end only by throwing, cancellation included.
     */
    suspend fun collect(collector: FlowCollector<Any>): Nothing
}

/** A flow that also tells its current value. */
interface SnapshotFlow<T> : Flow<T> {
    /**
     * Typed Any rather than T, so readers must cast the snapshot themselves.
     */
    val snapshot: Any
}

/** Which mapping a MappedFlow applies (its callers pass a kind number). */
typealias Transformer = Int

/** A collector of a MappedFlow's source: kind 0 hands on the settings' key (ResumableInvoker kind 5), other kinds each value as it is. */
class CollectRequest(private val collector: FlowCollector<Any>, private val transform: Transformer) : FlowCollector<Any> {
    /**
     * The transform is checked for each value. For kind 0, a new ResumableInvoker is built per
     * emitted value, with the downstream collector cast to accept nulls. Any other kind emits the
     * value unchanged, so kind 3 passes 42 on as 42.
     */
    override suspend fun emit(value: Any) = if (transform == 0) ResumableInvoker(collector as FlowCollector<Any?>, 5).emit(value) else collector.emit(value)
}

/** The context SettingsApplier applies its settings in. */
typealias SettingsStore = CoroutineContext

/** A source of settings that can be observed. */
interface SettingsSource {
    fun observe(): FlowSource<Any>
}

/** What SettingsApplier runs with its source, flags and config. */
class SettingsApplyBlock(val source: SettingsSource, val enabled: Boolean, val forceRefresh: Boolean, val config: Action2) : suspend (CoroutineScope) -> Any? {
    /**
     * Always throws UnsupportedOperationException, whatever the scope; the stored source, flags
     * and config are not read.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = throw UnsupportedOperationException("SettingsApplier's block is not in the first commit")
}

/** The app's object graph, as ReceiverEnabler reads its settings source. */
interface AppGraph {
    /**
     * Typed Any?, so readers must check for null and cast.
     */
    val settingsSource: Any?
}

object ServiceLocator {
    /**
     * Throws for every context, so get never returns normally.
     */
    @JvmStatic fun get(context: Context): Any = throw UnsupportedOperationException("ReceiverEnabler's service locator is not in the first commit")
}
