/*
 * Turns a callback-based HTTP call into a suspending call. The request is converted and enqueued,
 * and the coroutine resumes with either the response or the failure. Cancelling the coroutine
 * cancels the call. The block gets a converted response, which `use` closes once the block returns
 * or throws.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

@JvmInline
value class CallFactoryNetworkClient(
    val callFactory: CallFactory
) {
    suspend fun <T> executeRequest(
        request: HttpRequest,
        block: suspend (NetworkResponse) -> T
    ): T {
        val call = HttpCall(callFactory, Conversions.toCallRequest(request))

        // The response is closed once the block has consumed it
        return suspendCancellableCoroutine<HttpResponse> { cont ->
            cont.invokeOnCancellation { call.cancel() }
            call.enqueue(object : HttpCall.Callback {
                override fun onResponse(call: HttpCall, response: HttpResponse) {
                    cont.resume(response)
                }

                // On failure the throwable is rethrown at the suspension point, so the block never
                // runs and no response is left to close.
                override fun onFailure(call: HttpCall, e: Throwable) {
                    cont.resumeWithException(e)
                }
            })
        }.use { block(Conversions.toNetworkResponse(it)) }
    }
}
