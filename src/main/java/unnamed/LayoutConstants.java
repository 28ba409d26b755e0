package unnamed;

/** Stands in for the UI toolkit: alignments and node setters under the names some screens read them by. */
public final class LayoutConstants {
    public static final AlignmentBias top = AlignmentBias.TOP, start = AlignmentBias.START,
            centerVertically = AlignmentBias.CENTER_VERTICALLY, DEFAULT_ALIGNMENT = AlignmentBias.TOP;
    public static final NodeSetter setMeasurePolicy = NodeSetter.SET_MEASURE_POLICY, SET_MEASURE_POLICY = setMeasurePolicy;
    public static final NodeSetter setLocals = NodeSetter.SET_LOCALS, SET_LOCALS = setLocals;
    public static final NodeSetter setKeyHash = NodeSetter.SET_KEY_HASH, SET_KEY_HASH = setKeyHash;
    public static final NodeSetter setModifier = NodeSetter.SET_MODIFIER, SET_MODIFIER = setModifier;
}
