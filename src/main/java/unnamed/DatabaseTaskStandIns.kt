/*
 * Provides small types for drawing and frame callbacks, with only the members their callers read.
 * Pipeline hands back whatever step it is given. Closer computes no rectangle, and its Card places
 * content in a top-start box together with the display's width in dp. Subscription, Callback and
 * Event only carry values.
 */
package unnamed

// Stand-ins for the UI types that DatabaseTask's kinds 0 and 1 take (a draw-cache step, a waiting
// frame callback), with only the members those kinds use; nothing in the build runs them yet.

/** A draw-cache scope: the packed size of its [source] and the draw step attached to it. */
class Pipeline(@JvmField val source: Source) {
    fun interface Source { fun size(): Long }
    fun attach(step: Any?): Any? = step
}

class ScaleAction(@JvmField val halfWidth: Float, @JvmField val rect: Any?, @JvmField val delay: Delay)

class Delay(@JvmField val value: Long, @JvmField val kind: Int)

object Closer {
    @JvmStatic fun computeRect(pipeline: Pipeline, halfWidth: Float): Any? = null

    // The channel management (ScreenSetup.groupSettingsScreen): a box whose content learns the
    // screen's width in dp (Compose's BoxWithConstraints), and the modifier that fills its parent.
    @JvmStatic fun Card(modifier: UiModifier, alignment: Any?, content: ComposableLambda, composer: Composer, changed: Int) {
        // The metrics come from the composer owner's resources, so the width is the whole
        // display's, not the box's constraints.
        val metrics = composer.owner.resources.displayMetrics
        PlayerOverlays.node(MathFunctionsRef.boxPolicy(LayoutConstants.TOP_START, false), modifier, composer) {
            // Pixels divided by density give dp, so 1920 px at density 2.0 gives 960 dp.
            content.invoke(SizedScope(metrics.widthPixels / metrics.density), composer, 0)
        }
    }

    @JvmStatic fun fillParent(modifier: UiModifier): UiModifier = modifier
}

/** A frame callback: [action] runs with the frame time and [callback] gets its result. */
class Subscription(@JvmField val action: Action2?, @JvmField val callback: Callback?)

/** DatabaseTask's callback gets [onResult]; TaggedAction (a media3 piece under the same name) has no onResult, so the default does nothing. */
interface Callback { fun onResult(result: Any?) {} }

/** Kind 2's semantics value: a selection handle at a packed offset (Compose keeps its own one internal). */
class Event(
    @JvmField val handle: Any, // Compose's text Handle
    @JvmField val position: Long,
    @JvmField val anchor: Any, // and SelectionHandleAnchor
    @JvmField val visible: Boolean,
) {
    companion object {
        /**
         * One shared key, so every Event set on semantics is read back under the name
         * SelectionHandleInfo.
         */
        @JvmField val KEY = androidx.compose.ui.semantics.SemanticsPropertyKey<Event>("SelectionHandleInfo")
    }
}
