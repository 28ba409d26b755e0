/*
 * Turns flows into composition state and passes through a text size and a view's parent.
 * collectAsState keeps one MutableState3 in the current group's next remembered slot and launches
 * an effect, keyed by the flow, that writes each collected value into it. collectState starts that
 * state from the StateFlow's current value, so the first pass already shows it.
 */
package unnamed

import android.view.View
import android.view.ViewParent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Stands in for the UI toolkit: flows collected into composition state, text sizes, a view's parent. */
object ComposeUtils {
    @JvmStatic fun sp(value: Int): Long = Texts.sp(value)

    @JvmStatic fun parentOf(view: View): ViewParent? = view.parent

    @JvmStatic fun collectState(flow: StateFlow<*>, composer: Composer): ReadableState =
        collectAsState(flow, flow.value, composer, 0, 0)

    /** A remembered state that starts at initial and takes each value of flow while its group is composed. */
    @JvmStatic fun collectAsState(flow: Flow<*>, initial: Any?, composer: Composer, changed: Int, defaults: Int): ReadableState {
        // Same order as remember: the first pass finds Marker.EMPTY and stores a new state, and
        // later passes reuse it and ignore initial.
        var remembered = composer.rememberedValue()
        if (remembered === Marker.EMPTY) {
            remembered = MutableState3(initial)
            composer.updateRememberedValue(remembered)
        }
        val state = remembered as MutableState3
        val collect: suspend CoroutineScope.() -> Unit = { flow.collect { state.setValue(it) } }
        Equality.LaunchedEffect(collect, composer, flow)
        return state
    }
}
