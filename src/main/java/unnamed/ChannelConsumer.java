/*
 * Wraps the Throwable of a failed call in one public final field.
 */
package unnamed;

/** A failed result (Kotlin's Result.Failure): the exception a call threw. */
public final class ChannelConsumer {
    public final Throwable exception;

    public ChannelConsumer(Throwable exception) {
        this.exception = exception;
    }
}
