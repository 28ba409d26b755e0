package unnamed;

/**
 * The recordings list's sort keys, under the name RecordingsContent calls them by: kind 7 puts
 * finished entries after the others, kind 8 orders by start. Their bodies are RowMapper's kinds 7
 * and 8 (RowMapper, a grab-bag of one-argument functions, doesn't compile yet).
 */
public final class SortSelector implements Callback1 {
    public final byte kind;

    public SortSelector(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object param) {
        RecordingInfo recording = (RecordingInfo) param;
        return kind == 7 ? (Object) Intrinsics2.areEqual(recording.state, "fertig") : (Object) recording.start;
    }
}
