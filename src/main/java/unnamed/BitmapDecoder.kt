package unnamed

import android.graphics.Bitmap
import android.graphics.ImageDecoder

/**
 * Decodes [source] into a [BitmapWrapper] while holding a permit of [lock];
 * [resource] is closed once decoding ends.
 */
class BitmapDecoder(
    val source: ImageDecoder.Source,
    val resource: AutoCloseable,
    val dispatcher: Dispatcher,
    val lock: PermitGate,
) : ImageLoader {
    override suspend fun load(): DecodeResult {
        // The permit is taken before decoding and released in finally, so a failed decode never
        // keeps it.
        lock.acquire()
        try {
            // use closes the resource after decoding, even when decodeBitmap throws.
            resource.use {
                val state = DecodeState()
                val bitmap: Bitmap = ImageDecoder.decodeBitmap(source, HeaderDecodedListener(this, state))
                return DecodeResult(BitmapWrapper(bitmap), state.value)
            }
        } finally {
            lock.release()
        }
    }
}
