/*
 * Carries the Throwable that ended a computation. The three-argument constructor sets it through
 * the one-argument constructor first, then adds image and request, which otherwise stay null.
 */
package unnamed;

/** A failed result (Kotlin's Result.Failure): the exception that ended the computation. */
public final class FailureResult {
    public final Throwable exception;

    public FailureResult(Throwable exception) {
        this.exception = exception;
    }

    // pieces (FontTypefaceLoader.errorResult): Coil's error result under this name: its image and request.
    public Object image;
    public Object request;

    public FailureResult(Object image, Object request, Throwable exception) {
        this(exception);
        this.image = image;
        this.request = request;
    }
}
