/*
 * Empties the Coil image loader's memory and disk caches and stores the disk cache's remaining
 * size in uiPerformance, or 0 when there is no disk cache. invoke starts run() as a suspend block
 * on the given continuation, so the job can serve as a coroutine body.
 */
package unnamed

import coil.Coil
import coil.annotation.ExperimentalCoilApi
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The settings' "Cache leeren" (ActionRunner kind 22, job kind 0): Coil's image cache (memory and disk), which the logos load through, is emptied. */
class ReloadChannelsJob(private val kind: Byte, completion: Continuation?, private val viewModel: PlayerViewModel) :
    Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
    @OptIn(ExperimentalCoilApi::class)
    fun run() {
        val loader = Coil.imageLoader(viewModel.context)
        loader.memoryCache?.clear()
        loader.diskCache?.clear()
        viewModel.uiPerformance.value = loader.diskCache?.size ?: 0L
    }

    override fun invoke(scope: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)
}
