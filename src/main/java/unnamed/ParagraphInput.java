/*
 * Accepts text, style, spans, placeholders, a font resolver, density and a flag but keeps none of
 * them, and getMaxIntrinsicWidth always throws UnsupportedOperationException, so nothing can be
 * measured through this class.
 */
package unnamed;

/* Stand-in: a text with its style, placeholders, font resolver and density to be measured (Compose's MultiParagraphIntrinsics), as ResultPacking makes one; the UI stand-in measures no such text. */
public final class ParagraphInput {
    public ParagraphInput(String text, Source style, java.util.List spans, java.util.List placeholders, Progress fontResolver, Density density, boolean flag) {}

    public float getMaxIntrinsicWidth() {
        throw new UnsupportedOperationException("ParagraphInput: the UI stand-in measures no multi-paragraph text");
    }
}
