/*
 * Two Closed results are equal when their causes are equal or both null. They hash by the cause
 * and print it, for example "Closed(null)".
 */
package unnamed;

import java.util.Objects;

/** A failed channel result because the channel was closed, with the close cause (kotlinx's ChannelResult.Closed). */
public final class ResultClosed extends ResultFailure {
    public final Throwable cause;

    public ResultClosed(Throwable cause) {
        this.cause = cause;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultClosed && Objects.equals(this.cause, ((ResultClosed) other).cause);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.cause);
    }

    @Override
    public String toString() {
        return "Closed(" + this.cause + ")";
    }
}
