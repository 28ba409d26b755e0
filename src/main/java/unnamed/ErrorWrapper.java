/*
 * Unchecked exception that pairs an ErrorSource with the throwable it wraps. getCause returns that
 * stored throwable, which also goes to the superclass.
 */
package unnamed;

public final class ErrorWrapper extends RuntimeException {
    public final ErrorSource source;
    public final Throwable cause;

    public ErrorWrapper(ErrorSource source, Throwable cause) {
        super(cause);
        this.source = source;
        this.cause = cause;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
