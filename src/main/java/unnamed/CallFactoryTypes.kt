/*
 * Wraps an OkHttp call so that its callbacks report an HttpCall and an HttpResponse, and converts
 * between these and OkHttp's Request, Headers and ResponseBody. HttpCall creates its OkHttp call
 * once at construction, so cancel and enqueue act on that same call.
 */
package unnamed

import okhttp3.Call
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/*
 * Stand-in: what CallFactoryNetworkClient (Coil 3's network client on OkHttp, which nothing in the
 * build uses: the logos load through Coil 2) takes: OkHttp's call factory, a call that hands on
 * OkHttp 5's HttpResponse, and the conversions to and from Coil's request and response; they hand to
 * OkHttp 4.
 */
typealias CallFactory = Call.Factory

class HttpCall(callFactory: CallFactory, request: Request) {
    private val call = callFactory.newCall(request)

    fun cancel() = call.cancel()

    /**
     * OkHttp allows one enqueue per call, so a second enqueue on the same HttpCall throws
     * IllegalStateException.
     */
    fun enqueue(callback: Callback) {
        call.enqueue(object : okhttp3.Callback {
            // Failures pass this HttpCall rather than OkHttp's call, so the callback sees the
            // wrapper it enqueued.
            override fun onFailure(call: Call, e: IOException) = callback.onFailure(this@HttpCall, e)

            // body!! throws NullPointerException if the response has no body. The four nulls and
            // Trailers.EMPTY are filled in without reading the response.
            override fun onResponse(call: Call, response: Response) = callback.onResponse(
                this@HttpCall,
                HttpResponse(
                    HttpRequest(response.request.url), response.protocol, response.message, response.code, response.handshake,
                    response.headers, ResponseBody(response.body!!), null, null, null, null, response.sentRequestAtMillis,
                    response.receivedResponseAtMillis, response.cacheControl, Trailers.EMPTY
                )
            )
        })
    }

    interface Callback {
        fun onResponse(call: HttpCall, response: HttpResponse)
        fun onFailure(call: HttpCall, e: Throwable)
    }
}

/** Coil's network response: code, headers and body. */
class NetworkResponse(@JvmField val code: Int, @JvmField val headers: Headers, @JvmField val body: okhttp3.ResponseBody)

object Conversions {
    /**
     * Only the URL is carried over, so the request is a GET with no extra headers.
     */
    @JvmStatic fun toCallRequest(request: HttpRequest): Request = Request.Builder().url(request.url).build()

    @JvmStatic fun toNetworkResponse(response: HttpResponse): NetworkResponse = NetworkResponse(response.code, response.headers, response.body.body)

    // toolkit (ScrollCaptureHelper): Compose's IntRect.toAndroidRect (CommonUtils') under the name it calls.
    @JvmStatic fun toRect(bounds: IntBounds): android.graphics.Rect = CommonUtils.toAndroidRect(bounds)
}
