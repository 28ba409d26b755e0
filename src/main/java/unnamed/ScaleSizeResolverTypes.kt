/*
 * Adapts Coil's interceptor chain to the program's own interceptor. ImageSizeInterceptor wraps
 * each Coil chain in a RequestChain that holds a single interceptor at index 0 and an
 * ImageLoadRequest around Coil's request, then calls that interceptor's a. The interceptor may
 * copy the chain or build a request with a fixed size. RequestChain.proceed then asks Coil's chain
 * for that size before proceeding with Coil's own request. ImageSize values are always treated as
 * PositivePair and turned into pixel dimensions.
 */
package unnamed

import coil.intercept.Interceptor
import coil.request.ImageRequest
import coil.request.ImageResult
import coil.size.Dimension
import coil.size.Size
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/*
 * Stand-in: Coil's request, size and interceptor chain under the names ScaleSizeResolver uses. Each
 * hands on to Coil's own; FoxApplication's image loader registers ImageSizeInterceptor, so every
 * image Coil loads (the channel logos among them) is sized as the image-size setting says.
 */

/** Coil's Size; PositivePair is the one kind there is. */
interface ImageSize

/**
 * Casts to PositivePair and uses first as the width and second as the height in pixels, so any
 * other ImageSize throws ClassCastException. For example, a pair of 320 and 180 becomes
 * Size(Pixels(320), Pixels(180)).
 */
private fun ImageSize.toCoil(): Size = (this as PositivePair).let { Size(Dimension.Pixels(it.first.value), Dimension.Pixels(it.second.value)) }

/** A size that is the same whatever the target (Coil's SizeResolver of a fixed size). */
class FixedSizeSource(@JvmField val size: ImageSize)

/** Coil's ImageRequest as a LoadRequest, with the size it is to be loaded at (Coil 2 takes that through the chain, not the request). */
class ImageLoadRequest(val image: ImageRequest, val size: ImageSize? = null) : LoadRequest() {
    /**
     * These factories read the wrapped Coil request's fallback and error when they are invoked,
     * not when this object is built.
     */
    override val fallbackFactory = ImageFactory { image.fallback }
    override val errorFactory = ImageFactory { image.error }
    /**
     * The defaults come from the Coil request's own defaults, fallback first and error second.
     */
    override val defaults = LoadDefaults(ImageFactory { image.defaults.fallback }, ImageFactory { image.defaults.error })
}

/** Builds a copy of a request; a set sizeSource fixes the size it is loaded at. */
class LoadRequestBuilder(private val request: LoadRequest) {
    /**
     * Left null, the built copy keeps the size of the request it copies.
     */
    @JvmField var sizeSource: FixedSizeSource? = null

    /**
     * Works only on an ImageLoadRequest. The copy keeps the same Coil ImageRequest and takes
     * sizeSource's size if one is set, else the old size. For example, a request with no size and
     * a FixedSizeSource of 640×360 builds one sized 640×360.
     */
    fun build(): LoadRequest = (request as ImageLoadRequest).let { ImageLoadRequest(it.image, sizeSource?.size ?: it.size) }
}

/** Coil's interceptor chain: the request, this interceptor's index in the list and the size it is loaded at. */
class RequestChain(
    private val chain: Interceptor.Chain,
    @JvmField val interceptors: List<Any?>,
    @JvmField val index: Int,
    @JvmField val request: LoadRequest,
    private val size: ImageSize?,
) {
    /** A request that an interceptor hands on still loads the same data. */
    fun checkRequest(request: LoadRequest, interceptor: Any?) {
        // Compares the data of the two wrapped Coil requests with equals. A handed-on request with
        // different data throws IllegalArgumentException naming the interceptor.
        require((request as ImageLoadRequest).image.data == (this.request as ImageLoadRequest).image.data) {
            "Interceptor $interceptor changed the data of the request"
        }
    }

    suspend fun proceed(): ImageResult {
        val own = request as ImageLoadRequest
        // The chain's own size wins over the request's size. When both are null, Coil's chain is
        // used as it is.
        val fixed = size ?: own.size
        // withSize gives a Coil chain that loads at the fixed size. The request proceeded with is
        // always the wrapped Coil ImageRequest.
        return (if (fixed == null) chain else chain.withSize(fixed.toCoil())).proceed(own.image)
    }

    /**
     * Worked example for copy: keep = 3 keeps the index and the request and takes the size
     * argument, so copy(c, 0, null, s, 3) is c with size s. The request argument may be null only
     * when bit 1 is set; otherwise the !! throws NullPointerException.
     */
    companion object {
        /** A copy: bit 0 of keep keeps the index, bit 1 the request, bit 2 the size; the others take the arguments. */
        @JvmStatic fun copy(chain: RequestChain, index: Int, request: LoadRequest?, size: ImageSize?, keep: Int) = RequestChain(
            chain.chain, chain.interceptors, if (keep and 1 != 0) chain.index else index,
            if (keep and 2 != 0) chain.request else request!!, if (keep and 4 != 0) chain.size else size,
        )
    }
}

/** Hands Coil's chain to the program's own interceptor (a dm1). */
class ImageSizeInterceptor(private val interceptor: Any) : Interceptor {
    /**
     * The interceptor sees a one-element list at index 0 with no chain size, so proceed uses the
     * request's size if it has one. Whatever a returns becomes the result, unless it is the
     * coroutine suspension marker, in which case the call waits for the frame to be resumed. An
     * interceptor that is not a dm1 fails the cast.
     */
    override suspend fun intercept(chain: Interceptor.Chain): ImageResult = suspendCoroutineUninterceptedOrReturn { continuation ->
        val own = RequestChain(chain, listOf(interceptor), 0, ImageLoadRequest(chain.request), null)
        (interceptor as dm1).a(own, InterceptorFrame(continuation as kotlin.coroutines.Continuation<Any?>))
    }
}
