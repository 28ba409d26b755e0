/*
 * Types a list panel works with. DataFlow marks flows whose values the panel collects. StaticFlow
 * serves one fixed value. LoadListBlock carries the collector, view model and title for a load.
 * ListItemsContent holds the item state, the theme and two further states for drawing items.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/*
 * The list panel's names (SettingsScreenLambda2 variant 2). Nothing in the first commit shows the
 * panel, and what it loads for its title and how it draws an item are not in the first commit: those
 * two stand-ins throw UnsupportedOperationException saying so.
 */

/** A flow that a list panel collects into its state. */
interface DataFlow : Flow<Any?>

/** A flow of one value (kind 5: the panel's empty start value). */
class StaticFlow(private val value: Any?, private val kind: Byte) : DataFlow {
    /**
     * Emits the one value and returns, so every collector receives exactly that value once and
     * then completes. Like any cold flow, this repeats for each new collection.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) = collector.emit(value)
}

/** What the panel loads for its title. */
class LoadListBlock(val collector: Any?, val viewModel: PlayerViewModel, val title: String)

object FlowBuilders {
    @JvmStatic fun flowWith(context: CoroutineContext, block: LoadListBlock): DataFlow =
        throw UnsupportedOperationException("The list panel's load is not in the first commit")
}

/** The panel's items. */
class ListItemsContent(val items: MutableState2, val theme: ThemeHolder, val viewModel: PlayerViewModel, val first: MutableState2, val second: MutableState2) : ContentSlot {
    override fun invoke(scope: Any?): Any = throw UnsupportedOperationException("The list panel's items are not in the first commit")
}
