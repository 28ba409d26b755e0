/*
 * Declares a laid-out paragraph's lines, input and height as public fields, but its only
 * constructor always throws UnsupportedOperationException. No instance of this class or of any
 * subclass can be built by normal construction, because every subclass constructor must call this
 * one, and lineLeft and lineRight throw as well unless a subclass overrides them.
 */
package unnamed;

/* Stand-in: a laid-out paragraph (Compose's MultiParagraph, a TextLayoutResult's paragraph) under the name some first-commit files use: its lines and each line's left and right end; ResultPacking lays one out from a ParagraphInput, which the UI stand-in can't. */
public class ParagraphLayout {
    public LineMetrics lines;
    public ParagraphInput input;
    public float height;

    public ParagraphLayout(ParagraphInput input, int maxLines, int overflow, long constraints) {
        throw new UnsupportedOperationException("ParagraphLayout: the UI stand-in lays out no multi-paragraph text");
    }

    public float lineLeft(int line) {
        throw new UnsupportedOperationException("ParagraphLayout.lineLeft: the UI stand-in lays out no multi-paragraph text");
    }

    public float lineRight(int line) {
        throw new UnsupportedOperationException("ParagraphLayout.lineRight: the UI stand-in lays out no multi-paragraph text");
    }
}
