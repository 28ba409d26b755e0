/*
 * An abstract holder of a text layout's paragraph. Subclasses define toLocal, which maps a packed
 * position into the text's own coordinates.
 */
package unnamed;

/* Stand-in: the laid-out text of a text field (Compose's TextLayoutResultProxy) under the name some first-commit files use: its paragraph, and a position taken into the text's own coordinates. */
public abstract class LayoutResult {
    public ParagraphLayout paragraph;

    public abstract long toLocal(long position);
}
