package unnamed;

/**
 * Wraps an IllegalStateException together with the decoder info it came from.
 */
public final class InvalidStateException extends DecoderFailureException {
    public InvalidStateException(IllegalStateException cause, DecoderInfo decoderInfo) {
        super(cause, decoderInfo);
    }
}
