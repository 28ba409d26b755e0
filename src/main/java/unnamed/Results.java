/*
 * Returns a ChannelConsumer's exception field and null for every other value, null included.
 */
package unnamed;

/** Kotlin's Result.exceptionOrNull for values that are either a result or a ChannelConsumer failure. */
public final class Results {
    public static Throwable exceptionOf(Object result) {
        return result instanceof ChannelConsumer ? ((ChannelConsumer) result).exception : null;
    }
}
