/*
 * Contains pointer-gesture helpers on ChannelHolder. refreshWithOptions waits for the first down
 * event and then hands the gesture to handleDown. refreshDensity consumes a down, may start a
 * press handler, and then waits for release or cancellation. Either way it launches DensityFinish,
 * and on release it also reports the position.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

suspend fun ChannelHolder.refreshWithOptions(
    source:             RefreshSource,
    target:             RefreshTarget,
    translationVisibility:          RefreshHandler,
    startDelay:         RefreshCallback,
    coercedAbsoluteSize: RefreshOptions,
) {
    val down = CoroutineUtils.awaitFirstDown(this, false, StartupStage.Initial)
    PointerGestures.handleDown(this, down, source, target,
        translationVisibility, startDelay, coercedAbsoluteSize)
}

suspend fun ChannelHolder.refreshDensity(
    invoke: CoroutineScope,
    lazyPagingItems: ResultDispatchCoroutine,
    resultCallback: ResultCallback,
    onChanged: DensityGate,
) {
    // UNDISPATCHED runs the waiter at once, until it first suspends, before the code starts
    // waiting for a down.
    val job = invoke.launch(start = CoroutineStart.UNDISPATCHED, block = DensityWaiter(onChanged, null, 0))
    val down = CoroutineUtils.awaitFirstDownDefault(this, 3)
    down.consume()
    // The press handler only runs when one other than the default placeholder was given.
    if (lazyPagingItems !== CoroutineUtils.noPressGesture)
        CoroutineUtils.launchAwaitingReset(invoke, job, DensityUpdate(lazyPagingItems, onChanged, down, null, 0))
    val up = CoroutineUtils.waitForUpOrCancellation(this, StartupStage.Main)
    // A null result means the gesture was cancelled: DensityFinish gets 0 and nothing is
    // dispatched. On release it gets 1, and the up position is sent to resultCallback.
    if (up == null) {
        CoroutineUtils.launchAwaitingReset(invoke, job, DensityFinish(onChanged, null, 0))
    } else {
        up.consume()
        CoroutineUtils.launchAwaitingReset(invoke, job, DensityFinish(onChanged, null, 1))
        resultCallback.dispatch(Result(up.position))
    }
}
