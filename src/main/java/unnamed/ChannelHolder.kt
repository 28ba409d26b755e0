package unnamed

import kotlin.coroutines.Continuation

/**
 * Stands in for the UI toolkit (smallest form): Compose's pointer event handler coroutine, the
 * scope a pointerInput block awaits its events in; [callback] is the continuation awaiting one.
 */
interface ChannelHolder {
    val callback: Continuation<Any?>?
}
