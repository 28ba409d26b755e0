/*
 * Collects alignment constants, node setters and box alignments under several alias names. Each
 * alias points to the very same instance, so identity comparisons between aliases hold.
 */
package unnamed;

/** Stands in for the UI toolkit: alignments and node setters under the names some screens read them by. */
public final class LayoutConstants {
    /**
     * DEFAULT_ALIGNMENT is the same TOP instance as top.
     */
    public static final AlignmentBias top = AlignmentBias.TOP, start = AlignmentBias.START,
            centerVertically = AlignmentBias.CENTER_VERTICALLY, DEFAULT_ALIGNMENT = AlignmentBias.TOP;
    /**
     * Each pair of names on these lines shares a single NodeSetter instance.
     */
    public static final NodeSetter setMeasurePolicy = NodeSetter.SET_MEASURE_POLICY, SET_MEASURE_POLICY = setMeasurePolicy;
    public static final NodeSetter setLocals = NodeSetter.SET_LOCALS, SET_LOCALS = setLocals;
    public static final NodeSetter setKeyHash = NodeSetter.SET_KEY_HASH, SET_KEY_HASH = setKeyHash;
    public static final NodeSetter setModifier = NodeSetter.SET_MODIFIER, SET_MODIFIER = setModifier;
    public static final HorizontalAlign ALIGN_START = new HorizontalAlign(-1f);
    public static final VerticalAlign ALIGN_TOP = new VerticalAlign(-1f), ALIGN_CENTER_VERTICALLY = new VerticalAlign(0f);
    /**
     * BoxAlign takes the horizontal bias first and the vertical bias second, each ranging from -1
     * to 1. For example, TOP_END is (1, -1): the right edge at the top.
     */
    public static final BoxAlign TOP_START = new BoxAlign(-1f, -1f), TOP_CENTER = new BoxAlign(0f, -1f), TOP_END = new BoxAlign(1f, -1f),
            CENTER_START = new BoxAlign(-1f, 0f), CENTER = new BoxAlign(0f, 0f), BOTTOM_CENTER = new BoxAlign(0f, 1f);
    public static final BoxScope BOX_SCOPE = new BoxScope();

    // The channel rows' names (ScreenSetup.channelRow).
    public static final NodeSetter setCompositionContext = NodeSetter.SET_LOCALS, setCompositeKeyHash = NodeSetter.SET_KEY_HASH;
}
