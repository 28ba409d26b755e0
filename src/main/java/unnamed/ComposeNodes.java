/*
 * Gathers alignment biases and node setters as static fields of a NodeConstructor subclass. Every
 * field but CENTER_VERTICALLY is the same object its source class holds; CENTER_VERTICALLY is a
 * new VerticalAlignment with bias 0, made at class load.
 */
package unnamed;

/** Stands in for the UI toolkit: the node factory, alignments and node setters under the name some screens read them by. */
public final class ComposeNodes extends NodeConstructor {
    public static final AlignmentBias ALIGN_TOP = AlignmentBias.TOP;
    public static final AlignmentBias ALIGN_START = AlignmentBias.START;
    public static final VerticalAlignment CENTER_VERTICALLY = new VerticalAlignment(0f);
    public static final NodeSetter SET_MEASURE_POLICY = NodeSetter.SET_MEASURE_POLICY;
    public static final NodeSetter SET_LOCAL_MAP = NodeSetter.SET_LOCALS;
    public static final NodeSetter SET_KEY_HASH = NodeSetter.SET_KEY_HASH;
    public static final NodeSetter SET_MODIFIER = NodeSetter.SET_MODIFIER;
}
