/*
 * Holds a kind and forwards each key request to RowMapper.
 */
package unnamed;

/**
 * The recordings list's sort keys, under the name RecordingsContent calls them by: kind 7 puts
 * finished entries after the others, kind 8 orders by start. Their bodies are RowMapper's kinds 7
 * and 8.
 */
public final class SortSelector implements Callback1 {
    public final byte kind;

    public SortSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object param) {
        // A new RowMapper of the same kind is built on every call, and its result is returned as
        // is.
        return new RowMapper(kind).a(param);
    }
}
