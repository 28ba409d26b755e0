/*
 * Gives the screens constant names for node setters and alignments, plus one shared box scope
 * whose align returns the modifier unchanged. BOTTOM_START is the one alignment built here, from
 * horizontal bias -1 and vertical bias 1.
 */
package unnamed;

/** Stands in for the UI toolkit: node setters, alignments and the box scope under the names some screens read them by. */
public final class PrefsStore {
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetter.SET_MEASURE_POLICY, SET_LOCAL_MAP = NodeSetter.SET_LOCALS,
            SET_COMPOSITE_KEY = NodeSetter.SET_KEY_HASH, SET_MODIFIER = NodeSetter.SET_MODIFIER;
    public static final AlignmentBias CENTER = AlignmentBias.CENTER, TOP_START = AlignmentBias.TOP_START,
            BOTTOM_START = new AlignmentBias(-1f, 1f), START = AlignmentBias.START,
            CENTER_HORIZONTALLY = AlignmentBias.CENTER_HORIZONTALLY, TOP = AlignmentBias.TOP;
    /**
     * The private constructor keeps this the only instance.
     */
    public static final PrefsStore BOX_SCOPE = new PrefsStore();

    private PrefsStore() {
    }

    /** A box child's own alignment; this stand-in places box children by the box's alignment, so the modifier stays as it is. */
    public UiModifier align(UiModifier m, AlignmentBias alignment) {
        return m;
    }
}
