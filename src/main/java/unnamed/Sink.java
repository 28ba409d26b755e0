/*
 * Declares a target for events, records, results and emitted values; the byte methods have
 * throwing defaults, so implementers need only the first four.
 */
package unnamed;

/* Stand-in: a target that TaggedAction's kinds 4-7 tell an event, record or result, and that PathTracker emits its request to; which library type it stood for can't be told. */
public interface Sink {
    void onEvent(Event event);

    void onRecord(Record record);

    void onResult(Result result);

    void emit(Object value);

    // RealBufferedSink (okio's Sink under the same name): the byte target it writes to; an event target is none.
    default void write(long byteCount, Buffer source) {
        // Each byte method throws on its own, so a class that writes bytes must override all four.
        throw new UnsupportedOperationException("this Sink takes no bytes");
    }

    default Timeout timeout() {
        throw new UnsupportedOperationException("this Sink takes no bytes");
    }

    default void flush() {
        throw new UnsupportedOperationException("this Sink takes no bytes");
    }

    default void close() {
        throw new UnsupportedOperationException("this Sink takes no bytes");
    }
}
