/*
 * Compose pointer helpers: one mirrors the active pointer's id and position into a SyncState until
 * all pointers lift, one reports a press and swallows its gesture, and one walks a view tree.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerId
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.core.view.descendants

// Follows the pressed pointer until every pointer is released
internal suspend fun AwaitPointerEventScope.trackPointer(st: SyncState) {
    // requireUnconsumed = false lets tracking start even if another handler already consumed the
    // down.
    val down = awaitFirstDown(requireUnconsumed = false)
    st.pointerId = down.id
    st.position = down.position
    while (true) {
        val changes = awaitPointerEvent().changes
        var sel: PointerInputChange? = null
        val pressed = changes.filter { it.pressed }
        sel = pressed.find { it.id == st.pointerId }
        // When the followed pointer lifts while others stay down, tracking moves to the first one
        // still pressed.
        if (sel == null) sel = pressed.firstOrNull()
        if (sel != null) {
            st.pointerId = sel.id
            st.position = sel.position
        }
        if (pressed.isEmpty()) {
            st.pointerId = PointerId(-1L)
            break
        }
    }
}

internal suspend fun AwaitPointerEventScope.detectPress(onPress: (Offset) -> Unit) {
    val down = awaitPress()
    down.consume()
    onPress(down.position)
    // A cancelled gesture returns null, so nothing is consumed then.
    waitForUpOrCancellation(PointerEventPass.Main)?.consume()
}

internal fun viewAndDescendants(v: View): Sequence<View> = sequence {
    yield(v)
    if (v is ViewGroup) {
        yieldAll(v.descendants)
    }
}
