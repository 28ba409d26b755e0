/*
 * Prints as "Failed"; ResultClosed extends it with a cause.
 */
package unnamed;

/** A channel result that holds no value (kotlinx's ChannelResult.Failed). */
public class ResultFailure {
    @Override
    public String toString() {
        return "Failed";
    }
}
