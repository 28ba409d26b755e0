/*
 * Runs the cleanup as a Function2 that a launcher can start. invoke ignores its scope argument,
 * starts run() directly on the given continuation, and returns the suspension marker or the
 * result. run passes the current time in milliseconds to the view model's
 * channelDao.deleteOlderThan.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** The settings' "Datenbank aufräumen" (kind 1): the guide's programmes that have ended are removed. */
class DatabaseCleanupJob(private val kind: Byte, completion: Continuation?, private val viewModel: PlayerViewModel) :
    Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
    suspend fun run() {
        viewModel.channelDao.deleteOlderThan(System.currentTimeMillis())
    }

    override fun invoke(scope: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)
}
