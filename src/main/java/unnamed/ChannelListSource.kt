/*
 * Carries the guide's channel list from a flow into composition. VisibilityEffect of kind 0
 * collects ChannelListSource's flow in ScrollState's context and writes each emission into
 * FlowSync.listState as a fresh ChannelListState, which composition then reads by index.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** The channel list the guide shows, as the view model hands it out: a flow of the filtered, sorted channels. */
class ChannelListSource(@JvmField val flow: Flow<List<Channel>>)

/** One state of the guide's channel list. */
class ChannelListState(@JvmField val items: List<Channel>) {
    fun itemCount(): Int = items.size
    /**
     * An index outside 0 until itemCount() throws, as List.get does.
     */
    operator fun get(index: Int): Channel = items[index]
}

/** The context the guide collects its channel list in (the screen's own by default). */
class ScrollState(@JvmField val context: CoroutineContext) {
    companion object {
        /**
         * EmptyCoroutineContext adds nothing to launch, so the collector runs in the launching
         * scope's own context.
         */
        @JvmField val DEFAULT = ScrollState(EmptyCoroutineContext)
    }
}

/** The guide's list as composition reads it: listState holds the latest channels of source. */
class FlowSync(@JvmField val source: ChannelListSource) {
    /**
     * Starts with an empty list, so composition sees zero items until the flow first emits.
     */
    @JvmField val listState = MutableState3(ChannelListState(emptyList()))
}

/**
 * The guide's list effects, keyed on the FlowSync: kind 0 collects the source's channels into the
 * list state; kind 1 is the load-state collector of a paged list, which a plain list has none of.
 */
class VisibilityEffect(
    @JvmField val scroll: ScrollState,
    @JvmField val sync: FlowSync,
    @JvmField val extra: Any?,
    @JvmField val kind: Byte
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        if (kind.toInt() == 0) {
            (scope as CoroutineScope).launch(scroll.context) {
                // Runs until the scope is cancelled. Each emission replaces the whole list rather
                // than merging into it.
                sync.source.flow.collect { sync.listState.setValue(ChannelListState(it)) }
            }
        }
        return Unit
    }
}
