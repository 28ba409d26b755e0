/*
 * Decoder exception that carries an IllegalStateException as its cause along with the decoder info
 * it came from.
 */
package unnamed;

public final class InvalidStateException extends androidx.media3.exoplayer.mediacodec.MediaCodecDecoderException {
    public InvalidStateException(IllegalStateException cause, androidx.media3.exoplayer.mediacodec.MediaCodecInfo decoderInfo) {
        super(cause, decoderInfo);
    }
}
