/*
 * One coroutine body whose work depends on the kind chosen at construction. invoke starts that
 * body directly in the caller's context, with no dispatcher hop.
 */
package unnamed

import android.net.Uri
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The intent work MainActivity starts in the view model's scope: kind 1 takes up the link the app
 * was opened with, kind 2 switches to the channel id of a "switch_channel" extra.
 */
class LiveTvLinkCoroutine(private val link: Uri?, private val appState: PlayerViewModel, private val channelId: Long, private val kind: Byte) :
    Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
    /**
     * Both secondary constructors drop their completion argument. They only choose whether a link
     * or a channel id is kept, leaving the other as null or 0.
     */
    constructor(link: Uri, appState: PlayerViewModel, completion: Continuation?, kind: Byte) : this(link, appState, 0L, kind)
    constructor(appState: PlayerViewModel, channelId: Long, completion: Continuation?, kind: Byte) : this(null, appState, channelId, kind)

    suspend fun run() {
        if (kind.toInt() == 1) appState.openedLink.value = link else appState.switchToChannel(channelId)
    }

    /**
     * The result is Unit if run finishes at once. Otherwise it is the suspension marker, and
     * completion is resumed when switchToChannel finishes.
     */
    override fun invoke(scope: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)
}
