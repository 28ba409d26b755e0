/*
 * Wraps an exception with an int code by passing both to CodedException.
 */
package unnamed;

public final class ResultException
extends CodedException {
    public ResultException(Exception exception, int n) {
        super(exception, n);
    }
}
